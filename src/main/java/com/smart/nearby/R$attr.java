/*
 * Maps custom view attribute names to integer attribute IDs, which the R$styleable arrays collect
 * and which themes can resolve. Nothing here reads a value. A view passes an R$styleable array to
 * obtainStyledAttributes and reads the result by index, so these IDs matter mainly as array
 * entries and as keys for Theme.resolveAttribute. Each field is a compile-time constant, so
 * classes built against it hold a copy of the number rather than a reference to the field.
 */
package com.smart.nearby;

public final class R$attr {

    /**
     * AutoPlayTime sorts before the lowercase names and has the lowest value here, 2130968576. It
     * is the second entry of R$styleable.XBanner, after android.R.attr.scaleType.
     */
    public static final int AutoPlayTime = 2130968576;

    public static final int back_icon = 2130968654;

    public static final int bannerBottomMargin = 2130968681;

    public static final int bg_color = 2130968700;

    public static final int bottomLeftRadius = 2130968709;

    public static final int bottomRightRadius = 2130968711;

    public static final int btIcon = 2130968727;

    public static final int btName = 2130968728;

    public static final int btSelectIcon = 2130968729;

    public static final int btSelected = 2130968730;

    public static final int clipChildrenLeftRightMargin = 2130968812;

    public static final int clipChildrenTopBottomMargin = 2130968813;

    public static final int custom_hand_back = 2130968958;

    public static final int indicatorDrawable = 2130969173;

    public static final int isAutoPlay = 2130969178;

    public static final int isClipChildrenMode = 2130969179;

    public static final int isClipChildrenModeLessThree = 2130969180;

    public static final int isHandLoop = 2130969181;

    public static final int isShowIndicatorOnlyOne = 2130969187;

    public static final int isShowNumberIndicator = 2130969188;

    public static final int isShowTips = 2130969189;

    public static final int isTipsMarquee = 2130969190;

    public static final int main_text = 2130969375;

    public static final int main_text_color = 2130969376;

    public static final int max_number = 2130969436;

    /**
     * The name is spelled numberIndicatorBacgroud in both this field and the XBanner index
     * constant, so XML that sets it has to use that exact spelling.
     */
    public static final int numberIndicatorBacgroud = 2130969510;

    public static final int pageChangeDuration = 2130969534;

    public static final int photo_diy_checked_color = 2130969550;

    public static final int placeholderDrawable = 2130969552;

    public static final int pointContainerLeftRightPadding = 2130969560;

    public static final int pointContainerPosition = 2130969561;

    public static final int pointLeftRightPadding = 2130969562;

    public static final int pointNormal = 2130969563;

    public static final int pointSelect = 2130969564;

    public static final int pointTopBottomPadding = 2130969565;

    public static final int pointsContainerBackground = 2130969566;

    public static final int pointsPosition = 2130969567;

    public static final int pointsVisibility = 2130969568;

    public static final int right_icon = 2130969607;

    public static final int right_text = 2130969608;

    public static final int right_text_color = 2130969609;

    public static final int showIcon = 2130969655;

    public static final int showRightIcon = 2130969658;

    public static final int show_alipay = 2130969661;

    public static final int show_back = 2130969662;

    public static final int show_close = 2130969664;

    public static final int show_home = 2130969666;

    public static final int show_loading = 2130969667;

    public static final int show_reload = 2130969670;

    public static final int show_sub_right_icon = 2130969673;

    public static final int show_sub_text = 2130969674;

    public static final int show_web_reload = 2130969678;

    public static final int show_wechat = 2130969679;

    public static final int split_line_color = 2130969701;

    public static final int sub_right_icon = 2130969791;

    public static final int sub_text = 2130969792;

    public static final int sub_text_color = 2130969793;

    /**
     * This textColor is an app-level attribute and a different constant from
     * android.R.attr.textColor. Layout XML sets it through the app namespace, and it fills slot 1
     * of R$styleable.ScrollNotice.
     */
    public static final int textColor = 2130969889;

    /**
     * Likewise textSize is separate from the framework attribute of that name and fills slot 2 of
     * ScrollNotice.
     */
    public static final int textSize = 2130969907;

    public static final int tipTextColor = 2130969939;

    public static final int tipTextSize = 2130969940;

    public static final int title_text = 2130969956;

    public static final int title_text_color = 2130969957;

    /**
     * topLeftRadius and topRightRadius are slots 2 and 3 of R$styleable.RoundImageView, after the
     * two bottom radii, because that array follows this class's value order.
     */
    public static final int topLeftRadius = 2130969968;

    public static final int topRightRadius = 2130969969;

    public static final int viewPagerClipChildren = 2130970023;

    public static final int viewpagerMargin = 2130970028;
}
