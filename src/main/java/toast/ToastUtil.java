/*
 * Builds a short toast whose custom view is a horizontal row on a rounded background in the tint
 * colour. The row holds an optional icon and the text in the shared typeface. Sizes are given in
 * dp and multiplied by the screen density, and showToast only builds and shows the result.
 */
package toast;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Coloured toasts with an icon: a rounded box in the tint colour holding the icon and the text.
 */
public final class ToastUtil {

    /**
     * Typeface of the toast text.
     */
    public static Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    private ToastUtil() {
    }

    /**
     * Builds a short toast; the caller shows it.
     */
    public static Toast create(Context context, CharSequence text, Drawable icon, int tintColor, int textColor) {
        float density = context.getResources().getDisplayMetrics().density;
        // This converts 12 dp to pixels, so at density 2.0 the padding is 24 px at the sides and
        // 12 px at the top and bottom.
        int padding = (int) (12 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tintColor);
        // The 24 dp corner radius becomes 72 px at density 3.0.
        background.setCornerRadius(24 * density);
        layout.setBackground(background);

        // With a null icon the row holds only the text, and no gap is left before it.
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            int size = (int) (24 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // A margin of half the padding separates the icon from the text.
            params.rightMargin = padding / 2;
            layout.addView(iconView, params);
        }

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(textColor);
        // The static field is read when each toast is built, so changing it affects only toasts
        // built afterwards.
        textView.setTypeface(typeface);
        // TextView treats this bare size as scaled pixels, so the text follows the user's
        // font-size setting.
        textView.setTextSize(16);
        layout.addView(textView);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        return toast;
    }

    public static void showToast(Context context, CharSequence text, Drawable icon, int tintColor, int textColor) {
        create(context, text, icon, tintColor, textColor).show();
    }
}
