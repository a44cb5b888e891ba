package com.alterel.adsideicon;

public final class R {
    public static final class styleable {
        public static final int AutoCropImageView_cropType = 0;
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int GifView_freezesAnimation = 0;
        public static final int SwipeItemLayout_font_layout = 0;
        public static final int SwipeItemLayout_swipe_offset = 1;
        public static final int[] AutoCropImageView = {R.attr.cropType};
        public static final int[] GifTextureView = {R.attr.gifSource, R.attr.isOpaque};
        public static final int[] GifView = {R.attr.freezesAnimation};
        public static final int[] SwipeItemLayout = {R.attr.font_layout, R.attr.swipe_offset};
    }

    public static final class style {
        public static final int menushow = 2131427916;
    }

    public static final class string {
        public static final int settings_language_ar = 2131367247;
        public static final int settings_language_bg = 2131367248;
        public static final int settings_language_cs = 2131367249;
        public static final int settings_language_da = 2131367250;
        public static final int settings_language_de = 2131367251;
        public static final int settings_language_el = 2131367252;
        public static final int settings_language_en = 2131367253;
        public static final int settings_language_es = 2131367254;
        public static final int settings_language_es_us = 2131367255;
        public static final int settings_language_fr = 2131367256;
        public static final int settings_language_he = 2131367257;
        public static final int settings_language_hi = 2131367258;
        public static final int settings_language_hr = 2131367259;
        public static final int settings_language_hu = 2131367260;
        public static final int settings_language_id = 2131367261;
        public static final int settings_language_it = 2131367262;
        public static final int settings_language_ja = 2131367263;
        public static final int settings_language_ko = 2131367264;
        public static final int settings_language_ms = 2131367265;
        public static final int settings_language_nb = 2131367266;
        public static final int settings_language_nl = 2131367267;
        public static final int settings_language_pl = 2131367268;
        public static final int settings_language_pt = 2131367269;
        public static final int settings_language_pt_br = 2131367270;
        public static final int settings_language_ro = 2131367271;
        public static final int settings_language_ru = 2131367272;
        public static final int settings_language_sk = 2131367273;
        public static final int settings_language_sr = 2131367274;
        public static final int settings_language_th = 2131367275;
        public static final int settings_language_tr = 2131367276;
        public static final int settings_language_uk = 2131367277;
        public static final int settings_language_vi = 2131367278;
        public static final int settings_language_zh_cn = 2131367279;
        public static final int settings_language_zh_tw = 2131367280;
    }

    public static final class id {
        public static final int center = 2131755100;
        public static final int end = 2131755101;
        public static final int start = 2131755102;
    }

    public static final class drawable {
        public static final int adsideicon_baidu = 2130837630;
        public static final int adsideicon_cmcm = 2130837631;
        public static final int adsideicon_gdt = 2130837632;
        public static final int broken_file_icon = 2130837745;
        public static final int icon_view_background = 2130838254;
        public static final int junk_tag_photo_scolled_empty = 2130838308;
        public static final int logo_bofan = 2130838380;
        public static final int logo_huiliang = 2130838381;
        public static final int logo_huzhong = 2130838382;
        public static final int logo_inmobi = 2130838383;
        public static final int logo_jingdong = 2130838384;
        public static final int logo_jingzan = 2130838385;
        public static final int logo_juliang = 2130838386;
        public static final int logo_kuantong = 2130838387;
        public static final int logo_linkedme = 2130838388;
        public static final int logo_pingan = 2130838389;
        public static final int logo_ruangao = 2130838390;
        public static final int logo_taidixiong = 2130838391;
        public static final int logo_taobao = 2130838392;
        public static final int logo_toutiao = 2130838393;
        public static final int logo_tuia = 2130838394;
        public static final int logo_xunfei = 2130838395;
        public static final int logo_yibo = 2130838396;
        public static final int logo_yidong = 2130838397;
        public static final int logo_yingcheng = 2130838398;
        public static final int logo_youshu = 2130838399;
        public static final int logo_zhiziyun = 2130838400;
        public static final int main_act_bg = 2130838401;
        public static final int remen_act_bg = 2130838732;
    }

    public static final class attr {
        public static final int cropType = 2130772201;
        public static final int enable = 2130771980;
        public static final int font_layout = 2130772470;
        public static final int freezesAnimation = 2130772314;
        public static final int gifSource = 2130772312;
        public static final int isOpaque = 2130772313;
        public static final int swipe_offset = 2130772471;
    }

    public static final class anim {
        public static final int market_menu_in = 2131034171;
        public static final int market_menu_out = 2131034172;
    }
}
