package com.cmcm.ad;

public final class R {
    public static final class drawable {
        public static final int ad_circle_oval_bg = 2130837617;
        public static final int ad_declare_bg = 2130837618;
        public static final int ad_func_saver_bg = 2130837619;
        public static final int ad_func_saver_download_btn = 2130837620;
        public static final int ad_list_item_bg_color_normal = 2130839190;
        public static final int ad_list_item_bg_color_selected = 2130839191;
        public static final int ad_main_tab_default_icon = 2130837621;
        public static final int ad_module_main_icon = 2130837622;
        public static final int ad_module_polling_ad_icon = 2130837623;
        public static final int ad_module_polling_guide_arrow = 2130837624;
        public static final int ad_module_select = 2130837625;
        public static final int ad_module_unselect = 2130837626;
        public static final int ad_phone_result_layout_bg = 2130837627;
        public static final int adsdk_video_ad_replay = 2130837629;
        public static final int adsideicon_baidu = 2130837630;
        public static final int adsideicon_cmcm = 2130837631;
        public static final int adsideicon_gdt = 2130837632;
        public static final int adsideicon_tt = 2130837633;
        public static final int appdownloader_action_bg = 2130837676;
        public static final int appdownloader_action_new_bg = 2130837677;
        public static final int appdownloader_ad_detail_download_progress = 2130837678;
        public static final int appdownloader_detail_download_success_bg = 2130837679;
        public static final int appdownloader_download_progress_bar_horizontal = 2130837680;
        public static final int appdownloader_download_progress_bar_horizontal_new = 2130837681;
        public static final int appdownloader_download_progress_bar_horizontal_night = 2130837682;
        public static final int back_btn_ic = 2130837710;
        public static final int bg_big_ad_card_dark_title = 2130837725;
        public static final int big_card_ad_dark_bg = 2130837730;
        public static final int bottom_btn_fog = 2130837742;
        public static final int clean_title_background_img = 2130837752;
        public static final int cm_ads_tag_incentive = 2130837757;
        public static final int cm_advertising_ico_point_n = 2130837758;
        public static final int cm_advertising_ico_point_p = 2130837759;
        public static final int cm_btn_calltoaction_bg = 2130837761;
        public static final int cm_name_text_img_zh = 2130837821;
        public static final int cm_timeline_icon_more_n = 2130837887;
        public static final int cm_timeline_icon_more_p = 2130837888;
        public static final int cm_vast_close_incentive = 2130837891;
        public static final int cm_video_cm_tag = 2130837892;
        public static final int cn_ad_tag_left = 2130837905;
        public static final int cn_ad_tag_right = 2130837906;
        public static final int common_rating_bar_selector = 2130837909;
        public static final int common_rating_full_star = 2130837910;
        public static final int common_rating_half_star = 2130837911;
        public static final int common_rating_none_star = 2130837912;
        public static final int default_banner = 2130837938;
        public static final int default_icon = 2130837940;
        public static final int dialog_app_star = 2130837959;
        public static final int dialog_app_star_empty = 2130837960;
        public static final int dialog_app_star_half = 2130837961;
        public static final int dialog_bg = 2130837962;
        public static final int dialog_button_bg = 2130837964;
        public static final int dialog_left_button_bg = 2130837968;
        public static final int dialog_red_button_bg = 2130837974;
        public static final int dialog_right_button_bg = 2130837975;
        public static final int dialog_right_button_selected = 2130837976;
        public static final int dialog_right_button_warning_bg = 2130837977;
        public static final int dialog_right_button_warning_bg_normal = 2130837978;
        public static final int dialog_right_button_warning_bg_pressed = 2130837979;
        public static final int dialog_title_bg = 2130837981;
        public static final int dialog_title_divider_line = 2130837982;
        public static final int dialog_title_request_permission_bg = 2130837983;
        public static final int dialog_title_request_permission_common = 2130837984;
        public static final int download_button_bg = 2130837987;
        public static final int download_button_bg_normal = 2130837988;
        public static final int download_button_bg_normal_pressed = 2130837989;
        public static final int drawercard = 2130837991;
        public static final int drawercard1 = 2130837992;
        public static final int empty_star = 2130837993;
        public static final int float_my_alert_bg = 2130838048;
        public static final int full_star = 2130838077;
        public static final int func_screen_saver_install_btn_bk = 2130838078;
        public static final int gdt_ic_back = 2130838083;
        public static final int gdt_ic_browse = 2130838084;
        public static final int gdt_ic_download = 2130838085;
        public static final int gdt_ic_enter_fullscreen = 2130838086;
        public static final int gdt_ic_exit_fullscreen = 2130838087;
        public static final int gdt_ic_express_back_to_port = 2130838088;
        public static final int gdt_ic_express_close = 2130838089;
        public static final int gdt_ic_express_enter_fullscreen = 2130838090;
        public static final int gdt_ic_express_pause = 2130838091;
        public static final int gdt_ic_express_play = 2130838092;
        public static final int gdt_ic_express_volume_off = 2130838093;
        public static final int gdt_ic_express_volume_on = 2130838094;
        public static final int gdt_ic_native_back = 2130838095;
        public static final int gdt_ic_native_download = 2130838096;
        public static final int gdt_ic_native_volume_off = 2130838097;
        public static final int gdt_ic_native_volume_on = 2130838098;
        public static final int gdt_ic_pause = 2130838099;
        public static final int gdt_ic_play = 2130838100;
        public static final int gdt_ic_progress_thumb_normal = 2130838101;
        public static final int gdt_ic_replay = 2130838102;
        public static final int gdt_ic_seekbar_background = 2130838103;
        public static final int gdt_ic_seekbar_progress = 2130838104;
        public static final int gdt_ic_volume_off = 2130838105;
        public static final int gdt_ic_volume_on = 2130838106;
        public static final int gift_box_tips_bkg = 2130838107;
        public static final int green_ad_btn = 2130838125;
        public static final int green_button_normal_bg = 2130838126;
        public static final int green_button_pressed_bg = 2130838127;
        public static final int half_star = 2130838132;
        public static final int home_message_icon = 2130838139;
        public static final int ic_security_checkbox_checked = 2130838168;
        public static final int icon_taobao_giftbox_close = 2130838249;
        public static final int image_checkbox = 2130838255;
        public static final int img_taobao_active = 2130838265;
        public static final int in_push_btn_normal = 2130838266;
        public static final int in_push_btn_reddot = 2130838267;
        public static final int interstital_new_ad_btn = 2130838272;
        public static final int interstital_new_ad_btn_four = 2130838273;
        public static final int interstital_new_ad_btn_video_four = 2130838274;
        public static final int interstital_new_bg = 2130838275;
        public static final int interstitial_ad_btn = 2130838276;
        public static final int interstitial_item_label_ad = 2130838277;
        public static final int interstitial_two_bg = 2130838278;
        public static final int intertistial_image_button = 2130838279;
        public static final int junk_tag_ic_security_checkbox_unchecked = 2130838298;
        public static final int lc_button_g = 2130838312;
        public static final int lc_button_g_pressed = 2130838313;
        public static final int lc_button_g_selector = 2130838314;
        public static final int lc_button_w = 2130838318;
        public static final int lc_button_w_pressed = 2130838319;
        public static final int lc_button_w_selector = 2130838320;
        public static final int logo = 2130838379;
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
        public static final int main_card_ad_flag = 2130838410;
        public static final int main_result_card_item_background_selector = 2130838439;
        public static final int main_result_card_item_button_background_selector = 2130838440;
        public static final int market_liang_more_item_selector = 2130838500;
        public static final int market_more_item_selector = 2130838504;
        public static final int market_pick_loading_circle_big = 2130838505;
        public static final int market_picks_gif_default = 2130838510;
        public static final int market_subject_grid_default = 2130838512;
        public static final int menu_radio_bg_btn = 2130838535;
        public static final int menu_radiotext_color = 2130838537;
        public static final int menuicon_bkg = 2130838540;
        public static final int miui_dialog_close = 2130838542;
        public static final int miui_dialog_default_avatar = 2130838543;
        public static final int news_item_bg = 2130838566;
        public static final int nv_ad_tip_bg = 2130838645;
        public static final int nv_ad_tip_trans_theme_bg = 2130838646;
        public static final int open_button_bg_normal = 2130838658;
        public static final int open_button_bg_normal_pressed = 2130838659;
        public static final int phone_result_big_card_install_btn_bk = 2130838670;
        public static final int pick_loading_circle_big = 2130838686;
        public static final int pick_loading_circle_small = 2130838687;
        public static final int pick_loading_icon_big = 2130838688;
        public static final int pick_loading_icon_small = 2130838689;
        public static final int playcard_bg = 2130838692;
        public static final int playcard_bg_normal = 2130838693;
        public static final int playcard_bg_pressed = 2130838694;
        public static final int plugincommons_pm_ad_num_bg = 2130838697;
        public static final int recommend_dialog_close = 2130838725;//关闭按钮
        public static final int refresh_notify_btn_bg = 2130838731;
        public static final int result_button_bg = 2130838740;
        public static final int result_button_normal = 2130838743;
        public static final int result_button_press = 2130838744;
        public static final int result_page_interstitial_ad = 2130838749;
        public static final int resulte_ad_volume_off = 2130838754;
        public static final int resulte_ad_volume_on = 2130838755;
        public static final int resultpage_playcard_bg_normal = 2130838758;
        public static final int resultpage_playcard_bg_pressed = 2130838759;
        public static final int ripple_button_bg_empty = 2130838765;
        public static final int ripple_button_bg_green = 2130838766;
        public static final int ripple_button_bg_red = 2130838767;
        public static final int ripple_button_bg_white = 2130838768;
        public static final int rotate_btn_selector = 2130838770;
        public static final int screen_ad_ignore_icon = 2130838784;
        public static final int security_timewall_item_fb_layer = 2130838798;
        public static final int shape_poling_ad_view = 2130838826;
        public static final int shape_round_corner = 2130838828;
        public static final int splash_ad_skip_bg = 2130838902;
        public static final int splash_ad_tips_bg = 2130838903;
        public static final int splash_ad_video_volum_bg = 2130838904;
        public static final int timewall_tip_show_bg = 2130838946;
        public static final int title_right_btn = 2130838961;
        public static final int title_right_btn_no_arrow = 2130838962;
        public static final int title_right_btn_no_arrow_pressed = 2130838963;
        public static final int title_right_btn_pressed = 2130838964;
        public static final int title_right_no_arrow_btn_selector = 2130838966;
        public static final int trans_piece = 2130838983;
        public static final int tt_ad_backup_bk = 2130838984;
        public static final int tt_ad_backup_bk2 = 2130838985;
        public static final int tt_ad_cover_btn_begin_bg = 2130838986;
        public static final int tt_ad_cover_btn_draw_begin_bg = 2130838987;
        public static final int tt_ad_download_progress_bar_horizontal = 2130838988;
        public static final int tt_ad_logo = 2130838989;
        public static final int tt_ad_logo_background = 2130838990;
        public static final int tt_ad_logo_reward_full = 2130838991;
        public static final int tt_ad_logo_small = 2130838992;
        public static final int tt_ad_skip_btn_bg = 2130838993;
        public static final int tt_app_detail_back_btn = 2130838994;
        public static final int tt_app_detail_bg = 2130838995;
        public static final int tt_app_detail_black = 2130838996;
        public static final int tt_app_detail_info = 2130838997;
        public static final int tt_back_video = 2130838998;
        public static final int tt_backup_btn_1 = 2130838999;
        public static final int tt_backup_btn_2 = 2130839000;
        public static final int tt_browser_download_selector = 2130839001;
        public static final int tt_browser_progress_style = 2130839002;
        public static final int tt_circle_solid_mian = 2130839003;
        public static final int tt_close_move_detail = 2130839004;
        public static final int tt_close_move_details_normal = 2130839005;
        public static final int tt_close_move_details_pressed = 2130839006;
        public static final int tt_comment_tv = 2130839007;
        public static final int tt_common_download_bg = 2130839008;
        public static final int tt_common_download_btn_bg = 2130839009;
        public static final int tt_custom_dialog_bg = 2130839010;
        public static final int tt_detail_video_btn_bg = 2130839011;
        public static final int tt_dislike_bottom_seletor = 2130839012;
        public static final int tt_dislike_cancle_bg_selector = 2130839013;
        public static final int tt_dislike_dialog_bg = 2130839014;
        public static final int tt_dislike_icon = 2130839015;
        public static final int tt_dislike_icon2 = 2130839016;
        public static final int tt_dislike_middle_seletor = 2130839017;
        public static final int tt_dislike_son_tag = 2130839018;
        public static final int tt_dislike_top_bg = 2130839019;
        public static final int tt_dislike_top_seletor = 2130839020;
        public static final int tt_download_btn_bg = 2130839021;
        public static final int tt_download_corner_bg = 2130839022;
        public static final int tt_download_dialog_btn_bg = 2130839023;
        public static final int tt_draw_back_bg = 2130839024;
        public static final int tt_enlarge_video = 2130839025;
        public static final int tt_forward_video = 2130839026;
        public static final int tt_install_bk = 2130839027;
        public static final int tt_install_btn_bk = 2130839028;
        public static final int tt_leftbackbutton_titlebar_photo_preview = 2130839029;
        public static final int tt_leftbackicon_selector = 2130839030;
        public static final int tt_leftbackicon_selector_for_dark = 2130839031;
        public static final int tt_lefterbackicon_titlebar = 2130839032;
        public static final int tt_lefterbackicon_titlebar_for_dark = 2130839033;
        public static final int tt_lefterbackicon_titlebar_press = 2130839034;
        public static final int tt_lefterbackicon_titlebar_press_for_dark = 2130839035;
        public static final int tt_mute = 2130839036;
        public static final int tt_mute_btn_bg = 2130839037;
        public static final int tt_new_pause_video = 2130839038;
        public static final int tt_new_pause_video_press = 2130839039;
        public static final int tt_new_play_video = 2130839040;
        public static final int tt_normalscreen_loading = 2130839041;
        public static final int tt_open_app_detail_download_btn_bg = 2130839042;
        public static final int tt_open_app_detail_list_item = 2130839043;
        public static final int tt_play_movebar_textpage = 2130839044;
        public static final int tt_playable_btn_bk = 2130839045;
        public static final int tt_playable_l_logo = 2130839046;
        public static final int tt_playable_progress_style = 2130839047;
        public static final int tt_refreshing_video_textpage = 2130839048;
        public static final int tt_refreshing_video_textpage_normal = 2130839049;
        public static final int tt_refreshing_video_textpage_pressed = 2130839050;
        public static final int tt_reward_countdown_bg = 2130839051;
        public static final int tt_reward_dislike_icon = 2130839052;
        public static final int tt_reward_full_new_bar_bg = 2130839053;
        public static final int tt_reward_full_new_bar_btn_bg = 2130839054;
        public static final int tt_reward_full_video_backup_btn_bg = 2130839055;
        public static final int tt_reward_video_download_btn_bg = 2130839056;
        public static final int tt_seek_progress = 2130839057;
        public static final int tt_seek_thumb = 2130839058;
        public static final int tt_seek_thumb_fullscreen = 2130839059;
        public static final int tt_seek_thumb_fullscreen_press = 2130839060;
        public static final int tt_seek_thumb_fullscreen_selector = 2130839061;
        public static final int tt_seek_thumb_normal = 2130839062;
        public static final int tt_seek_thumb_press = 2130839063;
        public static final int tt_shadow_btn_back = 2130839064;
        public static final int tt_shadow_btn_back_withoutnight = 2130839065;
        public static final int tt_shadow_fullscreen_top = 2130839066;
        public static final int tt_shadow_lefterback_titlebar = 2130839067;
        public static final int tt_shadow_lefterback_titlebar_press = 2130839068;
        public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2130839069;
        public static final int tt_shadow_lefterback_titlebar_withoutnight = 2130839070;
        public static final int tt_shrink_fullscreen = 2130839071;
        public static final int tt_shrink_video = 2130839072;
        public static final int tt_skip_text_bg = 2130839073;
        public static final int tt_splash_mute = 2130839074;
        public static final int tt_splash_unmute = 2130839075;
        public static final int tt_star_empty_bg = 2130839076;
        public static final int tt_star_full_bg = 2130839077;
        public static final int tt_stop_movebar_textpage = 2130839080;
        public static final int tt_suggestion_logo = 2130839081;
        public static final int tt_titlebar_close_drawable = 2130839082;
        public static final int tt_titlebar_close_for_dark = 2130839083;
        public static final int tt_titlebar_close_press = 2130839084;
        public static final int tt_titlebar_close_press_for_dark = 2130839085;
        public static final int tt_titlebar_close_seletor = 2130839086;
        public static final int tt_titlebar_close_seletor_for_dark = 2130839087;
        public static final int tt_unmute = 2130839088;
        public static final int tt_video_black_desc_gradient = 2130839089;
        public static final int tt_video_close_drawable = 2130839090;
        public static final int tt_video_loading_progress_bar = 2130839091;
        public static final int tt_video_progress_drawable = 2130839092;
        public static final int tt_video_traffic_continue_play_bg = 2130839093;
        public static final int tt_white_lefterbackicon_titlebar = 2130839094;
        public static final int tt_white_lefterbackicon_titlebar_press = 2130839095;
        public static final int ttdownloader_bg_ad_corner_red_button = 2130839096;
        public static final int ttdownloader_bg_ad_install_vivo = 2130839097;
        public static final int ttdownloader_bg_ad_left_corner_gray = 2130839098;
        public static final int ttdownloader_bg_ad_right_corner_gray = 2130839099;
        public static final int ttdownloader_bg_ad_white_top_corner = 2130839100;
        public static final int ttdownloader_bg_button_blue_corner = 2130839101;
        public static final int ttdownloader_bg_huawei_btn1 = 2130839102;
        public static final int ttdownloader_bg_huawei_btn2 = 2130839103;
        public static final int ttdownloader_bg_kllk_btn1 = 2130839104;
        public static final int ttdownloader_bg_kllk_btn2 = 2130839105;
        public static final int ttdownloader_bg_phone_border = 2130839106;
        public static final int ttdownloader_bg_phone_cover = 2130839107;
        public static final int ttdownloader_bg_transparent = 2130839108;
        public static final int ttdownloader_bg_vivo_btn1 = 2130839109;
        public static final int ttdownloader_bg_vivo_btn2 = 2130839110;
        public static final int ttdownloader_bg_white_corner = 2130839111;
        public static final int ttdownloader_icon_finger = 2130839112;
        public static final int video_volume_selector = 2130839138;
        public static final int volume_off = 2130839144;
        public static final int volume_on = 2130839145;
        public static final int weather_big_ad_download = 2130839147;
    }

