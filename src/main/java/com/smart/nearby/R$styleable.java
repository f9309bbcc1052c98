/*
 * Pairs each custom view's attribute array with index constants. A view passes an array such as
 * TitleBarWrapper to obtainStyledAttributes, which returns a TypedArray whose slot i holds the
 * value for the array's element i, and the TypedArray should be recycled after reading. The R$attr
 * entries in each array appear in ascending value, and each index constant equals its attribute's
 * position. Reordering an array without renumbering its constants therefore makes reads return
 * another attribute's value.
 */
package com.smart.nearby;

public final class R$styleable {

    /**
     * ActivityMemberWrapper_max_number is 0 because max_number is the only element of its array.
     * Reading it with getInt(0, default) returns the default when the XML leaves it unset.
     */
    public static final int ActivityMemberWrapper_max_number = 0;

    /**
     * BottomTab_btSelected = 3 matches its slot in the BottomTab array: btIcon 0, btName 1,
     * btSelectIcon 2, btSelected 3, showIcon 4.
     */
    public static final int BottomTab_btIcon = 0;

    public static final int BottomTab_btName = 1;

    public static final int BottomTab_btSelectIcon = 2;

    public static final int BottomTab_btSelected = 3;

    public static final int BottomTab_showIcon = 4;

    /**
     * The EmptyWrapper indices follow the array, so main_text_color is 1 and sub_text_color is 5.
     * Adding an attribute between them would shift every later array slot, and the constants would
     * have to shift with them.
     */
    public static final int EmptyWrapper_main_text = 0;

    public static final int EmptyWrapper_main_text_color = 1;

    public static final int EmptyWrapper_show_reload = 2;

    public static final int EmptyWrapper_show_sub_text = 3;

    public static final int EmptyWrapper_sub_text = 4;

    public static final int EmptyWrapper_sub_text_color = 5;

    public static final int RoundImageView_bottomLeftRadius = 0;

    public static final int RoundImageView_bottomRightRadius = 1;

    public static final int RoundImageView_topLeftRadius = 2;

    public static final int RoundImageView_topRightRadius = 3;

    /**
     * ScrollNotice_textColor (1) and ScrollNotice_textSize (2) index this app's R$attr.textColor
     * and R$attr.textSize, not the framework attributes of the same names.
     */
    public static final int ScrollNotice_showRightIcon = 0;

    public static final int ScrollNotice_textColor = 1;

    public static final int ScrollNotice_textSize = 2;

    public static final int ThirdPartyLogin_show_alipay = 0;

    public static final int ThirdPartyLogin_show_wechat = 1;

    /**
     * TitleBarWrapper holds fourteen attributes, so its indices run from 0 to 13, and
     * title_text_color, the last element, is 13.
     */
    public static final int TitleBarWrapper_back_icon = 0;

    public static final int TitleBarWrapper_bg_color = 1;

    public static final int TitleBarWrapper_custom_hand_back = 2;

    public static final int TitleBarWrapper_right_icon = 3;

    public static final int TitleBarWrapper_right_text = 4;

    public static final int TitleBarWrapper_right_text_color = 5;

    public static final int TitleBarWrapper_show_back = 6;

    public static final int TitleBarWrapper_show_close = 7;

    public static final int TitleBarWrapper_show_home = 8;

    public static final int TitleBarWrapper_show_sub_right_icon = 9;

    public static final int TitleBarWrapper_split_line_color = 10;

    public static final int TitleBarWrapper_sub_right_icon = 11;

    public static final int TitleBarWrapper_title_text = 12;

    public static final int TitleBarWrapper_title_text_color = 13;

    public static final int WebWrapper_show_loading = 0;

    public static final int WebWrapper_show_web_reload = 1;

    /**
     * The XBanner index constants are declared in name order, not index order:
     * XBanner_AutoPlayTime (1) comes before XBanner_android_scaleType (0). Slot 0 of XBanner holds
     * android.R.attr.scaleType, which precedes the app's own attributes in that array.
     */
    public static final int XBanner_AutoPlayTime = 1;

    public static final int XBanner_android_scaleType = 0;

    public static final int XBanner_bannerBottomMargin = 2;

    public static final int XBanner_clipChildrenLeftRightMargin = 3;

    public static final int XBanner_clipChildrenTopBottomMargin = 4;

    public static final int XBanner_indicatorDrawable = 5;

    public static final int XBanner_isAutoPlay = 6;

    public static final int XBanner_isClipChildrenMode = 7;

    public static final int XBanner_isClipChildrenModeLessThree = 8;

    public static final int XBanner_isHandLoop = 9;

    public static final int XBanner_isShowIndicatorOnlyOne = 10;

