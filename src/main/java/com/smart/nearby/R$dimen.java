/*
 * Holds dimension resource IDs. Resources.getDimension returns the value in pixels as a float for
 * the device density. getDimensionPixelSize rounds it to an int, giving at least 1 for a nonzero
 * value, and getDimensionPixelOffset truncates it. Each of these throws
 * Resources.NotFoundException for an unknown ID.
 */
package com.smart.nearby;

public final class R$dimen {

    public static final int activity_horizontal_margin = 2131165265;

    public static final int activity_vertical_margin = 2131165266;

    public static final int base_common_btn_radius = 2131165268;

    /**
     * The base_common_gap_* fields are ordered by name as text, so base_common_gap_2 (2131165274)
     * follows base_common_gap_18 (2131165273). The suffix in a name does not set the ID order, and
     * the IDs carry no size.
     */
    public static final int base_common_gap_10 = 2131165269;

    public static final int base_common_gap_12 = 2131165270;

    public static final int base_common_gap_14 = 2131165271;

    public static final int base_common_gap_16 = 2131165272;

    public static final int base_common_gap_18 = 2131165273;

    public static final int base_common_gap_2 = 2131165274;

    public static final int base_common_gap_20 = 2131165275;

    public static final int base_common_gap_22 = 2131165276;

    public static final int base_common_gap_24 = 2131165277;

    public static final int base_common_gap_3 = 2131165278;

    public static final int base_common_gap_30 = 2131165279;

    public static final int base_common_gap_4 = 2131165280;

    public static final int base_common_gap_6 = 2131165281;

    public static final int base_common_gap_8 = 2131165282;

    /**
     * base_text_size_* IDs resolve to pixels like the other dimensions here. To set a TextView's
     * size from them, call setTextSize(TypedValue.COMPLEX_UNIT_PX, value), because the
     * one-argument form reads the number as sp.
     */
    public static final int base_text_size_11 = 2131165283;

    public static final int base_text_size_12 = 2131165284;

    public static final int base_text_size_14 = 2131165285;

    public static final int base_text_size_16 = 2131165286;

    public static final int base_text_size_20 = 2131165287;

    public static final int base_text_size_22 = 2131165288;

    public static final int card_view_content_padding_horizontal = 2131165289;

    public static final int card_view_content_padding_vertical = 2131165290;

    public static final int card_view_corner_radius = 2131165291;

    public static final int card_view_elevation = 2131165292;

    public static final int card_view_list_header_margin_vertical = 2131165293;

    public static final int card_view_list_margin_horizontal = 2131165294;

    public static final int card_view_list_margin_vertical = 2131165295;

    public static final int common_button_height = 2131165300;

    public static final int common_item_text_margin_vertical = 2131165301;

    public static final int diff_small_text_size = 2131165359;

    public static final int issue_detail_icon_text_margin_horizontal = 2131165407;

    public static final int issue_detail_second_text_margin_left = 2131165408;

    public static final int issue_detail_text_margin_horizontal = 2131165409;

    public static final int list_item_vertical_margin = 2131165413;

    public static final int main_tab_text_size = 2131165776;

    public static final int new_activity_horizontal_margin = 2131166010;

    public static final int small_text_size_v2 = 2131166026;

    /**
     * status_bar_height_default is a resource value, fixed per configuration, and separate from
     * the status bar height the system reports at runtime.
     */
    public static final int status_bar_height_default = 2131166027;

    public static final int text_margin = 2131166028;

    public static final int view_shadow_bottom = 2131166059;

    public static final int view_shadow_left = 2131166060;

    public static final int view_shadow_right = 2131166061;

    public static final int view_shadow_top = 2131166062;
}
