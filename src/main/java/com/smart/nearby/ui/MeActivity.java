/*
 * Shows the page requested under the key "my". onCreate inflates activity_me, confirms that
 * R.id.container and R.id.title_bar exist, sets the root as content and queues the page request to
 * a ResponseCallback built with 1 and this activity.
 */
package com.smart.nearby.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.widget.TitleBarWrapper;

import app.network.ApiClient;
import app.network.ResponseCallback;
import app.view.ViewFinder;

public class MeActivity extends BaseActivity {

    public Property themeProperty;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_me, null, false);
        // i holds the id being checked, so a missing view throws with that id's resource name; the
        // root must be a LinearLayoutCompat, or the cast fails.
        int i = R.id.container;
        if ((FrameLayout) ViewFinder.findChildViewById(R.id.container, rootView) != null) {
            i = R.id.title_bar;
            if ((TitleBarWrapper) ViewFinder.findChildViewById(R.id.title_bar, rootView) != null) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) rootView;

                setContentView(linearLayoutCompat);

                getSupportFragmentManager();

                ApiClient.getService().getPage("my").enqueue(new ResponseCallback(1, this));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
