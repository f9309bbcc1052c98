/*
 * One listener class serves two MallFragment buttons, chosen by the action code fixed at
 * construction: 0 opens the mall cart page in WebActivity, and any other value empties the
 * binding.d text field.
 */
package com.smart.nearby.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.smart.nearby.ui.WebActivity;

import app.util2.WebUtils;

public final class MallClickListener implements View.OnClickListener {
    public final int action;
    public final MallFragment fragment;

    public MallClickListener(MallFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        MallFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int DEFAULT_FLAG = MallFragment.DEFAULT_VALUE;
                // Auth parameters are appended to the fixed URL before the page is opened.
                WebActivity.start(fragment.context, WebUtils.appendAuthParams("https://mall.example//appH5/index.html#/goods/cart"));
                return;
            default:
                ((AppCompatEditText) fragment.binding.d).setText("");
                return;
        }
    }
}
