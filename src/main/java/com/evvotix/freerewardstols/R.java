package com.evvotix.freerewardstols;

/** Resource identifiers for the application. */
public final class R {
	/**
	 * <p>
	 * This class defines constants for all animation resources.
	 * </p>
	 */
	public static final class anim {
		public static int anim_fade_out = 0x7f01000c;
		public static int anim_scale_button = 0x7f01000d;
		public static int fade_in = 0x7f01001e;
		public static int slide_in_bottom = 0x7f010035;
		public static int slide_out_bottom = 0x7f010036;
		public static int zoom_in = 0x7f010037;
		public static int zoom_out = 0x7f010038;

		private anim() {}
	}
	
	/**
	 * <p>
	 * This class defines constants for all color resources.
	 * </p>
	 */
	public static final class color {
		public static int black = 0x7f060026;
		public static int black_50 = 0x7f060027;
		public static int black_70 = 0x7f060028;
		public static int black_90 = 0x7f060029;
		public static int blue_2 = 0x7f06002b;
		public static int color1 = 0x7f060043;
		public static int color2 = 0x7f060044;
		public static int color3 = 0x7f060045;
		public static int color4 = 0x7f060046;
		public static int color5 = 0x7f060047;
		public static int colorAccent = 0x7f060048;
		public static int colorBlack = 0x7f060049;
		public static int colorPrimary = 0x7f06004a;
		public static int colorPrimaryDark = 0x7f06004b;
		public static int colorPrimaryLight = 0x7f06004c;
		public static int colorPrimaryLight2 = 0x7f06004d;
		public static int colorRed = 0x7f06004e;
		public static int colorWhite = 0x7f06004f;
		public static int gold = 0x7f0600a1;
		public static int gold700 = 0x7f0600a2;
		public static int gray = 0x7f0600a3;
		public static int lavender = 0x7f0600b6;
		public static int my_button_color = 0x7f060345;
		public static int my_button_color2 = 0x7f060346;
		public static int new_gry = 0x7f060347;
		public static int new_orange = 0x7f060348;
		public static int purple_100 = 0x7f060354;
		public static int purple_200 = 0x7f060355;
		public static int purple_500 = 0x7f060356;
		public static int purple_700 = 0x7f060357;
		public static int teal_200 = 0x7f060364;
		public static int teal_500 = 0x7f060365;
		public static int teal_700 = 0x7f060366;
		public static int text_karmapoints = 0x7f060367;
		public static int text_standard = 0x7f060368;
		public static int text_standout = 0x7f060369;
		public static int white = 0x7f06036f;
		public static int white_60 = 0x7f060370;
		public static int white_aa = 0x7f060371;
		public static int white_dim = 0x7f060372;
		public static int white_dim_2 = 0x7f060373;

		private color() {}
	}
	
