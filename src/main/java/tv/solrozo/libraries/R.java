package tv.solrozo.libraries;

public final class R {
    public static final class anim {
        public static int library_navigation_enter = 2130772049;
        public static int library_navigation_exit = 2130772050;
        public static int library_navigation_pop_enter = 2130772051;
        public static int library_navigation_pop_exit = 2130772052;

        private anim() {
        }
    }

    public static final class attr {
        public static int animationDuration = 2130903123;
        public static int backgroundColor = 2130903147;
        public static int borderColor = 2130903199;
        public static int borderWidth = 2130903202;
        public static int buttonStyle = 2130903235;
        public static int checkedBackgroundColor = 2130903286;
        public static int constraintButtonStyle = 2130903423;
        public static int cornerRadius = 2130903474;
        public static int disabledBackgroundColor = 2130903517;
        public static int disabledImage = 2130903518;
        public static int disabledTextColor = 2130903519;
        public static int flowItemSpacing = 2130903661;
        public static int flowLineSpacing = 2130903662;
        public static int foregroundColor = 2130903697;
        public static int highlightedAlpha = 2130903731;
        public static int highlightedBackgroundColor = 2130903732;
        public static int highlightedImage = 2130903733;
        public static int highlightedTextColor = 2130903734;
        public static int highlightedType = 2130903735;
        public static int imageButtonStyle = 2130903763;
        public static int maskColor = 2130904167;
        public static int navigationBarStyle = 2130904304;
        public static int navigationIcon = 2130904306;
        public static int normalImage = 2130904317;
        public static int normalText = 2130904318;
        public static int roundCorner = 2130904472;
        public static int selectedBackgroundColor = 2130904490;
        public static int selectedImage = 2130904491;
        public static int selectedText = 2130904492;
        public static int selectedTextColor = 2130904493;
        public static int switchChecked = 2130904694;
        public static int textColor = 2130904793;
        public static int uiNavigationBarButtonStyle = 2130904913;
        public static int unCheckedBackgroundColor = 2130904914;

        private attr() {
        }
    }

    public static final class color {
        public static int ui_button_mask_color = 2131035418;
        public static int ui_default_button_text = 2131035419;
        public static int ui_default_navgation_bar_background = 2131035420;
        public static int ui_default_navgation_bar_title = 2131035421;
        public static int ui_default_tabbar_black = 2131035422;
        public static int ui_full_screen_popup_view_background = 2131035423;
        public static int ui_lyrics_text_view_color = 2131035424;
        public static int ui_lyrics_text_view_highlight_color = 2131035425;

        private color() {
        }
    }

    public static final class dimen {
        public static int ui_navigation_bar_right_button_space = 2131101095;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ui_navigation_bar_back_black = 2131167185;
        public static int ui_navigation_bar_back_white = 2131167186;
        public static int ui_tabbar_red_indicator_icon = 2131167187;
        public static int ui_tabbar_white_indicator_icon = 2131167188;

        private drawable() {
        }
    }

    public static final class id {
        public static int alpha = 2131230945;
        public static int background = 2131231100;
        public static int bottom_content_container = 2131231276;
        public static int bottom_line = 2131231278;
        public static int bottom_line_view = 2131231279;
        public static int button_container = 2131231345;
        public static int button_divider = 2131231346;
        public static int cancel_button = 2131231361;
        public static int circle_progress_view = 2131231410;
        public static int content = 2131231484;
        public static int divider = 2131231635;
        public static int left_button_spacer = 2131233008;
        public static int mask = 2131233118;
        public static int navigation_bar = 2131233263;
        public static int navigation_bar_title = 2131233272;
        public static int none = 2131233289;
        public static int ok_button = 2131233310;
        public static int progress_background = 2131233445;
        public static int progress_bar = 2131233446;
        public static int progress_text_view = 2131233458;
        public static int progress_title_text_view = 2131233460;
        public static int right_button_spacer = 2131233997;
        public static int root_container = 2131234034;
        public static int tab_container = 2131234642;
        public static int text_view = 2131234702;
        public static int title = 2131234728;
        public static int title_text_view = 2131234744;
        public static int toolbar = 2131234751;
        public static int top_line = 2131234765;

        private id() {
        }
    }

    public static final class layout {
        public static int libraries_ui_alert_dialog_view_flat = 2131427829;
        public static int libraries_ui_alert_dialog_view_round = 2131427830;
        public static int libraries_ui_bar_progress_loading_view = 2131427831;
        public static int libraries_ui_bottom_dialog_container = 2131427832;
        public static int libraries_ui_circle_progress_loading_view = 2131427833;
        public static int libraries_ui_list_bottom_dialog_item = 2131427834;
        public static int libraries_ui_loading_view = 2131427835;
        public static int libraries_ui_navigation_bar = 2131427836;
        public static int libraries_ui_tabbar = 2131427837;

        private layout() {
        }
    }

    public static final class string {
        public static int libaray_ui_alertview_default_ok_text = 2131821012;

        private string() {
        }
    }

    public static final class style {
        public static int BottomDialogView = 2131886383;
        public static int Button = 2131886385;
        public static int Button_NavigationBar = 2131886386;
        public static int Dialog = 2131886393;
        public static int Dialog2 = 2131886395;
        public static int ImageButton = 2131886416;
        public static int NavigationBar = 2131886457;
        public static int bottomSheetStyleWrapper = 2131887413;

        private style() {
        }
    }