    public static final class xml {
        public static final int gdt_file_path = 2131165191;
    }

    public static final class styleable {
        public static final int[] AdImageRatioLayout = { 2130772033, 2130772034,
                2130772035 };

        public static final int[] ColorPointMoveLoadingView = { 2130772256,
                2130772257, 2130772258, 2130772259 };

        public static final int ColorPointMoveLoadingView_common_radius = 0;

        public static final int ColorPointMoveLoadingView_distance = 1;

        public static final int ColorPointMoveLoadingView_interval = 2;

        public static final int ColorPointMoveLoadingView_speeds = 3;

        public static final int CurtainView_curtainColor = 0;

        public static final int CurtainView[] = { 2130772273 };

        public static final int AdImageRatioLayout_ad_border_color = 0x00000002;//控件的边框的颜色

        public static final int AdImageRatioLayout_ad_border_width = 0x00000000;//控件的边框的大小

        public static final int AdImageRatioLayout_ad_ratio = 0x00000001;//控件的宽高比

        public static final int CustomAbsSpinner[] = { 2130772274 };

        public static final int CustomAbsSpinner_entries = 0;

        public static final int DynamicImageView_incentive_height_aspect_view = 0x00000001;

        public static final int DynamicImageView_incentive_width_aspect_view = 0x00000000;

