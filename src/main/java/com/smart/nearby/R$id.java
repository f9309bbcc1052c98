/*
 * Holds view IDs shared by all of the app's layouts. An ID is not bound to one layout:
 * findViewById searches only the hierarchy it is called on and returns null when no view there
 * carries the ID. The same name can therefore serve several layouts, and a name taken from the
 * wrong layout fails at runtime, not at build. The look-alike names noted below are different
 * numbers and do not alias one another.
 */
package com.smart.nearby;

/**
 * The class holds only static fields, so reading an ID needs no instance.
 */
public final class R$id {

    /**
     * BOTTOM, CENTER, LEFT, RIGHT and TOP are plain view-ID integers. LEFT, for example, is
     * 2131361805, so none of them equals an android.view.Gravity constant or can stand in for one.
     */
    public static final int BOTTOM = 2131361793;

    public static final int CENTER = 2131361800;

    public static final int LEFT = 2131361805;

    public static final int RIGHT = 2131361809;

    public static final int TOP = 2131361816;

    public static final int activityMemberWrapper = 2131361876;

    public static final int activityRecyclerView = 2131361877;

    /**
     * banner holds 2131361900. A view found by it must be cast to whatever class its layout
     * declares, and a wrong cast fails with ClassCastException at runtime.
     */
    public static final int banner = 2131361900;

    public static final int bar = 2131361901;

    public static final int benefitRecyclerView = 2131361906;

    public static final int bgView = 2131361908;

    public static final int blurView = 2131361910;

    public static final int bottomRecyclerView = 2131361912;

    /**
     * bottomTv1 to bottomTv4 happen to be consecutive, 2131361913 to 2131361916. Computing one
     * from another by adding 1 depends on that run, which nothing in this class guarantees.
     */
    public static final int bottomTv1 = 2131361913;

    public static final int bottomTv2 = 2131361914;

    public static final int bottomTv3 = 2131361915;

    public static final int bottomTv4 = 2131361916;

    /**
     * The btn*, btnDialog* and dialog_btn_* families are distinct: btnCancel is 2131361922,
     * btnDialogCancel is 2131361924 and dialog_btn_cancel is 2131362011. A click handler that
     * switches on IDs needs the exact one the layout used.
     */
    public static final int btnAgree = 2131361921;

    public static final int btnCancel = 2131361922;

    public static final int btnChange = 2131361923;

    public static final int btnDialogCancel = 2131361924;

    public static final int btnDialogConfirm = 2131361925;

    public static final int btnExit = 2131361926;

    public static final int btnJoin = 2131361927;

    public static final int btnKnow = 2131361928;

    public static final int btnLogin = 2131361929;

    public static final int btnLoginOut = 2131361930;

    public static final int btnOk = 2131361931;

    public static final int btnPhoneLogin = 2131361932;

    public static final int btnSubmit = 2131361933;

    public static final int btnSure = 2131361934;

    public static final int btnType = 2131361935;

    public static final int btnWxLogin = 2131361936;

    public static final int btn_back = 2131361937;

    public static final int btn_close = 2131361938;

    public static final int btn_torch = 2131361939;

    /**
     * calendar_recycler_view, events_recycler_view and the other snake_case recycler IDs differ
     * from camelCase ones such as categoryRecyclerView. Both styles are in use, and they are not
     * interchangeable.
     */
    public static final int calendar_recycler_view = 2131361942;

    public static final int cardBg = 2131361947;

    public static final int cardRecyclerView = 2131361948;

    public static final int cardView = 2131361949;

    public static final int categoryRecyclerView = 2131361951;

    public static final int checkbox = 2131361960;

    public static final int child_divider = 2131361962;

    public static final int container = 2131361978;

    /**
     * content (2131361979) is this app's ID and differs from android.R.id.content, the framework
     * ID of an activity's content frame. findViewById with one does not find a view tagged with
     * the other.
     */
    public static final int content = 2131361979;

    public static final int contentBox = 2131361980;

    public static final int content_listview = 2131361983;

    public static final int dialog_btn_cancel = 2131362011;

    public static final int dialog_btn_ignore = 2131362012;

    public static final int dialog_btn_sure = 2131362013;

    public static final int divider = 2131362023;

    public static final int drawScrollView = 2131362033;

    /**
     * drawScrollView, drawer_container, drawer_layout and drawer_view are four separate IDs in one
     * run, 2131362033 to 2131362036.
     */
    public static final int drawer_container = 2131362034;

    public static final int drawer_layout = 2131362035;

    public static final int drawer_view = 2131362036;

    public static final int educationService = 2131362044;

