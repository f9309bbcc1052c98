/*
 * Shows a waiting screen. It inflates its layout, requires the emptyBox view, and sets the root as
 * content; it keeps no state of its own.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.view.ViewFinder;

import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.widget.EmptyWrapper;

public class WaitingActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_waiting, null, false);
        // A missing emptyBox throws at once, naming the view's resource.
        EmptyWrapper emptyWrapper = (EmptyWrapper) ViewFinder.findChildViewById(R.id.emptyBox, view);
        if (emptyWrapper == null) {
            String resourceName = view.getResources().getResourceName(R.id.emptyBox);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((LinearLayoutCompat) view);


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }



}