        public static final int DynamicImageView_incentive[] = new int[] {
            R.attr.width_aspect_view,
            R.attr.height_aspect_view
        };

        public final static int EcoGallery[] = {
            R.attr.gravity,
            R.attr.animationDuration,
            R.attr.unselectedAlpha,
            R.attr.spacing
        };

        public static final int EcoGallery_animationDuration = 1;

        public static final int EcoGallery_gravity = 0;

        public static final int EcoGallery_spacing = 3;

        public static final int EcoGallery_unselectedAlpha = 2;

        public static final int RefreshNotifyView_refresh_btn_text = 2;

        public static final int RefreshNotifyView_refresh_image = 0;

        public static final int RefreshNotifyView_refresh_text = 1;

        public static final int[] RefreshNotifyView = { 2130772417, 2130772418,
                2130772419 };

        public static final int RippleButton_rippleDrawableLeft = 5;

        public static final int RippleButton_rippleDrawablePadding = 4;

        public static final int RippleButton_rippleRadius = 3;

        public static final int RippleButton_rippleText = 0;

        public static final int RippleButton_rippleTextColor = 1;

        public static final int RippleButton_rippleTextSize = 2;

        public static final int[] RippleButton = { 2130772420, 2130772421,
                2130772422, 2130772423, 2130772424, 2130772425 };

        public static final int[] SharedImageView = {
            R.attr.shared_src,
            R.attr.shared_src_id
            };

        public static final int SharedImageView_shared_src = 0;

        public static final int SharedImageView_shared_src_id = 1;

        public static final int WaveProgressView_wave_max_progress = 2;

        public static final int WaveProgressView_wave_max_shock_range = 1;

        public static final int WaveProgressView_wave_min_shock_range = 0;

        public static final int WaveProgressView_wave_shock_speed = 3;

        public static final int[] WaveProgressView = { 2130772552, 2130772553,
                2130772554, 2130772555 };

        public static final int common_sdk_mlpb_arrow_height = 4;

        public static final int common_sdk_mlpb_arrow_width = 3;

        public static final int common_sdk_mlpb_inner_radius = 0;

        public static final int common_sdk_mlpb_max = 6;

        public static final int common_sdk_mlpb_progress = 5;

        public static final int common_sdk_mlpb_progress_color = 1;

        public static final int common_sdk_mlpb_progress_stoke_width = 2;

        public static final int[] common_sdk = { 2130772556, 2130772557,
                2130772558, 2130772559, 2130772560, 2130772561, 2130772562 };

        public static final int common_switchbutton_styleable_animationVelocity = 14;

        public static final int common_switchbutton_styleable_insetBottom = 21;

        public static final int common_switchbutton_styleable_insetLeft = 18;

        public static final int common_switchbutton_styleable_insetRight = 19;

        public static final int common_switchbutton_styleable_insetTop = 20;

        public static final int common_switchbutton_styleable_measureFactor = 17;

        public static final int common_switchbutton_styleable_offColor = 11;

        public static final int common_switchbutton_styleable_offDrawable = 1;

        public static final int common_switchbutton_styleable_onColor = 10;

        public static final int common_switchbutton_styleable_onDrawable = 0;

        public static final int common_switchbutton_styleable_switch_checked = 16;

        public static final int common_switchbutton_styleable_switch_radius = 15;

        public static final int common_switchbutton_styleable_thumbColor = 12;

        public static final int common_switchbutton_styleable_thumbDrawable = 2;

        public static final int common_switchbutton_styleable_thumbPressedColor = 13;

        public static final int common_switchbutton_styleable_thumb_height = 9;

        public static final int common_switchbutton_styleable_thumb_margin = 3;

        public static final int common_switchbutton_styleable_thumb_marginBottom = 5;

        public static final int common_switchbutton_styleable_thumb_marginLeft = 6;

        public static final int common_switchbutton_styleable_thumb_marginRight = 7;

        public static final int common_switchbutton_styleable_thumb_marginTop = 4;

        public static final int common_switchbutton_styleable_thumb_width = 8;

        public static final int[] common_switchbutton_styleable = { 2130772563,
                2130772564, 2130772565, 2130772566, 2130772567, 2130772568,
                2130772569, 2130772570, 2130772571, 2130772572, 2130772573,
                2130772574, 2130772575, 2130772576, 2130772577, 2130772578,
                2130772579, 2130772580, 2130772581, 2130772582, 2130772583,
                2130772584 };
    }

    public static final class style {
        public static final int AdDialog = 2131427511;
        public static final int AliDialog = 2131427515;
        public static final int DialogFullscreen = 2131427617;
        public static final int DialogWindowTitle = 2131427618;
        public static final int EditTextStyle = 2131427620;
        public static final int TextAppearanceDialogWindowTitle = 2131427727;
        public static final int Theme_Dialog_TTDownload = 2131427750;
        public static final int Theme_Dialog_TTDownloadOld = 2131427751;
        public static final int Transparent_Activity = 2131427772;
        public static final int ad_list_item_root = 2131427868;
        public static final int ad_list_item_title = 2131427869;
        public static final int appdownloader_style_detail_download_progress_bar = 2131427873;
        public static final int appdownloader_style_notification_text = 2131427485;
        public static final int appdownloader_style_notification_title = 2131427486;
        public static final int appdownloader_style_progress_bar = 2131427874;
        public static final int appdownloader_style_progress_bar_new = 2131427875;
        public static final int cm_name_text_logo = 2131427880;
        public static final int common_rating_style = 2131427881;
        public static final int menushow = 2131427916;
        public static final int result_item_desc = 2131427927;
        public static final int result_item_title_new = 2131427929;
        public static final int result_page_item_new_title_style = 2131427930;
        public static final int textDialogMessageContent = 2131427967;
        public static final int tt_Widget_ProgressBar_Horizontal = 2131427978;
        public static final int tt_back_view = 2131427979;
        public static final int tt_custom_dialog = 2131427980;
        public static final int tt_dislikeDialog = 2131427981;
        public static final int tt_dislikeDialogAnimation = 2131427982;
        public static final int tt_dislikeDialog_new = 2131427983;
        public static final int tt_ss_popup_toast_anim = 2131427984;
        public static final int tt_wg_insert_dialog = 2131427985;
        public static final int tt_widget_gifView = 2131427986;
        public static final int ttdownloader_translucent_dialog = 2131427987;
    }

    public static final class layout {
        public final static int activity_adsdk_ad_dialog = 2130968609;

        public final static int appdownloader_notification_layout = 2130968670;

        public final static int cm_activity_brand_incentive_video = 2130968691;

        public final static int cm_activity_video_detail = 2130968692;

        public final static int common_bottom_btn_layout = 2130968698;

        public final static int dialog_guide_permission = 2130968726;

        public final static int func_ad_ignore_view = 2130968766;

        public final static int layout_ad_circle_view = 2130968800;

        public final static int layout_ad_func_saver_bigcard = 2130968801;

        public final static int layout_ad_func_saver_smallcard = 2130968802;

        public final static int layout_ad_gift_box_view = 2130968803;

        public final static int layout_ad_item_assistant_view = 2130968804;

        public final static int layout_ad_item_big = 2130968805;

        public final static int layout_ad_item_big_dark = 2130968806;

        public final static int layout_ad_item_interstitial = 2130968807;

        public final static int layout_ad_item_interstitial_default = 2130968808;

        public final static int layout_ad_item_interstitial_four = 2130968809;

        public final static int layout_ad_item_interstitial_full_video = 2130968810;

        public final static int layout_ad_item_interstitial_full_videostub = 2130968811;

        public final static int layout_ad_item_interstitial_three = 2130968812;

        public final static int layout_ad_item_interstitial_video = 2130968813;

        public final static int layout_ad_item_interstitial_videostub = 2130968814;

        public final static int layout_ad_item_main_card_view = 2130968815;

        public final static int layout_ad_item_new_result_view = 2130968816;

        public final static int layout_ad_item_normal = 2130968817;

        public final static int layout_ad_main_tab_view = 2130968818;

        public final static int layout_ad_one_tap = 2130968819;

        public final static int layout_ad_phone_result_bigcard = 2130968820;

        public final static int layout_ad_popdlg_top_animation_banner = 2130968821;

        public final static int layout_ad_popdlg_top_banner = 2130968822;

        public final static int layout_ad_reward_video = 2130968823;

        public final static int layout_ad_small_no_btn = 2130968824;

        public final static int layout_ad_splash = 2130968825;

        public final static int layout_ad_splash_video_fs = 2130968826;

        public final static int layout_ad_splash_video_hs = 2130968827;

        public final static int layout_ad_weather_big = 2130968828;

        public final static int layout_item_ad_view_big = 2130968832;

        public final static int layout_listitem_big_ad = 2130968833;

        public final static int layout_listitem_big_and_btn_ad = 2130968834;

        public final static int layout_listitem_small_ad = 2130968835;

        public final static int layout_listitem_three_img_ad = 2130968836;

        public final static int layout_native_ad = 2130968840;

        public final static int layout_new_xiaomi_ad_dialog = 2130968842;

        public final static int layout_picture_ad = 2130968843;

        public final static int layout_polling_ad_view = 2130968844;

        public final static int layout_result_page_cycle_view = 2130968845;