    public static final int emptyBox = 2131362047;

    public static final int emptyWrapper = 2131362048;

    /**
     * getText on the view found by etCode, etContent, etPhone, etPsw or etSearch returns that
     * view's text only, because an ID carries no content or input type.
     */
    public static final int etCode = 2131362057;

    public static final int etContent = 2131362058;

    public static final int etPhone = 2131362059;

    public static final int etPsw = 2131362060;

    public static final int etSearch = 2131362061;

    public static final int events_recycler_view = 2131362062;

    public static final int fl = 2131362129;

    public static final int flexBox = 2131362130;

    public static final int fullscreen_video_container = 2131362139;

    public static final int horizontalRecyclerView = 2131362155;

    public static final int horizontalScrollBar = 2131362156;

    public static final int householdService = 2131362159;

    public static final int iCanPageContent = 2131362160;

    public static final int iNeedPageContent = 2131362161;

    public static final int image = 2131362167;

    public static final int image_close = 2131362168;

    public static final int infoRecyclerView = 2131362178;

    public static final int item_park_select_status_cb = 2131362183;

    public static final int itinerary_recycler_view = 2131362185;

    public static final int ivAdd = 2131362186;

    public static final int ivAvatar = 2131362187;

    /**
     * ivBack and btn_back are different IDs (2131362188, 2131361937), as are ivClose, btn_close,
     * vClose and image_close. A listener set on the view found by one has nothing to do with views
     * tagged with the others.
     */
    public static final int ivBack = 2131362188;

    public static final int ivBg = 2131362189;

    public static final int ivCalendarMore = 2131362190;

    public static final int ivCartoon = 2131362191;

    public static final int ivCertify = 2131362192;

    public static final int ivCheck = 2131362193;

    public static final int ivClear = 2131362194;

    public static final int ivClose = 2131362195;

    public static final int ivCode = 2131362196;

    public static final int ivCollect = 2131362197;

    public static final int ivContactAvatar = 2131362198;

    public static final int ivDrawBack = 2131362199;

    public static final int ivDrawHome = 2131362200;

    public static final int ivEyes = 2131362201;

    /**
     * ivHome, tvHome and smartHome are three different IDs: 2131362202, 2131362629 and 2131362478.
     */
    public static final int ivHome = 2131362202;

    public static final int ivIcon = 2131362203;

    public static final int ivIconArrow = 2131362204;

    public static final int ivIot = 2131362205;

    public static final int ivLike = 2131362206;

    public static final int ivLot = 2131362207;

    public static final int ivMessage = 2131362208;

    public static final int ivMobile = 2131362209;

    public static final int ivMore = 2131362210;

    public static final int ivMsg = 2131362211;

    public static final int ivNoWeather = 2131362212;

    public static final int ivOpen = 2131362213;

    public static final int ivPhone = 2131362214;

    public static final int ivPlay = 2131362215;

    public static final int ivPlayPause = 2131362216;

    public static final int ivRes = 2131362217;

    public static final int ivRight = 2131362218;

    public static final int ivSetting = 2131362219;

    public static final int ivShoppingCar = 2131362220;

    public static final int ivSubRight = 2131362221;

    public static final int ivVideo = 2131362222;

    public static final int ivWeather = 2131362223;

    /**
     * iv_bg (2131362224) and ivBg (2131362189) both exist. The one a layout uses decides which
     * lookup succeeds, because case and underscores make them different fields.
     */
    public static final int iv_bg = 2131362224;

    public static final int languageRecyclerView = 2131362228;

    public static final int layoutRoot = 2131362230;

    public static final int line = 2131362237;

    public static final int line_progress = 2131362240;

    public static final int line_view = 2131362241;

    /**
     * The ll* IDs run in name order from llBg, 2131362245, to llWx, 2131362264.
     */
    public static final int llBg = 2131362245;

    public static final int llButtons = 2131362246;

    public static final int llCheck = 2131362247;

    public static final int llContactInfo = 2131362248;

    public static final int llContent = 2131362249;

    public static final int llDesc = 2131362250;

    public static final int llFilter = 2131362251;

    public static final int llFloatDynamicLayout = 2131362252;

    public static final int llHouseInfo = 2131362253;

    public static final int llLot = 2131362254;

    public static final int llMessage = 2131362255;

    public static final int llNetHint = 2131362256;

    public static final int llPhone = 2131362257;

    public static final int llRoot = 2131362258;

    public static final int llSex = 2131362259;

    public static final int llTab = 2131362260;

    public static final int llTitle = 2131362261;

    public static final int llUserInfo = 2131362262;

    public static final int llWeather = 2131362263;

