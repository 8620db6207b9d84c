package lover.heart.date.sweet.sweetdate;

/**
 * The app's own R: its nested classes id and interpolator keep the values that the packaged resource
 * table pins (src/main/res/values/public.xml).
 */
public final class R {
/**
 * Every field is a static final int set from a literal, so each is a compile-time constant. javac
 * copies the number into every class that reads it, which also lets the values serve as switch
 * case labels. A changed value therefore does not reach classes already compiled against the old
 * one; they keep the old number until they are rebuilt. Each value must equal the matching id in
 * the app's packaged resource table, or a lookup by that id finds the wrong view or none.
 */
public static final class id {
    /**
     * Values follow Android's 0xPPTTEEEE resource id layout. 2131296256 is 0x7F090000: package
     * byte 0x7F, type byte 0x09, entry index 0. Each later field is exactly one higher, with no
     * gaps and no repeats.
     */
    public static final int ALT = 2131296256;
    public static final int CTRL = 2131296257;
    public static final int FUNCTION = 2131296258;
    public static final int META = 2131296259;
    public static final int SHIFT = 2131296260;
    /**
     * Names are ordered by character code, not case-insensitively, so the upper-case ALT through
     * SYM (entries 0 to 5) come before every lower-case name.
     */
    public static final int SYM = 2131296261;
    public static final int action = 2131296262;
    /**
     * action0 (entry 7) sits after action and before action_author_fragment_to_chat_fragment
     * because '0' (0x30) sorts before '_' (0x5F).
     */
    public static final int action0 = 2131296263;
    public static final int action_author_fragment_to_chat_fragment = 2131296264;
    public static final int action_author_fragment_to_play_fragment = 2131296265;
    public static final int action_bar = 2131296266;
    public static final int action_bar_activity_content = 2131296267;
    public static final int action_bar_container = 2131296268;
    public static final int action_bar_root = 2131296269;
    public static final int action_bar_spinner = 2131296270;
    public static final int action_bar_subtitle = 2131296271;
    public static final int action_bar_title = 2131296272;
    public static final int action_call_fragment_to_author_fragment = 2131296273;
    public static final int action_call_fragment_to_play_fragment = 2131296274;
    public static final int action_container = 2131296275;
    public static final int action_context_bar = 2131296276;
    public static final int action_divider = 2131296277;
    public static final int action_home_fragment_to_call_fragment = 2131296278;
    public static final int action_home_fragment_to_hunt_fragment = 2131296279;
    public static final int action_hunt_fragment_to_author_fragment = 2131296280;
    public static final int action_image = 2131296281;
    public static final int action_menu_divider = 2131296282;
    public static final int action_menu_presenter = 2131296283;
    public static final int action_mode_bar = 2131296284;
    public static final int action_mode_bar_stub = 2131296285;
    public static final int action_mode_close_button = 2131296286;
    public static final int action_play_fragment_to_author_fragment = 2131296287;
    public static final int action_text = 2131296288;
    /**
     * actions (0x7F090021, entry 33) comes after every action_ name because 's' (0x73) sorts after
     * '_' (0x5F).
     */
    public static final int actions = 2131296289;
    public static final int activity_chooser_view_content = 2131296290;
    public static final int ad_advertiser = 2131296291;
    public static final int ad_attribution = 2131296292;
    public static final int ad_bar = 2131296293;
    public static final int ad_body = 2131296294;
    public static final int ad_call_to_action = 2131296295;
    public static final int ad_choices_container = 2131296296;
    public static final int ad_full_id = 2131296297;
    public static final int ad_headline = 2131296298;
    public static final int ad_icon = 2131296299;
    public static final int ad_media = 2131296300;
    public static final int ad_price = 2131296301;
    public static final int ad_small_id = 2131296302;
    public static final int ad_stars = 2131296303;
    /**
     * ad_starss is its own id, one above ad_stars (entries 48 and 47). findViewById with one never
     * returns the view declared with the other.
     */
    public static final int ad_starss = 2131296304;
    public static final int ad_store = 2131296305;
    public static final int ad_time = 2131296306;
    public static final int ad_view = 2131296307;
    public static final int add = 2131296308;
    public static final int adjust_height = 2131296309;
    public static final int adjust_width = 2131296310;
    public static final int alertTitle = 2131296311;
    public static final int all = 2131296312;
    public static final int always = 2131296313;
    public static final int animation_layout = 2131296314;
    public static final int animation_view = 2131296315;
    public static final int app_video_brightness = 2131296316;
    public static final int app_video_brightness_box = 2131296317;
    public static final int app_video_brightness_icon = 2131296318;
    public static final int arrow = 2131296319;
    public static final int async = 2131296320;
    public static final int author = 2131296321;
    public static final int author_fragment = 2131296322;
    public static final int auto = 2131296323;
    public static final int back = 2131296324;
    public static final int back_tiny = 2131296325;
    public static final int background = 2131296326;
    public static final int bar = 2131296327;
    public static final int barrier = 2131296328;
    public static final int beginning = 2131296329;
    public static final int blocking = 2131296330;
    public static final int body = 2131296331;
    public static final int bottom = 2131296332;
    public static final int bottom_progressbar = 2131296333;
    public static final int browser_actions_header_text = 2131296334;
    public static final int browser_actions_menu_item_icon = 2131296335;
    public static final int browser_actions_menu_item_text = 2131296336;
    public static final int browser_actions_menu_items = 2131296337;
    public static final int browser_actions_menu_view = 2131296338;
    public static final int buttonPanel = 2131296339;
    public static final int buy_number_et = 2131296340;
    public static final int call_fragment = 2131296341;
    public static final int calling = 2131296342;
    public static final int cancel_action = 2131296343;
    public static final int center = 2131296344;
    public static final int center_horizontal = 2131296345;
    public static final int center_vertical = 2131296346;
    public static final int chains = 2131296347;
    public static final int change_btn = 2131296348;
    public static final int change_layout = 2131296349;
    public static final int chat_fragment = 2131296350;
    public static final int chat_layout = 2131296351;
    public static final int checkbox = 2131296352;
    public static final int chronometer = 2131296353;
    public static final int click = 2131296354;
    public static final int clip_horizontal = 2131296355;
    public static final int clip_vertical = 2131296356;
    public static final int close = 2131296357;
    public static final int close_layout = 2131296358;
    public static final int coin_num = 2131296359;
    public static final int collapseActionView = 2131296360;
    public static final int container = 2131296361;
    public static final int content = 2131296362;
    public static final int contentPanel = 2131296363;
    public static final int coordinator = 2131296364;
    public static final int ctaParent = 2131296365;
    public static final int current = 2131296366;
    public static final int current_scene = 2131296367;
    public static final int custom = 2131296368;
    public static final int customPanel = 2131296369;
    public static final int custom_button = 2131296370;
    public static final int custon_title = 2131296371;
    public static final int dark = 2131296372;
    public static final int decor_content_parent = 2131296373;
    public static final int default_activity_button = 2131296374;
    public static final int desc = 2131296375;
    public static final int design_bottom_sheet = 2131296376;
    public static final int design_menu_item_action_area = 2131296377;
    public static final int design_menu_item_action_area_stub = 2131296378;
    public static final int design_menu_item_text = 2131296379;
    public static final int design_navigation_view = 2131296380;
    public static final int dimensions = 2131296381;
    public static final int direct = 2131296382;
    public static final int disableHome = 2131296383;
    public static final int duration_image_tip = 2131296384;
    public static final int duration_progressbar = 2131296385;
    public static final int edit_msg = 2131296386;
    public static final int edit_query = 2131296387;
    public static final int end = 2131296388;
    public static final int end_padder = 2131296389;
    public static final int enough_money_layout = 2131296390;
    public static final int enterAlways = 2131296391;
    public static final int enterAlwaysCollapsed = 2131296392;
    public static final int exitUntilCollapsed = 2131296393;
    public static final int exo_artwork = 2131296394;
    public static final int exo_buffering = 2131296395;
    public static final int exo_content_frame = 2131296396;
    public static final int exo_controller = 2131296397;
    public static final int exo_controller_placeholder = 2131296398;
    public static final int exo_duration = 2131296399;
    public static final int exo_error_message = 2131296400;
    public static final int exo_ffwd = 2131296401;
    public static final int exo_next = 2131296402;
    public static final int exo_overlay = 2131296403;
    public static final int exo_pause = 2131296404;
    public static final int exo_play = 2131296405;
    public static final int exo_position = 2131296406;
    public static final int exo_prev = 2131296407;
    public static final int exo_progress = 2131296408;
    public static final int exo_repeat_toggle = 2131296409;
    public static final int exo_rew = 2131296410;
    public static final int exo_shuffle = 2131296411;
    public static final int exo_shutter = 2131296412;
    public static final int exo_subtitles = 2131296413;
    public static final int exo_track_selection_view = 2131296414;
    public static final int expand_activities_button = 2131296415;
    public static final int expanded_menu = 2131296416;
    public static final int fade_in = 2131296417;
    public static final int fade_in_out = 2131296418;
    public static final int fade_out = 2131296419;
    public static final int feed_et = 2131296420;
    public static final int fill = 2131296421;
    public static final int fill_horizontal = 2131296422;
    public static final int fill_vertical = 2131296423;
    public static final int filled = 2131296424;
    public static final int fit = 2131296425;
    public static final int fixed = 2131296426;
    public static final int fixed_height = 2131296427;
    public static final int fixed_width = 2131296428;
    public static final int forever = 2131296429;
    public static final int full_id = 2131296430;
    public static final int fullscreen = 2131296431;
    public static final int ghost_view = 2131296432;
    public static final int glide_custom_view_target_tag = 2131296433;
    /**
     * gone is a resource id (entry 178), not the visibility flag View.GONE. invisible and visible
     * below, and always, never and ifRoom above, are likewise ids that share only a name with
     * platform flags.
     */
    public static final int gone = 2131296434;
    public static final int google_ad_container = 2131296435;
    public static final int group_divider = 2131296436;
    public static final int group_layouttransition_backup = 2131296437;
    public static final int groups = 2131296438;
    public static final int hang_out = 2131296439;
    public static final int hang_out_bg = 2131296440;
    public static final int hang_out_btn = 2131296441;
    public static final int hang_out_layout = 2131296442;
    public static final int home = 2131296443;
    public static final int homeAsUp = 2131296444;
    public static final int home_fragment = 2131296445;
    public static final int home_tab = 2131296446;
    public static final int hunt_fragment = 2131296447;
    public static final int icon = 2131296448;
    public static final int icon_group = 2131296449;
    public static final int icon_only = 2131296450;
    public static final int ifRoom = 2131296451;
    public static final int image = 2131296452;
    public static final int imageView1 = 2131296453;
    public static final int img = 2131296454;
    public static final int img_layout = 2131296455;
    public static final int info = 2131296456;
    public static final int information = 2131296457;
    public static final int invisible = 2131296458;
    public static final int italic = 2131296459;
    public static final int item_touch_helper_previous_elevation = 2131296460;
    public static final int jump_ad = 2131296461;
    public static final int labeled = 2131296462;
    public static final int largeLabel = 2131296463;
    public static final int layout = 2131296464;
    public static final int layout_bottom = 2131296465;
    public static final int layout_top = 2131296466;
    public static final int left = 2131296467;
    public static final int light = 2131296468;
    public static final int line = 2131296469;
    public static final int line1 = 2131296470;
    public static final int line3 = 2131296471;
    public static final int list = 2131296472;
    public static final int listMode = 2131296473;
    public static final int list_item = 2131296474;
    public static final int loading = 2131296475;
    public static final int loading_bar = 2131296476;
    public static final int lock_screen = 2131296477;
    public static final int lottie_layer_name = 2131296478;
    public static final int mask = 2131296479;
    public static final int masked = 2131296480;
    public static final int media_actions = 2131296481;
    public static final int media_layout = 2131296482;
    public static final int message = 2131296483;
    public static final int message_img = 2131296484;
    public static final int middle = 2131296485;
    public static final int mini = 2131296486;
    public static final int mode_in = 2131296487;
    public static final int mode_out = 2131296488;
    public static final int msg = 2131296489;
    public static final int msg_layout = 2131296490;
    public static final int mtrl_child_content_container = 2131296491;
    public static final int mtrl_internal_children_alpha_tag = 2131296492;
    public static final int multiply = 2131296493;
    public static final int name = 2131296494;
    public static final int native_ad_body = 2131296495;
    public static final int native_ad_call_to_action = 2131296496;
    public static final int native_ad_container = 2131296497;
    public static final int native_ad_icon = 2131296498;
    public static final int native_ad_media = 2131296499;
    public static final int native_ad_social_context = 2131296500;
    public static final int native_ad_sponsored_label = 2131296501;
    public static final int native_ad_title = 2131296502;
    public static final int nav_controller_view_tag = 2131296503;
    public static final int nav_product_xml = 2131296504;
    public static final int navigation_dashboard = 2131296505;
    public static final int navigation_header_container = 2131296506;
    public static final int navigation_home = 2131296507;
    public static final int navigation_notifications = 2131296508;
    public static final int never = 2131296509;
    public static final int next = 2131296510;
    /**
     * Despite the name, none holds a real id, 2131296511 (0x7F0900FF, entry 255), not zero and not
     * View.NO_ID (-1). Every value here is positive because the top byte 0x7F leaves the sign bit
     * clear, so 0 and -1 never match any entry.
     */
    public static final int none = 2131296511;
    public static final int normal = 2131296512;
    public static final int notification_background = 2131296513;
    public static final int notification_main_column = 2131296514;
    public static final int notification_main_column_container = 2131296515;
    public static final int ok = 2131296516;
    public static final int on_phone_group = 2131296517;
    public static final int one = 2131296518;
    public static final int online = 2131296519;
    public static final int outline = 2131296520;
    public static final int overlay_layout_params_backup = 2131296521;
    public static final int overlay_view = 2131296522;
    public static final int packed = 2131296523;
    public static final int parallax = 2131296524;
    public static final int parent = 2131296525;
    /**
     * parentMatrix (entry 270) and parent_matrix (entry 272) are separate ids, as are
     * transitionPosition (entry 400) and transition_position (entry 404). A tag set under one
     * spelling is not found under the other.
     */
    public static final int parentMatrix = 2131296526;
    public static final int parentPanel = 2131296527;
    public static final int parent_matrix = 2131296528;
    public static final int percent = 2131296529;
    public static final int photo = 2131296530;
    public static final int pin = 2131296531;
    public static final int play_fragment = 2131296532;
    public static final int player = 2131296533;
    public static final int player_2 = 2131296534;
    public static final int preview_layout = 2131296535;
    public static final int product_nav_fragment = 2131296536;
    public static final int progress = 2131296537;
    public static final int progress_circular = 2131296538;
    public static final int progress_horizontal = 2131296539;
    public static final int radio = 2131296540;
    public static final int rate_btn = 2131296541;
    public static final int rate_desc = 2131296542;
    public static final int rate_img = 2131296543;
    public static final int rate_star = 2131296544;
    public static final int rate_title = 2131296545;
    public static final int restart = 2131296546;
    public static final int reverse = 2131296547;
    public static final int right = 2131296548;
    public static final int right_icon = 2131296549;
    public static final int right_side = 2131296550;
    public static final int runningTransitions = 2131296551;
    public static final int save_image_matrix = 2131296552;
    public static final int save_non_transition_alpha = 2131296553;
    public static final int save_scale_type = 2131296554;
    /**
     * sb2 is entry 299 (0x7F09012B). It falls between save_scale_type and scene_layoutid_cache
     * because 'b' sorts between 'a' and 'c'.
     */
    public static final int sb2 = 2131296555;
    public static final int scene_layoutid_cache = 2131296556;
    public static final int screen = 2131296557;
    public static final int scroll = 2131296558;
    public static final int scrollIndicatorDown = 2131296559;
    public static final int scrollIndicatorUp = 2131296560;
    public static final int scrollView = 2131296561;
    public static final int scrollable = 2131296562;
    public static final int search_badge = 2131296563;
    public static final int search_bar = 2131296564;
    public static final int search_button = 2131296565;
    public static final int search_close_btn = 2131296566;
    public static final int search_edit_frame = 2131296567;
    public static final int search_go_btn = 2131296568;
    public static final int search_mag_icon = 2131296569;
    public static final int search_plate = 2131296570;
    public static final int search_src_text = 2131296571;
    public static final int search_voice_btn = 2131296572;
    public static final int select_dialog_listview = 2131296573;
    public static final int selected = 2131296574;
    public static final int send = 2131296575;
    public static final int sensors_analytics_debug_mode_cancel = 2131296576;
    public static final int sensors_analytics_debug_mode_message = 2131296577;
    public static final int sensors_analytics_debug_mode_only = 2131296578;
    public static final int sensors_analytics_debug_mode_title = 2131296579;
    public static final int sensors_analytics_debug_mode_track = 2131296580;
    public static final int sensors_analytics_tag_view_activity = 2131296581;
    public static final int sensors_analytics_tag_view_fragment_name = 2131296582;
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131296583;
    public static final int sensors_analytics_tag_view_id = 2131296584;
    public static final int sensors_analytics_tag_view_ignored = 2131296585;
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131296586;
    public static final int sensors_analytics_tag_view_properties = 2131296587;
    public static final int sensors_analytics_tag_view_value = 2131296588;
    public static final int sequential = 2131296589;
    public static final int shortcut = 2131296590;
    public static final int showCustom = 2131296591;
    public static final int showHome = 2131296592;
    public static final int showTitle = 2131296593;
    public static final int smallLabel = 2131296594;
    public static final int small_close = 2131296595;
    public static final int small_id = 2131296596;
    public static final int snackbar_action = 2131296597;
    public static final int snackbar_text = 2131296598;
    public static final int snap = 2131296599;
    public static final int snapMargins = 2131296600;
    public static final int spacer = 2131296601;
    public static final int spherical_view = 2131296602;
    public static final int split_action_bar = 2131296603;
    public static final int spread = 2131296604;
    public static final int spread_inside = 2131296605;
    public static final int src_atop = 2131296606;
    public static final int src_in = 2131296607;
    public static final int src_over = 2131296608;
    public static final int standard = 2131296609;
    /**
     * star1 through star5 are the consecutive values 0x7F090162 to 0x7F090166 only because no
     * other name sorts between them. A new name landing in that range would break any star1 + k
     * arithmetic.
     */
    public static final int star1 = 2131296610;
    public static final int star2 = 2131296611;
    public static final int star3 = 2131296612;
    public static final int star4 = 2131296613;
    public static final int star5 = 2131296614;
    public static final int start = 2131296615;
    public static final int status = 2131296616;
    public static final int status_bar_latest_event_content = 2131296617;
    public static final int stretch = 2131296618;
    public static final int submenuarrow = 2131296619;
    public static final int submit_area = 2131296620;
    public static final int surface_container = 2131296621;
    public static final int surface_view = 2131296622;
    public static final int tabMode = 2131296623;
    /**
     * Any value here meets the rule View.setTag(int, Object) puts on its key. That method needs
     * the key to be a resource id with a top byte of at least 2, and (key >>> 24) is 0x7F for
     * every field.
     */
    public static final int tag_transition_group = 2131296624;
    public static final int tag_unhandled_key_event_manager = 2131296625;
    public static final int tag_unhandled_key_listeners = 2131296626;
    public static final int tertiary = 2131296627;
    public static final int text = 2131296628;
    public static final int text2 = 2131296629;
    public static final int textSpacerNoButtons = 2131296630;
    public static final int textSpacerNoTitle = 2131296631;
    public static final int textStart = 2131296632;
    public static final int textView1 = 2131296633;
    public static final int textView2 = 2131296634;
    public static final int textView3 = 2131296635;
    public static final int text_input_password_toggle = 2131296636;
    public static final int textinput_counter = 2131296637;
    public static final int textinput_error = 2131296638;
    public static final int textinput_helper_text = 2131296639;
    public static final int texture_view = 2131296640;
    public static final int third_line = 2131296641;
    public static final int thumb = 2131296642;
    public static final int thumbImage = 2131296643;
    public static final int time = 2131296644;
    public static final int tip_layout = 2131296645;
    public static final int title = 2131296646;
    public static final int titleDividerNoCustom = 2131296647;
    public static final int title_template = 2131296648;
    public static final int together = 2131296649;
    public static final int top = 2131296650;
    public static final int topPanel = 2131296651;
    public static final int total = 2131296652;
    public static final int touch_outside = 2131296653;
    public static final int transitionAlpha = 2131296654;
    public static final int transitionName = 2131296655;
    public static final int transitionPosition = 2131296656;
    public static final int transitionTransform = 2131296657;
    public static final int transition_current_scene = 2131296658;
    public static final int transition_layout_save = 2131296659;
    public static final int transition_position = 2131296660;
    public static final int transition_scene_layoutid_cache = 2131296661;
    public static final int transition_transform = 2131296662;
    public static final int tv_current = 2131296663;
    public static final int tv_duration = 2131296664;
    public static final int uniform = 2131296665;
    public static final int unlabeled = 2131296666;
    public static final int up = 2131296667;
    public static final int useLogo = 2131296668;
    public static final int view = 2131296669;
    public static final int view_offset_helper = 2131296670;
    public static final int viewpager = 2131296671;
    public static final int visible = 2131296672;
    public static final int volume_progressbar = 2131296673;
    public static final int watch_ad = 2131296674;
    public static final int when_playing = 2131296675;
    public static final int white_phone = 2131296676;
    public static final int wide = 2131296677;
    public static final int widget_container = 2131296678;
    public static final int withText = 2131296679;
    public static final int wrap = 2131296680;
    public static final int wrap_content = 2131296681;
    /**
     * zoom is the last entry: 2131296682 is 0x7F0901AA, entry index 426, so this class holds 427
     * ids. The entry index has 16 bits, so one type can hold up to 65536 entries. Indices are
     * handed out in name order, so adding or removing one name shifts the value of every name that
     * sorts after it. No single value here can be edited by hand on its own.
     */
    public static final int zoom = 2131296682;
}
public static final class interpolator {
    /**
     * Starts at 0x7F0B0000; type byte 0x0B keeps these apart from R$id.
     */
    public static final int mtrl_fast_out_linear_in = 2131427328;
    public static final int mtrl_fast_out_slow_in = 2131427329;
    public static final int mtrl_linear = 2131427330;
    public static final int mtrl_linear_out_slow_in = 2131427331;
}
}
