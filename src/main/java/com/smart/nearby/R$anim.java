/*
 * Holds four animation resource IDs, for AnimationUtils.loadAnimation or transition-animation
 * calls.
 */
package com.smart.nearby;

public final class R$anim {

    public static final int dialog_enter = 2130771996;

    public static final int dialog_exit = 2130771997;

    public static final int fade_in = 2130771998;

    public static final int fade_out = 2130771999;
}
