package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.View;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.smart.nearby.base.BaseActivity;

public class TestActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_test, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root must be a ConsecutiveScrollerLayout, or this cast throws
        // ClassCastException.
        setContentView((ConsecutiveScrollerLayout) view);
    }
}
