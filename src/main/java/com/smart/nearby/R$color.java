/*
 * Lists color resource IDs. An ID is not a color: Resources.getColor or ContextCompat.getColor
 * turns it into an ARGB int for the current theme and configuration, and an unknown ID throws
 * Resources.NotFoundException. Passing one of these numbers straight to a method that takes a
 * color value, such as TextView.setTextColor(int), would paint with the ID's bits instead of the
 * resource's color.
 */
package com.smart.nearby;

public final class R$color {

    public static final int activity_gray_blue = 2131099675;

    public static final int activity_type_blue = 2131099676;

    public static final int base_text_black_3 = 2131099691;

    public static final int base_text_grey_2 = 2131099692;

    public static final int bg_gray_color = 2131099693;

    public static final int black = 2131099694;

    public static final int bottom_tab_color = 2131099695;

    public static final int bottom_tab_select_color = 2131099696;

    /**
     * bottom_tab_selector_color has its own ID next to bottom_tab_color and
     * bottom_tab_select_color. Whether it holds one color or a state list depends on its resource
     * file, and getColorStateList handles both cases.
     */
    public static final int bottom_tab_selector_color = 2131099697;

    public static final int gray_bg = 2131099766;

    public static final int hint_color = 2131099769;

    public static final int line_bg = 2131099771;

    public static final int line_color = 2131099772;

    /**
     * line_color, line_color2 and line_color_gray are three separate resources (2131099772,
     * 2131099773, 2131099774), and choosing one never falls back to another.
     */
    public static final int line_color2 = 2131099773;

    public static final int line_color_gray = 2131099774;

    public static final int main_black_color = 2131100187;

    public static final int main_blue = 2131100188;

    public static final int main_blue2 = 2131100189;

    public static final int main_bottom_bg = 2131100190;

    public static final int main_gray = 2131100191;

    public static final int main_gray2 = 2131100192;

    public static final int main_gray3 = 2131100193;

    public static final int main_gray_color = 2131100194;

    public static final int no_data_color = 2131100406;

    public static final int notice_content = 2131100408;

    public static final int notice_title = 2131100409;

    public static final int photo_album_preview_bg = 2131100414;

    public static final int photo_album_select_tab = 2131100415;

    public static final int photo_album_selected_item = 2131100416;

    /**
     * The photo_ prefixed entries sit together, from 2131100414 to 2131100432.
     */
    public static final int photo_bg_mock_location_watermark = 2131100417;

    public static final int photo_bg_transparent = 2131100418;

    public static final int photo_diy_color_black = 2131100419;

    public static final int photo_diy_color_blue = 2131100420;

    public static final int photo_diy_color_green = 2131100421;

    public static final int photo_diy_color_red = 2131100422;

    public static final int photo_diy_color_selected_border = 2131100423;

    public static final int photo_diy_color_white = 2131100424;

    public static final int photo_diy_color_yellow = 2131100425;

    public static final int photo_diy_picture_extend_tool_bar_bg = 2131100426;

    public static final int photo_diy_picture_tool_bar_bg = 2131100427;

    public static final int photo_graph_item_selected_bg = 2131100428;

    public static final int photo_theme_primary_dark = 2131100429;

    public static final int photo_theme_widget_background = 2131100430;

    public static final int photo_watermark_highlight_view_bg = 2131100431;

    public static final int photo_watermark_view_bg = 2131100432;

    public static final int purple_200 = 2131100441;

    public static final int purple_500 = 2131100442;

    public static final int purple_700 = 2131100443;

    public static final int selectable_text_normal = 2131100450;

    public static final int selectable_text_selected = 2131100451;

    public static final int service_item_tv_color_gray = 2131100452;

    public static final int status_color = 2131100453;

    public static final int switch_gray = 2131100455;

    public static final int switch_thumb_bg = 2131100456;

    public static final int switch_track_bg = 2131100463;

    public static final int teal_200 = 2131100464;

    public static final int teal_700 = 2131100465;

    public static final int theme_divider = 2131100466;

    public static final int theme_primary_v2 = 2131100467;

    public static final int theme_primary_v2_2 = 2131100468;

    public static final int theme_primary_v2_dark = 2131100469;

    public static final int theme_primary_v2_dark_2 = 2131100470;

    public static final int translucent = 2131100473;

    public static final int translucent15 = 2131100474;

    public static final int translucent2 = 2131100475;

    /**
     * translucent, translucent15, translucent2 and transparent are four distinct resources with
     * the consecutive IDs 2131100473 to 2131100476.
     */
    public static final int transparent = 2131100476;

    public static final int ucrop_bg = 2131100477;

    /**
     * The vip_* names also exist in R$drawable with other numbers: vip_copper_bg is 2131100505
     * here and 2131231148 there. getColor with this ID and setBackgroundResource with the drawable
     * ID reach different resources.
     */
    public static final int vip_copper_bg = 2131100505;

    public static final int vip_copper_color = 2131100506;

    public static final int vip_diamond_bg = 2131100507;

    public static final int vip_diamond_color = 2131100508;

    public static final int vip_gold_bg = 2131100509;

    public static final int vip_gold_color = 2131100510;

    public static final int vip_grey_bg = 2131100511;

    public static final int vip_grey_color = 2131100512;

    /**
     * white, black and transparent are looked up like every other entry. Their IDs, such as
     * 2131100514 for white, say nothing about the color's value.
     */
    public static final int white = 2131100514;
}
