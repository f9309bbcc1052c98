/*
 * Lists layout resource IDs. LayoutInflater.inflate(id, parent, attachToRoot) builds the view tree
 * from one: it returns the parent when attachToRoot is true and the inflated root otherwise.
 * Activity.setContentView(id) inflates one into the activity's content frame, and an unknown ID
 * throws Resources.NotFoundException. The IDs found inside a layout come from R$id, and nothing
 * here records which of them a layout holds, so a lookup that misses returns null rather than
 * failing at this point.
 */
package com.smart.nearby;

public final class R$layout {

    /**
     * activity_* and fragment_* names are plain layout IDs. Nothing in an ID ties a layout to an
     * Activity or Fragment class, so any such class can inflate any of them.
     */
    public static final int activity_account_login = 2131558428;

    public static final int activity_app_permission_set = 2131558429;

    public static final int activity_code_login = 2131558430;

    public static final int activity_component_layout = 2131558431;

    public static final int activity_custom_scanner = 2131558432;

    /**
     * activity_diy_page (2131558433) and fragment_diy_page (2131558528) are separate layouts.
     * Views with the same R$id in both are still separate view objects once inflated.
     */
    public static final int activity_diy_page = 2131558433;

    public static final int activity_home = 2131558434;

    public static final int activity_item = 2131558435;

    public static final int activity_language = 2131558436;

    /**
     * activity_main (2131558437), activity_new_main (2131558442), fragment_main (2131558534) and
     * fragment_q_main (2131558541) are four distinct layouts. Changing the ID passed to
     * setContentView swaps the whole tree, and lookups for R$id entries absent from the new tree
     * return null.
     */
    public static final int activity_main = 2131558437;

    public static final int activity_me = 2131558438;

    public static final int activity_me20260609 = 2131558439;

    public static final int activity_member_wrapper = 2131558440;

    public static final int activity_message = 2131558441;

    public static final int activity_new_main = 2131558442;

    public static final int activity_normal_web = 2131558443;

    public static final int activity_player = 2131558444;

    public static final int activity_search_service = 2131558445;

    public static final int activity_setting = 2131558446;

    public static final int activity_splash = 2131558447;

    public static final int activity_sub_module = 2131558448;

    public static final int activity_temp = 2131558449;

    public static final int activity_test = 2131558450;

    public static final int activity_type_item = 2131558451;

    public static final int activity_user_info = 2131558452;

    public static final int activity_waiting = 2131558453;

    public static final int activity_waterfall_grid_item = 2131558454;

    public static final int activity_waterfall_layout = 2131558455;

    public static final int activity_web = 2131558456;

    public static final int activity_wx_login = 2131558457;

    public static final int activity_yungu = 2131558458;

    /**
     * alert_dialog_app_code (2131558459) and app_code_dialog (2131558464) have similar names but
     * are separate layouts, and a dialog inflates only the one passed to it.
     */
    public static final int alert_dialog_app_code = 2131558459;

    public static final int alert_dialog_no_permission = 2131558460;

    public static final int alert_dialog_permission = 2131558461;

    public static final int alert_dialog_update_app = 2131558462;

    public static final int all_categories_pop = 2131558463;

    public static final int app_code_dialog = 2131558464;

    public static final int benefit_item = 2131558466;

    public static final int bottom_change_mobile_dialog = 2131558467;

    public static final int bottom_contact_sheet_dialog = 2131558468;

    public static final int bottom_menu_item_item = 2131558469;

    public static final int bottom_post_comment_dialog = 2131558470;

    public static final int bottom_sheet_dialog = 2131558471;

    public static final int calendar_events_item = 2131558473;

    /**
     * Cell layouts such as calendar_grid_item should be inflated in a RecyclerView adapter with
     * the parent passed and attachToRoot set to false. Passing the parent lets the root's layout_*
     * attributes apply, and RecyclerView throws if the child is already attached when the holder
     * is created.
     */
    public static final int calendar_grid_item = 2131558474;

    public static final int calendar_layout = 2131558475;

    public static final int calendar_notice_layout = 2131558476;

    public static final int categories_pop_item = 2131558477;

    public static final int category_grid_item = 2131558478;

    public static final int category_popup_layout = 2131558479;

    public static final int check_agreement_layout = 2131558480;

    public static final int community_card_grid_item = 2131558481;

    public static final int custom_controller = 2131558482;

    public static final int custom_menu_item = 2131558484;

    public static final int custom_title_layout = 2131558485;

    public static final int dialog_bottom_agreement = 2131558501;

    public static final int dialog_bottom_input = 2131558502;

    public static final int dialog_bottom_menu = 2131558503;

    public static final int dialog_bottom_select_park = 2131558504;

    public static final int dialog_image_preview = 2131558505;

    public static final int dialog_ios_alert = 2131558506;

    /**
     * dialog_loading (2131558507) is a layout, separate from R$drawable.loading_anim and
     * R$mipmap.loading. Inflating it loads neither of them unless its XML names them.
     */
    public static final int dialog_loading = 2131558507;

    public static final int dialog_post_comment = 2131558508;

    public static final int dialog_server_code = 2131558509;

    public static final int dialog_share = 2131558510;

    public static final int empty_layout = 2131558511;

    public static final int float_dynamic_layout = 2131558523;

    public static final int fragment_activity_sub = 2131558524;

    public static final int fragment_activity_topic = 2131558525;

    public static final int fragment_activity_waterfall = 2131558526;

    public static final int fragment_calendar = 2131558527;

    public static final int fragment_diy_page = 2131558528;

