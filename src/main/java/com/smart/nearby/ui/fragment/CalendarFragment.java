/*
 * Shows a calendar web page. The inflated layout's root is a WebLayout, which is wrapped in a
 * WebBinding. The binding's errorWebLayout then loads a fixed page address after
 * WebUtils.appendAuthParams has added auth parameters to it.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.WebBinding;
import app.util2.WebUtils;

import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.widget.WebLayout;

import java.util.ArrayList;

import app.base.BaseFragment;

public class CalendarFragment extends BaseFragment {
  public WebBinding binding;

  /**
   * The Property argument is not stored, so both constructors produce the same fragment.
   */
  public CalendarFragment(Property property) {
    new ArrayList<>();
  }

  /** The fragment manager makes and re-makes a fragment through its constructor without arguments. */
  public CalendarFragment() {
    this(null);
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the fragment_calendar root to be a WebLayout; any other root type throws a
    // ClassCastException here.
    WebLayout webLayout = (WebLayout) view;
    binding = new WebBinding(webLayout, webLayout, 0);
    WebLayout root = binding.getContentLayout();
    binding.errorWebLayout.setUrl(WebUtils.appendAuthParams("https://h5.example//miniApp/h5/index.html#/pages/calendar/index"));
    return root;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }
}
