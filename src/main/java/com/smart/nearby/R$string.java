/*
 * Lists string resource IDs. Context.getString looks one up for the current locale and
 * configuration, falls back to the default resources when no localized value exists, and throws
 * Resources.NotFoundException for an unknown ID. getString(id, args...) runs the result through
 * String.format, so a string used that way must carry matching placeholders. TextView.setText(int)
 * accepts the ID directly and looks it up itself.
 */
package com.smart.nearby;

public final class R$string {

    public static final int account_password_login = 2131951643;

    public static final int album = 2131951644;

    public static final int alipay_login = 2131951645;

    public static final int all_categories = 2131951649;

    public static final int all_day = 2131951650;

    public static final int and = 2131951651;

    /**
     * app_name, app_name_beta, app_name_debug and app_name_release are four separate strings with
     * the IDs 2131951653 to 2131951656. Which label appears depends on which ID the manifest or
     * code names.
     */
    public static final int app_name = 2131951653;

    public static final int app_name_beta = 2131951654;

    public static final int app_name_debug = 2131951655;

    public static final int app_name_release = 2131951656;

    /**
     * app_version_code is a string resource, so getString returns text. A caller that needs a
     * number must parse it, and Integer.parseInt throws NumberFormatException if the text is not a
     * plain integer.
     */
    public static final int app_version_code = 2131951658;

    public static final int back = 2131951680;

    public static final int banquet_concierge = 2131951681;

    public static final int bind = 2131951682;

    public static final int bind_phone_number = 2131951683;

    public static final int bind_success = 2131951684;

    public static final int binding = 2131951685;

    /**
     * camera (2131951696), camera_perm_tip (2131951697) and common_permission_camera (2131951730)
     * are three strings, and each resolves on its own.
     */
    public static final int camera = 2131951696;

    public static final int camera_perm_tip = 2131951697;

    public static final int cancel = 2131951698;

    public static final int cancel_account = 2131951699;

    public static final int change_psw = 2131951700;

    /**
     * check_language and check_language_chinese_and_english are adjacent strings, and language
     * (2131951855) is another.
     */
    public static final int check_language = 2131951704;

    public static final int check_language_chinese_and_english = 2131951705;

    public static final int clear = 2131951706;

    /**
     * clear_cache and clear_cache_success are adjacent at 2131951707 and 2131951708, while
     * dialog_message_clean_up_all_data (2131951769) is a separate string.
     */
    public static final int clear_cache = 2131951707;

    public static final int clear_cache_success = 2131951708;

    public static final int close = 2131951710;

    public static final int club_privileges = 2131951711;

    public static final int club_privileges_hint = 2131951712;

    public static final int code_request_successful = 2131951713;

    /**
     * The common_permission_* fields form one run of IDs from 2131951714 to 2131951763. The _api29
     * and _api30 variants are separate strings, so code that picks between them has to make the
     * choice itself, because nothing here does.
     */
    public static final int common_permission_access_media_location = 2131951714;

    public static final int common_permission_activity_recognition_api29 = 2131951715;

    public static final int common_permission_activity_recognition_api30 = 2131951716;

    public static final int common_permission_alarms_reminders = 2131951717;

    public static final int common_permission_alert = 2131951718;

    public static final int common_permission_all_file_access = 2131951719;

    public static final int common_permission_allow_notifications = 2131951720;

    public static final int common_permission_allow_notifications_access = 2131951721;

    public static final int common_permission_apps_with_usage_access = 2131951722;

    public static final int common_permission_background_default_option_label = 2131951723;

    public static final int common_permission_background_location_fail_hint = 2131951724;

    public static final int common_permission_background_sensors_fail_hint = 2131951725;

    public static final int common_permission_body_sensors = 2131951726;

    public static final int common_permission_body_sensors_background = 2131951727;

    public static final int common_permission_calendar = 2131951728;

    public static final int common_permission_call_logs = 2131951729;

    public static final int common_permission_camera = 2131951730;

    /**
     * common_permission_colon and common_permission_comma are strings whose text can differ per
     * locale. Joining text with a hard-coded character instead of them drops that localization.
     */
    public static final int common_permission_colon = 2131951731;

    public static final int common_permission_comma = 2131951732;

    public static final int common_permission_contacts = 2131951733;

    public static final int common_permission_denied = 2131951734;

    public static final int common_permission_description_title = 2131951735;

