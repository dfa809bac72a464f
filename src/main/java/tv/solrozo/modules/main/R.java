package tv.solrozo.modules.main;

public final class R {
    public static final class anim {
        private anim() {
            // Private constructor
        }

        public static int bottom_in_short = 2130771987;

        public static int bottom_out_short = 2130771989;

        public static int main_login_navigation_enter = 2130772065;

        public static int main_login_navigation_exit = 2130772066;

        public static int main_login_navigation_pop_exit = 2130772067;
    }

    public static final class color {
        private color() {
            // Private constructor
        }

        public static int main_buy_tab_color = 2131034992;
    }

    public static final class drawable {
        private drawable() {
            // Private constructor
        }

        public static int gallery_home_bg = 2131165781;

        public static int gallery_slogon = 2131165783;

        public static int gallery_slogon_review = 2131165784;

        public static int head_bg = 2131165787;

        public static int head_icon_flower = 2131165788;

        public static int icon_douyin_big = 2131165816;

        public static int icon_gallery_setting = 2131165820;

        public static int icon_gold_1 = 2131165823;

        public static int icon_gold_2 = 2131165824;

        public static int icon_gold_3 = 2131165825;

        public static int icon_hot = 2131165826;

        public static int icon_kwai_big = 2131165827;

        public static int icon_msg_tip = 2131165831;

        public static int icon_my_work = 2131165832;

        public static int icon_rank_1 = 2131165834;

        public static int icon_rank_2 = 2131165835;

        public static int icon_rank_3 = 2131165836;

        public static int icon_rank_bg_diamond = 2131165837;

        public static int icon_rank_bg_flower = 2131165838;

        public static int icon_rank_bg_like = 2131165839;

        public static int icon_rank_me = 2131165840;

        public static int icon_schc = 2131165843;

        public static int icon_vote_button = 2131165846;

        public static int icon_year_rank = 2131165848;

        public static int main_activity_button_bg = 2131166267;

        public static int main_activity_name_bg = 2131166268;

        public static int main_activity_state_close_bg = 2131166269;

        public static int main_activity_state_open_bg = 2131166270;

        public static int main_activity_work_num = 2131166271;

        public static int main_album_about_logo = 2131166272;

        public static int main_bought_vip_card = 2131166273;

        public static int main_buy_svip_selector = 2131166274;

        public static int main_buy_vip_discount_bg = 2131166275;

        public static int main_buy_vip_discount_close = 2131166276;

        public static int main_buy_vip_discount_new_user_icon = 2131166277;

        public static int main_buy_vip_discount_pay_button_bg = 2131166278;

        public static int main_buy_vip_selector = 2131166279;

        public static int main_chat_clear = 2131166280;

        public static int main_chat_role_list_hot = 2131166281;

        public static int main_chat_shadow_shape = 2131166282;

        public static int main_flow_view_pager_login_icon = 2131166283;

        public static int main_front_create_button_bg = 2131166284;

        public static int main_front_icon_add = 2131166285;

        public static int main_front_icon_ai_cover = 2131166286;

        public static int main_front_icon_create = 2131166287;

        public static int main_front_icon_fake_face = 2131166288;

        public static int main_front_icon_flag_svip = 2131166289;

        public static int main_front_icon_no_data = 2131166290;

        public static int main_front_icon_pro_subtitle = 2131166291;

        public static int main_front_icon_svip = 2131166292;

        public static int main_front_icon_tag_fake_face = 2131166293;

        public static int main_front_icon_tag_subtitle = 2131166294;

        public static int main_front_icon_vip = 2131166295;

        public static int main_front_video_mask = 2131166296;

        public static int main_front_vip_button_bg = 2131166297;

        public static int main_garden_flower_icon = 2131166298;

        public static int main_gift_bg = 2131166299;

        public static int main_gift_selected_bg = 2131166300;

        public static int main_gift_show_item_bg = 2131166301;

        public static int main_give_flower_bg = 2131166302;

        public static int main_icon_activity = 2131166303;

        public static int main_icon_diamond = 2131166304;

        public static int main_icon_diamond_selected = 2131166305;

        public static int main_icon_diamond_unselected = 2131166306;

        public static int main_icon_flow = 2131166307;

        public static int main_icon_flower_selected = 2131166308;

        public static int main_icon_flower_unselected = 2131166309;

        public static int main_icon_select_tr = 2131166310;

        public static int main_icon_vote = 2131166311;

        public static int main_icon_vote_selected = 2131166312;

        public static int main_icon_vote_unselected = 2131166313;

        public static int main_login_logo = 2131166314;

        public static int main_login_phone_hint_icon = 2131166315;

        public static int main_login_privacy_check = 2131166316;

        public static int main_login_privacy_uncheck = 2131166317;

        public static int main_login_wechat_icon = 2131166318;

        public static int main_main_create_red = 2131166319;

        public static int main_main_create_white = 2131166320;

        public static int main_main_guide_background = 2131166321;

        public static int main_main_top_shadow = 2131166322;

        public static int main_message_bg_left = 2131166323;

        public static int main_message_bg_right = 2131166324;

        public static int main_message_tip_bg = 2131166325;

        public static int main_mine_alipay_icon = 2131166326;

        public static int main_mine_banner_button_shape = 2131166327;

        public static int main_mine_black_more_button = 2131166328;

        public static int main_mine_black_settings_button = 2131166329;

        public static int main_mine_bought_diamond_bg_shape = 2131166330;

        public static int main_mine_bought_flower_bg_shape = 2131166331;

        public static int main_mine_bought_svip_bg = 2131166332;

        public static int main_mine_bought_vip_bg = 2131166333;

        public static int main_mine_bought_vip_tip_shape = 2131166334;

        public static int main_mine_coin_icon = 2131166335;

        public static int main_mine_cp_v0 = 2131166336;

        public static int main_mine_cp_v1 = 2131166337;

        public static int main_mine_cp_v10 = 2131166338;

        public static int main_mine_cp_v11 = 2131166339;

        public static int main_mine_cp_v12 = 2131166340;

        public static int main_mine_cp_v13 = 2131166341;

        public static int main_mine_cp_v14 = 2131166342;

        public static int main_mine_cp_v15 = 2131166343;

        public static int main_mine_cp_v16 = 2131166344;

        public static int main_mine_cp_v17 = 2131166345;

        public static int main_mine_cp_v18 = 2131166346;

        public static int main_mine_cp_v19 = 2131166347;

        public static int main_mine_cp_v2 = 2131166348;

        public static int main_mine_cp_v20 = 2131166349;

        public static int main_mine_cp_v21 = 2131166350;

        public static int main_mine_cp_v22 = 2131166351;

        public static int main_mine_cp_v23 = 2131166352;

        public static int main_mine_cp_v24 = 2131166353;

        public static int main_mine_cp_v25 = 2131166354;

        public static int main_mine_cp_v26 = 2131166355;

        public static int main_mine_cp_v27 = 2131166356;

        public static int main_mine_cp_v28 = 2131166357;

        public static int main_mine_cp_v29 = 2131166358;

        public static int main_mine_cp_v3 = 2131166359;

        public static int main_mine_cp_v30 = 2131166360;

        public static int main_mine_cp_v4 = 2131166361;

        public static int main_mine_cp_v5 = 2131166362;

        public static int main_mine_cp_v6 = 2131166363;

        public static int main_mine_cp_v7 = 2131166364;

        public static int main_mine_cp_v8 = 2131166365;

        public static int main_mine_cp_v9 = 2131166366;

        public static int main_mine_diamond_icon = 2131166367;

        public static int main_mine_family_icon = 2131166368;

        public static int main_mine_family_owner = 2131166369;

        public static int main_mine_flower_bg = 2131166370;

        public static int main_mine_flower_icon = 2131166371;

        public static int main_mine_garden_state1 = 2131166372;

        public static int main_mine_garden_state2 = 2131166373;

        public static int main_mine_garden_state3 = 2131166374;

        public static int main_mine_gray_vip_label_icon = 2131166375;