	/**
	 * <p>
	 * This class defines constants for all dimension resources.
	 * </p>
	 */
	public static final class dimen {
		public static int _100sdp = 0x7f070000;
		public static int _100ssp = 0x7f070001;
		public static int _10sdp = 0x7f070002;
		public static int _10ssp = 0x7f070003;
		public static int _12sdp = 0x7f070004;
		public static int _12ssp = 0x7f070005;
		public static int _15sdp = 0x7f070006;
		public static int _15ssp = 0x7f070007;
		public static int _20sdp = 0x7f070008;
		public static int _20ssp = 0x7f070009;
		public static int _30sdp = 0x7f07000a;
		public static int _30ssp = 0x7f07000b;
		public static int _40sdp = 0x7f07000c;
		public static int _40ssp = 0x7f07000d;
		public static int _50sdp = 0x7f07000e;
		public static int _50ssp = 0x7f07000f;
		public static int _5sdp = 0x7f070010;
		public static int _5ssp = 0x7f070011;
		public static int _8sdp = 0x7f070012;
		public static int _8ssp = 0x7f070013;
		public static int _minus3sdp = 0x7f070014;
		public static int activity_horizontal_margin = 0x7f070066;
		public static int activity_vertical_margin = 0x7f070067;
		public static int button_full_min_width = 0x7f07007b;
		public static int button_primary_height = 0x7f07007c;
		public static int dialog_corner_radius = 0x7f0700bc;
		public static int dialog_force_update_animation_height = 0x7f0700bd;
		public static int dialog_gdpr_bottom_padding = 0x7f0700be;
		public static int dialog_invite_welcome_animation_height = 0x7f0700bf;
		public static int dialog_invite_welcome_margin_hack = 0x7f0700c0;
		public static int dialog_linespacing = 0x7f0700c1;
		public static int dialog_linespacing_small = 0x7f0700c2;
		public static int dialog_min_width = 0x7f0700c3;
		public static int dialog_new_activity_animation_height = 0x7f0700c4;
		public static int dialog_point_container_height = 0x7f0700c5;
		public static int dialog_redeem_bonus_animation_height = 0x7f0700c6;
		public static int dialog_scratcher_reward_animation_height = 0x7f0700c7;
		public static int dialog_scratcher_zero_reward_height = 0x7f0700c8;
		public static int dialog_show_badge_animation_height = 0x7f0700c9;
		public static int icon_small = 0x7f0700f8;
		public static int icon_small_med = 0x7f0700f9;
		public static int icon_xlarge = 0x7f0700fa;
		public static int icon_xsmall = 0x7f0700fb;
		public static int icon_xxlarge = 0x7f0700fc;
		public static int icon_xxsmall = 0x7f0700fd;
		public static int icon_xxxlarge = 0x7f0700fe;
		public static int page_linespacing = 0x7f070388;
		public static int page_linespacing_small = 0x7f070389;
		public static int restart_button_margin = 0x7f070391;
		public static int spacing_10dp = 0x7f070393;
		public static int spacing_12dp = 0x7f070394;
		public static int spacing_14dp = 0x7f070395;
		public static int spacing_16dp = 0x7f070396;
		public static int spacing_18dp = 0x7f070397;
		public static int spacing_20dp = 0x7f070398;
		public static int spacing_24dp = 0x7f070399;
		public static int spacing_2dp = 0x7f07039a;
		public static int spacing_4dp = 0x7f07039b;
		public static int spacing_6dp = 0x7f07039c;
		public static int spacing_8dp = 0x7f07039d;
		public static int spacing_general_sdk_twothirds = 0x7f07039e;
		public static int spacing_large = 0x7f07039f;
		public static int spacing_medium = 0x7f0703a0;
		public static int spacing_medium_lg = 0x7f0703a1;
		public static int spacing_neg_xsmall = 0x7f0703a2;
		public static int spacing_redeem_points_lower_margin_bottom = 0x7f0703a3;
		public static int spacing_small = 0x7f0703a4;
		public static int spacing_small_med = 0x7f0703a5;
		public static int spacing_xlarge = 0x7f0703a6;
		public static int spacing_xsmall = 0x7f0703a7;
		public static int spacing_xxlarge = 0x7f0703a8;
		public static int spacing_xxsmall = 0x7f0703a9;
		public static int text_button_primary = 0x7f0703aa;
		public static int text_heading1 = 0x7f0703ab;
		public static int text_heading2 = 0x7f0703ac;
		public static int text_heading3 = 0x7f0703ad;
		public static int text_heading4 = 0x7f0703ae;
		public static int text_lg = 0x7f0703af;
		public static int text_margin = 0x7f0703b0;
		public static int text_med = 0x7f0703b1;
		public static int text_med_lg = 0x7f0703b2;
		public static int text_sm = 0x7f0703b3;
		public static int text_with_bg_min_width = 0x7f0703b4;

		private dimen() {}
	}
	
