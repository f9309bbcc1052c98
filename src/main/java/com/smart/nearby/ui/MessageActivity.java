/*
 * Hosts a message list: onCreate inflates activity_message, sets its FrameLayout root as content
 * and replaces whatever is in R.id.container with a new MessageFragment tagged "MessageFragment".
 */
package com.smart.nearby.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.fragment.MessageFragment;

public class MessageActivity extends BaseActivity {

    @Override
    public final void onBackPressed() {
        // Closes the activity directly, without calling super.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_message, null, false);
        if (rootView == null) throw new NullPointerException("rootView");

        FrameLayout frameLayout = (FrameLayout) rootView;

        setContentView(frameLayout);
        MessageFragment messageFragment = new MessageFragment();

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        // replace rather than add keeps the container to one fragment, even when one was restored
        // after the activity was recreated.
        transaction.replace(R.id.container, messageFragment, "MessageFragment");
        transaction.commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
