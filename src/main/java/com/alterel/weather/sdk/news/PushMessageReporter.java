package com.alterel.weather.sdk.news;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports that a page opened from a push message was shown.
 */
class PushMessageReporter {
    static void report(String msgId) {
        // action=1 marks the page as shown; a null msgId is sent as "null".
        InfocReporter.getInstance().reportData("cm_push_msg", "msgid=" + msgId + "&action=1");
    }
}