        public final static int layout_result_page_polling_ad_detail_view = 2130968846;

        public final static int market_loading_layout = 2130968887;

        public final static int market_loading_view = 2130968888;

        public final static int menu_few_app_recommend_menu_layout = 2130968891;

        public final static int my_alert_dialog = 2130968895;

        public final static int plugincommons_switch_btn = 2130968986;

        public final static int refresh_notify_view = 2130968991;

        public final static int select_dialog = 2130969024;

        public final static int select_dialog_item = 2130969025;

        public final static int select_dialog_multichoice = 2130969027;

        public final static int select_dialog_singlechoice = 2130969029;

        public final static int toast_show = 2130969070;

        public final static int top_title_right_count_layout = 2130969073;

        public final static int tt_activity_full_video = 2130969079;

        public final static int tt_activity_full_video_new_bar_3_style = 2130969080;

        public final static int tt_activity_full_video_newstyle = 2130969081;

        public final static int tt_activity_reward_and_full_video_bar = 2130969082;

        public final static int tt_activity_reward_and_full_video_new_bar = 2130969083;

        public final static int tt_activity_reward_video_newstyle = 2130969084;

        public final static int tt_activity_rewardvideo = 2130969085;

        public final static int tt_activity_rewardvideo_new_bar_3_style = 2130969086;

        public final static int tt_activity_ttlandingpage = 2130969087;

        public final static int tt_activity_ttlandingpage_playable = 2130969088;

        public final static int tt_activity_videolandingpage = 2130969089;

        public final static int tt_app_detail_dialog = 2130969090;

        public final static int tt_app_detail_full_dialog = 2130969091;

        public final static int tt_app_detail_full_dialog_list_head = 2130969092;

        public final static int tt_app_detail_listview_item = 2130969093;

        public final static int tt_app_privacy_dialog = 2130969094;

        public final static int tt_backup_ad = 2130969095;

        public final static int tt_backup_ad1 = 2130969096;

        public final static int tt_backup_ad2 = 2130969097;

        public final static int tt_backup_banner_layout1 = 2130969098;

        public final static int tt_backup_banner_layout2 = 2130969099;

        public final static int tt_backup_banner_layout3 = 2130969100;

        public final static int tt_backup_draw = 2130969101;

        public final static int tt_backup_feed_horizontal = 2130969102;

        public final static int tt_backup_feed_img_group = 2130969103;

        public final static int tt_backup_feed_img_small = 2130969104;

        public final static int tt_backup_feed_vertical = 2130969105;

        public final static int tt_backup_feed_video = 2130969106;

        public final static int tt_backup_full_reward = 2130969107;

        public final static int tt_backup_insert_layout1 = 2130969108;

        public final static int tt_backup_insert_layout2 = 2130969109;

        public final static int tt_backup_insert_layout3 = 2130969110;

        public final static int tt_browser_download_layout = 2130969111;

        public final static int tt_browser_titlebar = 2130969112;

        public final static int tt_browser_titlebar_for_dark = 2130969113;

        public final static int tt_common_download_dialog = 2130969114;

        public final static int tt_custom_dailog_layout = 2130969115;

        public final static int tt_dialog_listview_item = 2130969116;

        public final static int tt_dislike_comment_layout = 2130969117;

        public final static int tt_dislike_dialog_layout = 2130969118;

        public final static int tt_dislike_dialog_layout1 = 2130969119;

        public final static int tt_dislike_dialog_layout2 = 2130969120;

        public final static int tt_dislike_flowlayout_tv = 2130969121;

        public final static int tt_insert_ad_layout = 2130969122;

        public final static int tt_install_dialog_layout = 2130969123;

        public final static int tt_native_video_ad_view = 2130969124;

        public final static int tt_native_video_img_cover_layout = 2130969125;

        public final static int tt_playable_loading_layout = 2130969127;

        public final static int tt_splash_view = 2130969128;

        public final static int tt_top_full_1 = 2130969129;

        public final static int tt_top_reward_1 = 2130969130;

        public final static int tt_top_reward_dislike_2 = 2130969131;

        public final static int tt_video_ad_cover_layout = 2130969132;

        public final static int tt_video_detail_layout = 2130969133;

        public final static int tt_video_draw_btn_layout = 2130969134;

        public final static int tt_video_play_layout_for_live = 2130969135;

        public final static int tt_video_traffic_tip = 2130969136;

        public final static int tt_video_traffic_tips_layout = 2130969137;

        public final static int ttdownloader_dialog_apk_install_guide = 2130969138;

        public final static int ttdownloader_dialog_reserve_wifi = 2130969139;

        public final static int ttdownloader_layout_install_hijack_huawei = 2130969140;

        public final static int ttdownloader_layout_install_hijack_kllk = 2130969141;

        public final static int ttdownloader_layout_install_hijack_vivo = 2130969142;

        public final static int ttdownloader_layout_install_hijack_xiaomi = 2130969143;
    }

    public static final class string {

        public static final int ad_declare = 2131361940;

        public static final int adsdk_video_pause = 2131361943;

        public static final int adsdk_video_replay = 2131361944;

        public static final int adsdk_video_resume = 2131361945;

        public static final int alert_dialog_cancel = 2131362099;

        public static final int alert_dialog_ok = 2131362100;

        public static final int alert_just_download_tip = 2131362101;

        public final static int app_name = 2131362220;

        public final static int appdownloader_button_cancel_download = 2131362253;

        public final static int appdownloader_button_queue_for_wifi = 2131362254;

        public final static int appdownloader_button_start_now = 2131362255;

        public final static int appdownloader_download_percent = 2131362256;

        public static final int appdownloader_download_remaining = 2131362257;

        public final static int appdownloader_download_unknown_title = 2131362258;

        public final static int appdownloader_duration_hours = 2131362259;

        public final static int appdownloader_duration_minutes = 2131362260;

        public final static int appdownloader_duration_seconds = 2131362261;

        public final static int appdownloader_jump_unknown_source = 2131362262;

        public final static int appdownloader_label_cancel = 2131362263;

        public final static int appdownloader_label_ok = 2131362264;

        public final static int appdownloader_notification_download = 2131362265;

        public final static int appdownloader_notification_download_complete_open = 2131362266;

        public final static int appdownloader_notification_download_complete_with_install = 2131362267;

        public final static int appdownloader_notification_download_complete_without_install = 2131362268;

        public final static int appdownloader_notification_download_delete = 2131362269;

        public final static int appdownloader_notification_download_failed = 2131362270;

        public final static int appdownloader_notification_download_install = 2131362271;

        public final static int appdownloader_notification_download_open = 2131362272;

        public final static int appdownloader_notification_download_pause = 2131362273;

        public final static int appdownloader_notification_download_restart = 2131362274;

        public static final int appdownloader_notification_download_resume = 2131362275;

        public final static int appdownloader_notification_download_space_failed = 2131362276;

        public final static int appdownloader_notification_download_waiting_net = 2131362277;

        public final static int appdownloader_notification_download_waiting_wifi = 2131362278;

        public final static int appdownloader_notification_downloading = 2131362279;

        public static final int appdownloader_notification_install_finished_open = 2131362280;

        public final static int appdownloader_notification_need_wifi_for_size = 2131362281;

        public final static int appdownloader_notification_paused_in_background = 2131362282;

        public final static int appdownloader_notification_pausing = 2131362283;

        public final static int appdownloader_notification_prepare = 2131362284;

        public final static int appdownloader_notification_request_btn_no = 2131362285;

        public final static int appdownloader_notification_request_btn_yes = 2131362286;

        public final static int appdownloader_notification_request_message = 2131362287;

        public final static int appdownloader_notification_request_title = 2131362288;

        public final static int appdownloader_notification_waiting_download_complete_handler = 2131362289;

        public static final int appdownloader_tip = 2131362290;

        public final static int appdownloader_wifi_recommended_body = 2131362291;

        public final static int appdownloader_wifi_recommended_title = 2131362292;

        public final static int appdownloader_wifi_required_body = 2131362293;

        public final static int appdownloader_wifi_required_title = 2131362294;

        public final static int big_card_ad_title = 2131362546;

        public static final int btn_cancel = 2131363268;

        public static final int cancel = 2131363308;

        public static final int data_fail_btn_text = 2131363956;

        public static final int date_unit_day = 2131363960;

        public static final int date_unit_hour = 2131363961;

        public static final int date_unit_minute = 2131363962;

        public static final int date_unit_second = 2131363963;

        public static final int dialog_alert = 2131364003;

        public final static int dialog_guide_permission_btn = 2131364008;

        public final static int dialog_guide_permission_content = 2131364009;

        public final static int dialog_guide_permission_title = 2131364010;

        public final static int downlaod_dialog_tip = 2131364043;

        public final static int downlaod_dialog_tip_xiaomi = 2131364045;

        public static final int download_continue = 2131364049;

        public static final int download_download = 2131364051;

        public final static int download_download_now = 2131364052;

        public final static int download_install = 2131364056;

        public final static int download_open = 2131364061;

        public static final int download_open_now = 2131364062;

        public final static int download_retry = 2131364066;

        public final static int func_saver_ad_igore = 2131364456;

        public final static int func_screensaver_install = 2131364457;

        public static final int interstitial_ad = 2131364782;

        public static final int interstitial_ad_btn_text = 2131364783;

        public static final int interstitial_ad_download_btn_text = 2131364784;

        public final static int interstitial_ad_open_btn_text = 2131364785;

        public static final int lbs_city = 2131365276;

        public static final int lbs_county = 2131365277;

        public final static int lbs_default_text = 2131365278;

        public static final int lbs_district = 2131365279;

        public static final int lbs_district_banna = 2131365280;

        public static final int lbs_district_banna_simplified = 2131365281;

        public static final int lbs_district_bazhou = 2131365282;

        public static final int lbs_district_bazhou_simplified = 2131365283;

