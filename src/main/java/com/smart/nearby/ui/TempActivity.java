package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.BindingOrDialPicker;

import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.widget.TitleBarWrapper;

import app.view.ViewFinder;

public class TempActivity extends BaseActivity {
    public BindingOrDialPicker binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_temp, null, false);
        // id is set to each view's id before that view is looked up, so the exception names the
        // missing one.
        int id = R.id.pageBg;
        ImageView bgImage = (ImageView) ViewFinder.findChildViewById(R.id.pageBg, view);
        if (bgImage != null) {
            id = R.id.titleBarWrapper;
            TitleBarWrapper titleBar = (TitleBarWrapper) ViewFinder.findChildViewById(R.id.titleBarWrapper, view);
            if (titleBar != null) {
                this.binding = new BindingOrDialPicker((RelativeLayout) view, bgImage, titleBar, 14, 0);
                setContentView(this.binding.root());
                // A missing bgResId extra yields 0 and a missing title yields null. Both are
                // passed on as they are.
                if (getIntent() != null) {
                    ((ImageView) this.binding.c).setImageResource(getIntent().getIntExtra("bgResId", 0));
                    ((TitleBarWrapper) this.binding.d).setTitleText(getIntent().getStringExtra("title"));
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the binding stops the activity from holding its views after destruction.
        this.binding = null;
    }
}
