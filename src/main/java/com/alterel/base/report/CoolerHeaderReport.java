package com.alterel.base.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports what the cooler header showed: warning (1) or normal (2), the temperature, and whether
 * the temperature setting was changed (1) or not (2).
 */
public class CoolerHeaderReport {
    private byte state;
    private int temperature;
    private int modifyState;

    public CoolerHeaderReport setState(byte state) {
        this.state = state;
        return this;
    }

    public CoolerHeaderReport setTemperature(int temperature) {
        this.temperature = temperature;
        return this;
    }

    public CoolerHeaderReport setModifyState(int modifyState) {
        this.modifyState = modifyState;
        return this;
    }

    public void report() {
        // An unset field goes out as 0, which is none of its codes; state 1, temperature 45 and
        // modify 2 send "state=1&temp=45&modify=2".
        InfocReporter.getInstance().reportData("cm_cn_cooler_header", "state=" + state
                + "&temp=" + temperature + "&modify=" + modifyState);
    }
}