        public static int main_mine_green_select_disabled_icon = 2131166376;

        public static int main_mine_green_select_normal_icon = 2131166377;

        public static int main_mine_green_select_selected_icon = 2131166378;

        public static int main_mine_green_select_selector = 2131166379;

        public static int main_mine_header_background = 2131166380;

        public static int main_mine_info_background = 2131166381;

        public static int main_mine_karaoke_v0 = 2131166382;

        public static int main_mine_karaoke_v1 = 2131166383;

        public static int main_mine_karaoke_v2 = 2131166384;

        public static int main_mine_karaoke_v3 = 2131166385;

        public static int main_mine_karaoke_v4 = 2131166386;

        public static int main_mine_karaoke_v5 = 2131166387;

        public static int main_mine_karaoke_v6 = 2131166388;

        public static int main_mine_karaoke_v7 = 2131166389;

        public static int main_mine_level_shape = 2131166390;

        public static int main_mine_medal_bg_star_gain = 2131166391;

        public static int main_mine_more_button = 2131166392;

        public static int main_mine_my_coin_bg = 2131166393;

        public static int main_mine_my_coin_cash_to_coin = 2131166394;

        public static int main_mine_my_coin_coin_expire = 2131166395;

        public static int main_mine_my_coin_coupon_normal = 2131166396;

        public static int main_mine_my_coin_coupon_select = 2131166397;

        public static int main_mine_my_coin_coupon_selector = 2131166398;

        public static int main_mine_my_coin_coupon_size_left = 2131166399;

        public static int main_mine_my_coin_coupon_size_shape = 2131166400;

        public static int main_mine_my_diamond_bg = 2131166401;

        public static int main_mine_my_flower_activity_flower_bg = 2131166402;

        public static int main_mine_my_flower_bg = 2131166403;

        public static int main_mine_my_flower_expire_bg = 2131166404;

        public static int main_mine_my_flower_give_flower_bg = 2131166405;

        public static int main_mine_my_level_progress_shape = 2131166406;

        public static int main_mine_my_level_tip_shape = 2131166407;

        public static int main_mine_my_message_comment = 2131166408;

        public static int main_mine_my_message_flower = 2131166409;

        public static int main_mine_my_message_like = 2131166410;

        public static int main_mine_my_message_offical = 2131166411;

        public static int main_mine_my_wallet_income = 2131166412;

        public static int main_mine_my_work_draft = 2131166413;

        public static int main_mine_my_work_draft_delete = 2131166414;

        public static int main_mine_pay_navigation_arrow = 2131166415;

        public static int main_mine_pay_success_icon = 2131166416;

        public static int main_mine_personal_center_bg = 2131166417;

        public static int main_mine_personal_center_buy_vip_bg = 2131166418;

        public static int main_mine_personal_center_buy_vip_shape = 2131166419;

        public static int main_mine_personal_center_card_bg_shape = 2131166420;

        public static int main_mine_personal_center_coin_icon = 2131166421;

        public static int main_mine_personal_center_definition_question = 2131166422;

        public static int main_mine_personal_center_diamond_icon = 2131166423;

        public static int main_mine_personal_center_flower_expire_tip = 2131166424;

        public static int main_mine_personal_center_flower_icon = 2131166425;

        public static int main_mine_personal_center_gift = 2131166426;

        public static int main_mine_personal_center_progress_shape = 2131166427;

        public static int main_mine_personal_center_svip = 2131166428;

        public static int main_mine_personal_center_svip_card_shape = 2131166429;

        public static int main_mine_personal_center_vip = 2131166430;

        public static int main_mine_personal_center_vip_card_shape = 2131166431;

        public static int main_mine_rich_v0 = 2131166432;

        public static int main_mine_rich_v1 = 2131166433;

        public static int main_mine_rich_v2 = 2131166434;

        public static int main_mine_rich_v3 = 2131166435;

        public static int main_mine_rich_v4 = 2131166436;

        public static int main_mine_rich_v5 = 2131166437;

        public static int main_mine_rich_v6 = 2131166438;

        public static int main_mine_rich_v7 = 2131166439;

        public static int main_mine_select_work_selected = 2131166440;

        public static int main_mine_select_work_selector = 2131166441;

        public static int main_mine_settings_button = 2131166442;

        public static int main_mine_singer_v0 = 2131166443;

        public static int main_mine_singer_v1 = 2131166444;

        public static int main_mine_singer_v2 = 2131166445;

        public static int main_mine_singer_v3 = 2131166446;

        public static int main_mine_singer_v4 = 2131166447;

        public static int main_mine_singer_v5 = 2131166448;

        public static int main_mine_singer_v6 = 2131166449;

        public static int main_mine_singer_v7 = 2131166450;

        public static int main_mine_user_icon_border = 2131166451;

        public static int main_mine_user_message_delete = 2131166452;

        public static int main_mine_user_message_more_icon = 2131166453;

        public static int main_mine_vip_label_icon = 2131166454;

        public static int main_mine_work_secret = 2131166455;

        public static int main_mine_work_selected = 2131166456;

        public static int main_mine_wx_pay_icon = 2131166457;

        public static int main_personal_center_buy_vip_shape = 2131166458;

        public static int main_personal_center_icon_vip = 2131166459;

        public static int main_promotion_account_state = 2131166460;

        public static int main_promotion_add = 2131166461;

        public static int main_promotion_banner_item_bg = 2131166462;

        public static int main_promotion_card_bg = 2131166463;

        public static int main_promotion_delete = 2131166464;

        public static int main_promotion_progress = 2131166465;

        public static int main_search = 2131166466;

        public static int main_search_clear = 2131166467;

        public static int main_search_empty_icon = 2131166468;

        public static int main_search_refresh_recommend = 2131166469;

        public static int main_search_video_result_comments = 2131166470;

        public static int main_search_video_result_like = 2131166471;

        public static int main_search_video_result_share = 2131166472;

        public static int main_select_icon = 2131166473;

        public static int main_select_selector = 2131166474;

        public static int main_shape_gallery_create = 2131166475;

        public static int main_shape_mine = 2131166476;

        public static int main_sign_bg = 2131166477;

        public static int main_sign_in_bg = 2131166478;

        public static int main_sign_in_done = 2131166479;

        public static int main_sign_in_item_bg_shape = 2131166480;

        public static int main_sing_in_close = 2131166481;

        public static int main_user_activity_work_extra_point_shape = 2131166482;

        public static int main_user_activity_work_play = 2131166483;

        public static int main_user_activity_work_tab_left_selector = 2131166484;

        public static int main_user_activity_work_tab_right_selector = 2131166485;

        public static int main_user_follow_button_add = 2131166486;

        public static int main_user_honor_detail_bg = 2131166487;

        public static int main_user_honor_detail_gift_title_bg = 2131166488;

        public static int main_user_honor_detail_medal_bg_shape = 2131166489;

        public static int main_user_honor_detail_medal_title_bg = 2131166490;

        public static int main_user_honor_detail_question = 2131166491;

        public static int main_user_info_black = 2131166492;

        public static int main_user_info_medal_bg = 2131166493;

        public static int main_user_info_to_karaoke = 2131166494;

        public static int main_user_ranking_one_icon = 2131166495;

        public static int main_user_ranking_other_icon = 2131166496;

        public static int main_user_ranking_three_icon = 2131166497;

        public static int main_user_ranking_two_icon = 2131166498;

        public static int main_video_btn_bg = 2131166499;

        public static int main_video_more = 2131166500;

        public static int main_video_search = 2131166501;

        public static int manager_account = 2131166502;

        public static int my_message_icon = 2131166550;

        public static int person_gift_bg = 2131166645;

        public static int promition_create = 2131166646;

        public static int promition_mission_account_bg = 2131166647;

        public static int promotion_account_bg = 2131166648;

        public static int promotion_account_item_bg = 2131166649;

        public static int promotion_add_account_bg = 2131166650;

        public static int promotion_arrow_down = 2131166651;

        public static int promotion_arrow_step = 2131166652;

