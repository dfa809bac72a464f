package com.torvalia.adsdk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int ptg_dialog_scale_in = 2130772071;
        public static int ptg_dialog_scale_out = 2130772072;

        private anim() {
        }
    }

    public static final class attr {
        public static int ptg_clip_background = 2130904396;
        public static int ptg_clip_padding = 2130904397;
        public static int ptg_round_as_circle = 2130904403;
        public static int ptg_round_corner = 2130904404;
        public static int ptg_round_corner_bottom_left = 2130904405;
        public static int ptg_round_corner_bottom_right = 2130904406;
        public static int ptg_round_corner_top_left = 2130904407;
        public static int ptg_round_corner_top_right = 2130904408;
        public static int ptg_round_stroke_color = 2130904409;
        public static int ptg_round_stroke_width = 2130904410;

        private attr() {
        }
    }

    public static final class color {
        public static int ptg_black = 2131035231;
        public static int ptg_red_bag_line = 2131035236;
        public static int ptg_transparent = 2131035237;
        public static int ptg_white = 2131035238;

        private color() {
        }
    }

    public static final class drawable {
        public static int ptg_ad_hot_area_btn_bg = 2131166700;
        public static int ptg_ad_logo = 2131166701;
        public static int ptg_ad_shake_bg = 2131166702;
        public static int ptg_api_logo = 2131166703;
        public static int ptg_bg_button_ok = 2131166704;
        public static int ptg_bg_dialog_white = 2131166705;
        public static int ptg_bg_radius_4 = 2131166706;
        public static int ptg_bg_retry = 2131166707;
        public static int ptg_bg_video_bar = 2131166708;
        public static int ptg_bg_video_button_ok = 2131166709;
        public static int ptg_bg_video_finished_bar = 2131166710;
        public static int ptg_ic_download = 2131166711;
        public static int ptg_ic_player_back = 2131166712;
        public static int ptg_ic_player_center_start = 2131166713;
        public static int ptg_ic_player_mute = 2131166714;
        public static int ptg_ic_player_unmute = 2131166715;
        public static int ptg_icon_close_home = 2131166716;
        public static int ptg_icon_reward = 2131166717;
        public static int ptg_icon_rotating = 2131166718;
        public static int ptg_img_back_arrow = 2131166720;
        public static int ptg_img_loading = 2131166721;
        public static int ptg_img_video_close = 2131166722;
        public static int ptg_img_web_close = 2131166723;
        public static int ptg_insert_close_bg = 2131166724;
        public static int ptg_leftbackicon_selector = 2131166725;
        public static int ptg_leftbackicon_selector_for_dark = 2131166726;
        public static int ptg_lefterbackicon_titlebar = 2131166727;
        public static int ptg_lefterbackicon_titlebar_for_dark = 2131166728;
        public static int ptg_lefterbackicon_titlebar_press = 2131166729;
        public static int ptg_lefterbackicon_titlebar_press_for_dark = 2131166730;
        public static int ptg_overlay_top = 2131166731;
        public static int ptg_pb_change = 2131166732;
        public static int ptg_player_mask_bottom = 2131166733;
        public static int ptg_player_mask_top = 2131166734;
        public static int ptg_progress_bar = 2131166735;
        public static int ptg_progress_web_view = 2131166736;
        public static int ptg_rect_solid_ad = 2131166737;
        public static int ptg_rect_video_center = 2131166738;
        public static int ptg_rect_white_6 = 2131166739;
        public static int ptg_reward_close_bg = 2131166740;
        public static int ptg_reward_countdown_bg = 2131166741;
        public static int ptg_titlebar_close_drawable = 2131166742;
        public static int ptg_titlebar_close_for_dark = 2131166743;
        public static int ptg_titlebar_close_press = 2131166744;
        public static int ptg_titlebar_close_press_for_dark = 2131166745;
        public static int ptg_titlebar_close_seletor = 2131166746;
        public static int ptg_titlebar_close_seletor_for_dark = 2131166747;
        public static int ptg_video_close_drawable = 2131166748;
        public static int ptg_video_preview_play_normal = 2131166749;

        private drawable() {
        }
    }

    public static final class id {
        public static int bar_logo_layout = 2131231112;
        public static int end_logo_layout = 2131231707;
        public static int ptgAdvertBarLayout = 2131233464;
        public static int ptgAdvertCloseIv = 2131233465;
        public static int ptgAdvertIv = 2131233466;
        public static int ptgAdvertLayout = 2131233467;
        public static int ptgAdvertLogoIv = 2131233468;
        public static int ptgAdvertTitleTv = 2131233469;
        public static int ptgImgBack = 2131233474;
        public static int ptgImgClose = 2131233475;
        public static int ptgNotifyTextContent = 2131233481;
        public static int ptgProgressBar = 2131233482;
        public static int ptgRootAdvertLayout = 2131233483;
        public static int ptgSkipLayout = 2131233487;
        public static int ptgSplashHotArea = 2131233488;
        public static int ptgSplashImage = 2131233489;
        public static int ptgSplashIv = 2131233490;
        public static int ptgSplashSec = 2131233491;
        public static int ptgSplashShakeIv = 2131233492;
        public static int ptgSplashShakeLayout = 2131233493;
        public static int ptgSplashSkipFl = 2131233494;
        public static int ptgTitleBar = 2131233495;
        public static int ptgVideoCenterStart = 2131233498;
        public static int ptgVideoChangePositionProgress = 2131233499;
        public static int ptgVideoError = 2131233500;
        public static int ptgVideoImage = 2131233501;
        public static int ptgVideoLoadText = 2131233502;
        public static int ptgVideoLoading = 2131233503;
        public static int ptgVideoNiceVideoPlayer = 2131233504;
        public static int ptgVideoRetry = 2131233505;
        public static int ptgVideoView = 2131233506;
        public static int ptgWebRightImg = 2131233507;
        public static int ptgWebRightTitle = 2131233508;
        public static int ptgWebView = 2131233509;
        public static int ptg_ad_logo = 2131233510;
        public static int ptg_ad_logo_iv = 2131233511;
        public static int ptg_app_authority_tv = 2131233512;
        public static int ptg_app_company_tv = 2131233513;
        public static int ptg_app_function_tv = 2131233514;
        public static int ptg_app_layout = 2131233515;
        public static int ptg_app_privacy_tv = 2131233516;
        public static int ptg_app_version_tv = 2131233517;
        public static int ptg_bottom_bar = 2131233518;
        public static int ptg_bottom_bar_icon = 2131233519;
        public static int ptg_bottom_bar_subtitle = 2131233520;
        public static int ptg_bottom_bar_title = 2131233521;
        public static int ptg_browser_progress = 2131233522;
        public static int ptg_browser_titlebar_dark_view_stub = 2131233523;
        public static int ptg_browser_titlebar_view_stub = 2131233524;
        public static int ptg_browser_webview = 2131233525;
        public static int ptg_cancel_btn = 2131233526;
        public static int ptg_close = 2131233527;
        public static int ptg_close_iv = 2131233528;
        public static int ptg_continue_btn = 2131233530;
        public static int ptg_controller_btn = 2131233531;
        public static int ptg_cover = 2131233532;
        public static int ptg_finished_ad_icon = 2131233534;
        public static int ptg_finished_app_authority_tv = 2131233535;
        public static int ptg_finished_app_company_tv = 2131233536;
        public static int ptg_finished_app_function_tv = 2131233537;
        public static int ptg_finished_app_layout = 2131233538;
        public static int ptg_finished_app_privacy_tv = 2131233539;
        public static int ptg_finished_app_version_tv = 2131233540;
        public static int ptg_finished_download = 2131233541;
        public static int ptg_finished_layout = 2131233542;
        public static int ptg_finished_subtitle = 2131233544;
        public static int ptg_finished_title = 2131233545;
        public static int ptg_img1 = 2131233546;
        public static int ptg_img2 = 2131233547;
        public static int ptg_img3 = 2131233548;
        public static int ptg_img_1 = 2131233549;
        public static int ptg_img_close = 2131233550;
        public static int ptg_img_video = 2131233551;
        public static int ptg_line = 2131233552;
        public static int ptg_ll_img = 2131233553;
        public static int ptg_ll_item = 2131233554;
        public static int ptg_ll_videoCenter = 2131233555;
        public static int ptg_progress = 2131233557;
        public static int ptg_progress_ll = 2131233558;
        public static int ptg_reward_ad_download = 2131233559;
        public static int ptg_reward_playable_loading = 2131233561;
        public static int ptg_reward_root = 2131233562;
        public static int ptg_rl_bot1 = 2131233563;
        public static int ptg_rl_media = 2131233564;
        public static int ptg_sdk_ad_logo_iv = 2131233565;
        public static int ptg_source = 2131233568;
        public static int ptg_splash_express_container = 2131233569;
        public static int ptg_splash_video_ad_mute = 2131233570;
        public static int ptg_text_title = 2131233571;
        public static int ptg_title_tv = 2131233572;
        public static int ptg_titlebar_back = 2131233573;
        public static int ptg_titlebar_close = 2131233574;
        public static int ptg_titlebar_title = 2131233575;
        public static int ptg_top_close_advert = 2131233576;
        public static int ptg_top_countdown = 2131233577;
        public static int ptg_top_countdown_layout = 2131233578;
        public static int ptg_top_mute = 2131233579;
        public static int ptg_tv_2 = 2131233580;
        public static int ptg_tv_3 = 2131233581;
        public static int ptg_tv_float_title = 2131233582;
        public static int ptg_tv_title = 2131233583;
        public static int ptg_tv_video_duration = 2131233584;
        public static int ptg_videoView = 2131233585;
        public static int ptg_video_reward_container = 2131233586;

        private id() {
        }
    }

    public static final class layout {
        public static int ptg_activity_interaction_landscape = 2131428133;
        public static int ptg_activity_interaction_portrait = 2131428134;
        public static int ptg_activity_landingpage = 2131428135;
        public static int ptg_activity_reward_video_bar_landscape = 2131428136;
        public static int ptg_activity_reward_video_bar_portrait = 2131428137;
        public static int ptg_activity_reward_video_landscape = 2131428138;
        public static int ptg_activity_reward_video_portrait = 2131428139;
        public static int ptg_activity_web = 2131428140;
        public static int ptg_advert_logo = 2131428141;
        public static int ptg_browser_titlebar = 2131428147;
        public static int ptg_browser_titlebar_for_dark = 2131428148;
        public static int ptg_dialog_close_video = 2131428149;
        public static int ptg_dialog_download = 2131428150;
        public static int ptg_download_progress = 2131428151;
        public static int ptg_feed_view = 2131428152;
        public static int ptg_layout_web_view_left = 2131428154;
        public static int ptg_layout_web_view_right = 2131428155;
        public static int ptg_native_banner = 2131428156;
        public static int ptg_native_img = 2131428157;
        public static int ptg_native_img_bottom = 2131428158;
        public static int ptg_native_img_bottom_float = 2131428159;
        public static int ptg_native_img_float = 2131428160;
        public static int ptg_native_img_left = 2131428161;
        public static int ptg_native_img_right = 2131428162;
        public static int ptg_native_img_top = 2131428163;
        public static int ptg_native_img_top_float = 2131428164;
        public static int ptg_native_threeimg = 2131428165;
        public static int ptg_news_item_bot1 = 2131428174;
        public static int ptg_reward_top_view = 2131428176;
        public static int ptg_splash_image_layout = 2131428177;
        public static int ptg_splash_video_view = 2131428178;
        public static int ptg_splash_view = 2131428179;
        public static int ptg_video_palyer_controller = 2131428181;

        private layout() {
        }
    }

    public static final class style {
        public static int ptg_style_activity_dialog = 2131887449;
        public static int ptg_style_alert_dialog = 2131887450;
        public static int ptg_style_progress_bar = 2131887451;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] PtgRoundFrameLayout = {2130904396, 2130904397, 2130904403, 2130904404, 2130904405, 2130904406, 2130904407, 2130904408, 2130904409, 2130904410};
        public static int PtgRoundFrameLayout_ptg_clip_background = 0;
        public static int PtgRoundFrameLayout_ptg_clip_padding = 1;
        public static int PtgRoundFrameLayout_ptg_round_as_circle = 2;
        public static int PtgRoundFrameLayout_ptg_round_corner = 3;
        public static int PtgRoundFrameLayout_ptg_round_corner_bottom_left = 4;
        public static int PtgRoundFrameLayout_ptg_round_corner_bottom_right = 5;
        public static int PtgRoundFrameLayout_ptg_round_corner_top_left = 6;
        public static int PtgRoundFrameLayout_ptg_round_corner_top_right = 7;
        public static int PtgRoundFrameLayout_ptg_round_stroke_color = 8;
        public static int PtgRoundFrameLayout_ptg_round_stroke_width = 9;

        private styleable() {
        }
    }

    public static final class xml {
        public static int ptg_core_file_path = 2132017184;

        private xml() {
        }
    }
}
