package com.smart.nearby.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.smart.nearby.base.BaseActivity;

/**
 * Screen that shows one fragment: the intent's extra FRAGMENT names its class, and the intent's
 * extras are its arguments.
 */
public class FragmentHostActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a re-creation the fragment manager puts the fragment back itself.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), getIntent().getStringExtra("FRAGMENT"));
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