        public static int promotion_background_drawable = 2131166653;

        public static int promotion_bg = 2131166654;

        public static int promotion_camare = 2131166655;

        public static int promotion_coin = 2131166656;

        public static int promotion_coin_all = 2131166657;

        public static int promotion_coin_bag = 2131166658;

        public static int promotion_coin_bag_all = 2131166659;

        public static int promotion_coin_bag_bg = 2131166660;

        public static int promotion_comment = 2131166661;

        public static int promotion_copy = 2131166662;

        public static int promotion_disconnect = 2131166664;

        public static int promotion_douyin = 2131166665;

        public static int promotion_fans_up = 2131166666;

        public static int promotion_follow = 2131166667;

        public static int promotion_get_bounty = 2131166668;

        public static int promotion_hudong = 2131166669;

        public static int promotion_icon_fans = 2131166670;

        public static int promotion_icon_rocket = 2131166671;

        public static int promotion_icon_trending = 2131166672;

        public static int promotion_join_bg = 2131166673;

        public static int promotion_kwai = 2131166674;

        public static int promotion_like = 2131166675;

        public static int promotion_normal_video = 2131166676;

        public static int promotion_play = 2131166677;

        public static int promotion_progress_disable_drawable = 2131166678;

        public static int promotion_progress_drawable = 2131166679;

        public static int promotion_radar = 2131166680;

        public static int promotion_radar_all = 2131166681;

        public static int promotion_receive_bounty = 2131166682;

        public static int promotion_redbook = 2131166683;

        public static int promotion_right_arrow = 2131166684;

        public static int promotion_rocket = 2131166685;

        public static int promotion_rocket_all = 2131166686;

        public static int promotion_rocket_bg = 2131166687;

        public static int promotion_rocket_bg_all = 2131166688;

        public static int promotion_search = 2131166689;

        public static int promotion_slogo = 2131166690;

        public static int promotion_star_coin = 2131166691;

        public static int promotion_star_coin_gray = 2131166692;

        public static int promotion_step_bg = 2131166693;

        public static int promotion_switch = 2131166694;

        public static int promotion_time = 2131166695;

        public static int promotion_top_video = 2131166696;

        public static int promotion_txvideo = 2131166697;

        public static int promotion_warning_gray = 2131166698;

        public static int promotion_yellow_warning = 2131166699;

        public static int shape_bottom_ff_r20 = 2131167001;
    }

    public static final class id {
        private id() {
            // Private constructor
        }

        public static int accountLayout = 2131230784;

        public static int accountStateLayout = 2131230785;

        public static int account_type_button = 2131230786;

        public static int activityBanner = 2131230812;

        public static int activityContainer = 2131230813;

        public static int activity_container = 2131230815;

        public static int activity_medal_recycler_view = 2131230816;

        public static int activity_medal_text_view = 2131230817;

        public static int activity_record_recycler_view = 2131230818;

        public static int activity_record_title_container = 2131230819;

        public static int add_icon = 2131230842;

        public static int add_text_view = 2131230843;

        public static int agreement_button = 2131230935;

        public static int agreement_container = 2131230936;

        public static int alipay_container = 2131230941;

        public static int alipay_image_view = 2131230942;

        public static int arrow1 = 2131231068;

        public static int arrow2 = 2131231069;

        public static int arrow3 = 2131231070;

        public static int back_button = 2131231098;

        public static int back_container = 2131231099;

        public static int background_image_view = 2131231101;

        public static int bannerView = 2131231105;

        public static int banner_loop_view_pager = 2131231110;

        public static int barrier = 2131231113;

        public static int bind_button = 2131231260;

        public static int black_container = 2131231261;

        public static int black_recycler_view = 2131231262;

        public static int bottomLayout = 2131231269;

        public static int bottom_button = 2131231274;

        public static int bottom_container = 2131231275;

        public static int bottom_line = 2131231278;

        public static int bottom_view = 2131231283;

        public static int bought_flower_navigator_bar = 2131231285;

        public static int bought_flower_scroll_view = 2131231286;

        public static int bought_vip_button = 2131231287;

        public static int bought_vip_navigator_bar = 2131231288;

        public static int bought_vip_scroll_view = 2131231289;

        public static int btn1 = 2131231304;

        public static int btn10 = 2131231305;

        public static int btn99 = 2131231306;

        public static int btnCancel = 2131231307;

        public static int btnCommit = 2131231308;

        public static int btnComplete = 2131231309;

        public static int btnConfirm = 2131231310;

        public static int btnCopyComment = 2131231311;

        public static int btnCopyName = 2131231312;

        public static int btnDiamond = 2131231313;

        public static int btnGetFan = 2131231314;

        public static int btnJoin = 2131231315;

        public static int btnManager = 2131231316;

        public static int btnOpen = 2131231318;

        public static int btnPost = 2131231319;

        public static int btnPublish = 2131231321;

        public static int btnReConnect = 2131231322;

        public static int btnRecharge = 2131231323;

        public static int btnRecord = 2131231324;

        public static int btnSendBack = 2131231325;

        public static int btnState = 2131231326;

        public static int btnSubmit = 2131231327;

        public static int btnToCreate = 2131231328;

        public static int btnVote = 2131231329;

        public static int btn_cancel = 2131231331;

        public static int btn_confirm = 2131231332;

        public static int button = 2131231341;

        public static int buy_vip_button = 2131231348;

        public static int buy_vip_container = 2131231349;

        public static int cancel_button = 2131231361;

        public static int cancelbtn = 2131231363;

        public static int card_container = 2131231364;

        public static int card_svip_info_image_banner = 2131231365;

        public static int card_vip_container = 2131231366;

        public static int card_vip_info_image_view = 2131231367;

        public static int cash_button = 2131231369;

        public static int chat_button = 2131231386;

        public static int chat_container = 2131231387;

        public static int chat_dot_view = 2131231388;

        public static int chat_tabbar = 2131231389;

        public static int chat_top_bar = 2131231390;

        public static int chat_view_pager = 2131231391;

        public static int chorus_message_text_view = 2131231404;

        public static int city_button = 2131231411;

        public static int city_recycler_view = 2131231412;

        public static int city_text_view = 2131231413;

        public static int close_button = 2131231426;

        public static int close_image_view = 2131231427;

        public static int coin_container = 2131231432;

        public static int coin_count_text_view = 2131231433;

        public static int coin_detail_button = 2131231434;

        public static int coin_dot_view = 2131231435;

        public static int coin_image_view = 2131231436;

        public static int coin_select_image_view = 2131231437;

        public static int coin_text_view = 2131231438;

        public static int coin_tip_text_view = 2131231439;

        public static int coin_title_text_view = 2131231440;

        public static int commentContainer = 2131231448;

        public static int comment_animation_background = 2131231449;

        public static int comment_animation_container = 2131231450;

        public static int comment_container = 2131231452;

        public static int comment_count_text_View = 2131231453;

        public static int comment_icon_image_view = 2131231457;

        public static int comment_message_text_view = 2131231459;

        public static int comment_text_view = 2131231462;

        public static int comment_user_icon_image_view = 2131231463;

        public static int commit_button = 2131231464;

        public static int container = 2131231481;

        public static int containerView = 2131231482;

        public static int container_view = 2131231483;

        public static int content_container = 2131231488;

        public static int content_edit_text = 2131231489;

        public static int content_edit_text_container = 2131231490;

        public static int content_scroll_view = 2131231493;

        public static int content_text_view = 2131231496;

        public static int content_view = 2131231498;

        public static int content_view_pager = 2131231499;

        public static int copyright_text_view = 2131231508;

        public static int count_text_view = 2131231510;

        public static int coupon_container = 2131231513;

        public static int coupon_divider_view = 2131231514;

        public static int coupon_image_view = 2131231515;

        public static int coupon_recycler_view = 2131231516;

        public static int cover_container = 2131231520;

        public static int cover_image_view = 2131231521;

        public static int cover_image_view_container = 2131231522;

        public static int cp_content_container_view = 2131231523;

