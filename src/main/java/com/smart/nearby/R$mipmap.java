/*
 * Holds mipmap image IDs, which load like drawables through ContextCompat.getDrawable or
 * ImageView.setImageResource. The system picks the device's density bucket when the ID is
 * resolved, so one ID stands for every density version of an image.
 */
package com.smart.nearby;

public final class R$mipmap {

    public static final int alipay = 2131755008;

    public static final int app_code = 2131755009;

    public static final int back = 2131755010;

    public static final int back_white = 2131755011;

    public static final int bg1 = 2131755012;

    public static final int black_close = 2131755013;

    /**
     * blue_phone, mobile and phone are three separate images (2131755014, 2131755095, 2131755107).
     */
    public static final int blue_phone = 2131755014;

    public static final int calendar = 2131755015;

    public static final int calendar_white = 2131755016;

    public static final int cc_bg_default_image = 2131755017;

    /**
     * cc_ic_login_select (2131755018) and cc_ic_login_selected (2131755019) differ by two letters
     * and by one in value. Code that swaps between them for a checked state must use both names
     * exactly.
     */
    public static final int cc_ic_login_select = 2131755018;

    public static final int cc_ic_login_selected = 2131755019;

    public static final int certify = 2131755020;

    public static final int clear_normal = 2131755021;

    public static final int default_icon = 2131755022;

    public static final int device_close = 2131755023;

    public static final int device_open = 2131755024;

    public static final int dialog_close = 2131755025;

    public static final int dialog_permission_bg = 2131755026;

    public static final int dialog_update_app_bg = 2131755027;

    public static final int diamond_top_bg = 2131755028;

    public static final int down = 2131755029;

    public static final int empty = 2131755030;

    /**
     * eyes_close and eyes_open are consecutive images, 2131755031 and 2131755032.
     * R$drawable.eyes_selector is a separate ID in another class.
     */
    public static final int eyes_close = 2131755031;

    public static final int eyes_open = 2131755032;

    public static final int gou1 = 2131755033;

    public static final int gou2 = 2131755034;

    public static final int gouxuan = 2131755035;

    /**
     * home1 to home4, menu1 to menu4 and nav1 to nav4 each form a run of consecutive values, for
     * example nav1 2131755097 to nav4 2131755100. Indexing into such a run by arithmetic depends
     * on the ordering this listing shows.
     */
    public static final int home1 = 2131755036;

    public static final int home2 = 2131755037;

    public static final int home3 = 2131755038;

    public static final int home4 = 2131755039;

    public static final int home_bg = 2131755040;

    public static final int home_bg3 = 2131755041;

    public static final int ic_right = 2131755042;

    public static final int ic_white_right = 2131755043;

    public static final int icon10 = 2131755044;

    public static final int icon100 = 2131755045;

    public static final int icon101 = 2131755046;

    public static final int icon102 = 2131755047;

    public static final int icon12 = 2131755048;

    public static final int icon13 = 2131755049;

    public static final int icon9949 = 2131755050;

    public static final int icon9950 = 2131755051;

    public static final int icon_activity = 2131755052;

    public static final int icon_activity_active = 2131755053;

    public static final int icon_address = 2131755054;

    public static final int icon_address2 = 2131755055;

    public static final int icon_avatar = 2131755056;

    public static final int icon_check = 2131755057;

    public static final int icon_code = 2131755058;

    /**
     * icon_home, icon_activity, icon_me and icon_property each have an _active partner one value
     * higher, such as icon_home 2131755059 and icon_home_active 2131755060. Switching an icon
     * between its two states means passing the other ID.
     */
    public static final int icon_home = 2131755059;

    public static final int icon_home_active = 2131755060;

    public static final int icon_iot = 2131755061;

    public static final int icon_me = 2131755062;

    public static final int icon_me_active = 2131755063;

    public static final int icon_more = 2131755064;

    public static final int icon_property = 2131755065;

    public static final int icon_property_active = 2131755066;

    public static final int icon_search = 2131755067;

