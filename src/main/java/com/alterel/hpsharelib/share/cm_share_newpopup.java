package com.alterel.hpsharelib.share;

import com.alterel.kinfoc.InfocReporter;

/**
 * Report row of the table cm_share_newpopup: a share grid was shown, from where (sourcefrom) and
 * with how many apps (amount).
 */
public class cm_share_newpopup {
    private int sourcefrom;
    private int amount;

    public void sourcefrom(int sourcefrom) {
        this.sourcefrom = sourcefrom;
    }

    public void amount(int amount) {
        this.amount = amount;
    }

    public void report() {
        // Fields never set send 0; for example sourcefrom 3 and amount 5 give
        // "sourcefrom=3&amount=5".
        InfocReporter.getInstance().reportData("cm_share_newpopup",
                "sourcefrom=" + sourcefrom + "&amount=" + amount);
    }
}
