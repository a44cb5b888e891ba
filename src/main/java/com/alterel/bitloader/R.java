package com.alterel.bitloader;

public final class R {

    public static final class drawable {
        public static final int broken_file_icon = 2130837745;
        public static final int icon_view_background = 2130838254;
        public static final int junk_tag_photo_scolled_empty = 2130838308;
    }

}
