package me.everything;

public final class R {
  public static final class attr {
    private attr() {}

    public static int alpha = 2130903114;
    public static int fastScrollEnabled = 2130903633;
    public static int fastScrollHorizontalThumbDrawable = 2130903634;
    public static int fastScrollHorizontalTrackDrawable = 2130903635;
    public static int fastScrollVerticalThumbDrawable = 2130903636;
    public static int fastScrollVerticalTrackDrawable = 2130903637;
    public static int font = 2130903682;
    public static int fontProviderAuthority = 2130903684;
    public static int fontProviderCerts = 2130903685;
    public static int fontProviderFetchStrategy = 2130903687;
    public static int fontProviderFetchTimeout = 2130903688;
    public static int fontProviderPackage = 2130903689;
    public static int fontProviderQuery = 2130903690;
    public static int fontStyle = 2130903692;
    public static int fontVariationSettings = 2130903693;
    public static int fontWeight = 2130903694;
    public static int layoutManager = 2130904041;
    public static int recyclerViewStyle = 2130904450;
    public static int reverseLayout = 2130904457;
    public static int spanCount = 2130904569;
    public static int stackFromEnd = 2130904649;
    public static int ttcIndex = 2130904912;
  }

  public static final class color {
    private color() {}

    public static int notification_action_color_filter = 2131035214;
    public static int notification_icon_bg_color = 2131035215;
    public static int ripple_material_light = 2131035305;
    public static int secondary_text_default_material_light = 2131035329;
  }

  public static final class dimen {
    private dimen() {}

    public static int compat_button_inset_horizontal_material = 2131099774;
    public static int compat_button_inset_vertical_material = 2131099775;
    public static int compat_button_padding_horizontal_material = 2131099776;
    public static int compat_button_padding_vertical_material = 2131099777;
    public static int compat_control_corner_material = 2131099778;
    public static int compat_notification_large_icon_max_height = 2131099779;
    public static int compat_notification_large_icon_max_width = 2131099780;
    public static int fastscroll_default_thickness = 2131099905;
    public static int fastscroll_margin = 2131099906;
    public static int fastscroll_minimum_range = 2131099907;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131099915;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131099916;
    public static int item_touch_helper_swipe_escape_velocity = 2131099917;
    public static int notification_action_icon_size = 2131101013;
    public static int notification_action_text_size = 2131101014;
    public static int notification_big_circle_margin = 2131101015;
    public static int notification_content_margin_start = 2131101016;
    public static int notification_large_icon_height = 2131101017;
    public static int notification_large_icon_width = 2131101018;
    public static int notification_main_column_padding_top = 2131101019;
    public static int notification_media_narrow_margin = 2131101020;
    public static int notification_right_icon_size = 2131101021;
    public static int notification_right_side_padding_top = 2131101022;
    public static int notification_small_icon_background_padding = 2131101023;
    public static int notification_small_icon_size_as_large = 2131101024;
    public static int notification_subtext_size = 2131101025;
    public static int notification_top_pad = 2131101026;
    public static int notification_top_pad_large_text = 2131101027;
  }

  public static final class drawable {
    private drawable() {}

    public static int notification_action_background = 2131166606;
    public static int notification_bg = 2131166607;
    public static int notification_bg_low = 2131166608;
    public static int notification_bg_low_normal = 2131166609;
    public static int notification_bg_low_pressed = 2131166610;
    public static int notification_bg_normal = 2131166611;
    public static int notification_bg_normal_pressed = 2131166612;
    public static int notification_icon_background = 2131166613;
    public static int notification_template_icon_bg = 2131166615;
    public static int notification_template_icon_low_bg = 2131166616;
    public static int notification_tile_bg = 2131166617;
    public static int notify_panel_notification_icon_bg = 2131166618;
  }

  public static final class id {
    private id() {}

