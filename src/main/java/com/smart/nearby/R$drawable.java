/*
 * Lists drawable resource IDs. ContextCompat.getDrawable turns an ID into a Drawable, and
 * View.setBackgroundResource or ImageView.setImageResource take the ID directly and load it
 * themselves. If a drawable defines states, the view's own pressed, selected or enabled flags
 * decide which state is drawn, not the ID.
 */
package com.smart.nearby;

public final class R$drawable {

    public static final int activity_ing_tag_disable_shape = 2131230839;

    public static final int activity_ing_tag_shape = 2131230840;

    public static final int activity_type_disable_shape = 2131230841;

    public static final int activity_type_enable_shape = 2131230842;

    public static final int activity_type_selector = 2131230843;

    public static final int address_icon = 2131230844;

    public static final int benefit_bg_radius_10 = 2131230848;

    public static final int benefit_icon_radius_30 = 2131230849;

    public static final int benefit_white_bg_radius_10 = 2131230850;

    public static final int bg_white_corner_16 = 2131230851;

    public static final int black_bg_radius_12 = 2131230852;

    public static final int black_bg_radius_8_opacity_75 = 2131230853;

    public static final int blue2_bg_radius_12 = 2131230854;

    public static final int blue3_bg_radius_8 = 2131230855;

    public static final int blue_bg_radius_12 = 2131230856;

    /**
     * Several fields differ only in color or radius words, such as blue_bg_radius_8 (2131230857)
     * and blue3_bg_radius_8 (2131230855). Each is its own resource, and no code here reads the
     * number in a name.
     */
    public static final int blue_bg_radius_8 = 2131230857;

    public static final int blue_corner_width1 = 2131230858;

    public static final int blue_line_bg_radius_16 = 2131230859;

    public static final int blue_line_bg_radius_6 = 2131230860;

    public static final int blue_white_bg_radius_6 = 2131230861;

    public static final int blur_bg_radius_50 = 2131230862;

    public static final int btn_disable_shape = 2131230867;

    public static final int btn_enable_shape = 2131230868;

    public static final int btn_enable_shape_r30 = 2131230869;

    /**
     * btn_selector, btn_enable_shape and btn_disable_shape are separate IDs. A view given one of
     * them by setBackgroundResource keeps it until another ID is set, so enabling or disabling the
     * view changes the picture only if that resource itself has states.
     */
    public static final int btn_selector = 2131230874;

    public static final int btn_solid_shape = 2131230875;

    public static final int btn_tenant_shape = 2131230876;

    public static final int btn_white_shape_30 = 2131230877;

    public static final int butler_bg = 2131230878;

    public static final int calendar_bg_new_shape = 2131230879;

    public static final int calendar_bg_radius_4 = 2131230880;

    public static final int calendar_bg_shape = 2131230881;

    public static final int calendar_gray_bg_radius_4 = 2131230882;

    public static final int circle_bg = 2131230883;

    public static final int common_theme_v2_button_disable = 2131230884;

    public static final int common_theme_v2_button_disable_2 = 2131230885;

    public static final int common_theme_v2_button_normal = 2131230886;

    public static final int common_theme_v2_button_pressed = 2131230887;

    public static final int dialog_update_btsure_bg = 2131230893;

    public static final int dialog_update_cancel_bg = 2131230894;

    public static final int divider_line = 2131230895;

    /**
     * eyes_selector (2131230975) is in R$drawable, while eyes_open and eyes_close are R$mipmap
     * entries, and the three are separate resources.
     */
    public static final int eyes_selector = 2131230975;

    public static final int gray2_bg_radius_12 = 2131230976;

    public static final int gray_bg_radius_12 = 2131230977;

    public static final int gray_bg_radius_6 = 2131230978;

    public static final int gray_bg_radius_8 = 2131230979;

    public static final int gray_bg_top_radius_16 = 2131230980;

    public static final int gray_line_bg_radius_16 = 2131230981;

    public static final int gray_line_radius_12 = 2131230982;

    public static final int gray_line_radius_6 = 2131230983;

    public static final int green_bg_radius_16 = 2131230984;