    public static final int common_permission_display_over_other_apps = 2131951736;

    public static final int common_permission_do_not_disturb_access = 2131951737;

    public static final int common_permission_fail_assign_hint = 2131951738;

    public static final int common_permission_fail_hint = 2131951739;

    public static final int common_permission_get_installed_apps = 2131951740;

    public static final int common_permission_goto_setting_page = 2131951741;

    public static final int common_permission_granted = 2131951742;

    public static final int common_permission_ignore_battery_optimize = 2131951743;

    public static final int common_permission_image_and_video = 2131951744;

    public static final int common_permission_install_unknown_apps = 2131951745;

    public static final int common_permission_location = 2131951746;

    public static final int common_permission_location_background = 2131951747;

    public static final int common_permission_manual_assign_fail_background_location_hint = 2131951748;

    public static final int common_permission_manual_assign_fail_background_sensors_hint = 2131951749;

    public static final int common_permission_manual_assign_fail_hint = 2131951750;

    public static final int common_permission_manual_fail_hint = 2131951751;

    public static final int common_permission_media_location_hint_fail = 2131951752;

    public static final int common_permission_microphone = 2131951753;

    public static final int common_permission_modify_system_settings = 2131951754;

    public static final int common_permission_music_and_audio = 2131951755;

    public static final int common_permission_nearby_devices = 2131951756;

    public static final int common_permission_phone = 2131951757;

    public static final int common_permission_picture_in_picture = 2131951758;

    public static final int common_permission_post_notifications = 2131951759;

    public static final int common_permission_sms = 2131951760;

    public static final int common_permission_storage = 2131951761;

    public static final int common_permission_unknown = 2131951762;

    public static final int common_permission_vpn = 2131951763;

    public static final int community_announcement = 2131951764;

    public static final int confirm_operation = 2131951765;

    public static final int copy_link = 2131951766;

    public static final int copy_success = 2131951767;

    public static final int dialog_message_clean_up_all_data = 2131951769;

    public static final int down_app_hint = 2131951770;

    public static final int edit = 2131951771;

    public static final int education_steward = 2131951772;

    public static final int education_steward_hint = 2131951773;

    /**
     * Messages named alike, such as enter_phone_num_error (2131951774) and please_enter_phone_num
     * (2131951989), are separate strings.
     */
    public static final int enter_phone_num_error = 2131951774;

    public static final int enter_sms_code_error = 2131951775;

    public static final int exit = 2131951778;

    public static final int fans = 2131951835;

    public static final int find = 2131951836;

    public static final int follow = 2131951837;

    public static final int forget_psw = 2131951838;

    public static final int forget_psw2 = 2131951839;

    public static final int fresh_express = 2131951840;

    /**
     * friday and friday2 are separate strings, 2131951841 and 2131951842, as is each other weekday
     * and its 2 variant; neither falls back to the other.
     */
    public static final int friday = 2131951841;

    public static final int friday2 = 2131951842;

    public static final int gender = 2131951843;

    public static final int gender_selection = 2131951844;

    public static final int happiness_center = 2131951845;

    public static final int happiness_center_hint = 2131951846;

    public static final int health_steward = 2131951847;

    public static final int health_steward_hint = 2131951848;

    public static final int hint_get_validcode = 2131951850;

    public static final int i_know = 2131951851;

    public static final int i_read_and_agree = 2131951852;

    public static final int language = 2131951855;

    public static final int like_and_collect = 2131951865;

    /**
     * log_out and log_out_hint are adjacent (2131951866, 2131951867) but distinct, and nothing
     * here attaches the hint to log_out.
     */
    public static final int log_out = 2131951866;

    public static final int log_out_hint = 2131951867;

    public static final int login = 2131951868;

    /**
     * man (2131951884) and woman (2131952083) are far apart because the order is alphabetical.
     * gender_selection and gender are separate entries too.
     */
    public static final int man = 2131951884;

    public static final int message = 2131951907;

    /**
     * Weekday strings are ordered by name, not by week: friday (2131951841) has a lower ID than
     * monday (2131951908). Mapping a day number to a string therefore needs an explicit table
     * rather than an offset from one ID.
     */
    public static final int monday = 2131951908;

    public static final int monday2 = 2131951909;

    public static final int more = 2131951910;

    public static final int nickname = 2131951973;

    public static final int no_activity_scheduled_at_the_moment = 2131951974;