	/**
	 * <p>
	 * This class defines constants for all drawable resources.
	 * </p>
	 */
	public static final class drawable {
		public static int anim_loading = 0x7f080086;
		public static int back = 0x7f080089;
		public static int back_arrow = 0x7f08008a;
		public static int background_card_8dp_white = 0x7f08008b;
		public static int background_card_red = 0x7f08008c;
		public static int background_card_white = 0x7f08008d;
		public static int background_card_yellow = 0x7f08008e;
		public static int background_round_white = 0x7f08008f;
		public static int bad = 0x7f080090;
		public static int banner_notif = 0x7f080091;
		public static int baseline_info_24 = 0x7f080092;
		public static int baseline_menu_24 = 0x7f080093;
		public static int bg_grad = 0x7f080095;
		public static int bin = 0x7f08009a;
		public static int blue_dark = 0x7f08009c;
		public static int border_sok = 0x7f08009d;
		public static int border_white = 0x7f08009e;
		public static int bordernom = 0x7f08009f;
		public static int borders2 = 0x7f0800a0;
		public static int botton_blue_bg = 0x7f0800a1;
		public static int btn_bg_new = 0x7f0800a2;
		public static int button_round = 0x7f0800ab;
		public static int checked = 0x7f0800ac;
		public static int clock = 0x7f0800af;
		public static int coin = 0x7f0800b0;
		public static int convex_gradient = 0x7f0800c4;
		public static int cursor = 0x7f0800c5;
		public static int delete = 0x7f0800c8;
		public static int dialog_background = 0x7f0800ce;
		public static int dialogbg = 0x7f0800cf;
		public static int diamonds = 0x7f0800d0;
		public static int empty = 0x7f0800d2;
		public static int faz = 0x7f0800d3;
		public static int games = 0x7f0800d8;
		public static int gmail = 0x7f0800d9;
		public static int google = 0x7f0800da;
		public static int grand_render = 0x7f0800dd;
		public static int ic_arrow = 0x7f0800f3;
		public static int ic_arrow_chev = 0x7f0800f5;
		public static int ic_baseline_add_24 = 0x7f0800f7;
		public static int ic_baseline_clear_24 = 0x7f0800f8;
		public static int ic_copy_m = 0x7f080101;
		public static int ic_cross_32 = 0x7f080102;
		public static int ic_faire = 0x7f080103;
		public static int ic_gifts = 0x7f080104;
		public static int ic_gifts_black = 0x7f080105;
		public static int ic_headright = 0x7f080106;
		public static int ic_heart = 0x7f080107;
		public static int ic_history_24 = 0x7f080108;
		public static int ic_home = 0x7f080109;
		public static int ic_mark_green = 0x7f08010f;
		public static int ic_notification = 0x7f080114;
		public static int ic_paypal_logo = 0x7f080119;
		public static int ic_polic = 0x7f08011a;
		public static int ic_round_remove_24 = 0x7f08011c;
		public static int ic_setting = 0x7f08011e;
		public static int icon_menu_about = 0x7f08011f;
		public static int icon_menu_chat = 0x7f080120;
		public static int icon_menu_exit = 0x7f080121;
		public static int icon_menu_gft = 0x7f080122;
		public static int income = 0x7f080123;
		public static int input_bg_new = 0x7f080125;
		public static int laz = 0x7f080126;
		public static int laz2 = 0x7f080127;
		public static int li_profile_list1_mid = 0x7f080128;
		public static int li_profile_list1_top = 0x7f080129;
		public static int loading = 0x7f08012a;
		public static int logo = 0x7f08012b;
		public static int logout = 0x7f08012c;
		public static int mascoin = 0x7f080138;
		public static int money_dollars = 0x7f080143;
		public static int nav_bg_herr = 0x7f080169;
		public static int new_badge_red = 0x7f08016b;
		public static int new_bg_coinholder = 0x7f08016c;
		public static int new_offerwall_item_bg = 0x7f08016d;
		public static int new_rc_green_6dp = 0x7f08016e;
		public static int notfications = 0x7f08016f;
		public static int pink_border = 0x7f080182;
		public static int progressbar_horizontal = 0x7f080185;
		public static int radius_corder20dp = 0x7f080186;
		public static int rc_blue = 0x7f080187;
		public static int rc_bottom_gmsg = 0x7f080188;
		public static int rc_colorprimary_light = 0x7f080189;
		public static int rc_white = 0x7f08018a;
		public static int redeem_ico = 0x7f08018b;
		public static int refer = 0x7f08018c;
		public static int round_green = 0x7f08018d;
		public static int selector_bottom_navigation_item = 0x7f08018f;
		public static int support_ic = 0x7f080191;
		public static int temp_ow = 0x7f080192;
		public static int term = 0x7f080193;
		public static int yallo_border = 0x7f080198;