        public static final int lbs_district_bozhou = 2131365284;

        public static final int lbs_district_bozhou_simplified = 2131365285;

        public static final int lbs_district_guangxi = 2131365286;

        public static final int lbs_district_guangxi_simplified = 2131365287;

        public static final int lbs_district_kezhou = 2131365288;

        public static final int lbs_district_kezhou_simplified = 2131365289;

        public static final int lbs_district_neimeng = 2131365290;

        public static final int lbs_district_neimeng_simplified = 2131365291;

        public static final int lbs_district_ningxia = 2131365292;

        public static final int lbs_district_ningxia_simplified = 2131365293;

        public static final int lbs_district_qiandongnan = 2131365294;

        public static final int lbs_district_qiandongnan_simplified = 2131365295;

        public static final int lbs_district_qiannan = 2131365296;

        public static final int lbs_district_qiannan_simplified = 2131365297;

        public static final int lbs_district_qianxinan = 2131365298;

        public static final int lbs_district_qianxinan_simplified = 2131365299;

        public static final int lbs_district_xinjiang = 2131365300;

        public static final int lbs_district_xinjiang_simplified = 2131365301;

        public static final int lbs_district_xizang = 2131365302;

        public static final int lbs_district_xizang_simplified = 2131365303;

        public final static int lbs_mainland = 2131365304;

        public final static int lbs_meng = 2131365305;

        public static final int lbs_province = 2131365306;

        public static final int lbs_qi = 2131365307;

        public static final int lbs_region = 2131365308;

        public static final int lbs_state = 2131365309;

        public final static int lbs_xia = 2131365310;

        public static final int learn_more_text_incentive = 2131365311;

        public static final int market_download = 2131365567;

        public final static int market_igore_update = 2131365571;

        public static final int market_loading_content = 2131365572;

        public final static int market_picks_net_loading = 2131365578;

        public final static int market_recommend_for_you = 2131365585;

        public final static int market_updat_text = 2131365587;

        public static final int no_app_to_open_this = 2131365660;

        public final static int plugincommons_pm_ad_disable_apps = 2131366117;

        public final static int score_toast_notify = 2131366655;

        public final static int splash_ad_tips = 2131367679;

        public final static int splash_ad_video_load_tips = 2131367680;

        public final static int splash_guide_skip = 2131367684;

        public final static int splash_guide_skip_ad = 2131367685;

        public static final int toast_score_limit_content_des = 2131367903;

        public static final int toast_score_login_des = 2131367904;

        public static final int toast_score_number_des = 2131367905;

        public static final int today = 2131367909;

        public static final int tt_00_00 = 2131367975;

        public static final int tt_ad = 2131367976;

        public static final int tt_ad_logo_txt = 2131367977;

        public static final int tt_app_name = 2131367978;

        public static final int tt_app_privacy_dialog_title = 2131367979;

        public static final int tt_auto_play_cancel_text = 2131367980;

        public static final int tt_cancel = 2131367981;

        public static final int tt_comment_num = 2131367982;

        public static final int tt_comment_num_backup = 2131367983;

        public static final int tt_comment_score = 2131367984;

        public static final int tt_common_download_app_detail = 2131367985;

        public static final int tt_common_download_app_privacy = 2131367986;

        public static final int tt_common_download_cancel = 2131367987;

        public static final int tt_confirm_download = 2131367988;

        public static final int tt_confirm_download_have_app_name = 2131367989;

        public static final int tt_dislike_header_tv_back = 2131367990;

        public static final int tt_dislike_header_tv_title = 2131367991;

        public static final int tt_full_screen_skip_tx = 2131367992;

        public static final int tt_label_cancel = 2131367993;

        public static final int tt_label_ok = 2131367994;

        public static final int tt_no_network = 2131367995;

        public static final int tt_open_app_detail_developer = 2131367996;

        public static final int tt_open_app_detail_privacy = 2131367997;

        public static final int tt_open_app_detail_privacy_list = 2131367998;

        public static final int tt_open_app_name = 2131367999;

        public static final int tt_open_app_version = 2131368000;

        public static final int tt_open_landing_page_app_name = 2131368001;

        public static final int tt_permission_denied = 2131368002;

        public static final int tt_playable_btn_play = 2131368003;

        public static final int tt_request_permission_descript_external_storage = 2131368004;

        public static final int tt_request_permission_descript_location = 2131368005;

        public static final int tt_request_permission_descript_read_phone_state = 2131368006;

        public static final int tt_reward_feedback = 2131368007;

        public static final int tt_reward_screen_skip_tx = 2131368008;

        public final static int tt_sdk_name = 2131368009;

        public static final int tt_splash_skip_tv_text = 2131368010;

        public static final int tt_tip = 2131368011;

        public static final int tt_unlike = 2131368012;

        public static final int tt_video_bytesize = 2131368013;

        public static final int tt_video_bytesize_M = 2131368014;

        public static final int tt_video_bytesize_MB = 2131368015;

        public static final int tt_video_continue_play = 2131368016;

        public static final int tt_video_dial_phone = 2131368017;

        public static final int tt_video_download_apk = 2131368018;

        public static final int tt_video_mobile_go_detail = 2131368019;

        public static final int tt_video_retry_des_txt = 2131368020;

        public static final int tt_video_without_wifi_tips = 2131368021;

        public static final int tt_web_title_default = 2131368022;

        public static final int tt_will_play = 2131368023;

        public final static int unknown_app_install_date = 2131368141;

        public static final int vast_model_title_incentive = 2131368182;

        public static final int yesterday = 2131368326;
    }

    public static final class integer {
        public static final int tt_video_progress_max = 2131558412;
    }