    public static final int grey_dashed_line_shape = 2131230985;

    public static final int horizontal_scroll_bar_active_bg = 2131230986;

    public static final int horizontal_scroll_bar_bg = 2131230987;

    public static final int house_days_bg = 2131230988;

    public static final int ios_dialog_bg = 2131231006;

    public static final int ios_dialog_button_left_bg = 2131231007;

    public static final int ios_dialog_button_right_bg = 2131231008;

    public static final int iot_bg_shape = 2131231009;

    /**
     * loading_anim is a drawable ID, 2131231010, not an R$anim entry, and it loads through
     * getDrawable. If the loaded Drawable is an AnimationDrawable, it moves only after start() is
     * called on it.
     */
    public static final int loading_anim = 2131231010;

    public static final int login_checkout_selector = 2131231011;

    public static final int login_splash_bg = 2131231012;

    public static final int main_tab_left_white_shape_30 = 2131231024;

    public static final int main_tab_right_white_shape_30 = 2131231025;

    public static final int me_bg_shape = 2131231036;

    public static final int notice_bg_shape = 2131231075;

    public static final int permission_description_popup_bg = 2131231090;

    public static final int permisssion_dialog_bg = 2131231091;

    public static final int permisssion_dialog_button_bg = 2131231092;

    public static final int progress_bar_ct = 2131231093;

    public static final int progress_bar_ct_default = 2131231094;

    /**
     * red_bg_white_solid_radius_16 and red_solid_bg_radius_16 are close by name but not by value
     * (2131231095, 2131231097), with red_dot between them.
     */
    public static final int red_bg_white_solid_radius_16 = 2131231095;

    public static final int red_dot = 2131231096;

    public static final int red_solid_bg_radius_16 = 2131231097;

    public static final int search_box_shape = 2131231098;

    public static final int search_icon = 2131231099;

    public static final int selector_common_theme_radio_btn_text_color = 2131231100;

    public static final int server_code_bg_shape = 2131231102;

    /**
     * shape_point_normal and shape_point_select are adjacent IDs (2131231103, 2131231104). R$attr
     * has pointNormal and pointSelect, whose XML values can name drawables such as these.
     */
    public static final int shape_point_normal = 2131231103;

    public static final int shape_point_select = 2131231104;

    /**
     * skin_blue_bg, skin_green_bg and skin_white_bg are three separate backgrounds with the IDs
     * 2131231105 to 2131231107, and only the one passed to a view is loaded.
     */
    public static final int skin_blue_bg = 2131231105;

    public static final int skin_green_bg = 2131231106;

    public static final int skin_white_bg = 2131231107;

    public static final int splash_bg = 2131231108;

    public static final int tab_center_shape = 2131231109;

    public static final int tab_indicator = 2131231110;

    public static final int time_icon = 2131231112;

    public static final int topic_normal_shape = 2131231116;

    public static final int translucent_bg_radius_8 = 2131231117;

    public static final int translucent_gray_30_shape = 2131231118;

    public static final int triangle = 2131231119;

    public static final int vanue_tag_bg_shape = 2131231147;

    /**
     * The vip_*_bg drawables share names with R$color fields but not values: vip_gold_bg is
     * 2131231150 here and 2131100509 in R$color. Importing the wrong R class therefore selects the
     * other resource type without any error.
     */
    public static final int vip_copper_bg = 2131231148;

    public static final int vip_diamond_bg = 2131231149;

    public static final int vip_gold_bg = 2131231150;

    public static final int vip_grey_bg = 2131231151;

    public static final int white2_bg_radius_12 = 2131231152;

    public static final int white_bg_bottom_radius_12 = 2131231153;

    public static final int white_bg_radius_12 = 2131231154;

    public static final int white_bg_radius_6 = 2131231155;

    public static final int white_bg_radius_8 = 2131231156;

    public static final int white_bg_top_radius_10 = 2131231157;

    public static final int white_line_corner_width1 = 2131231158;

    public static final int work_tab_indicator = 2131231159;

    public static final int xl_icon = 2131231160;

    public static final int yellow_solid_shape = 2131231161;
}