		private drawable() {}
	}
	
	/**
	 * <p>
	 *  This class defines constants for all font resources.
	 * </p>
	 */
	public static final class font {
		public static int circular_std_black = 0x7f090000;
		public static int circular_std_book = 0x7f090001;
		public static int custom_1 = 0x7f090002;
		public static int en = 0x7f090003;
		public static int ew = 0x7f090004;
		public static int extra_bold = 0x7f090005;
		public static int fw = 0x7f090006;
		public static int quicksand = 0x7f090008;

		private font() {}
	}
	
	/**
	 * <p>
	 * This class defines constants to identify all UI elements defined in XML files.
	 * </p>
	 */
	public static final class id {
		public static int aervan_history = 0x7f0a0057;
		public static int animation_invite_welcome = 0x7f0a0061;
		public static int app_name = 0x7f0a0064;
		public static int balanceTextView2 = 0x7f0a006f;
		public static int bonos = 0x7f0a0078;
		public static int btn_agree = 0x7f0a0084;
		public static int btn_policy = 0x7f0a0085;
		public static int call_privicy = 0x7f0a0089;
		public static int cancelButton = 0x7f0a008a;
		public static int card_back = 0x7f0a008c;
		public static int closeButton = 0x7f0a009e;
		public static int coin_icon = 0x7f0a00a2;
		public static int confirmButton = 0x7f0a00a6;
		public static int constraintLayout11 = 0x7f0a00a9;
		public static int contenera = 0x7f0a00ad;
		public static int createText = 0x7f0a00b7;
		public static int cv = 0x7f0a00c0;
		public static int desc = 0x7f0a00c9;
		public static int descrption = 0x7f0a00ca;
		public static int details = 0x7f0a00d0;
		public static int dialogTitle = 0x7f0a00d1;
		public static int dialog_invite_welcome_relative_layout = 0x7f0a00d3;
		public static int dialog_loading_imageView = 0x7f0a00d4;
		public static int dialog_login_emailView = 0x7f0a00d5;
		public static int dialog_login_errorView = 0x7f0a00d6;
		public static int dialog_login_fpassView = 0x7f0a00d7;
		public static int dialog_login_guide_1 = 0x7f0a00d8;
		public static int dialog_login_guide_2 = 0x7f0a00d9;
		public static int dialog_login_guide_3 = 0x7f0a00da;
		public static int dialog_login_guide_4 = 0x7f0a00db;
		public static int dialog_login_guide_5 = 0x7f0a00dc;
		public static int dialog_login_guide_6 = 0x7f0a00dd;
		public static int dialog_login_guide_7 = 0x7f0a00de;
		public static int dialog_login_guide_8 = 0x7f0a00df;
		public static int dialog_login_guide_left = 0x7f0a00e0;
		public static int dialog_login_guide_logo = 0x7f0a00e1;
		public static int dialog_login_guide_right = 0x7f0a00e2;
		public static int dialog_login_passView = 0x7f0a00e3;
		public static int dialog_login_registerBtn = 0x7f0a00e4;
		public static int dialog_login_submit = 0x7f0a00e5;
		public static int dialog_perm_allow = 0x7f0a00e6;
		public static int dialog_perm_no = 0x7f0a00e7;
		public static int dialog_quiz_post_icon = 0x7f0a00e8;
		public static int divider5 = 0x7f0a00f1;
		public static int dot_net_w = 0x7f0a00f2;
		public static int drawer_layout = 0x7f0a00fb;
		public static int editText = 0x7f0a0102;
		public static int empty_data = 0x7f0a0107;
		public static int empty_datas = 0x7f0a0108;
		public static int error_details = 0x7f0a010e;
		public static int frag_main_gfffdfu = 0x7f0a0121;
		public static int frag_main_gfu = 0x7f0a0122;
		public static int frag_main_gfu_gff = 0x7f0a0123;
		public static int frag_main_gfu_vAll = 0x7f0a0124;
		public static int frag_main_listView = 0x7f0a0125;
		public static int frag_main_lo_item_amtView = 0x7f0a0126;
		public static int frag_main_lo_item_nameView = 0x7f0a0127;
		public static int frag_main_offerwall_1 = 0x7f0a0128;
		public static int frag_main_offerwall_1_imageView = 0x7f0a0129;
		public static int frag_main_offerwall_1_nameView = 0x7f0a012a;
		public static int frag_main_playTime = 0x7f0a012b;
		public static int get_coins = 0x7f0a0131;
		public static int get_data = 0x7f0a0132;
		public static int get_titals_coins = 0x7f0a0133;
		public static int get_titals_rafer = 0x7f0a0134;
		public static int get_title = 0x7f0a0135;
		public static int global_msg_btn_checkbox = 0x7f0a0139;
		public static int global_msg_btn_ok = 0x7f0a013a;
		public static int global_msg_desc = 0x7f0a013b;
		public static int global_msg_title = 0x7f0a013c;
		public static int historey_recyclerView = 0x7f0a0149;
		public static int history_wd_item_statusView = 0x7f0a014a;
		public static int history_wd_item_titleView = 0x7f0a014b;
		public static int hits_rV = 0x7f0a014c;
		public static int home_notifView = 0x7f0a014f;
		public static int home_notif_count = 0x7f0a0150;
		public static int hot_text = 0x7f0a0153;
		public static int i_agree = 0x7f0a0154;
		public static int imageView20 = 0x7f0a017b;
		public static int imageView78 = 0x7f0a017c;
		public static int image_back = 0x7f0a017d;
		public static int image_exite2 = 0x7f0a017e;
		public static int img_card = 0x7f0a017f;
		public static int invite_welcome_btn_ok = 0x7f0a0191;
		public static int invite_welcome_msg = 0x7f0a0192;
		public static int invite_welcome_points = 0x7f0a0193;
		public static int invite_welcome_points_container = 0x7f0a0194;
		public static int invite_welcome_title = 0x7f0a0195;
		public static int layoutVideo = 0x7f0a01a0;
		public static int layoutVideoas = 0x7f0a01a1;
		public static int len2 = 0x7f0a01a5;
		public static int li_icon = 0x7f0a01a6;
		public static int li_layout = 0x7f0a01a7;
		public static int li_profile_icon = 0x7f0a01a8;
		public static int li_profile_layout = 0x7f0a01a9;
		public static int li_profile_title = 0x7f0a01aa;
		public static int li_subtitle = 0x7f0a01ab;
		public static int li_survey_offers_layout = 0x7f0a01ac;
		public static int li_title = 0x7f0a01ad;
		public static int linerfor = 0x7f0a01b2;
		public static int login_back = 0x7f0a01b7;
		public static int mobile_navigation = 0x7f0a01d8;
		public static int my_frogmant_home = 0x7f0a01f9;
		public static int my_progress = 0x7f0a01fa;
		public static int nav_host_fragment_activity_main = 0x7f0a01fd;
		public static int nav_view = 0x7f0a01ff;
		public static int navigation_alloffers = 0x7f0a0200;
		public static int navigation_hits = 0x7f0a0208;
		public static int navigation_home = 0x7f0a0209;
		public static int navigation_redeem = 0x7f0a020a;
		public static int navigation_refer = 0x7f0a020b;
		public static int navigation_setting = 0x7f0a020c;
		public static int offer_images = 0x7f0a0219;
		public static int offers_grid_imageView = 0x7f0a021a;
		public static int offers_name = 0x7f0a021b;
		public static int ohff = 0x7f0a021f;
		public static int ok_btn = 0x7f0a0220;
		public static int oma_no_data = 0x7f0a0221;
		public static int ow_recyclerview = 0x7f0a0236;
		public static int ow_wall_all = 0x7f0a0237;
		public static int popup_list_holder = 0x7f0a0246;
		public static int popup_list_recyclerView = 0x7f0a0247;
		public static int popup_notif_date = 0x7f0a0248;
		public static int popup_notif_desc = 0x7f0a0249;
		public static int popup_notif_title = 0x7f0a024a;
		public static int profile_image = 0x7f0a0253;
		public static int profile_logo = 0x7f0a0254;
		public static int profitTextView = 0x7f0a0255;
		public static int progress_bar_cat = 0x7f0a0256;
		public static int pubsdk_alert_dialog_layout_confirm = 0x7f0a025b;
		public static int pubsdk_alert_dialog_layout_confirm_text = 0x7f0a025c;
		public static int pubsdk_alert_dialog_layout_message = 0x7f0a025d;
		public static int pubsdk_alert_dialog_layout_title = 0x7f0a025e;
		public static int recyclerView = 0x7f0a0262;
		public static int recycler_view = 0x7f0a0263;
		public static int redeemCat = 0x7f0a0264;
		public static int reg_dashboard = 0x7f0a0265;
		public static int register_back = 0x7f0a0266;
		public static int register_emailInput = 0x7f0a0267;
		public static int register_nameInput = 0x7f0a0268;
		public static int register_pass2Input = 0x7f0a0269;
		public static int register_passInput = 0x7f0a026a;
		public static int register_refInput = 0x7f0a026b;
		public static int register_submit = 0x7f0a026c;
		public static int register_tos_btn = 0x7f0a026d;
		public static int relativeLayout_bottom = 0x7f0a026e;
		public static int restart_button = 0x7f0a0271;
		public static int rings = 0x7f0a0279;
		public static int rings88 = 0x7f0a027a;
		public static int selection_recyclerView = 0x7f0a0297;
		public static int sign_in_button = 0x7f0a02a0;
		public static int sign_in_email = 0x7f0a02a1;
		public static int sign_up_button = 0x7f0a02a2;
		public static int somali = 0x7f0a02b0;
		public static int somalian = 0x7f0a02b1;
		public static int somalier = 0x7f0a02b2;
		public static int surf_close = 0x7f0a02cc;
		public static int surf_full_scr_1 = 0x7f0a02cd;
		public static int surf_full_scr_2 = 0x7f0a02ce;
		public static int surf_progressBar = 0x7f0a02cf;
		public static int surf_title = 0x7f0a02d0;
		public static int surf_webView = 0x7f0a02d1;
		public static int surf_webView2 = 0x7f0a02d2;
		public static int textView = 0x7f0a02ea;
		public static int textView28 = 0x7f0a02eb;
		public static int textView29 = 0x7f0a02ec;
		public static int title = 0x7f0a02f7;
		public static int toolbar = 0x7f0a02fb;
		public static int tos_titleView2 = 0x7f0a02fe;
		public static int tv_balance = 0x7f0a030b;
		public static int tv_balance_game = 0x7f0a030c;
		public static int tv_coinG_logo = 0x7f0a030d;
		public static int tv_coin_logo = 0x7f0a030e;
		public static int tvcard = 0x7f0a030f;
		public static int tvcardGame = 0x7f0a0310;
		public static int txt_card_name = 0x7f0a0311;
		public static int txt_paypal_price = 0x7f0a0312;
		public static int txt_three = 0x7f0a0313;
		public static int usernameTextView = 0x7f0a031a;
		public static int verified = 0x7f0a031b;
		public static int view4 = 0x7f0a031d;
		public static int z_click = 0x7f0a0332;
		public static int zz_click = 0x7f0a0333;