    public static final class id {
        public static final int acc_onetap_res_ad_ab = 2131756115;
        public static final int acc_onetap_res_ad_curtain = 2131756116;
        public static final int acc_onetap_result_ad_dl_layout = 2131756117;
        public static final int acc_onetap_result_ad_view = 2131756118;
        public static final int ad = 2131756092;
        public static final int ad_content = 2131756094;
        public static final int ad_gdt_media_view = 2131755012;
        public static final int ad_layout = 2131756160;
        public static final int adsdk_ad_dialog_background = 2131755240;
        public static final int alertTitle = 2131755173;
        public static final int alertTitle2 = 2131756331;
        public static final int app_bg = 2131756073;
        public static final int app_big_gif_icon = 2131756072;
        public static final int app_content = 2131756102;
        public static final int app_desc = 2131755314;
        public static final int app_desc_se = 2131756090;
        public static final int app_download_info = 2131755746;
        public static final int app_icon_iv = 2131756979;
        public static final int app_layout = 2131756093;
        public static final int app_name = 2131755642;
        public static final int app_name_content = 2131756167;
        public static final int app_name_tv = 2131756980;
        public static final int app_s_icon = 2131756091;
        public static final int app_store_tv = 2131756988;
        public static final int appdownloader_action = 2131755686;
        public static final int appdownloader_desc = 2131755677;
        public static final int appdownloader_download_progress = 2131755684;
        public static final int appdownloader_download_progress_new = 2131755685;
        public static final int appdownloader_download_size = 2131755682;
        public static final int appdownloader_download_status = 2131755683;
        public static final int appdownloader_download_success = 2131755678;
        public static final int appdownloader_download_success_size = 2131755679;
        public static final int appdownloader_download_success_status = 2131755680;
        public static final int appdownloader_download_text = 2131755681;
        public static final int appdownloader_icon = 2131755676;
        public static final int appdownloader_root = 2131755675;
        public static final int backgroud_layout = 2131756203;
        public static final int blank = 2131756121;
        public static final int bottom_solid_split_line = 2131756338;
        public static final int btn2_solid_split_line = 2131756342;
        public static final int btn3_solid_split_line = 2131756340;
        public static final int btn_calltoaction = 2131755749;
        public static final int btn_dialog_cancel = 2131755245;
        public static final int btn_dialog_ok = 2131755246;
        public static final int btn_download = 2131755615;
        public static final int btn_open_h5 = 2131756112;
        public static final int button1 = 2131756343;
        public static final int button2 = 2131756339;
        public static final int button3 = 2131756341;
        public static final int buttonPanel = 2131755160;
        public static final int cancel_tv = 2131756986;
        public static final int centerPanel_dotted_split_line_color = 2131756332;
        public static final int centerPanel_split_line = 2131756333;
        public static final int close_layout = 2131755741;
        public static final int cm_ad_tag = 2131756081;
        public static final int confirm_tv = 2131756987;
        public static final int content = 2131755336;
        public static final int contentPanel = 2131755163;
        public static final int content_ll = 2131756978;
        public static final int customPanel = 2131755169;
        public static final int custom_cycle_view_pager = 2131756206;
        public static final int custom_view = 2131756337;
        public static final int cycle_indicator = 2131756208;
        public static final int data_bottom_bar_linear = 2131755725;
        public static final int data_clean_click_button = 2131755726;
        public static final int default_view = 2131756099;
        public static final int descLayout = 2131756161;
        public static final int dialog_guide_request_permission_content = 2131755821;
        public static final int dialog_guide_request_permission_title = 2131755820;
        public static final int dialog_guide_title_layout = 2131755697;
        public static final int drawer_card = 2131756122;
        public static final int drawergif = 2131756123;
        public static final int dumpview = 2131755654;
        public static final int full_screen_brand_root_view = 2131755738;
        public static final int full_video_bottom = 2131756110;
        public static final int gif_ad_layout = 2131756096;
        public static final int gif_ad_tips_view = 2131756138;
        public static final int google_style_bt_bg = 2131756103;
        public static final int horizontalScrollView = 2131756335;
        public static final int hs_ad_bk_image = 2131756140;
        public static final int ignore = 2131755993;
        public static final int ignored = 2131756082;
        public static final int image = 2131755156;
        public static final int image_ad_layout = 2131756095;
        public static final int image_ad_tips_tv = 2131756134;
        public static final int img_switch = 2131756031;
        public static final int install_app_tv = 2131756985;
        public static final int install_dialog_click_layout = 2131756981;
        public static final int install_dialog_description = 2131756982;
        public static final int install_hijack_view = 2131756984;
        public static final int install_huawei_btn2 = 2131756989;
        public static final int install_kllk_btn1 = 2131756990;
        public static final int install_kllk_btn2 = 2131756992;
        public static final int item = 2131756168;
        public static final int item_rating = 2131755747;
        public static final int item_type = 2131756109;
        public static final int iv_ad_close_icon = 2131756083;
        public static final int iv_ad_read_dot = 2131756074;
        public static final int iv_adsdk_video_ad_replay = 2131756164;
        public static final int iv_close = 2131755742;
        public static final int iv_cover_image = 2131755739;
        public static final int iv_guide_arrow = 2131756207;
        public static final int iv_icon = 2131755744;
        public static final int iv_icon_layout = 2131755743;
        public static final int iv_replay = 2131755740;
        public static final int iv_three_ad_center = 2131756171;
        public static final int iv_three_ad_left = 2131756170;
        public static final int iv_three_ad_right = 2131756172;
        public static final int kllk_install_tv = 2131756991;
        public static final int liang_ignoreid = 2131756097;
        public static final int ll_ad_bottom = 2131756165;
        public static final int ll_adsdk_video_ad_replay = 2131756163;
        public static final int ll_content = 2131756114;
        public static final int ll_dialog_all = 2131756194;
        public static final int ll_dialog_btn = 2131755244;
        public static final int load_view = 2131756323;
        public static final int loading_cicle = 2131756324;
        public static final int loading_icon = 2131755258;
        public static final int loading_tv = 2131755259;
        public static final int local_install_hijack_layout = 2131756983;
        public static final int locker_message_big_ad_item_root = 2131756076;
        public static final int logo1 = 2131755356;
        public static final int logo2 = 2131755357;
        public static final int message = 2131756013;
        public static final int message2 = 2131756336;
        public static final int messenger_font_card = 2131756077;
        public static final int mute = 2131756088;
        public static final int nativead_content = 2131756181;
        public static final int nativead_top = 2131756182;
        public static final int new_btn_download = 2131756104;
        public static final int new_btn_open = 2131756113;
        public static final int new_top_img_view = 2131756084;
        public static final int open_h5 = 2131756111;
        public static final int parentPanel = 2131755162;
        public static final int phone_result_big_ad_item_root = 2131756119;
        public static final int plane_four_view = 2131756101;
        public static final int plane_three_view = 2131756100;
        public static final int polling_iv_pic = 2131756210;
        public static final int polling_tv_text = 2131756211;
        public static final int polling_view_pager = 2131756204;
        public static final int popdlg_top_banner_root = 2131756120;
        public static final int refresh_notify_btn = 2131756616;
        public static final int refresh_notify_image = 2131756614;
        public static final int refresh_notify_layout = 2131755392;
        public static final int refresh_notify_text = 2131756615;
        public static final int rl_ad_body = 2131756071;
        public static final int rl_ad_bottom = 2131756169;
        public static final int rl_ad_img_bg = 2131756079;
        public static final int rl_ad_layout = 2131756078;
        public static final int rl_ad_root = 2131756162;
        public static final int rl_dialog = 2131755241;
        public static final int rl_video_layout = 2131756124;
        public static final int root = 2131755200;
        public static final int root_polling_detail = 2131756209;
        public static final int root_view = 2131755588;
        public static final int scrollView = 2131755165;
        public static final int scrollView2 = 2131756334;
        public static final int select_dialog_listview = 2131755199;
        public static final int splash_ad_gif_image = 2131756136;
        public static final int splash_ad_gif_layout = 2131756135;
        public static final int splash_ad_gif_skip = 2131756137;
        public static final int splash_ad_image = 2131756132;
        public static final int splash_ad_image_layout = 2131756131;
        public static final int splash_ad_image_skip = 2131756133;
        public static final int splash_ad_video = 2131756105;
        public static final int splash_ad_video_layout = 2131756139;
        public static final int splash_ad_video_tips_layout = 2131756106;
        public static final int splash_ad_webview = 2131756129;
        public static final int splash_ad_webview_layout = 2131756128;
        public static final int tag = 2131756089;
        public static final int tag_gif = 2131755038;
        public static final int tag_ignore = 2131755039;
        public static final int tag_view_name = 2131755042;
        public static final int text_layout = 2131756032;
        public static final int title_rl = 2131756158;
        public static final int title_template = 2131755172;
        public static final int title_tv = 2131756159;
        public static final int topPanel = 2131755171;
        public static final int top_layout = 2131755960;
        public static final int tt_ad_logo = 2131756808;
        public static final int tt_app_detail_back_tv = 2131756836;
        public static final int tt_app_developer_tv = 2131756838;
        public static final int tt_app_name_tv = 2131756844;
        public static final int tt_app_privacy_back_tv = 2131756849;
        public static final int tt_app_privacy_title = 2131756845;
        public static final int tt_app_privacy_tv = 2131756840;
        public static final int tt_app_privacy_url_tv = 2131756841;
        public static final int tt_app_version_tv = 2131756839;
        public static final int tt_backup_draw_bg = 2131756861;
        public static final int tt_battery_time_layout = 2131756962;
        public static final int tt_browser_download_btn = 2131756875;
        public static final int tt_browser_download_btn_stub = 2131756813;
        public static final int tt_browser_progress = 2131756814;
        public static final int tt_browser_titlebar_dark_view_stub = 2131756811;
        public static final int tt_browser_titlebar_view_stub = 2131756810;
        public static final int tt_browser_webview = 2131756812;
        public static final int tt_browser_webview_loading = 2131756799;
        public static final int tt_bu_close = 2131756857;
        public static final int tt_bu_desc = 2131756858;
        public static final int tt_bu_dislike = 2131756874;
        public static final int tt_bu_download = 2131756856;
        public static final int tt_bu_icon = 2131756852;
        public static final int tt_bu_img = 2131756859;
        public static final int tt_bu_img_1 = 2131756864;
        public static final int tt_bu_img_2 = 2131756865;
        public static final int tt_bu_img_3 = 2131756866;
        public static final int tt_bu_img_container = 2131756863;
        public static final int tt_bu_img_content = 2131756867;
        public static final int tt_bu_name = 2131756860;
        public static final int tt_bu_score = 2131756854;
        public static final int tt_bu_score_bar = 2131756855;
        public static final int tt_bu_title = 2131756853;
        public static final int tt_bu_video_container = 2131756862;
        public static final int tt_bu_video_container_inner = 2131756868;
        public static final int tt_bu_video_icon = 2131756869;
        public static final int tt_bu_video_name1 = 2131756870;
        public static final int tt_bu_video_name2 = 2131756871;
        public static final int tt_bu_video_score = 2131756872;
        public static final int tt_bu_video_score_bar = 2131756873;
        public static final int tt_click_lower_non_content_layout = 2131756796;
        public static final int tt_click_upper_non_content_layout = 2131756790;
        public static final int tt_column_line = 2131756894;
        public static final int tt_comment_backup = 2131756804;
        public static final int tt_comment_close = 2131756898;
        public static final int tt_comment_commit = 2131756899;
        public static final int tt_comment_content = 2131756900;
        public static final int tt_comment_number = 2131756901;
        public static final int tt_comment_vertical = 2131756795;
        public static final int tt_dislike_header_back = 2131756903;
        public static final int tt_dislike_header_tv = 2131756904;
        public static final int tt_dislike_line1 = 2131756905;
        public static final int tt_dislike_title_content = 2131756902;
        public static final int tt_download_app_btn = 2131756843;
        public static final int tt_download_app_detail = 2131756886;
        public static final int tt_download_app_developer = 2131756885;
        public static final int tt_download_app_privacy = 2131756887;
        public static final int tt_download_app_version = 2131756884;
        public static final int tt_download_btn = 2131756888;
        public static final int tt_download_cancel = 2131756889;
        public static final int tt_download_icon = 2131756882;
        public static final int tt_download_layout = 2131756881;
        public static final int tt_download_title = 2131756883;
        public static final int tt_edit_suggestion = 2131756908;
        public static final int tt_filer_words_lv = 2131756906;
        public static final int tt_filer_words_lv_second = 2131756907;
        public static final int tt_image = 2131756891;
        public static final int tt_insert_ad_img = 2131756910;
        public static final int tt_insert_ad_logo = 2131756850;
        public static final int tt_insert_ad_text = 2131756851;
        public static final int tt_insert_dislike_icon_img = 2131756911;
        public static final int tt_insert_express_ad_fl = 2131756909;
        public static final int tt_install_btn_no = 2131756914;
        public static final int tt_install_btn_yes = 2131756915;
        public static final int tt_install_content = 2131756913;
        public static final int tt_install_title = 2131756912;
        public static final int tt_item_desc_tv = 2131756848;
        public static final int tt_item_select_img = 2131756847;
        public static final int tt_item_title_tv = 2131756846;
        public static final int tt_item_tv = 2131756896;
        public static final int tt_item_tv_son = 2131756897;
        public static final int tt_message = 2131756892;
        public static final int tt_native_video_container = 2131756828;
        public static final int tt_native_video_frame = 2131756917;
        public static final int tt_native_video_img_cover = 2131756919;
        public static final int tt_native_video_img_cover_viewStub = 2131756918;
        public static final int tt_native_video_img_id = 2131756920;
        public static final int tt_native_video_layout = 2131756916;
        public static final int tt_native_video_play = 2131756921;
        public static final int tt_native_video_titlebar = 2131756818;
        public static final int tt_negtive = 2131756893;
        public static final int tt_open_app_detail_layout = 2131756837;
        public static final int tt_playable_ad_close = 2131756816;
        public static final int tt_playable_ad_close_layout = 2131756815;
        public static final int tt_playable_loading = 2131756817;
        public static final int tt_playable_pb_view = 2131756931;
        public static final int tt_playable_play = 2131756933;
        public static final int tt_playable_progress_tip = 2131756932;
        public static final int tt_positive = 2131756895;
        public static final int tt_privacy_layout = 2131756834;
        public static final int tt_privacy_list = 2131756842;
        public static final int tt_privacy_webview = 2131756835;
        public static final int tt_rb_score = 2131756794;
        public static final int tt_rb_score_backup = 2131756803;
        public static final int tt_reward_ad_appname = 2131756793;
        public static final int tt_reward_ad_appname_backup = 2131756802;
        public static final int tt_reward_ad_download = 2131756797;
        public static final int tt_reward_ad_download_backup = 2131756805;
        public static final int tt_reward_ad_download_layout = 2131756809;
        public static final int tt_reward_ad_icon = 2131756792;
        public static final int tt_reward_ad_icon_backup = 2131756801;
        public static final int tt_reward_browser_webview = 2131756798;
        public static final int tt_reward_full_endcard_backup = 2131756800;
        public static final int tt_reward_playable_loading = 2131756788;
        public static final int tt_reward_root = 2131756786;
        public static final int tt_rl_download = 2131756829;
        public static final int tt_root_view = 2131756949;
        public static final int tt_splash_ad_gif = 2131756936;
        public static final int tt_splash_express_container = 2131756934;
        public static final int tt_splash_skip_btn = 2131756938;
        public static final int tt_splash_video_ad_mute = 2131756937;
        public static final int tt_splash_video_container = 2131756935;
        public static final int tt_title = 2131756890;
        public static final int tt_titlebar_app_detail = 2131756879;
        public static final int tt_titlebar_app_name = 2131756878;
        public static final int tt_titlebar_app_privacy = 2131756880;
        public static final int tt_titlebar_back = 2131756819;
        public static final int tt_titlebar_close = 2131756820;
        public static final int tt_titlebar_detail_layout = 2131756876;
        public static final int tt_titlebar_developer = 2131756877;
        public static final int tt_titlebar_dislike = 2131756822;
        public static final int tt_titlebar_title = 2131756821;
        public static final int tt_top_countdown = 2131756939;
        public static final int tt_top_dislike = 2131756942;
        public static final int tt_top_layout_proxy = 2131756789;
        public static final int tt_top_mute = 2131756940;
        public static final int tt_top_skip = 2131756941;
        public static final int tt_video_ad_bottom_layout = 2131756965;
        public static final int tt_video_ad_button = 2131756833;
        public static final int tt_video_ad_button_draw = 2131756947;
        public static final int tt_video_ad_close = 2131756807;
        public static final int tt_video_ad_close_layout = 2131756806;
        public static final int tt_video_ad_cover = 2131756970;
        public static final int tt_video_ad_cover_center_layout = 2131756945;
        public static final int tt_video_ad_cover_center_layout_draw = 2131756946;
        public static final int tt_video_ad_covers = 2131756943;
        public static final int tt_video_ad_finish_cover_image = 2131756944;
        public static final int tt_video_ad_full_screen = 2131756969;
        public static final int tt_video_ad_logo_image = 2131756830;
        public static final int tt_video_ad_name = 2131756832;
        public static final int tt_video_ad_replay = 2131756948;
        public static final int tt_video_app_detail = 2131756826;
        public static final int tt_video_app_detail_layout = 2131756823;
        public static final int tt_video_app_name = 2131756825;
        public static final int tt_video_app_privacy = 2131756827;
        public static final int tt_video_back = 2131756971;
        public static final int tt_video_btn_ad_image_tv = 2131756831;
        public static final int tt_video_close = 2131756957;
        public static final int tt_video_current_time = 2131756963;
        public static final int tt_video_developer = 2131756824;
        public static final int tt_video_draw_layout_viewStub = 2131756972;
        public static final int tt_video_fullscreen_back = 2131756960;
        public static final int tt_video_loading_cover_image = 2131756951;
        public static final int tt_video_loading_progress = 2131756952;
        public static final int tt_video_loading_retry = 2131756953;
        public static final int tt_video_loading_retry_layout = 2131756950;
        public static final int tt_video_play = 2131756956;
        public static final int tt_video_progress = 2131756964;
        public static final int tt_video_retry = 2131756954;
        public static final int tt_video_retry_des = 2131756955;
        public static final int tt_video_reward_bar = 2131756791;
        public static final int tt_video_reward_container = 2131756787;
        public static final int tt_video_seekbar = 2131756967;
        public static final int tt_video_time_left_time = 2131756968;
        public static final int tt_video_time_play = 2131756966;
        public static final int tt_video_title = 2131756958;
        public static final int tt_video_top_layout = 2131756959;
        public static final int tt_video_top_title = 2131756961;
        public static final int tt_video_traffic_continue_play_btn = 2131756976;
        public static final int tt_video_traffic_continue_play_tv = 2131756977;
        public static final int tt_video_traffic_tip_layout = 2131756974;
        public static final int tt_video_traffic_tip_layout_viewStub = 2131756973;
        public static final int tt_video_traffic_tip_tv = 2131756975;
        public static final int tv_ad = 2131756127;
        public static final int tv_ad_declare = 2131756080;
        public static final int tv_ad_tip_count = 2131756075;
        public static final int tv_big_card_title = 2131756098;
        public static final int tv_dialog_app_image = 2131756193;
        public static final int tv_dialog_app_size = 2131756196;
        public static final int tv_dialog_app_text = 2131756202;
        public static final int tv_dialog_app_title = 2131756195;
        public static final int tv_dialog_msg = 2131755243;
        public static final int tv_dialog_star1 = 2131756197;
        public static final int tv_dialog_star2 = 2131756198;
        public static final int tv_dialog_star3 = 2131756199;
        public static final int tv_dialog_star4 = 2131756200;
        public static final int tv_dialog_star5 = 2131756201;
        public static final int tv_dialog_title = 2131755242;
        public static final int tv_download_num = 2131755748;
        public static final int tv_size = 2131755619;
        public static final int tv_switch = 2131756033;
        public static final int tv_time = 2131756126;
        public static final int tv_title = 2131755368;
        public static final int tv_title_layout = 2131755745;
        public static final int tv_volume = 2131756108;
        public static final int video_ad_bg = 2131756086;
        public static final int video_ad_layout = 2131756085;
        public static final int video_ad_skip = 2131756107;
        public static final int video_ad_tips_view = 2131756125;
        public static final int video_layout = 2131756087;
        public static final int view_ad_line = 2131756166;
        public static final int view_pager_box = 2131756205;
        public static final int webview_ad_skip = 2131756130;
    }

