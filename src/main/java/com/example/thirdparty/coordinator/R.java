package com.example.thirdparty.coordinator;

public final class R {

    public static final class xml {
        public static final int cm_wallpaper = 2131165188;
        public static final int livewallpaper_file = 2131165195;
        public static final int livewallpaper_video_file = 2131165196;
        public static final int tmsdk_wifi_files = 2131165202;
        public static final int tmsdk_wifi_signal = 2131165203;
    }

    public static final class style {
        public static final int EyeGuardTheme = 2131427621;
        public static final int SwipeAppBaseTheme = 2131427664;
    }

    public static final class string {
        public static final int livewallpaper_file_provider = 2131365316;
        public static final int livewallpaper_video_file_provider = 2131365317;
        public static final int tmsdk_wifi_file_provider = 2131367901;
        public static final int wallpaper_name = 2131368212;
    }
}