		private id() {}
	}
	
	/**
	 * <p>
	 * This class defines constants for all layout resources.
	 * </p>
	 */
	public static final class layout {
		public static int acc_history = 0x7f0d001c;
		public static int activity_base = 0x7f0d001d;
		public static int activity_custom_error = 0x7f0d001e;
		public static int activity_history_actvivty = 0x7f0d001f;
		public static int activity_login = 0x7f0d0021;
		public static int activity_main = 0x7f0d0022;
		public static int activity_privacy = 0x7f0d0023;
		public static int activity_reg = 0x7f0d0024;
		public static int activity_selection = 0x7f0d0025;
		public static int activity_splash = 0x7f0d0026;
		public static int activity_web_surf = 0x7f0d0027;
		public static int all_offers = 0x7f0d0034;
		public static int bottomsheetlayout = 0x7f0d0035;
		public static int content_main = 0x7f0d0038;
		public static int dialog_error = 0x7f0d004a;
		public static int dialog_invite_welcome = 0x7f0d004b;
		public static int dialog_loading = 0x7f0d004c;
		public static int dialog_perm = 0x7f0d004d;
		public static int dialog_quiz_post = 0x7f0d004e;
		public static int frag_main_lo_item = 0x7f0d0050;
		public static int fragment_hiats = 0x7f0d0051;
		public static int fragment_home = 0x7f0d0052;
		public static int fragment_redeem_cat = 0x7f0d0053;
		public static int fragment_setting = 0x7f0d0054;
		public static int global_msg = 0x7f0d0057;
		public static int history_wd_item = 0x7f0d0058;
		public static int item_ow = 0x7f0d0063;
		public static int item_top_offers = 0x7f0d0064;
		public static int item_user = 0x7f0d0065;
		public static int list_getftcard_new = 0x7f0d0067;
		public static int list_item_profile = 0x7f0d0068;
		public static int list_item_profile2 = 0x7f0d0069;
		public static int llist_item_profile3 = 0x7f0d006a;
		public static int popup_dialog = 0x7f0d00a5;
		public static int popup_list = 0x7f0d00a6;
		public static int popup_notif = 0x7f0d00a7;
		public static int referal = 0x7f0d00ba;
		public static int roshan = 0x7f0d00bb;
		public static int selection_item = 0x7f0d00bf;
		public static int top_list_item = 0x7f0d00c2;

