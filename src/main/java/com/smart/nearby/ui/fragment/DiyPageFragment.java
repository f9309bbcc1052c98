/*
 * Loads a configurable page by its id. onCreateView inflates a NestedScrollView holding the
 * pageContent container and wraps both in a DiyPageBinding. It then enqueues getDiyPage for pageId
 * with a PageCallback bound to this fragment, which receives the asynchronous answer.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import app.network.ApiClient;

import app.base.BaseFragment;
import layouts.DiyPageBinding;
import app.view.ViewFinder;

public class DiyPageFragment extends BaseFragment {
	public DiyPageBinding binding;
  public String pageId = "";
  public static final int DEFAULT_PAGE = 0;


  /**
   * pageId is fixed at construction and read only when the view is created, so every view creation
   * requests the same page again.
   */
  public DiyPageFragment(String pid) {
    this.pageId = pid;
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_diy_page, parent,false);
    final LinearLayoutCompat root = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.pageContent, view);
    if(root == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.pageContent));
    }
    // The inflated root must be a NestedScrollView, and pageContent is the container passed to the
    // binding beside it.
    binding = new DiyPageBinding((NestedScrollView) view, root, 6);
    ApiClient.getService().getDiyPage(this.pageId).enqueue(new PageCallback(this, 3));
    return view;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }
}
