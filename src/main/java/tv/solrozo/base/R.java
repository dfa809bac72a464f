package tv.solrozo.base;

public final class R {
    public static final class anim {
        private anim() {
        }

        public static int base_bottom_in_short = 2130771982;

        public static int base_bottom_out_short = 2130771983;

        public static int view_alpha_in = 2130772090;

        public static int view_alpha_out = 2130772091;
    }

    public static final class color {
        private color() {
        }

        public static int base_agree_blue = 2131034180;

        public static int base_background_black = 2131034181;

        public static int base_background_gray = 2131034182;

        public static int base_black = 2131034183;

        public static int base_black_frame_bg = 2131034184;

        public static int base_blue = 2131034185;

        public static int base_button_blue = 2131034186;

        public static int base_button_gray = 2131034187;

        public static int base_button_k = 2131034188;

        public static int base_button_orange = 2131034189;

        public static int base_button_red = 2131034190;

        public static int base_dark_gray = 2131034191;

        public static int base_default_fragment_background = 2131034192;

        public static int base_gray = 2131034193;

        public static int base_light_gray = 2131034194;

        public static int base_orange = 2131034195;

        public static int base_red = 2131034196;

        public static int base_separator = 2131034197;

        public static int base_text_50_white = 2131034198;

        public static int base_text_black = 2131034199;

        public static int base_text_blue = 2131034200;

        public static int base_text_dark_gray = 2131034201;

        public static int base_text_gray = 2131034202;

        public static int base_text_light_gray = 2131034203;

        public static int base_text_medium_gray = 2131034204;

        public static int base_text_red = 2131034205;

        public static int base_text_white = 2131034206;

        public static int base_transparent = 2131034207;

        public static int base_white = 2131034208;

        public static int black_333 = 2131034218;

        public static int black_999 = 2131034222;
    }

    public static final class id {
        private id() {
        }

        public static int ad_container = 2131230825;

        public static int ad_container_header = 2131230826;

        public static int ad_frame_layout = 2131230830;

        public static int blank_image_view = 2131231263;

        public static int content_container = 2131231488;

        public static int empty_view_stub = 2131231702;

        public static int experience_text_view = 2131231730;

        public static int fragment_container = 2131231868;

        public static int icon_empty_view = 2131231979;

        public static int loadingView = 2131233067;

        public static int loading_progress_bar = 2131233069;

        public static int loading_text_view = 2131233071;

        public static int loading_view = 2131233072;

        public static int loading_view_stub = 2131233073;

        public static int navigation_bar = 2131233263;

        public static int permission_container = 2131233377;

        public static int permission_description_text_view = 2131233378;

        public static int permission_title_text_view = 2131233380;

        public static int screen_fragment_container_view = 2131234089;

        public static int text_empty_view = 2131234695;

        public static int video_container = 2131235091;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_base = 2131427373;

        public static int base_dialog_loading = 2131427441;

        public static int base_screen_fragment = 2131427442;

        public static int base_screen_fragment_blank_view = 2131427443;

        public static int base_screen_fragment_empty = 2131427444;

        public static int base_screen_fragment_loading = 2131427445;
    }

    public static final class style {
        private style() {
        }

        public static int bottom_dialog_anim = 2131887414;

        public static int bottom_sheet_dialog_style = 2131887416;

        public static int dialog_normal_anim = 2131887419;

        public static int dialog_normal_theme = 2131887420;
    }
}