		private layout() {}
	}
	
	/**
	 * <p>
	 * This class defines constants for all menu resources.
	 * </p>
	 */
	public static final class menu {
		public static int bottom_nav_menu = 0x7f0f0000;

		private menu() {}
	}
	
	/**
	 * <p>
	 * This class defines constants for all mipmap resources.
	 * </p>
	 */
	public static final class mipmap {
		public static int ic_launcher = 0x7f100000;

		private mipmap() {}
	}
	
	/**
	 * <p>
	 * This class defines constants for all navigation resources.
	 * </p>
	 */
	public static final class navigation {
		
		/**
		 * <p>@navigation/mobile_navigation</p>
		 */
		public static int mobile_navigation = 0x7f110000;

		private navigation() {}
	}
	
	/**
	 * <p>
	 * This class defines constants for all raw resources.
	 * </p>
	 */
	public static final class raw {
		public static int coins_s = 0x7f130000;
		public static int errors = 0x7f130001;
		public static int refferal = 0x7f130003;

		private raw() {}
	}
	
	/**
	 * <p>
	 * This class defines constants for all string resources.
	 * </p>
	 */
	public static final class string {
		public static int ad_not_available = 0x7f14004b;
		public static int allow = 0x7f140058;
		public static int app_name = 0x7f14005c;
		public static int balance = 0x7f14005e;
		public static int by_agree = 0x7f140065;
		public static int choose_one = 0x7f140071;
		public static int close_app = 0x7f140073;
		public static int crash_background_thread = 0x7f14008a;
		public static int crash_main_thread = 0x7f14008b;
		public static int crash_with_delay = 0x7f14008c;
		public static int create_free_acc = 0x7f14008d;
		public static int default_web_client_id = 0x7f14009b;
		public static int dont_have_an_acc = 0x7f14009d;
		public static int dont_show_again = 0x7f14009e;
		public static int earning_referr = 0x7f1400a0;
		public static int email_address = 0x7f1400a1;
		public static int enter_email_to_retrieve = 0x7f1400a3;
		public static int enter_name = 0x7f1400a4;
		public static int enter_pass = 0x7f1400a5;
		public static int error_details = 0x7f1400a7;
		public static int error_occurred = 0x7f1400a9;
		public static int error_title = 0x7f1400aa;
		public static int forgot_pass_ask = 0x7f1400de;
		public static int games = 0x7f1400df;
		public static int gcm_defaultSenderId = 0x7f1400e0;
		public static int google_api_key = 0x7f1400e2;
		public static int google_app_id = 0x7f1400e3;
		public static int google_clint_id = 0x7f1400e4;
		public static int google_crash_reporting_api_key = 0x7f1400e5;
		public static int google_storage_bucket = 0x7f1400e6;
		public static int hello = 0x7f1400e7;
		public static int hello_blank_fragment = 0x7f1400e8;
		public static int home = 0x7f1400ea;
		public static int invalid_email = 0x7f1400f4;
		public static int invalid_ref_code = 0x7f1400f5;
		public static int login = 0x7f1400f9;
		public static int login_to_continue = 0x7f1400fa;
		public static int login_with = 0x7f1400fb;
		public static int name = 0x7f140198;
		public static int no_message = 0x7f1401a0;
		public static int nop = 0x7f1401a1;
		public static int notifications = 0x7f1401a4;
		public static int offerwall = 0x7f1401a9;
		public static int package_name = 0x7f1401b4;
		public static int pass = 0x7f1401b5;
		public static int pass_max = 0x7f1401b6;
		public static int pass_min = 0x7f1401b7;
		public static int pass_not_match = 0x7f1401b8;
		public static int permission_notif_desc = 0x7f1401be;
		public static int permission_required = 0x7f1401bf;
		public static int please_wait = 0x7f1401c1;
		public static int please_wite = 0x7f1401c2;
		public static int privacy_policy = 0x7f1401c4;
		public static int project_id = 0x7f1401c5;
		public static int redeem = 0x7f1401cb;
		public static int reg_pass = 0x7f1401cd;
		public static int reg_pass_confirm = 0x7f1401ce;
		public static int reg_ref_code = 0x7f1401cf;
		public static int register = 0x7f1401d0;
		public static int restart_app = 0x7f1401d4;
		public static int retrieve = 0x7f1401d5;
		public static int setting = 0x7f1401e4;
		public static int title_ref = 0x7f1401f4;
		public static int tos_link_1 = 0x7f1401f8;
		public static int tos_link_2 = 0x7f1401f9;
		public static int unknown_exception = 0x7f1401fa;
		public static int webview_name = 0x7f140201;

