/*
 * View click listener for MainActivity whose action is chosen by the type given at construction.
 * Type 0 drops a popup below the forward button, and type 1 re-requests weather and passes the
 * result to WeatherCallback. Type 2 opens MessageActivity, and any other type opens MeActivity.
 * The popup is stored on the activity, so it is built once and then reused on every later click.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import app.network.ApiClient;

/**
 * Click listeners for MainActivity — PopupWindow first-load, weather reload,
 * message navigation, and me-page navigation.
 */
public final class MainClickListener
        implements View.OnClickListener {

    public final int type;
    public final MainActivity activity;

    public MainClickListener(MainActivity instance, int n) {
        this.type = n;
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MainActivity mainActivity = this.activity;
                // The popup is built only on first use. Here -2 is WRAP_CONTENT for both width and
                // height, and the popup takes focus, has a transparent background and uses a fade
                // animation.
                if (mainActivity.popupWindow == null) {
                    mainActivity.popupWindow = new PopupWindow(mainActivity.popupView, -2, -2, true);
                    mainActivity.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    mainActivity.popupWindow.setOutsideTouchable(false);
                    mainActivity.popupWindow.setFocusable(true);
                    mainActivity.popupWindow.setAnimationStyle(R.style.PopupFadeAnimation);
                    mainActivity.popupWindow.update();
                }
                mainActivity.popupWindow.showAsDropDown(mainActivity.binding.forwardButton);
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                int n = MainActivity.NO_FLAG;
                // The request is asynchronous, so the screen changes only when WeatherCallback
                // receives the result.
                ApiClient.getService().getWeather().enqueue(new WeatherCallback(mainActivity));
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                int n = MainActivity.NO_FLAG;
                Context context = mainActivity.currentActivity;
                int n2 = MessageActivity.NO_FLAG;
                // The new screen is started from the activity's currentActivity context rather
                // than from the clicked view.
                Intent intent = new Intent(context, MessageActivity.class);
                context.startActivity(intent);
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                int n = MainActivity.NO_FLAG;
                Context context = mainActivity.currentActivity;
                Intent intent = new Intent(context, MeActivity.class);
                context.startActivity(intent);
            }
        }
    }
}
