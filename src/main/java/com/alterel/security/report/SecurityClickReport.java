package com.alterel.security.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports a click on the security entry while it carried a red dot of the given type.
 */
public class SecurityClickReport {
    private int type;
    /**
     * Never reset, so every report from this object after markClicked sends 1.
     */
    private boolean clicked;

    public void setType(int type) {
        this.type = type;
    }

    public void markClicked() {
        clicked = true;
    }

    public void report() {
        InfocReporter.getInstance().reportData("cm_cn_security_click", "type=" + type
                + "&clicked=" + (clicked ? 1 : 0));
    }
}
