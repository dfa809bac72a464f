package tv.solrozo.components;

public final class R {
  public static final class color {
    public static int components_popup_comment_emoji_press_color=2131034251;

    private color() {
    }
  }

  public static final class drawable {
    public static int components_black_arrow_icon=2131165540;

    public static int components_default_icon=2131165541;

    public static int components_download=2131165542;

    public static int components_flower_shadow_shape=2131165543;

    public static int components_h5_nav_close=2131165544;

    public static int components_h5_nav_share=2131165545;

    public static int components_icon_flower=2131165546;

    public static int components_icon_left_black_close=2131165547;

    public static int components_icon_left_white_close=2131165548;

    public static int components_icon_right_arrow=2131165549;

    public static int components_popup_comment_author_icon=2131165550;

    public static int components_popup_comment_emoji_delete_icon=2131165551;

    public static int components_popup_comment_emoji_icon=2131165552;

    public static int components_popup_comment_emoji_selector=2131165553;

    public static int components_popup_comment_expand_reply_arrow=2131165554;

    public static int components_popup_comment_keyboard_icon=2131165555;

    public static int components_popup_comment_like_normal=2131165556;

    public static int components_popup_comment_like_selected=2131165557;

    public static int components_popup_comment_like_selector=2131165558;

    public static int components_popup_comment_receive=2131165559;

    public static int components_search_empty_icon=2131165560;

    public static int components_share_douyin_icon=2131165561;

    public static int components_share_kuaishou_icon=2131165562;

    public static int components_share_timeline_icon=2131165563;

    public static int components_share_wechat_icon=2131165564;

    public static int components_video_back=2131165565;

    public static int components_video_comment=2131165566;

    public static int components_video_flower=2131165567;

    public static int components_video_follow=2131165568;

    public static int components_video_fullscreen=2131165569;

    public static int components_video_fullscreen_control_view_seekbar=2131165570;

    public static int components_video_fullscreen_control_view_seekbar_thumb=2131165571;

    public static int components_video_fullscreen_pause_icon=2131165572;

    public static int components_video_fullscreen_play_icon=2131165573;

    public static int components_video_like=2131165574;

    public static int components_video_more=2131165575;

    public static int components_video_play_video_pause_icon=2131165576;

    public static int components_video_share=2131165577;

    public static int components_video_share_channels_icon=2131165578;

    public static int components_video_share_qm_kg_icon=2131165579;

    public static int components_video_top_shadow=2131165580;

    public static int components_video_unlike=2131165581;

    public static int components_vip_label=2131165582;

    public static int components_white_arrow_icon=2131165583;

    public static int e_18=2131165589;

    public static int e_666=2131165590;

    public static int e_ax=2131165591;

    public static int e_bb=2131165592;

    public static int e_bk=2131165593;

    public static int e_bq=2131165594;

    public static int e_bs=2131165595;

    public static int e_bslmdwx=2131165596;

    public static int e_by=2131165597;

    public static int e_bz=2131165598;

    public static int e_cd=2131165599;

    public static int e_cgqz=2131165600;

    public static int e_ch=2131165601;

    public static int e_ciya=2131165602;

    public static int e_cm=2131165603;

    public static int e_daxiao=2131165604;

    public static int e_dg=2131165605;

    public static int e_djy=2131165606;

    public static int e_dl=2131165607;

    public static int e_dwg=2131165608;

    public static int e_dx=2131165609;

    public static int e_dy=2131165610;

    public static int e_f=2131165611;

    public static int e_fby=2131165612;

    public static int e_fd=2131165613;

    public static int e_fn=2131165614;

    public static int e_fw=2131165615;

    public static int e_gaxiao=2131165616;

    public static int e_gg=2131165617;

    public static int e_gl=2131165618;

    public static int e_gx=2131165619;

    public static int e_gy=2131165620;

    public static int e_gz=2131165621;

    public static int e_hb=2131165622;

    public static int e_hf=2131165623;

    public static int e_hg=2131165624;

    public static int e_hl=2131165625;

    public static int e_honglian=2131165626;

    public static int e_hq=2131165627;

    public static int e_huaixiao=2131165628;

    public static int e_hx=2131165629;

    public static int e_hx2=2131165630;

    public static int e_j=2131165631;

    public static int e_jhy=2131165632;

    public static int e_jiz=2131165633;

    public static int e_jk=2131165634;

    public static int e_jwns=2131165635;

    public static int e_jx=2131165636;

    public static int e_jy=2131165637;

    public static int e_jz=2131165638;

    public static int e_kan=2131165639;

    public static int e_kb=2131165640;

    public static int e_kf=2131165641;

    public static int e_kj=2131165642;

    public static int e_kkl=2131165643;

    public static int e_kl=2131165644;

    public static int e_kulou=2131165645;

    public static int e_kun=2131165646;

    public static int e_kx=2131165647;

    public static int e_kz=2131165648;

    public static int e_lb=2131165649;

    public static int e_lh=2131165650;

    public static int e_ljyd=2131165651;

    public static int e_lkw=2131165652;

    public static int e_ll=2131165653;

