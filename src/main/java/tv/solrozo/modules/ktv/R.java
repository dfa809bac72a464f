package tv.solrozo.modules.ktv;

public final class R {

  public static final class drawable {
    private drawable() {}

    public static int ktv_chat_role_list_hot = 2131166215;

    public static int ktv_family_detail_arrow = 2131166216;

    public static int ktv_family_detail_bg = 2131166217;

    public static int ktv_family_detail_play = 2131166218;

    public static int ktv_family_detail_shape = 2131166219;

    public static int ktv_family_tag_shape = 2131166220;

    public static int ktv_home_create = 2131166221;

    public static int ktv_home_scene_selected = 2131166222;

    public static int ktv_icon_clear = 2131166223;

    public static int ktv_join_family_background = 2131166224;

    public static int ktv_luck_bag = 2131166225;

    public static int ktv_search_icon = 2131166226;

    public static int temp = 2131167025;
  }

  public static final class id {
    private id() {}

    public static int active_text_view = 2131230810;

    public static int active_title_text_view = 2131230811;

    public static int apply_agree_button = 2131231056;

    public static int apply_avatar_image_view = 2131231057;

    public static int apply_date_text_view = 2131231058;

    public static int apply_note_text_view = 2131231059;

    public static int apply_refuse_button = 2131231060;

    public static int apply_result_button = 2131231061;

    public static int apply_tag_text_view = 2131231062;

    public static int apply_user_name_text_view = 2131231063;

    public static int avatar_container = 2131231092;

    public static int avatar_image_view = 2131231093;

    public static int background_view = 2131231102;

    public static int badgeImage = 2131231103;

    public static int cancel_button = 2131231361;

    public static int check_in_button = 2131231392;

    public static int check_in_count_text_view = 2131231393;

    public static int close_image_view = 2131231427;

    public static int content_container = 2131231488;

    public static int contribution_recycler_view = 2131231503;

    public static int cover_container = 2131231520;

    public static int cover_image_view = 2131231521;

    public static int create_ktv_container = 2131231532;

    public static int date_text_view = 2131231562;

    public static int delete_button = 2131231575;

    public static int family_detail_app_bar_layout = 2131231744;

    public static int family_detail_container = 2131231745;

    public static int family_detail_toolbar = 2131231746;

    public static int family_detail_view_page2 = 2131231747;

    public static int family_list_recycler_view = 2131231748;

    public static int hot_image_view = 2131231970;

    public static int hot_text_view = 2131231971;

    public static int indicator_container = 2131232038;

    public static int input_edit_text1 = 2131232046;

    public static int input_edit_text2 = 2131232047;

    public static int input_edit_text3 = 2131232048;

    public static int join_button = 2131232213;

    public static int join_cancel_button = 2131232214;

    public static int join_edittext = 2131232215;

    public static int join_submit_button = 2131232216;

    public static int ktv_container = 2131232927;

    public static int ktv_recycler_view = 2131232930;

    public static int ktv_refresh_layout = 2131232931;

    public static int logo_container = 2131233082;

    public static int logo_image_view = 2131233083;

    public static int loop_view_pager = 2131233084;

    public static int luck_bag_image_view = 2131233088;

    public static int name_text_view = 2131233239;

    public static int ok_button = 2131233310;

    public static int open_button = 2131233316;

    public static int position_text_view = 2131233413;

    public static int public_container = 2131233587;

    public static int public_subtitle_text_view = 2131233588;

    public static int public_title_text_view = 2131233589;

    public static int qr_code_image_view = 2131233596;

    public static int qr_container = 2131233598;

    public static int ranking_image_view0 = 2131233902;

    public static int ranking_image_view1 = 2131233903;

    public static int ranking_image_view2 = 2131233904;

    public static int ranking_image_view3 = 2131233905;

    public static int ranking_recycler_view = 2131233906;

    public static int ranking_tab_text_view = 2131233907;

    public static int ranking_text_view = 2131233908;

    public static int ranking_title_text_view = 2131233909;

    public static int role_container = 2131234026;

    public static int role_image_view = 2131234027;

    public static int role_recycler_view = 2131234028;

    public static int room_container = 2131234029;

    public static int save_button = 2131234072;

    public static int scene_container = 2131234078;

    public static int scene_image_view = 2131234079;

    public static int scene_recycler_view = 2131234081;

    public static int searchGroup = 2131234367;

    public static int search_button = 2131234371;

    public static int search_clear_icon_image_view = 2131234372;

    public static int search_container = 2131234374;

    public static int search_edit_text = 2131234377;

    public static int search_icon_image_view = 2131234386;

    public static int secret_container = 2131234403;

    public static int secret_subtitle_text_view = 2131234404;

    public static int secret_title_text_view = 2131234406;

    public static int selected_image_view = 2131234425;

    public static int setting_text_view = 2131234438;

    public static int share_tab_text_view = 2131234454;

    public static int share_work_recycler_view = 2131234459;

    public static int subtitle_text_view = 2131234627;

    public static int tag_text_view = 2131234669;

    public static int tips_container = 2131234725;

    public static int tips_text_view = 2131234726;

    public static int title_bar_container = 2131234738;

    public static int title_text_view = 2131234744;

    public static int top_bar = 2131234759;

    public static int user_contribution_container = 2131235031;

    public static int user_contribution_text_view = 2131235032;

    public static int user_icon_image_view = 2131235040;

    public static int user_name_text_view = 2131235054;

    public static int user_recycler_view = 2131235057;

    public static int user_role_container = 2131235058;

    public static int user_text_view = 2131235062;

    public static int user_title_text_view = 2131235063;

    public static int value_text_view = 2131235075;

    public static int view_divider = 2131235106;

    public static int withdrawal_content_text = 2131235162;

    public static int withdrawal_head_view = 2131235164;
  }

  public static final class layout {
    private layout() {}

    public static int ktv_family_apply_list_item = 2131427776;

    public static int ktv_family_detail_check_in_user_item = 2131427777;

    public static int ktv_family_detail_fragment = 2131427778;

    public static int ktv_family_detail_ranking_fragment = 2131427779;

    public static int ktv_family_detail_ranking_item = 2131427780;

    public static int ktv_family_detail_share_work_empty_item = 2131427781;

    public static int ktv_family_detail_share_work_fragment = 2131427782;

    public static int ktv_family_detail_share_work_item = 2131427783;

    public static int ktv_family_detail_share_work_no_more_item = 2131427784;

    public static int ktv_family_list_fragment = 2131427785;

    public static int ktv_family_list_item = 2131427786;

    public static int ktv_family_user_contribution_detail_fragment = 2131427787;

    public static int ktv_family_user_contribution_detail_item = 2131427788;

    public static int ktv_family_user_list_fragment = 2131427789;

    public static int ktv_family_user_list_item = 2131427790;

    public static int ktv_home_create_role_popup_view = 2131427791;

    public static int ktv_home_fragment = 2131427792;

    public static int ktv_home_input_password_popup_view = 2131427793;

    public static int ktv_home_loop_banner_item = 2131427794;

    public static int ktv_home_loop_banner_loop_banner_item = 2131427795;

    public static int ktv_home_qr_code_popup_view = 2131427796;

    public static int ktv_home_ranking_item = 2131427797;

    public static int ktv_home_room_banner_item = 2131427798;

    public static int ktv_home_select_role_item = 2131427799;

    public static int ktv_home_select_scene_item = 2131427800;

    public static int ktv_home_select_scene_popup_view = 2131427801;

    public static int ktv_join_family_fragment = 2131427802;
  }
}
