/*
 * Stand-in for the feedback server's upload client. There is no feedback server here: a report
 * is accepted as it is, its fields are logged, and success (message 0) is answered on the
 * handler the caller waits on, as the server's reply would be.
 */
package com.alterel.feedback;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.TreeSet;

class FeedbackUploader {

    static void upload(Bundle report, Handler handler) {
        StringBuilder line = new StringBuilder();
        for (String key : new TreeSet<String>(report.keySet())) {
            line.append(key).append('=').append(report.get(key)).append(' ');
        }
        Log.d("feedback", line.toString().trim());
        handler.sendEmptyMessage(0);
    }
}