    public static final int XBanner_isShowNumberIndicator = 11;

    public static final int XBanner_isShowTips = 12;

    public static final int XBanner_isTipsMarquee = 13;

    /**
     * XBanner_numberIndicatorBacgroud is 14, the fifteenth element of XBanner, and its spelling
     * matches R$attr.numberIndicatorBacgroud.
     */
    public static final int XBanner_numberIndicatorBacgroud = 14;

    public static final int XBanner_pageChangeDuration = 15;

    public static final int XBanner_placeholderDrawable = 16;

    public static final int XBanner_pointContainerLeftRightPadding = 17;

    public static final int XBanner_pointContainerPosition = 18;

    public static final int XBanner_pointLeftRightPadding = 19;

    public static final int XBanner_pointNormal = 20;

    public static final int XBanner_pointSelect = 21;

    public static final int XBanner_pointTopBottomPadding = 22;

    public static final int XBanner_pointsContainerBackground = 23;

    public static final int XBanner_pointsPosition = 24;

    public static final int XBanner_pointsVisibility = 25;

    public static final int XBanner_tipTextColor = 26;

    public static final int XBanner_tipTextSize = 27;

    public static final int XBanner_viewPagerClipChildren = 28;

    public static final int XBanner_viewpagerMargin = 29;

    /**
     * photo_diy_color_bar_photo_diy_checked_color is 0 because the array photo_diy_color_bar has
     * the single element photo_diy_checked_color, and the constant's name joins the two names.
     */
    public static final int photo_diy_color_bar_photo_diy_checked_color = 0;

    /**
     * These arrays go to obtainStyledAttributes as they are. They reference R$attr constants, so
     * the class relies on the R$attr values matching the packaged resource table.
     */
    public static final int[] ActivityMemberWrapper = new int[]{
        R$attr.max_number
    };

    public static final int[] BottomTab = new int[]{
        R$attr.btIcon, R$attr.btName, R$attr.btSelectIcon, R$attr.btSelected, R$attr.showIcon
    };

    public static final int[] EmptyWrapper = new int[]{
        R$attr.main_text, R$attr.main_text_color, R$attr.show_reload, R$attr.show_sub_text, R$attr.sub_text, R$attr.sub_text_color
    };

    public static final int[] RoundImageView = new int[]{
        R$attr.bottomLeftRadius, R$attr.bottomRightRadius, R$attr.topLeftRadius, R$attr.topRightRadius
    };

    public static final int[] ScrollNotice = new int[]{
        R$attr.showRightIcon, R$attr.textColor, R$attr.textSize
    };

    public static final int[] ThirdPartyLogin = new int[]{
        R$attr.show_alipay, R$attr.show_wechat
    };

    public static final int[] TitleBarWrapper = new int[]{
        R$attr.back_icon, R$attr.bg_color, R$attr.custom_hand_back, R$attr.right_icon, R$attr.right_text, R$attr.right_text_color, R$attr.show_back, R$attr.show_close, R$attr.show_home, R$attr.show_sub_right_icon, R$attr.split_line_color, R$attr.sub_right_icon, R$attr.title_text, R$attr.title_text_color
    };

    public static final int[] WebWrapper = new int[]{
        R$attr.show_loading, R$attr.show_web_reload
    };

    /**
     * XBanner's thirty elements give indices 0 to 29, and viewpagerMargin, the last element, is
     * XBanner_viewpagerMargin 29.
     */
    public static final int[] XBanner = new int[]{
        android.R.attr.scaleType, R$attr.AutoPlayTime, R$attr.bannerBottomMargin, R$attr.clipChildrenLeftRightMargin, R$attr.clipChildrenTopBottomMargin, R$attr.indicatorDrawable, R$attr.isAutoPlay, R$attr.isClipChildrenMode, R$attr.isClipChildrenModeLessThree, R$attr.isHandLoop, R$attr.isShowIndicatorOnlyOne, R$attr.isShowNumberIndicator, R$attr.isShowTips, R$attr.isTipsMarquee, R$attr.numberIndicatorBacgroud, R$attr.pageChangeDuration, R$attr.placeholderDrawable, R$attr.pointContainerLeftRightPadding, R$attr.pointContainerPosition, R$attr.pointLeftRightPadding, R$attr.pointNormal, R$attr.pointSelect, R$attr.pointTopBottomPadding, R$attr.pointsContainerBackground, R$attr.pointsPosition, R$attr.pointsVisibility, R$attr.tipTextColor, R$attr.tipTextSize, R$attr.viewPagerClipChildren, R$attr.viewpagerMargin
    };

    public static final int[] photo_diy_color_bar = new int[]{
        R$attr.photo_diy_checked_color
    };
}