        public static int cp_level_image_view = 2131231524;

        public static int cp_user1_icon_image_view = 2131231525;

        public static int cp_user1_level_image_view = 2131231526;

        public static int cp_user2_icon_image_view = 2131231527;

        public static int cp_user2_level_image_view = 2131231528;

        public static int create_button = 2131231531;

        public static int create_type_button = 2131231533;

        public static int crop_container = 2131231535;

        public static int dataPanel = 2131231560;

        public static int date_text_view = 2131231562;

        public static int day_text_view = 2131231563;

        public static int definition_content_container = 2131231569;

        public static int definition_percent_text_view = 2131231570;

        public static int definition_question_image_view = 2131231571;

        public static int definition_text_view = 2131231573;

        public static int definition_title_text_view = 2131231574;

        public static int delete_button = 2131231575;

        public static int desc_text_view = 2131231590;

        public static int diamond_container = 2131231610;

        public static int diamond_count_text_view = 2131231611;

        public static int diamond_detail_button = 2131231612;

        public static int diamond_dot_view = 2131231613;

        public static int diamond_image_view = 2131231614;

        public static int diamond_price_recycler_view = 2131231615;

        public static int diamond_scroll_view = 2131231616;

        public static int diamond_total_text_view = 2131231617;

        public static int disconnectGroup = 2131231625;

        public static int discount_close_button = 2131231626;

        public static int discount_container = 2131231627;

        public static int discount_desc_text_view = 2131231628;

        public static int discount_money_text_view = 2131231629;

        public static int discount_new_user_view = 2131231630;

        public static int discount_text_view = 2131231631;

        public static int divider = 2131231635;

        public static int divider_view = 2131231636;

        public static int done_container = 2131231638;

        public static int dot_container = 2131231639;

        public static int download_button = 2131231649;

        public static int draft_container = 2131231659;

        public static int draft_delete_image_view = 2131231660;

        public static int edit_button = 2131231683;

        public static int edit_container = 2131231684;

        public static int edit_operation_container = 2131231687;

        public static int edit_text = 2131231689;

        public static int edit_text_container = 2131231690;

        public static int edit_user_icon_button = 2131231692;

        public static int empty_text_view = 2131231701;

        public static int extra_coin_text_view = 2131231735;

        public static int extra_coin_title_text_view = 2131231736;

        public static int extra_point_text_view = 2131231737;

        public static int family_admin_container = 2131231742;

        public static int family_container = 2131231743;

        public static int family_name_text_view = 2131231749;

        public static int family_owner_image_view = 2131231750;

        public static int fans_base_line = 2131231751;

        public static int fans_button = 2131231752;

        public static int fans_count_text_view = 2131231753;

        public static int feedback_type_container = 2131231806;

        public static int fill_container = 2131231812;

        public static int flow_button = 2131231850;

        public static int flower_container = 2131231852;

        public static int flower_count_text_view = 2131231853;

        public static int flower_detail_button = 2131231854;

        public static int flower_dot_view = 2131231855;

        public static int flower_expire_container = 2131231856;

        public static int flower_expire_tip_text_view = 2131231857;

        public static int flower_image_view = 2131231858;

        public static int flower_price_text_view = 2131231859;

        public static int flower_text_view = 2131231860;

        public static int follow_button = 2131231861;

        public static int follow_text_view = 2131231862;

        public static int fragment_container = 2131231868;

        public static int friend_bg_image_view = 2131231874;

        public static int friend_icon_image_view = 2131231875;

        public static int friend_state_bg_container = 2131231876;

        public static int friend_state_text_view = 2131231877;

        public static int gain_gift_container = 2131231885;

        public static int gain_gift_recycler_view = 2131231886;

        public static int gain_gift_text_view = 2131231887;

        public static int gain_medal_recycler_view = 2131231888;

        public static int gain_text_view = 2131231889;

        public static int giftSvgaView = 2131231897;

        public static int gift_image_view = 2131231898;

        public static int gift_text_view = 2131231899;

        public static int greenDot = 2131231907;

        public static int groupAiCover = 2131231908;

        public static int groupRankDiamond = 2131231909;

        public static int groupRankFlower = 2131231910;

        public static int groupRankLike = 2131231911;

        public static int groupSubtitle = 2131231912;

        public static int groupVote = 2131231914;

        public static int group_fake_face = 2131231916;

        public static int group_no_data = 2131231917;

        public static int guide_container = 2131231920;

        public static int guide_create_button = 2131231921;

        public static int guide_line1_text_view = 2131231923;

        public static int guide_line2_text_view = 2131231924;

        public static int guide_text_container = 2131231925;

        public static int guideline = 2131231926;

        public static int head_bg = 2131231934;

        public static int header_content_container_view = 2131231936;

        public static int header_view = 2131231938;

        public static int high_definition_build_times_text_view = 2131231946;

        public static int high_definition_build_times_title_text_view = 2131231947;

        public static int hint_icon_image_view = 2131231950;

        public static int hold_base_line = 2131231954;

        public static int hold_count_text_view = 2131231955;

        public static int home_button = 2131231958;

        public static int honor_container = 2131231960;

        public static int honor_detail_navigator_bar = 2131231961;

        public static int honor_detail_scroll_view = 2131231962;

        public static int honor_detail_text_view = 2131231963;

        public static int honor_text_view = 2131231964;

        public static int honourBanner = 2131231965;

        public static int iconCreate = 2131231973;

        public static int icon_image_view = 2131231983;

        public static int icon_image_view1 = 2131231984;

        public static int imageViewBg = 2131231999;

        public static int image_ai_cover = 2131232002;

        public static int image_cover = 2131232007;

        public static int image_fake_face = 2131232009;

        public static int image_flag_svip = 2131232011;

        public static int image_honor = 2131232012;

        public static int image_material = 2131232015;

        public static int image_no_data = 2131232016;

        public static int image_pro_subtitle = 2131232018;

        public static int image_tag = 2131232020;

        public static int image_vip = 2131232022;

        public static int imageview = 2131232024;

        public static int indicator_container = 2131232038;

        public static int infoLayout = 2131232041;

        public static int item_container = 2131232062;

        public static int ivAdd = 2131232065;

        public static int ivAvatar = 2131232066;

        public static int ivBack = 2131232067;

        public static int ivBgDiamond = 2131232069;

        public static int ivBgFlower = 2131232070;

        public static int ivBgLike = 2131232071;

        public static int ivCapture = 2131232072;

        public static int ivClose = 2131232073;

        public static int ivCoin = 2131232074;

        public static int ivComment = 2131232075;

        public static int ivCopy = 2131232076;

        public static int ivCover = 2131232077;

        public static int ivDelete = 2131232078;

        public static int ivDiamond = 2131232079;

        public static int ivDiamondConvert = 2131232080;

        public static int ivDiamondPrice = 2131232081;

        public static int ivDiamondTotal = 2131232082;

        public static int ivDotView = 2131232083;

        public static int ivDouyin = 2131232085;

        public static int ivErrorVideo = 2131232087;

        public static int ivFansUp = 2131232088;

        public static int ivFlower = 2131232089;

        public static int ivFollow = 2131232090;

        public static int ivGift = 2131232091;

        public static int ivHonour = 2131232092;

        public static int ivIcon = 2131232093;

        public static int ivKwai = 2131232095;

        public static int ivLevel = 2131232096;

        public static int ivLike = 2131232097;

        public static int ivMessage = 2131232098;

        public static int ivMine = 2131232099;

        public static int ivMore = 2131232100;

        public static int ivMyIcon = 2131232101;

        public static int ivNormalVideo = 2131232102;

        public static int ivPhoto = 2131232103;

        public static int ivPlatform = 2131232104;

        public static int ivPlay = 2131232105;

        public static int ivRadar = 2131232107;

        public static int ivRank = 2131232108;

        public static int ivRankIcon = 2131232109;

        public static int ivRocket = 2131232112;

        public static int ivSLogon = 2131232113;

        public static int ivSearch = 2131232114;

        public static int ivSelected = 2131232115;

