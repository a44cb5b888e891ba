package com.alterel.hpsharelib.kinfocreporter;

import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;

/**
 * Reports about the app's floating window and the festival art the cloud pushes for it.
 */
public class FloatingWindowReporter {

    /** Whether the festival art of one kind is pushed and shown, and its report row. */
    public static class CloudResourceStatus {
        private final int type;
        public boolean isShow;

        public CloudResourceStatus(int type) {
            this.type = type;
            // Read once, when constructed; a later cloud change is not seen by this instance.
            isShow = CloudConfigDataGetter.getBooleanValue(9, "festival_resource", "show_" + type, false);
        }

        public String getShowDes() {
            // For example type 2 shown gives "type=2&show=1".
            return "type=" + type + "&show=" + (isShow ? 1 : 0);
        }
    }
}
