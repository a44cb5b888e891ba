package com.cm.coordinator.umengpush;

public final class R {
    public static final class style {
        public static final int upsdkDlDialog = 0x7F0B0294;
    }
    public static final class string {
        public static final int app_name = 0x7F0A01AC;
    }
}