    public static int e_lmz=2131165654;

    public static int e_lw=2131165655;

    public static int e_mg=2131165656;

    public static int e_mt=2131165657;

    public static int e_ng=2131165658;

    public static int e_pd=2131165659;

    public static int e_pj=2131165660;

    public static int e_pz=2131165661;

    public static int e_qbcs=2131165662;

    public static int e_qian=2131165663;

    public static int e_qq=2131165664;

    public static int e_qwf=2131165665;

    public static int e_r=2131165666;

    public static int e_s=2131165667;

    public static int e_sb=2131165668;

    public static int e_se=2131165669;

    public static int e_sh=2131165670;

    public static int e_sk=2131165671;

    public static int e_sl=2131165672;

    public static int e_sx=2131165673;

    public static int e_tg=2131165674;

    public static int e_tianpin=2131165675;

    public static int e_tp=2131165676;

    public static int e_ts=2131165677;

    public static int e_tu=2131165678;

    public static int e_tuxue=2131165679;

    public static int e_tx=2131165680;

    public static int e_ty=2131165681;

    public static int e_v5=2131165682;

    public static int e_wl=2131165683;

    public static int e_wq=2131165684;

    public static int e_ws=2131165685;

    public static int e_wx=2131165686;

    public static int e_wxjj=2131165687;

    public static int e_x=2131165688;

    public static int e_xg=2131165689;

    public static int e_xgz=2131165690;

    public static int e_xh=2131165691;

    public static int e_xj=2131165692;

    public static int e_xs=2131165693;

    public static int e_xy=2131165694;

    public static int e_y=2131165695;

    public static int e_yb=2131165696;

    public static int e_ye=2131165697;

    public static int e_yhh=2131165698;

    public static int e_yinx=2131165699;

    public static int e_yk=2131165700;

    public static int e_yl=2131165701;

    public static int e_yw=2131165702;

    public static int e_yx=2131165703;

    public static int e_zaijian=2131165704;

    public static int e_zan=2131165705;

    public static int e_zb=2131165706;

    public static int e_zc=2131165707;

    public static int e_zd=2131165708;

    public static int e_zhh=2131165709;

    public static int e_zj=2131165710;

    public static int e_zk=2131165711;

    public static int e_zm=2131165712;

    public static int e_zs=2131165713;

    public static int e_zt=2131165714;

    public static int e_zwbz=2131165715;

    public static int icon_vip_big=2131165845;

    public static int promotion_diamond=2131166663;

    public static int reward_flower=2131166869;

    private drawable() {
    }
  }

  public static final class id {
    public static int author_image_view=2131231081;

    public static int back_button=2131231098;

    public static int background_image_view=2131231101;

    public static int background_view=2131231102;

    public static int border_container=2131231267;

    public static int bought_flower_button=2131231284;

    public static int btCancel=2131231296;

    public static int btSure=2131231301;

    public static int close_image_view=2131231427;

    public static int close_view=2131231429;

    public static int comment_button=2131231451;

    public static int comment_count_text_View=2131231453;

    public static int comment_count_text_view=2131231454;

    public static int comment_emoji_image_view=2131231456;

    public static int comment_list_view=2131231458;

    public static int comment_root_container=2131231460;

    public static int comment_send_container=2131231461;

    public static int comment_text_view=2131231462;

    public static int content_container=2131231488;

    public static int control_container=2131231504;

    public static int cover_image_view=2131231521;

    public static int current_play_time_text_view=2131231551;

    public static int d_web_view=2131231556;

    public static int delete_button=2131231575;

    public static int delete_emoji_container=2131231577;

    public static int delete_text_view=2131231580;

    public static int douyin_button=2131231642;

    public static int douyin_icon=2131231643;

    public static int download_button=2131231649;

    public static int download_icon=2131231657;

    public static int drag_view=2131231669;

    public static int edit_exit_container=2131231686;

    public static int emoji_container=2131231698;

    public static int emoji_image_view=2131231699;

    public static int emoji_recycler_view=2131231700;

    public static int error_view=2131231718;

    public static int expand_container=2131231728;

    public static int finish_button=2131231817;

    public static int flower_button=2131231851;

    public static int flower_container=2131231852;

    public static int flower_count_text_view=2131231853;

    public static int flower_image_view=2131231858;

    public static int fragmentContainer=2131231867;

    public static int fullscreen_container=2131231880;

    public static int fullscreen_image_view=2131231882;

    public static int give_button=2131231900;

    public static int give_flower_container=2131231901;

    public static int give_flower_edit_text=2131231902;

    public static int iconFlower=2131231974;

    public static int image_view=2131232021;

    public static int input_bottom_container=2131232043;

    public static int input_container=2131232044;

    public static int input_edit_text=2131232045;

    public static int input_mask_view=2131232049;

    public static int input_root_container=2131232050;

    public static int item_container=2131232062;

    public static int keyboard_image_view=2131232221;

    public static int kuaishou_button=2131232932;

    public static int kuaishou_icon=2131232933;

    public static int like_button=2131233026;

