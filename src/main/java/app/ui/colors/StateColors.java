/*
 * Derives ripple colors from a view's ColorStateList by sampling it at the selected-pressed,
 * focused and pressed states and doubling each alpha. It also vets ripple color lists before use
 * and tests state sets for interaction. All methods are static and keep no state beyond the shared
 * constant state arrays.
 */
package app.ui.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

/**
 * Builds ripple colors from a color state list and checks ripple colors before use.
 */
public abstract class StateColors {
  public static final int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed};
  public static final int[] FOCUSED_STATE = new int[]{android.R.attr.state_focused};
  public static final int[] SELECTED_PRESSED_STATE = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] SELECTED_STATE = new int[]{android.R.attr.state_selected};
  public static final int[] ENABLED_PRESSED_STATE = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
  public static final String TAG = StateColors.class.getSimpleName();

  public static ColorStateList buildRippleColors(ColorStateList colors) {
    int[][] states = new int[3][];
    int[] colorsData = new int[3];
    // 选中状态，取选中且按下时的颜色
    states[0] = SELECTED_STATE;
    colorsData[0] = getStateColorWithAlpha(colors, SELECTED_PRESSED_STATE);

    // 聚焦效果
    states[1] = FOCUSED_STATE;
    colorsData[1] = getStateColorWithAlpha(colors, FOCUSED_STATE);

    // 其他状态，取按下时的颜色
    states[2] = StateSet.NOTHING;
    colorsData[2] = StateColors.getStateColorWithAlpha(colors, PRESSED_STATE);
    return new ColorStateList(states, colorsData);
  }

  /**
   * 获取给定状态下的颜色，透明度加倍（最大 255）
   */
  public static int getStateColorWithAlpha(ColorStateList colors, int[] stateSet) {
    int defaultColor = 0;
    if (colors != null) {
      // A null list yields 0, which is fully transparent; a state the list has no color for falls
      // back to the list's default color.
      defaultColor = colors.getColorForState(stateSet, colors.getDefaultColor());
    }
    // For example, alpha 64 becomes 128, while 200 would become 400 and is capped at 255.
    int alpha = Math.min(Color.alpha(defaultColor) * 2, 255);
    return ColorUtils.setAlphaComponent(defaultColor, alpha);
  }

  public static ColorStateList validateRippleColor(ColorStateList rippleColor) {
    if (rippleColor != null) {
      // This applies only on API 27 and below, and only when the default color is transparent but
      // the enabled-pressed color is not; the list is returned unchanged either way.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Color.alpha(rippleColor.getDefaultColor()) == 0 && Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
        Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
      }

      return rippleColor;
    } else {
      // A null input becomes an all-transparent list instead of null.
      return ColorStateList.valueOf(0);
    }
  }

  public static boolean hasEnabledInteractiveState(int[] stateSet) {
    boolean hasTouch = false;
    boolean hasEnabledState = false;
    int[] states = stateSet;
    int count = stateSet.length;

    for (int index = 0; index < count; ++index) {
      int state = states[index];
      if (state == android.R.attr.state_enabled) {
        hasEnabledState = true;
      } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
        hasTouch = true;
      }
    }

    // Both flags are needed: {enabled, pressed} gives true, while {pressed} alone gives false; a
    // null array throws on length.
    return hasEnabledState && hasTouch;
  }
}