    public static final int llWx = 2131362264;

    public static final int loading_container = 2131362269;

    public static final int loading_img = 2131362270;

    public static final int lottieAnimationView = 2131362273;

    public static final int medalRecyclerView = 2131362301;

    public static final int menu_icon = 2131362305;

    public static final int menu_recycler_view = 2131362307;

    public static final int module_recycler_view = 2131362311;

    public static final int noNoticeData = 2131362353;

    public static final int noteRecyclerView = 2131362359;

    public static final int noticeRecyclerView = 2131362360;

    public static final int notice_view = 2131362361;

    public static final int pageBg = 2131362377;

    public static final int pageContent = 2131362378;

    public static final int pageFloatContent = 2131362379;

    public static final int parentView = 2131362384;

    public static final int photo_view = 2131362391;

    public static final int playerView = 2131362393;

    public static final int progress_bar = 2131362399;

    public static final int rb_select = 2131362404;

    /**
     * recycleView, recyclerView and recycler_view are three different values: 2131362406,
     * 2131362407 and 2131362408. findViewById with recyclerView on a layout that tagged its list
     * recycler_view returns null.
     */
    public static final int recycleView = 2131362406;

    public static final int recyclerView = 2131362407;

    public static final int recycler_view = 2131362408;

    /**
     * refreshLayout and swipeRefreshLayout are separate IDs (2131362409, 2131362528), and the type
     * found under each depends on its layout.
     */
    public static final int refreshLayout = 2131362409;

    public static final int rootView = 2131362418;

    public static final int roundedCorner = 2131362421;

    public static final int rv = 2131362425;

    public static final int rvData = 2131362426;

    public static final int scrollerLayout = 2131362438;

    public static final int serviceRecyclerView = 2131362466;

    public static final int service_recycler_view = 2131362467;

    public static final int smartHome = 2131362478;

    public static final int statusbarutil_fake_status_bar_view = 2131362519;

    public static final int statusbarutil_translucent_view = 2131362520;

    public static final int subTypeRecyclerView = 2131362523;

    public static final int swipeRefreshLayout = 2131362528;

    public static final int switchButton = 2131362529;

    public static final int tabLayout = 2131362530;

    public static final int tabStickyLayout = 2131362532;

    /**
     * tab_activity, tab_home, tab_me and tab_property are view IDs 2131362533 to 2131362536.
     * R$mipmap.tab_home, 2131755125, is an image with the same name and would not match the view
     * tagged tab_home.
     */
    public static final int tab_activity = 2131362533;

    public static final int tab_home = 2131362534;

    public static final int tab_me = 2131362535;

    public static final int tab_property = 2131362536;

    public static final int tabs_container = 2131362537;

    public static final int text = 2131362551;

    public static final int thirdPartyLogin = 2131362571;

    /**
     * title, title_text, tvTitle, tv_title and tvDialogTitle are five separate IDs (2131362573,
     * 2131362579, 2131362661, 2131362680, 2131362619). The right one is whichever the inflated
     * layout declares.
     */
    public static final int title = 2131362573;

    public static final int titleBarWrapper = 2131362574;

    public static final int titleBox = 2131362575;

    public static final int title_sub_tv = 2131362577;

    public static final int title_text = 2131362579;

    public static final int toAlipayLogin = 2131362580;

    public static final int toWeixinLogin = 2131362581;

    public static final int topRecyclerView = 2131362590;

    public static final int topTitleView = 2131362591;

    public static final int tvAddress = 2131362601;

    public static final int tvAdjust = 2131362602;

    public static final int tvCalendarDay = 2131362603;

    public static final int tvCalendarWeek = 2131362604;

    public static final int tvCheckLanguage = 2131362605;

    public static final int tvCollectCount = 2131362606;

    public static final int tvCompany = 2131362607;

    public static final int tvContactDesc = 2131362608;

    public static final int tvContactName = 2131362609;

    public static final int tvContent = 2131362610;

    public static final int tvCopy = 2131362611;

    public static final int tvCount = 2131362612;

    public static final int tvDate = 2131362613;

    public static final int tvDay = 2131362614;

    public static final int tvDays = 2131362615;

    public static final int tvDefaultHouse = 2131362616;

    /**
     * tvDesc (2131362617) and tv_desc (2131362673) differ in the same way as tvTitle and tv_title.
     */
    public static final int tvDesc = 2131362617;

    public static final int tvDialogMessage = 2131362618;

    public static final int tvDialogTitle = 2131362619;

    public static final int tvEdit = 2131362620;

    public static final int tvEmpty = 2131362621;

    public static final int tvEventsEmpty = 2131362622;

