/*
 * Click listener for a HomeFragment whose type picks the target. Type 0 opens the search web page
 * in WebActivity with auth parameters appended, and any other type starts MessageActivity.
 */
package com.smart.nearby.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smart.nearby.ui.MessageActivity;
import com.smart.nearby.ui.WebActivity;

import app.base.BaseFragment;
import app.util2.WebUtils;

public final class HomeClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int type) {
        this.type = type;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Context context = ((BaseFragment) this.fragment).context;
                WebActivity.start(context, WebUtils.appendAuthParams("https://portal.example//appH5/index.html#/search/index"));
                break;
            default:
                Context context2 = ((BaseFragment) this.fragment).context;
                // Starts MessageActivity with an explicit intent from the fragment's context,
                // passing no extras.
                context2.startActivity(new Intent(context2, MessageActivity.class));
                break;
        }
    }
}