        public static int ivSender = 2131232116;

        public static int ivSetting = 2131232117;

        public static int ivSlogon = 2131232118;

        public static int ivSub = 2131232120;

        public static int ivTime = 2131232121;

        public static int ivWorkLogo = 2131232123;

        public static int iv_image = 2131232135;

        public static int kg_container = 2131232223;

        public static int kg_medal_recycler_view = 2131232225;

        public static int kg_medal_text_view = 2131232226;

        public static int kg_question_image_view = 2131232227;

        public static int kg_question_text_view = 2131232228;

        public static int kg_tab_text_view = 2131232229;

        public static int ktv_activity_view = 2131232925;

        public static int ktv_button = 2131232926;

        public static int ktv_container = 2131232927;

        public static int ktv_friends_list_recycler_view = 2131232928;

        public static int ktv_gift_text_view = 2131232929;

        public static int labStepOne = 2131232940;

        public static int labStepThree = 2131232941;

        public static int labStepTwo = 2131232942;

        public static int labelAccount = 2131232944;

        public static int labelAddFan = 2131232945;

        public static int labelBalance = 2131232946;

        public static int labelCoin = 2131232947;

        public static int labelComment = 2131232948;

        public static int labelCopy = 2131232949;

        public static int labelDetail = 2131232950;

        public static int labelDiamond = 2131232951;

        public static int labelFlower = 2131232952;

        public static int labelFollow = 2131232953;

        public static int labelFor = 2131232954;

        public static int labelLike = 2131232955;

        public static int labelMoney = 2131232956;

        public static int labelMyWork = 2131232957;

        public static int labelNumber = 2131232958;

        public static int labelPlay = 2131232959;

        public static int labelPrice = 2131232960;

        public static int labelRule = 2131232961;

        public static int labelSearch = 2131232962;

        public static int labelStepTwoTip = 2131232964;

        public static int labelTime = 2131232966;

        public static int labelTip1 = 2131232967;

        public static int labelTip2 = 2131232968;

        public static int labelToReconnect = 2131232969;

        public static int labelTotal = 2131232970;

        public static int labelTotalFan = 2131232971;

        public static int labelUpload = 2131232972;

        public static int label_ai_cover = 2131232973;

        public static int label_fake_face = 2131232974;

        public static int label_material = 2131232975;

        public static int label_no_processing = 2131232976;

        public static int label_pro_func = 2131232977;

        public static int label_pro_subtitle = 2131232978;

        public static int label_processing = 2131232979;

        public static int last_message_text_view = 2131232983;

        public static int layoutAdd = 2131232985;

        public static int layoutGarden = 2131232987;

        public static int layoutGetCoin = 2131232988;

        public static int layoutGetFans = 2131232989;

        public static int layoutStep = 2131232991;

        public static int layoutTitleGarden = 2131232992;

        public static int layout_create = 2131232995;

        public static int left_price_per_month_text_view = 2131233010;

        public static int left_vip_container = 2131233012;

        public static int left_vip_duration_text_view = 2131233013;

        public static int left_vip_price_text_view = 2131233014;

        public static int left_vip_tip_text_view = 2131233015;

        public static int left_vip_tip_text_view2 = 2131233016;

        public static int level_card_container = 2131233018;

        public static int level_container = 2131233019;

        public static int level_medal_recycler_view = 2131233020;

        public static int level_medal_text_view = 2131233021;

        public static int level_recycler_view = 2131233022;

        public static int level_text_view = 2131233023;

        public static int level_title_text_view = 2131233024;

        public static int like_base_line = 2131233025;

        public static int like_button = 2131233026;

        public static int like_count_text_View = 2131233027;

        public static int like_count_text_view = 2131233028;

        public static int like_icon_image_view = 2131233029;

        public static int like_message_text_view = 2131233031;

        public static int limit_exp_text_view = 2131233033;

        public static int line_view = 2131233040;

        public static int list_view = 2131233046;

        public static int loading_view = 2131233072;

        public static int login_button = 2131233077;

        public static int login_hint_text_view = 2131233078;

        public static int login_icon_image_view = 2131233079;

        public static int login_title_text_view = 2131233080;

        public static int login_view_container = 2131233081;

        public static int logo_image_view = 2131233083;

        public static int main = 2131233107;

        public static int main_imageview = 2131233110;

        public static int main_progressbar = 2131233111;

        public static int main_textview = 2131233112;

        public static int main_textview2 = 2131233113;

        public static int medal_image_view = 2131233148;

        public static int medal_name_text_view = 2131233149;

        public static int medal_text_view = 2131233150;

        public static int medal_tip_text_view = 2131233151;

        public static int member_right_image_view = 2131233153;

        public static int member_svip_right_image_banner = 2131233154;

        public static int member_svip_right_image_view = 2131233155;

        public static int menu_container = 2131233156;

        public static int message_clear = 2131233159;

        public static int message_container = 2131233160;

        public static int message_image_view = 2131233161;

        public static int mine_button = 2131233165;

        public static int mine_dot_view = 2131233166;

        public static int mine_tabbar = 2131233167;

        public static int month_day_container = 2131233173;

        public static int month_text_view = 2131233179;

        public static int more_activity_record_text_view = 2131233181;

        public static int more_button = 2131233182;

        public static int more_container = 2131233183;

        public static int mv_container = 2131233215;

        public static int mv_medal_recycler_view = 2131233216;

        public static int mv_medal_text_view = 2131233217;

        public static int mv_question_image_view = 2131233218;

        public static int mv_question_text_view = 2131233219;

        public static int mv_tab_text_view = 2131233220;

        public static int myWorkContainer = 2131233221;

        public static int my_coin_recycler_view = 2131233222;

        public static int my_diamond_button = 2131233223;

        public static int my_diamond_count_text_view = 2131233224;

        public static int my_diamond_recycler_view = 2131233225;

        public static int my_diamond_title_text_view = 2131233226;

        public static int my_flower_button = 2131233227;

        public static int my_flower_count_text_view = 2131233228;

        public static int my_flower_recycler_view = 2131233229;

        public static int my_flower_title_text_view = 2131233230;

        public static int my_ktv_gift_recycler_view = 2131233231;

        public static int my_level_container = 2131233232;

        public static int my_level_progress_bg = 2131233233;

        public static int my_level_progress_view = 2131233234;

        public static int my_level_recycler_view = 2131233235;

        public static int my_level_scroll_view = 2131233236;

        public static int my_level_title_text_view = 2131233237;

        public static int name_text_view = 2131233239;

        public static int next_grade_text_view = 2131233282;

        public static int notification_recycler_view = 2131233300;

        public static int numberLayout = 2131233302;

        public static int ok_button = 2131233310;

        public static int password_edit_text = 2131233359;

        public static int pay_button = 2131233364;

        public static int pay_text_view = 2131233365;

        public static int pbProgress = 2131233366;

        public static int personal_center_button = 2131233382;

        public static int personal_center_dot_view = 2131233383;

        public static int personal_center_navigator_bar = 2131233384;

        public static int personal_center_scroll_view = 2131233385;

        public static int phone_edit_text = 2131233386;

        public static int phone_edit_text_container = 2131233387;

        public static int phone_hint_text_view = 2131233388;

        public static int phone_hint_title_text_view = 2131233389;

        public static int phone_login_button = 2131233390;

        public static int phone_title_text_view = 2131233391;

        public static int photo_image_view = 2131233394;

        public static int play_type_button = 2131233405;

        public static int point_text_view = 2131233407;

        public static int point_title_text_view = 2131233408;

        public static int priceLayout = 2131233432;

        public static int price_container = 2131233433;

        public static int price_text_view = 2131233434;

        public static int privacy_button = 2131233437;

        public static int privacy_linear_layout = 2131233438;

        public static int privacy_text_view = 2131233439;

        public static int progress_bar = 2131233446;

        public static int progress_bar_background = 2131233447;

        public static int progress_bar_container = 2131233449;

        public static int progress_indicator = 2131233455;

