/*
 * Holds style and theme IDs. Activity.setTheme has to run before setContentView or any other
 * inflation for the views to use the theme, and Dialog or ContextThemeWrapper take a theme ID when
 * constructed. An unknown ID throws Resources.NotFoundException when it is looked up.
 */
package com.smart.nearby;

public final class R$style {

    public static final int AppTheme_Transparent = 2132017161;

    public static final int Base_Text_Body = 2132017434;

    public static final int Base_Text_Subhead = 2132017435;

    public static final int BottomSheetDialog = 2132017436;

    public static final int CommonRadioButton = 2132017440;

    public static final int CommonRadioButton_OnlyText = 2132017441;

    public static final int CustomAlertDialogStyle = 2132017442;

    /**
     * DialogAnimation and PopupAnimation are style IDs, not R$anim IDs; R$anim.dialog_enter is a
     * separate number.
     */
    public static final int DialogAnimation = 2132017443;

    public static final int FullScreenDialog = 2132017476;

    public static final int FullWidthDialog = 2132017477;

    public static final int MyCustomTabTextAppearance15 = 2132017498;

    public static final int MyCustomTabTextAppearance16 = 2132017499;

    public static final int MyDialog_Permission_style = 2132017500;

    public static final int PopupAnimation = 2132017515;

    public static final int PopupFadeAnimation = 2132017516;

    public static final int TabLayoutTextStyle = 2132017594;

    public static final int Theme_Smartconstruction = 2132017822;

    public static final int bottomSheetStyleWrapper = 2132018308;

    public static final int bottom_tab_title_active = 2132018309;

    public static final int bottom_tab_title_inactive = 2132018310;

    public static final int login_SplashActivityTheme = 2132018312;
}