    public static int accessibility_action_clickable_span = 2131230751;
    public static int accessibility_custom_action_0 = 2131230752;
    public static int accessibility_custom_action_1 = 2131230753;
    public static int accessibility_custom_action_10 = 2131230754;
    public static int accessibility_custom_action_11 = 2131230755;
    public static int accessibility_custom_action_12 = 2131230756;
    public static int accessibility_custom_action_13 = 2131230757;
    public static int accessibility_custom_action_14 = 2131230758;
    public static int accessibility_custom_action_15 = 2131230759;
    public static int accessibility_custom_action_16 = 2131230760;
    public static int accessibility_custom_action_17 = 2131230761;
    public static int accessibility_custom_action_18 = 2131230762;
    public static int accessibility_custom_action_19 = 2131230763;
    public static int accessibility_custom_action_2 = 2131230764;
    public static int accessibility_custom_action_20 = 2131230765;
    public static int accessibility_custom_action_21 = 2131230766;
    public static int accessibility_custom_action_22 = 2131230767;
    public static int accessibility_custom_action_23 = 2131230768;
    public static int accessibility_custom_action_24 = 2131230769;
    public static int accessibility_custom_action_25 = 2131230770;
    public static int accessibility_custom_action_26 = 2131230771;
    public static int accessibility_custom_action_27 = 2131230772;
    public static int accessibility_custom_action_28 = 2131230773;
    public static int accessibility_custom_action_29 = 2131230774;
    public static int accessibility_custom_action_3 = 2131230775;
    public static int accessibility_custom_action_30 = 2131230776;
    public static int accessibility_custom_action_31 = 2131230777;
    public static int accessibility_custom_action_4 = 2131230778;
    public static int accessibility_custom_action_5 = 2131230779;
    public static int accessibility_custom_action_6 = 2131230780;
    public static int accessibility_custom_action_7 = 2131230781;
    public static int accessibility_custom_action_8 = 2131230782;
    public static int accessibility_custom_action_9 = 2131230783;
    public static int action_container = 2131230798;
    public static int action_divider = 2131230800;
    public static int action_image = 2131230801;
    public static int action_text = 2131230807;
    public static int actions = 2131230809;
    public static int async = 2131231074;
    public static int blocking = 2131231264;
    public static int chronometer = 2131231405;
    public static int dialog_button = 2131231604;
    public static int forever = 2131231866;
    public static int icon = 2131231972;
    public static int icon_group = 2131231981;
    public static int info = 2131232040;
    public static int italic = 2131232061;
    public static int item_touch_helper_previous_elevation = 2131232063;
    public static int line1 = 2131233035;
    public static int line3 = 2131233038;
    public static int normal = 2131233290;
    public static int notification_background = 2131233296;
    public static int notification_main_column = 2131233298;
    public static int notification_main_column_container = 2131233299;
    public static int right_icon = 2131233998;
    public static int right_side = 2131234000;
    public static int tag_accessibility_actions = 2131234653;
    public static int tag_accessibility_clickable_spans = 2131234654;
    public static int tag_accessibility_heading = 2131234655;
    public static int tag_accessibility_pane_title = 2131234656;
    public static int tag_screen_reader_focusable = 2131234666;
    public static int tag_transition_group = 2131234670;
    public static int tag_unhandled_key_event_manager = 2131234671;
    public static int tag_unhandled_key_listeners = 2131234672;
    public static int text = 2131234684;
    public static int text2 = 2131234685;
    public static int time = 2131234716;
    public static int title = 2131234728;
  }

  public static final class integer {
    private integer() {}

    public static int status_bar_notification_info_maxnum = 2131296328;
  }

  public static final class layout {
    private layout() {}

    public static int custom_dialog = 2131427497;
    public static int notification_action = 2131428111;
    public static int notification_action_tombstone = 2131428112;
    public static int notification_template_custom_big = 2131428113;
    public static int notification_template_icon_group = 2131428114;
    public static int notification_template_part_chronometer = 2131428115;
    public static int notification_template_part_time = 2131428116;
  }

  public static final class string {
    private string() {}

    public static int status_bar_notification_info_overflow = 2131821435;
  }

  public static final class style {
    private style() {}