        public static int progress_space = 2131233457;

        public static int promotionLayout = 2131233461;

        public static int qr_code_hint_text_view = 2131233595;

        public static int qr_code_image_view = 2131233596;

        public static int qr_code_title_text_view = 2131233597;

        public static int queue_up_recover_button = 2131233599;

        public static int rank_text_view = 2131233899;

        public static int rank_title_text_view = 2131233900;

        public static int ranking_image_view = 2131233901;

        public static int ranking_text_view = 2131233908;

        public static int receiver_diamond_count_text_view = 2131233913;

        public static int recover_status_container = 2131233924;

        public static int recover_status_delete_button = 2131233925;

        public static int recover_status_desc_line1 = 2131233926;

        public static int recover_status_desc_line2 = 2131233927;

        public static int recover_status_desc_line3 = 2131233928;

        public static int recover_status_title_line1 = 2131233929;

        public static int recover_status_title_line2 = 2131233930;

        public static int recover_status_title_linear_layout = 2131233931;

        public static int recyclerView = 2131233933;

        public static int redDot = 2131233934;

        public static int refreshLayout = 2131233935;

        public static int refresh_recommend_button = 2131233938;

        public static int refresh_recommend_button_icon_image_view = 2131233939;

        public static int register_hint_text_view = 2131233941;

        public static int regulation_content_container = 2131233942;

        public static int remain_text_view = 2131233944;

        public static int renew_button = 2131233946;

        public static int report_container = 2131233951;

        public static int report_content_container = 2131233952;

        public static int resend_button = 2131233955;

        public static int resend_text_view = 2131233956;

        public static int resolution_text_view = 2131233957;

        public static int rich_image_view = 2131233987;

        public static int right_price_per_month_text_view = 2131233999;

        public static int right_vip_container = 2131234002;

        public static int right_vip_duration_text_view = 2131234003;

        public static int right_vip_price_text_view = 2131234004;

        public static int right_vip_tip_text_view = 2131234005;

        public static int right_vip_tip_text_view2 = 2131234006;

        public static int room_image_view = 2131234030;

        public static int rvAccount = 2131234046;

        public static int rvActivity = 2131234047;

        public static int rvFlowerList = 2131234048;

        public static int rvGift = 2131234050;

        public static int rvGiftList = 2131234051;

        public static int rvPhoto = 2131234054;

        public static int rvPost = 2131234056;

        public static int rvRankList = 2131234057;

        public static int rvScrollBg = 2131234059;

        public static int rvVoteList = 2131234064;

        public static int rvWorkList = 2131234065;

        public static int rv_work = 2131234068;

        public static int save_qr_code_button = 2131234075;

        public static int score_container = 2131234083;

        public static int score_text_view = 2131234086;

        public static int scrollView = 2131234094;

        public static int search_button = 2131234371;

        public static int search_clear_icon_image_view = 2131234372;

        public static int search_container = 2131234374;

        public static int search_edit_text = 2131234377;

        public static int search_history_container = 2131234379;

        public static int search_history_flow_layout = 2131234380;

        public static int search_history_title_text_view = 2131234381;

        public static int search_icon_image_view = 2131234386;

        public static int search_recommend_container = 2131234389;

        public static int search_recommend_flow_layout = 2131234390;

        public static int search_recommend_title_text_view = 2131234391;

        public static int search_result_container = 2131234392;

        public static int search_result_tabbar = 2131234393;

        public static int search_result_view_pager = 2131234394;

        public static int second_title_text_view = 2131234402;

        public static int select_city_text_view = 2131234413;

        public static int select_image_view = 2131234416;

        public static int select_product_recycler_view = 2131234417;

        public static int select_province_text_view = 2131234418;

        public static int select_work_tab_bar = 2131234419;

        public static int select_work_view_pager2 = 2131234420;

        public static int selected_icon_image_view = 2131234424;

        public static int send_button = 2131234429;

        public static int send_flower_button = 2131234432;

        public static int send_verify_code_button = 2131234433;

        public static int setting_image_button = 2131234436;

        public static int setting_list_view = 2131234437;

        public static int sex_button = 2131234439;

        public static int sex_text_view = 2131234440;

        public static int share_button = 2131234447;

        public static int share_count_text_View = 2131234449;

        public static int share_icon_image_view = 2131234452;

        public static int show_medal_image_view = 2131234471;

        public static int sign_in_container = 2131234541;

        public static int sign_in_recycler_view = 2131234542;

        public static int singer_image_view = 2131234544;

        public static int size_left_image_view = 2131234547;

        public static int size_text_view = 2131234549;

        public static int speed_up_recover_button = 2131234574;

        public static int star_image_view = 2131234596;

        public static int submit_btn = 2131234621;

        public static int submit_button = 2131234622;

        public static int subtitle_text_view = 2131234627;

        public static int svip_image_view = 2131234633;

        public static int svip_time_text_view = 2131234634;

        public static int switch_button = 2131234637;

        public static int tabLayout = 2131234639;

        public static int tabbar = 2131234643;

        public static int tabbar_shadow = 2131234644;

        public static int tag_barrier = 2131234657;

        public static int task_background_image_view = 2131234674;

        public static int task_button = 2131234675;

        public static int task_container = 2131234676;

        public static int task_content_container = 2131234677;

        public static int task_subtitle = 2131234678;

        public static int task_title = 2131234679;

        public static int text_container = 2131234693;

        public static int text_text_view = 2131234700;

        public static int text_vip = 2131234706;

        public static int time_text_view = 2131234718;

        public static int tip_text_view = 2131234724;

        public static int tips_container = 2131234725;

        public static int tips_title_text_view = 2131234727;

        public static int titleLayout = 2131234733;

        public static int title_back_button = 2131234736;

        public static int title_bar = 2131234737;

        public static int title_more_button = 2131234740;

        public static int title_settings_button = 2131234741;

        public static int title_text_svip = 2131234743;

        public static int title_text_view = 2131234744;

        public static int title_text_vip = 2131234745;

        public static int to_karaoke_button = 2131234748;

        public static int toolbar = 2131234751;

        public static int topContainer = 2131234753;

        public static int topLayout = 2131234754;

        public static int topTitleBar = 2131234757;

        public static int top_bar = 2131234759;

        public static int top_button = 2131234760;

        public static int top_face_swap = 2131234764;

        public static int top_line = 2131234765;

        public static int top_text_view = 2131234767;

        public static int tvAccountDisconnect = 2131234808;

        public static int tvAccountId = 2131234809;

        public static int tvAccountName = 2131234810;

        public static int tvAccountNormal = 2131234811;

        public static int tvActivityName = 2131234813;

        public static int tvAdd = 2131234814;

        public static int tvAddFan = 2131234815;

        public static int tvAmount = 2131234816;

        public static int tvAssist = 2131234817;

        public static int tvBalance = 2131234818;

        public static int tvCancel = 2131234819;

        public static int tvCharm = 2131234820;

        public static int tvCoinAmount = 2131234821;

        public static int tvCoinTip = 2131234822;

        public static int tvComment = 2131234823;

        public static int tvComplaint = 2131234824;

        public static int tvContent = 2131234825;

        public static int tvCount = 2131234826;

        public static int tvCreate = 2131234827;

        public static int tvDesc = 2131234828;

        public static int tvDiamond = 2131234829;

        public static int tvDiamondAmount = 2131234830;

        public static int tvDiamondCount = 2131234831;

        public static int tvFamilyRole = 2131234833;

        public static int tvFan = 2131234834;

        public static int tvFansNumber = 2131234835;

        public static int tvFlower = 2131234836;

        public static int tvGarden = 2131234838;

        public static int tvGiftName = 2131234839;

        public static int tvGiftNum = 2131234840;

        public static int tvGiftShow = 2131234841;

        public static int tvMessage = 2131234844;

        public static int tvMoney = 2131234845;

        public static int tvName = 2131234846;

        public static int tvNum = 2131234847;

        public static int tvPopular = 2131234848;

        public static int tvPrice = 2131234849;