    public static final int no_bind = 2131951975;

    public static final int no_data = 2131951976;

    /**
     * no_permission (2131951977) and permission_denied (2131951984) are two strings, and both are
     * separate from common_permission_denied (2131951734). Each shows only where its own ID is
     * used.
     */
    public static final int no_permission = 2131951977;

    public static final int notice = 2131951978;

    public static final int permission_denied = 2131951984;

    public static final int personal_data = 2131951985;

    public static final int personal_information_collection = 2131951986;

    public static final int phone_login = 2131951987;

    public static final int phone_number = 2131951988;

    public static final int please_enter_phone_num = 2131951989;

    public static final int please_enter_psw = 2131951990;

    public static final int please_enter_sms_code = 2131951991;

    public static final int please_read_agreement = 2131951992;

    public static final int points = 2131951993;

    /**
     * privacy_policy/privacy_policy2 and user_protocol/user_protocol2 are pairs of distinct
     * strings, for example 2131951994 and 2131951995. Changing one does not change its partner.
     */
    public static final int privacy_policy = 2131951994;

    public static final int privacy_policy2 = 2131951995;

    public static final int register = 2131951996;

    public static final int reload = 2131951997;

    /**
     * request_failed, request_ing and request_successful sit at 2131951998 to 2131952000, and
     * code_request_successful (2131951713) is a separate string.
     */
    public static final int request_failed = 2131951998;

    public static final int request_ing = 2131951999;

    public static final int request_successful = 2131952000;

    public static final int retrieve_again = 2131952001;

    public static final int rights = 2131952002;

    public static final int saturday = 2131952003;

    public static final int saturday2 = 2131952004;

    public static final int save = 2131952005;

    public static final int scan = 2131952006;

    public static final int scan_code_down_app = 2131952007;

    public static final int sdcard_perm_tip2 = 2131952008;

    public static final int search = 2131952009;

    public static final int select_file = 2131952014;

    public static final int service_commitment = 2131952015;

    /**
     * set_nickname and set_signature are strings distinct from nickname (2131951973) and signature
     * (2131952021).
     */
    public static final int set_nickname = 2131952016;

    public static final int set_signature = 2131952017;

    public static final int setting = 2131952018;

    public static final int signature = 2131952021;

    public static final int skin_change = 2131952022;

    public static final int sms_login = 2131952023;

    public static final int submit = 2131952042;

    public static final int suggestion = 2131952043;

    public static final int sunday = 2131952044;

    public static final int sunday2 = 2131952045;

    public static final int super_assistant = 2131952046;

    public static final int sure = 2131952047;

    public static final int tc_token_expired = 2131952048;

    public static final int third_party_login = 2131952049;

    public static final int thursday = 2131952050;

    public static final int thursday2 = 2131952051;

    /**
     * title_activity, title_home, title_me, title_service and title_waiting run from 2131952052 to
     * 2131952056. R$id.title is a view ID and is not related to them.
     */
    public static final int title_activity = 2131952052;

    public static final int title_home = 2131952053;

    public static final int title_me = 2131952054;

    public static final int title_service = 2131952055;

    public static final int title_waiting = 2131952056;

    public static final int today = 2131952058;

    public static final int tuesday = 2131952059;

    public static final int tuesday2 = 2131952060;

    public static final int ucrop_cancel = 2131952061;

    public static final int ucrop_crop = 2131952062;

    public static final int ucrop_label_edit_photo = 2131952064;

    public static final int ucrop_menu_crop = 2131952066;

    public static final int ucrop_menu_rotate = 2131952067;

    public static final int ucrop_rotate = 2131952069;

    public static final int ucrop_scale = 2131952070;

    public static final int unbind_hint = 2131952072;

    public static final int unbind_success = 2131952073;

    public static final int under_development = 2131952074;

    public static final int unknown = 2131952075;

    public static final int update_success = 2131952076;

    public static final int user_protocol = 2131952077;

    public static final int user_protocol2 = 2131952078;

    public static final int version_update = 2131952079;

    public static final int view_personal_homepage = 2131952080;

    public static final int wednesday = 2131952081;

    public static final int wednesday2 = 2131952082;

    public static final int woman = 2131952083;

    public static final int wx = 2131952084;

    /**
     * wx_login (2131952085) ends the list, and it resolves separately from third_party_login
     * (2131952049).
     */
    public static final int wx_login = 2131952085;
}