    public static int TextAppearance_Compat_Notification = 2131886644;
    public static int TextAppearance_Compat_Notification_Info = 2131886645;
    public static int TextAppearance_Compat_Notification_Line2 = 2131886646;
    public static int TextAppearance_Compat_Notification_Time = 2131886647;
    public static int TextAppearance_Compat_Notification_Title = 2131886648;
    public static int Widget_Compat_NotificationActionContainer = 2131887052;
    public static int Widget_Compat_NotificationActionText = 2131887053;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ColorStateListItem;
    public static int ColorStateListItem_alpha;
    public static int ColorStateListItem_android_alpha;
    public static int ColorStateListItem_android_color;
    public static int ColorStateListItem_android_lStar;
    public static int ColorStateListItem_lStar;
    public static int[] FontFamily;
    public static int[] FontFamilyFont;
    public static int FontFamilyFont_android_font;
    public static int FontFamilyFont_android_fontStyle;
    public static int FontFamilyFont_android_fontVariationSettings;
    public static int FontFamilyFont_android_fontWeight;
    public static int FontFamilyFont_android_ttcIndex;
    public static int FontFamilyFont_font;
    public static int FontFamilyFont_fontStyle;
    public static int FontFamilyFont_fontVariationSettings;
    public static int FontFamilyFont_fontWeight;
    public static int FontFamilyFont_ttcIndex;
    public static int FontFamily_fontProviderAuthority;
    public static int FontFamily_fontProviderCerts;
    public static int FontFamily_fontProviderFallbackQuery;
    public static int FontFamily_fontProviderFetchStrategy;
    public static int FontFamily_fontProviderFetchTimeout;
    public static int FontFamily_fontProviderPackage;
    public static int FontFamily_fontProviderQuery;
    public static int FontFamily_fontProviderSystemFontFamily;
    public static int[] GradientColor;
    public static int[] GradientColorItem;
    public static int GradientColorItem_android_color;
    public static int GradientColorItem_android_offset;
    public static int GradientColor_android_centerColor;
    public static int GradientColor_android_centerX;
    public static int GradientColor_android_centerY;
    public static int GradientColor_android_endColor;
    public static int GradientColor_android_endX;
    public static int GradientColor_android_endY;
    public static int GradientColor_android_gradientRadius;
    public static int GradientColor_android_startColor;
    public static int GradientColor_android_startX;
    public static int GradientColor_android_startY;
    public static int GradientColor_android_tileMode;
    public static int GradientColor_android_type;
    public static int[] RecyclerView;
    public static int RecyclerView_android_clipToPadding;
    public static int RecyclerView_android_descendantFocusability;
    public static int RecyclerView_android_orientation;
    public static int RecyclerView_fastScrollEnabled;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable;
    public static int RecyclerView_fastScrollVerticalThumbDrawable;
    public static int RecyclerView_fastScrollVerticalTrackDrawable;
    public static int RecyclerView_layoutManager;
    public static int RecyclerView_reverseLayout;
    public static int RecyclerView_spanCount;
    public static int RecyclerView_stackFromEnd;

    static {
      ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130903114, 2130904028 };
      FontFamily = new int[] { 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691 };
      FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903682, 2130903692, 2130903693, 2130903694, 2130904912 };
      GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
      GradientColorItem = new int[] { 16843173, 16844052 };
      RecyclerView = new int[] { 16842948, 16842987, 16842993, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130904041, 2130904457, 2130904569, 2130904649 };
      ColorStateListItem_android_color = 0;
      ColorStateListItem_android_alpha = 1;
      ColorStateListItem_android_lStar = 2;
      ColorStateListItem_alpha = 3;
      ColorStateListItem_lStar = 4;
      FontFamilyFont_android_font = 0;
      FontFamilyFont_android_fontWeight = 1;
      FontFamilyFont_android_fontStyle = 2;
      FontFamilyFont_android_ttcIndex = 3;
      FontFamilyFont_android_fontVariationSettings = 4;
      FontFamilyFont_font = 5;
      FontFamilyFont_fontStyle = 6;
      FontFamilyFont_fontVariationSettings = 7;
      FontFamilyFont_fontWeight = 8;
      FontFamilyFont_ttcIndex = 9;
      FontFamily_fontProviderAuthority = 0;
      FontFamily_fontProviderCerts = 1;
      FontFamily_fontProviderFallbackQuery = 2;
      FontFamily_fontProviderFetchStrategy = 3;
      FontFamily_fontProviderFetchTimeout = 4;
      FontFamily_fontProviderPackage = 5;
      FontFamily_fontProviderQuery = 6;
      FontFamily_fontProviderSystemFontFamily = 7;
      GradientColor_android_startColor = 0;
      GradientColor_android_endColor = 1;
      GradientColor_android_type = 2;
      GradientColor_android_centerX = 3;
      GradientColor_android_centerY = 4;
      GradientColor_android_gradientRadius = 5;
      GradientColor_android_tileMode = 6;
      GradientColor_android_centerColor = 7;
      GradientColor_android_startX = 8;
      GradientColor_android_startY = 9;
      GradientColor_android_endX = 10;
      GradientColor_android_endY = 11;
      GradientColorItem_android_color = 0;
      GradientColorItem_android_offset = 1;
      RecyclerView_android_orientation = 0;
      RecyclerView_android_clipToPadding = 1;
      RecyclerView_android_descendantFocusability = 2;
      RecyclerView_fastScrollEnabled = 3;
      RecyclerView_fastScrollHorizontalThumbDrawable = 4;
      RecyclerView_fastScrollHorizontalTrackDrawable = 5;
      RecyclerView_fastScrollVerticalThumbDrawable = 6;
      RecyclerView_fastScrollVerticalTrackDrawable = 7;
      RecyclerView_layoutManager = 8;
      RecyclerView_reverseLayout = 9;
      RecyclerView_spanCount = 10;
      RecyclerView_stackFromEnd = 11;
    }
  }
}