        public static int tvProgress = 2131234850;

        public static int tvRank = 2131234851;

        public static int tvRankDiamond = 2131234852;

        public static int tvRankFlower = 2131234853;

        public static int tvRankLike = 2131234854;

        public static int tvRule = 2131234857;

        public static int tvSender = 2131234858;

        public static int tvSenderName = 2131234859;

        public static int tvSignCount = 2131234861;

        public static int tvState = 2131234863;

        public static int tvSub = 2131234864;

        public static int tvSubProgress = 2131234865;

        public static int tvTabTitle = 2131234868;

        public static int tvTime = 2131234870;

        public static int tvTitle = 2131234873;

        public static int tvTitleGarden = 2131234874;

        public static int tvTotal = 2131234875;

        public static int tvTotalAmount = 2131234876;

        public static int tvTotalBenefit = 2131234877;

        public static int tvTotalFans = 2131234878;

        public static int tvUnbind = 2131234879;

        public static int tvUserName = 2131234880;

        public static int tvVote = 2131234881;

        public static int tvVoteCount = 2131234882;

        public static int tvWorkname = 2131234883;

        public static int tv_content = 2131234913;

        public static int tv_date = 2131234916;

        public static int tv_product_name = 2131234963;

        public static int tv_state = 2131234976;

        public static int tv_text = 2131234982;

        public static int tv_tip = 2131234985;

        public static int tv_title = 2131234991;

        public static int unjoinedLayout = 2131235001;

        public static int unread_count_text_view = 2131235003;

        public static int unread_message_text_view = 2131235004;

        public static int update_next_level_progress_container = 2131235009;

        public static int update_next_level_progress_text_view = 2131235010;

        public static int update_next_level_progress_view = 2131235011;

        public static int update_next_level_text_view = 2131235012;

        public static int update_task_container = 2131235013;

        public static int update_task_question_image_view = 2131235014;

        public static int update_task_recycler_view = 2131235015;

        public static int update_task_text_view = 2131235016;

        public static int uploadLayout = 2131235017;

        public static int user_background_button = 2131235024;

        public static int user_background_tag_text_view = 2131235025;

        public static int user_city_divider = 2131235026;

        public static int user_city_text_view = 2131235027;

        public static int user_container = 2131235030;

        public static int user_follow_add_icon = 2131235033;

        public static int user_follow_button = 2131235034;

        public static int user_follow_container = 2131235035;

        public static int user_follow_text_view = 2131235036;

        public static int user_icon_button = 2131235037;

        public static int user_icon_image_button = 2131235039;

        public static int user_icon_image_view = 2131235040;

        public static int user_id_button = 2131235041;

        public static int user_id_container = 2131235042;

        public static int user_id_text_view = 2131235043;

        public static int user_image_view = 2131235044;

        public static int user_info_tabbar = 2131235046;

        public static int user_level_image_view = 2131235047;

        public static int user_level_text_view = 2131235049;

        public static int user_name_button = 2131235050;

        public static int user_name_container = 2131235051;

        public static int user_name_edit_text = 2131235052;

        public static int user_name_tag_text_view = 2131235053;

        public static int user_name_text_view = 2131235054;

        public static int user_sex_divider = 2131235059;

        public static int user_sex_text_view = 2131235060;

        public static int user_state_text_view = 2131235061;

        public static int verify_code_edit_text = 2131235076;

        public static int verify_code_edit_text_container = 2131235077;

        public static int verify_code_title_text_view = 2131235078;

        public static int version_button = 2131235080;

        public static int version_text_view = 2131235082;

        public static int version_title_text_view = 2131235083;

        public static int video_view_container = 2131235099;

        public static int video_view_pager = 2131235100;

        public static int viewBase = 2131235103;

        public static int viewPager = 2131235104;

        public static int vip_button = 2131235123;

        public static int vip_container = 2131235124;

        public static int vip_image_view = 2131235125;

        public static int vip_recover_bar_loading_view = 2131235126;

        public static int vip_recover_button = 2131235127;

        public static int vip_recover_container = 2131235128;

        public static int vip_recover_content_container = 2131235129;

        public static int vip_recover_delete_button = 2131235130;

        public static int vip_time_text_view = 2131235131;

        public static int visit_button = 2131235134;

        public static int visit_time_text_view = 2131235135;

        public static int visitor_base_line = 2131235136;

        public static int visitor_count_text_view = 2131235137;

        public static int vtvTitleGarden = 2131235140;

        public static int wechat_login_button = 2131235155;

        public static int withdrawal_content_text = 2131235162;

        public static int withdrawal_daikoujine_text_view = 2131235163;

        public static int withdrawal_head_view = 2131235164;

        public static int withdrawal_shijijine_text_view = 2131235165;

        public static int withdrawal_zongjine_text_view = 2131235166;

        public static int withdrawl_cancel_button = 2131235167;

        public static int withdrawl_continue_button = 2131235168;

        public static int workContainer = 2131235171;

        public static int work_recycler_view = 2131235172;

        public static int wx_pay_container = 2131235179;

        public static int wx_pay_image_view = 2131235180;

        public static int yearRankContainer = 2131235216;
    }

    public static final class layout {
        private layout() {
            // Private constructor
        }

        public static int main_activity_item = 2131427885;

        public static int main_activity_my_enter_work = 2131427886;

        public static int main_activity_my_enter_work_detail = 2131427887;

        public static int main_activity_my_gift_list = 2131427888;

        public static int main_activity_my_post = 2131427889;

        public static int main_activity_person_gift_list = 2131427890;

        public static int main_activity_post_detail = 2131427891;

        public static int main_activity_rule = 2131427892;

        public static int main_activity_video = 2131427893;

        public static int main_activity_year_rank = 2131427894;

        public static int main_activity_year_rank_item = 2131427895;

        public static int main_banner_item = 2131427896;

        public static int main_bind_account_type_dialog = 2131427897;

        public static int main_bind_phone_fragment = 2131427898;

        public static int main_bottom_gift_dialog = 2131427899;

        public static int main_bottom_item_layout = 2131427900;

        public static int main_buy_diamond_fragment = 2131427901;

        public static int main_buy_diamond_price_item = 2131427902;

        public static int main_buy_flower_fragment = 2131427903;

        public static int main_buy_flower_item = 2131427904;

        public static int main_buy_vip_discount = 2131427905;

        public static int main_buy_vip_fragment = 2131427906;

        public static int main_buy_vip_pay_fragment = 2131427907;

        public static int main_buy_vip_pay_success_fragment = 2131427908;

        public static int main_chat_fragment = 2131427909;

        public static int main_chat_message_friend_item = 2131427910;

        public static int main_chat_message_list_fragment = 2131427911;

        public static int main_chat_notification_item = 2131427912;

        public static int main_chat_notification_list_fragment = 2131427913;

        public static int main_chat_notification_user_item = 2131427914;

        public static int main_draft_popup_view = 2131427915;

        public static int main_face_swap_fail_dialog = 2131427916;

        public static int main_flow_activity_fragment = 2131427917;

        public static int main_flow_fragment = 2131427918;

        public static int main_flow_single_work_fragment = 2131427919;

        public static int main_flow_work_view_pager_fragment = 2131427920;

        public static int main_fragment_work_flower_detail = 2131427921;

        public static int main_fragment_work_gift_detail = 2131427922;

        public static int main_fragment_work_vote_detail = 2131427923;

        public static int main_front_fragment = 2131427924;

        public static int main_front_item_process_work = 2131427925;

        public static int main_gallery_bg_item = 2131427926;

        public static int main_gallery_fragment = 2131427927;

        public static int main_gallery_video_item = 2131427928;

        public static int main_garden_popup_view = 2131427929;

        public static int main_gift_item = 2131427930;

        public static int main_gift_show_item = 2131427931;

        public static int main_give_flower_popup_view = 2131427932;

        public static int main_honour_banner_item = 2131427933;

        public static int main_layout_work_delete_dialog = 2131427934;

        public static int main_main_fragment = 2131427935;