		private string() {}
	}
	
	/**
	 * <p>
	 * This class defines constants for all style resources.
	 * </p>
	 */
	public static final class style {
		public static int AppDialogl = 0x7f15000c;
		public static int AppDialogl2 = 0x7f15000d;
		public static int AppDialogl3 = 0x7f15000e;
		public static int AppTheme = 0x7f15000f;
		public static int AppTheme2 = 0x7f150011;
		public static int AppTheme2_CircularBorder = 0x7f150012;
		public static int AppTheme_SBahTrans = 0x7f150010;
		public static int ButtonFilledFullWidth = 0x7f150128;
		public static int CustomBottomNavigationView = 0x7f15012c;
		public static int DialogAnimation = 0x7f15012d;
		public static int DialogKarmaPoint = 0x7f15012e;
		public static int DialogKarmaPointIcon = 0x7f15012f;
		public static int DialogPointContainer = 0x7f150130;
		public static int DialogStyle = 0x7f150131;
		public static int DialogStyleFtue = 0x7f150132;
		public static int DialogTextSubtitle = 0x7f150133;
		public static int DialogTextTitle = 0x7f150134;
		public static int DrawerIcon = 0x7f150136;
		public static int FadingAnimation = 0x7f150137;
		public static int White_TextInputLayout = 0x7f150326;

		private style() {}
	}
	
	/**
	 * <p>
	 * This class defines constants for all xml resources.
	 * </p>
	 */
	public static final class xml {
		public static int backup_rules = 0x7f170000;
		public static int data_extraction_rules = 0x7f170001;

		private xml() {}
	}
	
	private R() {}
}
