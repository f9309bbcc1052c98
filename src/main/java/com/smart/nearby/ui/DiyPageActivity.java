/*
 * Hosts a DiyPageFragment on a screen with a toolbar and a title bar, and passes it the TYPE
 * string extra. Inflation stops with a NullPointerException that names the first required view it
 * cannot find.
 */
package com.smart.nearby.ui;

import android.os.Bundle;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.fragment.DiyPageFragment;
import com.smart.nearby.widget.TitleBarWrapper;

import app.view.ViewFinder;

public class DiyPageActivity extends BaseActivity {
  public static final int DEFAULT_VALUE = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayoutCompat rootView = (LinearLayoutCompat) getLayoutInflater().inflate(
        R.layout.activity_diy_page, null, false);
    int viewId = R.id.toolbar;
    LinearLayoutCompat toolbar = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.toolbar, rootView);
    if (toolbar != null) {
      // viewId always holds the id being looked up, so the exception message names the view that
      // was missing.
      viewId = R.id.title_bar;
      TitleBarWrapper titleBar = (TitleBarWrapper) ViewFinder.findChildViewById(R.id.title_bar, rootView);
      if (titleBar != null) {
        setContentView(rootView);
        if (getIntent() != null) {
          // Skipped when there is no intent. getStringExtra returns null if TYPE is absent. The
          // fragment is added into R.id.container.
          getSupportFragmentManager().beginTransaction().add(R.id.container, new DiyPageFragment(getIntent().getStringExtra("TYPE"))).commit();
        }
      } else {
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    } else {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }
}