    public static final int icon_search2 = 2131755068;

    public static final int icon_search_black = 2131755069;

    public static final int icon_setting = 2131755070;

    public static final int icon_time = 2131755071;

    public static final int icon_time2 = 2131755072;

    public static final int icon_xlh = 2131755073;

    public static final int like = 2131755074;

    public static final int loading = 2131755075;

    public static final int lock = 2131755076;

    public static final int login_logo = 2131755077;

    /**
     * logo, logo_beta, logo_debug and login_logo are separate images (2131755078, 2131755079,
     * 2131755080, 2131755077). Which one a build shows depends on the code or manifest that names
     * it, not on this class.
     */
    public static final int logo = 2131755078;

    public static final int logo_beta = 2131755079;

    public static final int logo_debug = 2131755080;

    public static final int logo_text = 2131755081;

    public static final int lot_home = 2131755082;

    public static final int lot_right = 2131755083;

    public static final int main_add = 2131755084;

    public static final int main_add_black = 2131755085;

    public static final int main_bg = 2131755086;

    public static final int mall = 2131755087;

    public static final int menu1 = 2131755088;

    public static final int menu2 = 2131755089;

    public static final int menu3 = 2131755090;

    public static final int menu4 = 2131755091;

    /**
     * message, message2 and message_black are three images. R$string.message (2131951907) shares
     * the first name but is text, so setImageResource with it fails to load an image.
     */
    public static final int message = 2131755092;

    public static final int message2 = 2131755093;

    public static final int message_black = 2131755094;

    public static final int mobile = 2131755095;

    public static final int must = 2131755096;

    public static final int nav1 = 2131755097;

    public static final int nav2 = 2131755098;

    public static final int nav3 = 2131755099;

    public static final int nav4 = 2131755100;

    public static final int net_error = 2131755101;

    public static final int no_certify = 2131755102;

    public static final int no_weather = 2131755103;

    public static final int notice = 2131755104;

    public static final int notice3 = 2131755105;

    public static final int person = 2131755106;

    public static final int phone = 2131755107;

    public static final int photo_ic_camera_close_light = 2131755108;

    public static final int photo_ic_camera_open_light = 2131755109;

    public static final int q_bottom_bg = 2131755110;

    public static final int q_mian_bg = 2131755111;

    public static final int refersh = 2131755112;

    public static final int right = 2131755113;

    public static final int right_icon = 2131755114;

    public static final int right_icon2 = 2131755115;

    public static final int search = 2131755116;

    public static final int search_clear_normal = 2131755117;

    public static final int server = 2131755118;

    public static final int service_icon_bg = 2131755119;

    public static final int service_more = 2131755120;

    public static final int share_dy = 2131755121;

    public static final int share_wx = 2131755122;

    public static final int share_xhs = 2131755123;

    public static final int suggest = 2131755124;

    /**
     * tab_home here (2131755125) is an image; R$id.tab_home is a view ID with another value.
     */
    public static final int tab_home = 2131755125;

    public static final int topic = 2131755126;

    public static final int topic_like1 = 2131755127;

    public static final int topic_like2 = 2131755128;

    public static final int topic_nav = 2131755129;

    public static final int video = 2131755130;

    public static final int video_collect = 2131755131;

    /**
     * video_collect/video_collected and video_like/video_liked are adjacent pairs with the values
     * 2131755131 to 2131755134, and the two members of each pair are distinct images.
     */
    public static final int video_collected = 2131755132;

    public static final int video_like = 2131755133;

    public static final int video_liked = 2131755134;

    public static final int video_message = 2131755135;

    /**
     * video_play (2131755136) and R$id.ivPlay are different kinds of ID. An ImageView found by
     * ivPlay shows video_play only after setImageResource with it or an XML reference to it.
     */
    public static final int video_play = 2131755136;

    public static final int weather = 2131755137;

    public static final int white_close = 2131755138;

    public static final int white_wx = 2131755139;

    public static final int wx = 2131755140;
}