    public static final class dimen {
        public static final int ad_declare_text_size = 2131296364;
        public static final int ad_desc_text_size = 2131296365;
        public static final int ad_item_horizontal_padding = 2131296366;
        public static final int ad_list_item_default_height = 2131296367;
        public static final int ad_title_text_size = 2131296368;
        public static final int ad_video_replay_width = 2131296369;
        public static final int alert_dialog_margin_start_end = 2131296373;
        public static final int alert_dialog_title_height = 2131296374;
        public static final int common_action_bar_height = 2131296465;
        public static final int common_action_bar_title_margin_left = 2131296466;
        public static final int common_icon_width_size = 2131296467;
        public static final int common_title_text_size = 2131296468;
        public static final int hs_ad_margin_top = 2131296535;
        public static final int marigin_right = 2131296595;
        public static final int message_margin = 2131296599;
        public static final int message_margin_top = 2131296600;
        public static final int result_page_item_new_title_size = 2131296697;
        public static final int result_tips_add_padding = 2131296698;
        public static final int ripple_radius = 2131296699;
        public static final int skip_height = 2131296708;
        public static final int skip_width = 2131296709;
        public static final int splash_banner_height = 2131296714;
        public static final int tt_video_container_maxheight = 2131296731;
        public static final int tt_video_container_minheight = 2131296732;
        public static final int tt_video_cover_padding_horizon = 2131296733;
        public static final int tt_video_cover_padding_vertical = 2131296734;
    }