    public static int like_count_text_View=2131233027;

    public static int like_image_view=2131233030;

    public static int like_num_text_view=2131233032;

    public static int loading_view=2131233072;

    public static int main=2131233107;

    public static int media_list=2131233152;

    public static int more_button=2131233182;

    public static int name_text_view=2131233239;

    public static int ok_button=2131233310;

    public static int operation_container=2131233337;

    public static int pause_icon_image_view=2131233363;

    public static int permission_btn=2131233376;

    public static int photo_button=2131233393;

    public static int play_pause_button=2131233402;

    public static int play_pause_container=2131233403;

    public static int progress_bar_background=2131233447;

    public static int progress_bar_bar=2131233448;

    public static int progress_bar_container=2131233449;

    public static int progress_bar_indicator=2131233450;

    public static int progress_bar_space=2131233451;

    public static int recover_button=2131233922;

    public static int recover_container=2131233923;

    public static int reply_text_view=2131233948;

    public static int reply_user_name_image_view=2131233949;

    public static int reply_user_name_text_view=2131233950;

    public static int seek_bar=2131234407;

    public static int seek_bar_container=2131234408;

    public static int send_container=2131234430;

    public static int send_emoji_container=2131234431;

    public static int shareContainer=2131234446;

    public static int share_button=2131234447;

    public static int share_content=2131234448;

    public static int share_count_text_view=2131234450;

    public static int share_icon=2131234451;

    public static int share_indicator_container=2131234453;

    public static int share_text_view=2131234455;

    public static int share_view_pager=2131234458;

    public static int tag1_button=2131234646;

    public static int tag1_container=2131234647;

    public static int tag1_edit_text=2131234648;

    public static int tag2_button=2131234649;

    public static int tag2_container=2131234650;

    public static int tag2_edit_text=2131234651;

    public static int tag_text_view=2131234669;

    public static int thumbnail_container=2131234715;

    public static int timeline_share_button=2131234721;

    public static int timeline_share_icon=2131234722;

    public static int timeline_share_text_view=2131234723;

    public static int title_text_view=2131234744;

    public static int top_bar=2131234759;

    public static int top_shadow=2131234766;

    public static int total_play_time_text_view=2131234769;

    public static int tvFlowerAmount=2131234837;

    public static int tvReset=2131234855;

    public static int tvTitle=2131234873;

    public static int user_comment_text_view=2131235028;

    public static int user_comment_time_text_view=2131235029;

    public static int user_follow_button=2131235034;

    public static int user_icon_button=2131235037;

    public static int user_icon_image_button=2131235039;

    public static int user_image_view=2131235044;

    public static int user_level_image_view=2131235047;

    public static int user_level_svga_image_view=2131235048;

    public static int user_name_container=2131235051;

    public static int user_name_text_view=2131235054;

    public static int video_loading_view=2131235095;

    public static int video_player_loading_view=2131235097;

    public static int video_player_view_container=2131235098;

    public static int video_view_pager=2131235100;

    public static int vip_image_view=2131235125;

    public static int wechat_button=2131235153;

    public static int wechat_icon=2131235154;

    public static int wechat_share_button=2131235156;

    public static int wechat_share_icon=2131235157;

    public static int wechat_share_text_view=2131235158;

    private id() {
    }
  }

  public static final class layout {
    public static int components_activity_web_view=2131427471;

    public static int components_choose_photo_fragment=2131427472;

    public static int components_choose_photo_item=2131427473;

    public static int components_face_material_view_pager_fragment=2131427474;

    public static int components_flower_input_popup_view=2131427475;

    public static int components_flower_popup_view=2131427476;

    public static int components_flower_popup_view_item=2131427477;

    public static int components_h5_fragment=2131427478;

    public static int components_h5_popup_view=2131427479;

    public static int components_modify_tag_fragment=2131427480;

    public static int components_popup_comment_emoji_item=2131427481;

    public static int components_popup_comment_empty_item=2131427482;

    public static int components_popup_comment_one_level_item=2131427483;

    public static int components_popup_comment_two_level_item=2131427484;

    public static int components_popup_comment_view=2131427485;

    public static int components_reward_finish_dialog=2131427486;

    public static int components_select_cover_fragment=2131427487;

    public static int components_share_to_all_scenes_popup_view=2131427488;

    public static int components_share_to_all_scenes_viewpager_item=2131427489;

    public static int components_share_to_all_scenes_viewpager_item_view=2131427490;

    public static int components_share_to_weixin_popup_view=2131427491;

    public static int components_single_video_player_fragment=2131427492;

    public static int components_ui_video_player_progress_bar=2131427493;

    public static int components_video_fullscreen_control_view=2131427494;

    public static int components_web_view_fragment=2131427495;

    public static int components_work_view_pager_fragment=2131427496;

    private layout() {
    }
  }

  public static final class style {
    public static int ComponentsCommentDialog=2131886391;

    public static int ComponentsCommentDialogStyle=2131886392;

    private style() {
    }
  }

  public static final class xml {
    public static int components_cloud_config_params=2132017159;

    private xml() {
    }
  }
}