        public static int main_main_solrozo_fragment = 2131427936;

        public static int main_mine_about_fragment = 2131427937;

        public static int main_mine_banner_item = 2131427938;

        public static int main_mine_chorus_message_fragment = 2131427939;

        public static int main_mine_chorus_message_item = 2131427940;

        public static int main_mine_comment_message_fragment = 2131427941;

        public static int main_mine_comment_message_item = 2131427942;

        public static int main_mine_crop_photo_fragment = 2131427943;

        public static int main_mine_delete_account_fragment = 2131427944;

        public static int main_mine_edit_my_info_fragment = 2131427945;

        public static int main_mine_edit_my_username_fragment = 2131427946;

        public static int main_mine_feedback_fragment = 2131427947;

        public static int main_mine_fragment = 2131427948;

        public static int main_mine_have_flower_popup_view = 2131427949;

        public static int main_mine_like_message_fragment = 2131427950;

        public static int main_mine_like_message_item = 2131427951;

        public static int main_mine_my_activity_fragment = 2131427952;

        public static int main_mine_my_coin_coupon_item = 2131427953;

        public static int main_mine_my_coin_fragment = 2131427954;

        public static int main_mine_my_coin_item = 2131427955;

        public static int main_mine_my_diamond_fragment = 2131427956;

        public static int main_mine_my_diamond_record_item = 2131427957;

        public static int main_mine_my_fans_fragment = 2131427958;

        public static int main_mine_my_flower_fragment = 2131427959;

        public static int main_mine_my_flower_item = 2131427960;

        public static int main_mine_my_follow_fragment = 2131427961;

        public static int main_mine_my_karaoke_fragment = 2131427962;

        public static int main_mine_my_ktv_gift_fragment = 2131427963;

        public static int main_mine_my_ktv_gift_item = 2131427964;

        public static int main_mine_my_level_fragment = 2131427965;

        public static int main_mine_my_level_item = 2131427966;

        public static int main_mine_my_message_fragment = 2131427967;

        public static int main_mine_my_message_system_item = 2131427968;

        public static int main_mine_my_message_user_item = 2131427969;

        public static int main_mine_my_single_work_edit_name_dialog = 2131427970;

        public static int main_mine_my_single_work_fragment = 2131427971;

        public static int main_mine_my_visitor_fragment = 2131427972;

        public static int main_mine_my_visitor_item = 2131427973;

        public static int main_mine_my_work_fragment = 2131427974;

        public static int main_mine_notice_of_withdrawal = 2131427975;

        public static int main_mine_official_message_fragment = 2131427976;

        public static int main_mine_official_message_item = 2131427977;

        public static int main_mine_personal_center_definition_popup_view = 2131427978;

        public static int main_mine_personal_center_definition_text_view = 2131427979;

        public static int main_mine_personal_center_defintion_level_item = 2131427980;

        public static int main_mine_personal_center_fragment = 2131427981;

        public static int main_mine_personal_center_gain_medal_item = 2131427982;

        public static int main_mine_personal_center_task_item = 2131427983;

        public static int main_mine_personal_center_task_popup_view = 2131427984;

        public static int main_mine_select_city_item = 2131427985;

        public static int main_mine_select_city_popup_view = 2131427986;

        public static int main_mine_select_work_child_fragment = 2131427987;

        public static int main_mine_select_work_fragment = 2131427988;

        public static int main_mine_select_work_item = 2131427989;

        public static int main_mine_setting_fragment = 2131427990;

        public static int main_mine_show_medal_dialog = 2131427991;

        public static int main_mine_user_message_fragment = 2131427992;

        public static int main_mine_user_message_item = 2131427993;

        public static int main_mine_user_message_own_item = 2131427994;

        public static int main_my_enter_work_item = 2131427995;

        public static int main_person_gift_item = 2131427996;

        public static int main_phone_login_fragment = 2131427997;

        public static int main_phone_login_verify_fragment = 2131427998;

        public static int main_privacy_popup_view = 2131427999;

        public static int main_promotion_account_manager = 2131428000;

        public static int main_promotion_banner_item = 2131428001;

        public static int main_promotion_bounty_mission = 2131428002;

        public static int main_promotion_bounty_mission_detail = 2131428003;

        public static int main_promotion_item_account = 2131428004;

        public static int main_promotion_item_bounty_mission = 2131428005;

        public static int main_promotion_item_complaint_photo = 2131428006;

        public static int main_promotion_item_mission_record = 2131428007;

        public static int main_promotion_item_normal_mission = 2131428008;

        public static int main_promotion_item_post = 2131428009;

        public static int main_promotion_item_post_activity = 2131428010;

        public static int main_promotion_item_select_account = 2131428011;

        public static int main_promotion_main = 2131428012;

        public static int main_promotion_mission_complaint = 2131428013;

        public static int main_promotion_mission_lobby = 2131428014;

        public static int main_promotion_mission_publish = 2131428015;

        public static int main_promotion_mission_record = 2131428016;

        public static int main_promotion_normal_mission = 2131428017;

        public static int main_promotion_normal_mission_detail = 2131428018;

        public static int main_promotion_normal_mission_record = 2131428019;

        public static int main_promotion_select_account_dialog = 2131428020;

        public static int main_promotion_tip_dialog = 2131428021;

        public static int main_promotion_unbind_dialog = 2131428022;

        public static int main_publish_diamond_shortage_dialog = 2131428023;

        public static int main_receive_bounty_dialog = 2131428024;

        public static int main_regulation_pupup_view = 2131428025;

        public static int main_report_popup_view = 2131428026;

        public static int main_report_popup_view_item = 2131428027;

        public static int main_search_history_item = 2131428028;

        public static int main_search_main_fragment = 2131428029;

        public static int main_search_recommend_item = 2131428030;

        public static int main_search_result_user_fragment = 2131428031;

        public static int main_search_result_video_fragment = 2131428032;

        public static int main_search_video_result_item = 2131428033;

        public static int main_setting_adolescent_mode_password = 2131428034;

        public static int main_setting_separator_item = 2131428035;

        public static int main_setting_switch_item = 2131428036;

        public static int main_setting_text_button_item = 2131428037;

        public static int main_sign_in_item = 2131428038;

        public static int main_sign_in_popup_view = 2131428039;

        public static int main_single_work_fragment = 2131428040;

        public static int main_tab_item = 2131428041;

        public static int main_ui_user_follow_button = 2131428042;

        public static int main_user_activity_fragment = 2131428043;

        public static int main_user_activity_record_fragment = 2131428044;

        public static int main_user_activity_work_fragment = 2131428045;

        public static int main_user_activity_work_item = 2131428046;

        public static int main_user_activity_work_no_more_item = 2131428047;

        public static int main_user_black_list_fragment = 2131428048;

        public static int main_user_black_list_item = 2131428049;

        public static int main_user_follow_item = 2131428050;

        public static int main_user_honor_detail_activity_record_item = 2131428051;

        public static int main_user_honor_detail_activity_record_no_more_item = 2131428052;

        public static int main_user_honor_detail_fragment = 2131428053;

        public static int main_user_honor_detail_medal_item = 2131428054;

        public static int main_user_info_fragment = 2131428055;

        public static int main_user_karaoke_fragment = 2131428056;

        public static int main_user_single_work_fragment = 2131428057;

        public static int main_user_video_item = 2131428058;

        public static int main_user_work_fragment = 2131428059;

        public static int main_wechat_login_fragment = 2131428060;

        public static int main_work_flower_detail_item = 2131428061;

        public static int main_work_gift_detail_item = 2131428062;

        public static int main_work_vote_detail_item = 2131428063;
    }

    public static final class raw {
        private raw() {
            // Private constructor
        }

        public static int front_bg = 2131755011;
    }

    public static final class style {
        private style() {
            // Private constructor
        }

        public static int main_CircleStyle = 2131887444;

        public static int main_RoundedStyle10 = 2131887445;

        public static int main_TabItemStyle = 2131887446;

        public static int main_TabItemStyle16 = 2131887447;
    }
}