    public static final int fragment_find = 2131558529;

    public static final int fragment_goods_waterfall = 2131558530;

    public static final int fragment_home = 2131558531;

    public static final int fragment_life = 2131558532;

    public static final int fragment_lot = 2131558533;

    public static final int fragment_main = 2131558534;

    public static final int fragment_main1016 = 2131558535;

    public static final int fragment_mall = 2131558536;

    public static final int fragment_me = 2131558537;

    public static final int fragment_message = 2131558538;

    public static final int fragment_post = 2131558539;

    public static final int fragment_post_waterfall = 2131558540;

    public static final int fragment_q_main = 2131558541;

    public static final int fragment_topic = 2131558542;

    public static final int fragment_venue = 2131558543;

    public static final int fragment_venue_waterfall = 2131558544;

    public static final int fragment_video = 2131558545;

    /**
     * fragment_web (2131558546), web_layout (2131558701), activity_web and activity_normal_web are
     * separate layouts. Any of them that holds a WebView creates a new WebView on each inflation,
     * and that WebView keeps the Context passed to the inflater.
     */
    public static final int fragment_web = 2131558546;

    public static final int goods_grid_item = 2131558547;

    public static final int horizontal_scroll_bar_layout = 2131558548;

    public static final int horizontal_scroll_layout = 2131558549;

    public static final int index_menu_grid_layout = 2131558550;

    public static final int index_menu_grid_q_layout = 2131558551;

    public static final int index_top_layout = 2131558552;

    public static final int item_allpark_lsit_child = 2131558553;

    public static final int item_app_permission_module = 2131558554;

    public static final int item_server_contact = 2131558555;

    public static final int item_single_choice = 2131558556;

    public static final int item_video = 2131558557;

    public static final int itinerary_grid_item = 2131558558;

    public static final int language_item = 2131558559;

    public static final int login_logo_layout = 2131558564;

    public static final int lot_device_grid_item = 2131558565;

    public static final int lot_fun_grid_item = 2131558566;

    public static final int lot_housing_layout = 2131558567;

    public static final int main_add_pop = 2131558573;

    public static final int main_menu_pop_item = 2131558574;

    public static final int main_module_grid_item = 2131558575;

    public static final int main_service_grid_item = 2131558576;

    public static final int me_card_item = 2131558591;

    public static final int me_menu_item = 2131558592;

    /**
     * me_statistics_dialog, me_statistics_dialog_item and me_statistics_item are three distinct
     * layouts, 2131558593 to 2131558595. Inflating the dialog layout does not inflate the item
     * layouts unless its XML includes them.
     */
    public static final int me_statistics_dialog = 2131558593;

    public static final int me_statistics_dialog_item = 2131558594;

    public static final int me_statistics_item = 2131558595;

    public static final int medal_grid_item = 2131558596;

    public static final int member_item = 2131558597;

    public static final int menu_grid_item = 2131558598;

    public static final int menu_list_item = 2131558599;

    public static final int menu_list_layout = 2131558600;

    public static final int menu_swiper_layout = 2131558601;

    public static final int menu_text_grid_item = 2131558602;

    /**
     * message_normal_item and message_top_item are adjacent layouts (2131558603, 2131558604). An
     * adapter that shows both must report different view types, so that RecyclerView does not
     * reuse a holder built from one for the other.
     */
    public static final int message_normal_item = 2131558603;

    public static final int message_top_item = 2131558604;

    public static final int notice_item = 2131558637;

    public static final int notice_layout = 2131558638;

    public static final int organization_card_grid_item = 2131558655;

    public static final int permission_description_popup = 2131558656;

    public static final int post_card_grid_item = 2131558657;

    public static final int property_notice_item = 2131558658;

    public static final int recommend_grid_item = 2131558659;

    public static final int recycler_layout = 2131558660;

    public static final int search_service_item = 2131558661;

    public static final int service_grid_item = 2131558665;

    public static final int service_module_item = 2131558666;

    public static final int service_type_item = 2131558667;

    public static final int share_item = 2131558668;

    /**
     * simple_list_item_x is this app's layout, not android.R.layout.simple_list_item_1; the two
     * IDs come from different R classes.
     */
    public static final int simple_list_item_x = 2131558669;

    public static final int skin_item = 2131558670;

    public static final int skin_select_dialog = 2131558671;

    public static final int sub_module_grid_item = 2131558674;

    /**
     * swiper_layout (2131558676) and menu_swiper_layout (2131558601) are separate layouts, and so
     * is xbanner_item_image (2131558703), the last layout here.
     */
    public static final int swiper_layout = 2131558676;

    public static final int table_layout_text = 2131558677;

    public static final int theme_menu_layout = 2131558678;

    public static final int thirdparty_login_layout = 2131558679;

    public static final int three_card_layout = 2131558680;

    /**
     * title_bar_layout (2131558681) and custom_title_layout (2131558485) are different layouts.
     * R$styleable.TitleBarWrapper lists attributes, not a layout, so its settings come from the
     * XML that declares the view.
     */
    public static final int title_bar_layout = 2131558681;

    public static final int topic_item = 2131558683;

    public static final int topic_tag = 2131558684;

    public static final int user_card_layout = 2131558697;

    public static final int venue_grid_item = 2131558698;

    public static final int venue_horizontal_item = 2131558699;

    public static final int vertical_scroll_layout = 2131558700;

    public static final int web_layout = 2131558701;

    public static final int widget_bottom_btn = 2131558702;

    public static final int xbanner_item_image = 2131558703;
}
