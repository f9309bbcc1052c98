/*
 * When run, sets the activity behind the web interface's layout to landscape or portrait, as
 * chosen by the landscape flag at construction.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.smart.nearby.widget.WebJsInterface;

/**
 * Posted by the page's screen-orientation call: turns the hosting activity to landscape or back
 * to portrait. Kind 5.
 */
public final class KeyboardToggleRunnable implements Runnable {
    public final int kind;
    public final WebJsInterface owner;
    public final boolean landscape;

    public KeyboardToggleRunnable(int kind, WebJsInterface owner, boolean landscape) {
        this.kind = kind;
        this.owner = owner;
        this.landscape = landscape;
    }

    @Override
    public void run() {
        Context context = owner.layout.context;
        // Only an Activity accepts an orientation request. With any other context, such as an
        // application context, the screen is left unchanged.
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(landscape
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
