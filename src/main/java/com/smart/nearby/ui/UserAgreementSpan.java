/*
 * Clickable span used in the splash screen's text. A tap opens the privacy policy page through
 * WebUtils, and the link is drawn in main blue with no underline.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util2.WebUtils;

public final class UserAgreementSpan extends ClickableSpan {
    public final CustomSplashActivity activity;

    public UserAgreementSpan(CustomSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        int flags = CustomSplashActivity.NO_FLAG;
        WebUtils.openPrivacyPolicy(activity.currentActivity);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Underline is turned off after super.updateDrawState, which applies the default link
        // color and underline first.
        ds.setUnderlineText(false);
        ds.setColor(activity.getColor(R.color.main_blue));
    }
}