    public static final class color {
        public static final int ad_background = 2131623946;
        public static final int ad_declare_bg_line_color = 2131623947;
        public static final int ad_declare_text_color = 2131623948;
        public static final int ad_desc_text_color = 2131623949;
        public static final int ad_line_color = 2131623950;
        public static final int ad_title_text = 2131623951;
        public static final int adsdk_dialog_background = 2131623952;
        public static final int appdownloader_notification_material_background_color = 2131623971;
        public static final int appdownloader_notification_title_color = 2131623972;
        public static final int appdownloader_s1 = 2131623973;
        public static final int appdownloader_s13 = 2131623974;
        public static final int appdownloader_s18 = 2131623975;
        public static final int appdownloader_s4 = 2131623976;
        public static final int appdownloader_s8 = 2131623977;
        public static final int black = 2131624081;
        public static final int black_alpha_20 = 2131624083;
        public static final int cm_color_point_loading_blue = 2131624114;
        public static final int cm_color_point_loading_green = 2131624115;
        public static final int cm_color_point_loading_orange = 2131624116;
        public static final int color_message_text = 2131624165;
        public static final int common_action_bar_color = 2131624167;
        public static final int dialog_button_normal = 2131624186;
        public static final int dialog_button_pressed = 2131624187;
        public static final int dialog_dotted_split_line_color = 2131624190;
        public static final int dialog_guide_permission_content_color = 2131624191;
        public static final int dialog_guide_permission_title_color = 2131624192;
        public static final int dialog_listcolor_selector = 2131624759;
        public static final int dialog_text_color = 2131624194;
        public static final int dialog_text_disable = 2131624195;
        public static final int dialog_text_normal = 2131624196;
        public static final int dialog_text_pos = 2131624197;
        public static final int dialog_title_color = 2131624198;
        public static final int dialog_title_divider_line = 2131624199;
        public static final int dialog_white = 2131624200;
        public static final int interstitial_ad_background = 2131624245;
        public static final int interstitial_ad_btn_color = 2131624246;
        public static final int interstitial_ad_text_color = 2131624247;
        public static final int interstitial_ad_title_color = 2131624248;
        public static final int interstitial_font_big_gray = 2131624249;
        public static final int interstitial_full_video_text_color = 2131624250;
        public static final int interstitial_new_ad_btn_color = 2131624251;
        public static final int interstitial_plane_one_text_color = 2131624252;
        public static final int light_gray = 2131624268;
        public static final int main_result_bg_color = 2131624342;
        public static final int main_result_item_button_color = 2131624343;
        public static final int main_result_item_button_color_bg = 2131624344;
        public static final int main_result_item_color = 2131624345;
        public static final int main_result_text_color = 2131624346;
        public static final int main_result_text_sub_color = 2131624347;
        public static final int main_text_color_pressed = 2131624354;
        public static final int menu_selected_item_bkg_color = 2131624377;
        public static final int miui_dialog_app_size = 2131624378;
        public static final int miui_dialog_bg = 2131624379;
        public static final int miui_dialog_text_color = 2131624380;
        public static final int onews_sdk_background_normal_gray = 2131624438;
        public static final int plugincommons_textColorPrimary = 2131624449;
        public static final int result_dark_big_ad_card_desc = 2131624480;
        public static final int result_dark_big_ad_card_title = 2131624481;
        public static final int result_new_ad_background = 2131624489;
        public static final int result_new_ad_text_color = 2131624490;
        public static final int result_new_ad_title_color = 2131624491;
        public static final int ripple_empty = 2131624503;
        public static final int ripple_empty_text_color = 2131624504;
        public static final int ripple_green_normal = 2131624505;
        public static final int ripple_green_pressed = 2131624506;
        public static final int ripple_red_normal = 2131624509;
        public static final int ripple_red_pressed = 2131624510;
        public static final int ripple_white_normal = 2131624511;
        public static final int ripple_white_pressed = 2131624512;
        public static final int splash_ad_progress_tips_bg = 2131624580;
        public static final int splash_ad_skip_bg_color = 2131624581;
        public static final int splash_ad_skip_bg_press_color = 2131624582;
        public static final int splash_ad_skip_tips_color = 2131624583;
        public static final int splash_ad_tips_backgroud_color = 2131624584;
        public static final int splash_ad_tips_bg = 2131624585;
        public static final int splash_ad_tips_border_color = 2131624586;
        public static final int splash_ad_tips_color = 2131624587;
        public static final int tab_pressed_font_color = 2131624623;
        public static final int textBlack = 2131624624;
        public static final int textColorPrimaryDark = 2131624626;
        public static final int text_black = 2131624630;
        public static final int text_white = 2131624641;
        public static final int transparent = 2131624651;
        public static final int tt_app_detail_bg = 2131624652;
        public static final int tt_app_detail_line_bg = 2131624653;
        public static final int tt_app_detail_privacy_text_bg = 2131624654;
        public static final int tt_app_detail_stroke_bg = 2131624655;
        public static final int tt_cancle_bg = 2131624656;
        public static final int tt_common_download_bg = 2131624657;
        public static final int tt_common_download_btn_bg = 2131624658;
        public static final int tt_dislike_transparent = 2131624659;
        public static final int tt_divider = 2131624660;
        public static final int tt_download_app_name = 2131624661;
        public static final int tt_download_bar_background = 2131624662;
        public static final int tt_download_bar_background_new = 2131624663;
        public static final int tt_download_text_background = 2131624664;
        public static final int tt_draw_btn_back = 2131624665;
        public static final int tt_full_screen_skip_bg = 2131624666;
        public static final int tt_header_font = 2131624667;
        public static final int tt_heise3 = 2131624668;
        public static final int tt_listview = 2131624669;
        public static final int tt_listview_press = 2131624670;
        public static final int tt_rating_comment = 2131624671;
        public static final int tt_rating_comment_vertical = 2131624672;
        public static final int tt_rating_star = 2131624673;
        public static final int tt_skip_red = 2131624674;
        public static final int tt_ssxinbaise4 = 2131624675;
        public static final int tt_ssxinbaise4_press = 2131624676;
        public static final int tt_ssxinheihui3 = 2131624677;
        public static final int tt_ssxinhongse1 = 2131624678;
        public static final int tt_ssxinmian1 = 2131624679;
        public static final int tt_ssxinmian11 = 2131624680;
        public static final int tt_ssxinmian15 = 2131624681;
        public static final int tt_ssxinmian6 = 2131624682;
        public static final int tt_ssxinmian7 = 2131624683;
        public static final int tt_ssxinmian8 = 2131624684;
        public static final int tt_ssxinxian11 = 2131624685;
        public static final int tt_ssxinxian11_selected = 2131624686;
        public static final int tt_ssxinxian3 = 2131624687;
        public static final int tt_ssxinxian3_press = 2131624688;
        public static final int tt_ssxinzi12 = 2131624689;
        public static final int tt_ssxinzi15 = 2131624690;
        public static final int tt_ssxinzi4 = 2131624691;
        public static final int tt_ssxinzi9 = 2131624692;
        public static final int tt_text_font = 2131624693;
        public static final int tt_titlebar_background_dark = 2131624694;
        public static final int tt_titlebar_background_ffffff = 2131624695;
        public static final int tt_titlebar_background_light = 2131624696;
        public static final int tt_trans_black = 2131624697;
        public static final int tt_trans_half_black = 2131624698;
        public static final int tt_transparent = 2131624699;
        public static final int tt_video_player_text = 2131624700;
        public static final int tt_video_player_text_withoutnight = 2131624701;
        public static final int tt_video_playerbg_color = 2131624702;
        public static final int tt_video_shadow_color = 2131624703;
        public static final int tt_video_shaoow_color_fullscreen = 2131624704;
        public static final int tt_video_time_color = 2131624705;
        public static final int tt_video_traffic_tip_background_color = 2131624706;
        public static final int tt_video_transparent = 2131624707;
        public static final int tt_white = 2131624708;
        public static final int ttdownloader_transparent = 2131624709;
        public static final int wallpaper_transparent_bk = 2131624718;
        public static final int weather_big_ad_download = 2131624719;
        public static final int white = 2131624724;
    }

    public static final class attr {
        public static final int ad_border_color = 2130772035;
        public static final int ad_border_width = 2130772033;
        public static final int ad_ratio = 2130772034;
        public static final int animationDuration = 2130772290;
        public static final int animationVelocity = 2130772577;
        public static final int common_radius = 2130772256;
        public static final int curtainColor = 2130772273;
        public static final int customAbsSpinnerStyle = 2130771977;
        public static final int distance = 2130772257;
        public static final int ecoGalleryStyle = 2130771979;
        public static final int entries = 2130772274;
        public static final int gravity = 2130772289;
        public static final int height_aspect_view = 2130772288;
        public static final int insetBottom = 2130772584;
        public static final int insetLeft = 2130772581;
        public static final int insetRight = 2130772582;
        public static final int insetTop = 2130772583;
        public static final int interval = 2130772258;
        public static final int measureFactor = 2130772580;
        public static final int mlpb_arrow_height = 2130772560;
        public static final int mlpb_arrow_width = 2130772559;
        public static final int mlpb_inner_radius = 2130772556;
        public static final int mlpb_max = 2130772562;
        public static final int mlpb_progress = 2130772561;
        public static final int mlpb_progress_color = 2130772557;
        public static final int mlpb_progress_stoke_width = 2130772558;
        public static final int offColor = 2130772574;
        public static final int offDrawable = 2130772564;
        public static final int onColor = 2130772573;
        public static final int onDrawable = 2130772563;
        public static final int refresh_btn_text = 2130772419;
        public static final int refresh_image = 2130772417;
        public static final int refresh_text = 2130772418;
        public static final int rippleDrawableLeft = 2130772425;
        public static final int rippleDrawablePadding = 2130772424;
        public static final int rippleRadius = 2130772423;
        public static final int rippleText = 2130772420;
        public static final int rippleTextColor = 2130772421;
        public static final int rippleTextSize = 2130772422;
        public static final int sharedImageViewStyle = 2130771989;
        public static final int shared_src = 2130772465;
        public static final int shared_src_id = 2130772466;
        public static final int spacing = 2130772292;
        public static final int speeds = 2130772259;
        public static final int switch_checked = 2130772579;
        public static final int switch_radius = 2130772578;
        public static final int thumbColor = 2130772575;
        public static final int thumbDrawable = 2130772565;
        public static final int thumbPressedColor = 2130772576;
        public static final int thumb_height = 2130772572;
        public static final int thumb_margin = 2130772566;
        public static final int thumb_marginBottom = 2130772568;
        public static final int thumb_marginLeft = 2130772569;
        public static final int thumb_marginRight = 2130772570;
        public static final int thumb_marginTop = 2130772567;
        public static final int thumb_width = 2130772571;
        public static final int unselectedAlpha = 2130772291;
        public static final int wave_max_progress = 2130772554;
        public static final int wave_max_shock_range = 2130772553;
        public static final int wave_min_shock_range = 2130772552;
        public static final int wave_shock_speed = 2130772555;
        public static final int width_aspect_view = 2130772287;
    }

    public static final class anim {
        public static final int menu_in = 2131034173;
        public static final int menu_out = 2131034174;
        public static final int tt_dislike_animation_dismiss = 2131034211;
        public static final int tt_dislike_animation_show = 2131034212;
    }

}