    public static final class styleable {
        public static int Button_backgroundColor = 0;
        public static int Button_borderColor = 1;
        public static int Button_borderWidth = 2;
        public static int Button_cornerRadius = 3;
        public static int Button_disabledBackgroundColor = 4;
        public static int Button_disabledTextColor = 5;
        public static int Button_highlightedBackgroundColor = 6;
        public static int Button_highlightedTextColor = 7;
        public static int Button_roundCorner = 8;
        public static int Button_selectedBackgroundColor = 9;
        public static int Button_selectedTextColor = 10;
        public static int Button_textColor = 11;
        public static int[] Button = {2130903147, 2130903199, 2130903202, 2130903474, 2130903517, 2130903519,
                2130903732, 2130903734, 2130904472, 2130904490, 2130904493, 2130904793};
        public static int ConstraintButton_animationDuration = 0;
        public static int ConstraintButton_backgroundColor = 1;
        public static int ConstraintButton_borderColor = 2;
        public static int ConstraintButton_borderWidth = 3;
        public static int ConstraintButton_cornerRadius = 4;
        public static int ConstraintButton_highlightedAlpha = 5;
        public static int ConstraintButton_highlightedBackgroundColor = 6;
        public static int ConstraintButton_highlightedType = 7;
        public static int ConstraintButton_maskColor = 8;
        public static int ConstraintButton_roundCorner = 9;
        public static int[] ConstraintButton = {2130903123, 2130903147, 2130903199, 2130903202, 2130903474, 2130903731,
                2130903732, 2130903735, 2130904167, 2130904472};
        public static int Container_backgroundColor = 0;
        public static int Container_borderColor = 1;
        public static int Container_borderWidth = 2;
        public static int Container_cornerRadius = 3;
        public static int Container_foregroundColor = 4;
        public static int Container_roundCorner = 5;
        public static int[] Container = {2130903147, 2130903199, 2130903202, 2130903474, 2130903697, 2130904472};
        public static int FlowLayout_android_maxLines = 0;
        public static int FlowLayout_flowItemSpacing = 1;
        public static int FlowLayout_flowLineSpacing = 2;
        public static int FlowLayout_horizontalItemSpacing = 3;
        public static int FlowLayout_lineSpacing = 4;
        public static int[] FlowLayout = {16843091, 2130903661, 2130903662, 2130903743, 2130904120};
        public static int ImageButton_animationDuration = 0;
        public static int ImageButton_backgroundColor = 1;
        public static int ImageButton_borderColor = 2;
        public static int ImageButton_borderWidth = 3;
        public static int ImageButton_cornerRadius = 4;
        public static int ImageButton_disabledImage = 5;
        public static int ImageButton_highlightedAlpha = 6;
        public static int ImageButton_highlightedBackgroundColor = 7;
        public static int ImageButton_highlightedImage = 8;
        public static int ImageButton_highlightedType = 9;
        public static int ImageButton_maskColor = 10;
        public static int ImageButton_normalImage = 11;
        public static int ImageButton_roundCorner = 12;
        public static int[] ImageButton = {2130903123, 2130903147, 2130903199, 2130903202, 2130903474, 2130903518,
                2130903731, 2130903732, 2130903733, 2130903735, 2130904167, 2130904317, 2130904472};
        public static int NavigationBar_android_background = 0;
        public static int NavigationBar_android_fitsSystemWindows = 1;
        public static int NavigationBar_android_minHeight = 2;
        public static int NavigationBar_android_title = 3;
        public static int NavigationBar_navigationIcon = 4;
        public static int[] NavigationBar = {16842964, 16842973, 16843072, 16843233, 2130904306};
        public static int SwitchButton_checkedBackgroundColor = 0;
        public static int SwitchButton_kswAnimationDuration = 1;
        public static int SwitchButton_kswBackColor = 2;
        public static int SwitchButton_kswBackDrawable = 3;
        public static int SwitchButton_kswBackRadius = 4;
        public static int SwitchButton_kswFadeBack = 5;
        public static int SwitchButton_kswTextAdjust = 6;
        public static int SwitchButton_kswTextExtra = 7;
        public static int SwitchButton_kswTextOff = 8;
        public static int SwitchButton_kswTextOn = 9;
        public static int SwitchButton_kswTextThumbInset = 10;
        public static int SwitchButton_kswThumbColor = 11;
        public static int SwitchButton_kswThumbDrawable = 12;
        public static int SwitchButton_kswThumbHeight = 13;
        public static int SwitchButton_kswThumbMargin = 14;
        public static int SwitchButton_kswThumbMarginBottom = 15;
        public static int SwitchButton_kswThumbMarginLeft = 16;
        public static int SwitchButton_kswThumbMarginRight = 17;
        public static int SwitchButton_kswThumbMarginTop = 18;
        public static int SwitchButton_kswThumbRadius = 19;
        public static int SwitchButton_kswThumbRangeRatio = 20;
        public static int SwitchButton_kswThumbWidth = 21;
        public static int SwitchButton_kswTintColor = 22;
        public static int SwitchButton_switchChecked = 23;
        public static int SwitchButton_unCheckedBackgroundColor = 24;
        public static int[] SwitchButton = {2130903286, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010,
                2130904011, 2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018,
                2130904019, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026,
                2130904027, 2130904694, 2130904914};
        public static int SwitchLayout_normalImage = 0;
        public static int SwitchLayout_normalText = 1;
        public static int SwitchLayout_selectedImage = 2;
        public static int SwitchLayout_selectedText = 3;
        public static int[] SwitchLayout = {2130904317, 2130904318, 2130904491, 2130904492};
        public static int ToggleButton_disabledImage = 0;
        public static int ToggleButton_normalImage = 1;
        public static int ToggleButton_selectedImage = 2;
        public static int[] ToggleButton = {2130903518, 2130904317, 2130904491};

        private styleable() {
        }
    }
}