    public static final int tvFilter = 2131362623;

    public static final int tvFind = 2131362624;

    public static final int tvFollow = 2131362625;

    public static final int tvForgetPsw = 2131362626;

    public static final int tvGetCode = 2131362627;

    public static final int tvHint = 2131362628;

    public static final int tvHome = 2131362629;

    public static final int tvIcp = 2131362630;

    public static final int tvImportant = 2131362631;

    public static final int tvLikeCount = 2131362632;

    public static final int tvMain = 2131362633;

    public static final int tvMore = 2131362634;

    public static final int tvMsgCount = 2131362635;

    public static final int tvName = 2131362636;

    public static final int tvNoticeMore = 2131362637;

    public static final int tvNoticeTitle = 2131362638;

    public static final int tvNum = 2131362639;

    public static final int tvNumInfo = 2131362640;

    public static final int tvOriginalPrice = 2131362641;

    public static final int tvPhone = 2131362642;

    public static final int tvPos = 2131362643;

    public static final int tvPreviewMore = 2131362644;

    public static final int tvPrice = 2131362645;

    public static final int tvPrivacyPolicy = 2131362646;

    public static final int tvPswLogin = 2131362647;

    public static final int tvRegister = 2131362648;

    public static final int tvReload = 2131362649;

    public static final int tvRight = 2131362650;

    public static final int tvSelectMore = 2131362651;

    public static final int tvSex = 2131362652;

    public static final int tvSmsLogin = 2131362653;

    public static final int tvSub = 2131362654;

    public static final int tvSubTitle = 2131362655;

    public static final int tvSure = 2131362656;

    public static final int tvTag = 2131362657;

    public static final int tvTemp = 2131362658;

    public static final int tvText = 2131362659;

    public static final int tvTime = 2131362660;

    public static final int tvTitle = 2131362661;

    public static final int tvType = 2131362662;

    /**
     * tvUnread and tvUnreadCount are adjacent (2131362663, 2131362664) but distinct, and so is
     * tvMsgCount at 2131362635. A count set on the wrong one updates a different view, or fails on
     * null if that view is absent.
     */
    public static final int tvUnread = 2131362663;

    public static final int tvUnreadCount = 2131362664;

    public static final int tvUserName = 2131362665;

    public static final int tvUserProtocol = 2131362666;

    public static final int tvValue = 2131362667;

    public static final int tvWeatherDesc = 2131362668;

    public static final int tvWeek = 2131362669;

    public static final int tvWx = 2131362670;

    public static final int tv_desc = 2131362673;

    public static final int tv_item = 2131362674;

    public static final int tv_permission_description_message = 2131362675;

    public static final int tv_progress = 2131362676;

    public static final int tv_status = 2131362678;

    public static final int tv_tips = 2131362679;

    public static final int tv_title = 2131362680;

    public static final int tv_update_info = 2131362681;

    /**
     * updateapp_progress_bar, progress_bar and line_progress are three IDs. A progress update must
     * target the view from the hierarchy actually shown.
     */
    public static final int updateapp_progress_bar = 2131362701;

    public static final int vClose = 2131362713;

    public static final int vCode = 2131362714;

    public static final int vDrawLine = 2131362715;

    public static final int vFilterDown = 2131362716;

    public static final int vLine = 2131362717;

    /**
     * vRed is a view ID, 2131362718, and R$drawable.red_dot is a drawable ID, 2131231096, so the
     * two are different resource types.
     */
    public static final int vRed = 2131362718;

    public static final int venueRecyclerView = 2131362719;

    public static final int verticalRecyclerView = 2131362720;

    /**
     * video (2131362723) is a view ID and R$mipmap.video (2131755130) is an image; the shared name
     * does not link them.
     */
    public static final int video = 2131362723;

    public static final int videoTag = 2131362724;

    public static final int viewButtonDivider = 2131362726;

    public static final int viewMessageDivider = 2131362727;

    public static final int viewPager = 2131362728;

    public static final int viewTitleDivider = 2131362729;

    public static final int vipTitle = 2131362737;

    /**
     * webContainer (2131362740) and webview (2131362741) are adjacent IDs. If the webview view
     * sits inside the webContainer view, removing the container from the hierarchy leaves lookups
     * by webview returning null.
     */
    public static final int webContainer = 2131362740;

    public static final int webview = 2131362741;

    public static final int white_dashed_line = 2131362744;

    public static final int xbanner_pointId = 2131362758;

    /**
     * zxing_barcode_scanner is the last entry, at 2131362761.
     */
    public static final int zxing_barcode_scanner = 2131362761;
}
