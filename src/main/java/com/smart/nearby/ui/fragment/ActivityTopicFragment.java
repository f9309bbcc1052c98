/*
 * Shows a horizontal tab strip with two fixed categories and swaps a TopicFragment or PostFragment
 * into the frame container below it. onCreateView finds the container and the tab list and builds
 * the binding. It attaches the layout manager and the ActivityTypeAdapter once per view, then
 * calls showTab(DEFAULT_TAB) so the first tab's fragment appears at once. showTab keeps both child
 * fragments in fields and only hides and shows them after adding, so their state survives tab
 * switches. onDestroyView clears the view-bound fields so that the null checks in onCreateView
 * rebuild them for the next view.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ActivityTypeAdapter;

import com.smart.nearby.ui.bean.Category;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.view.ViewFinder;

/** 活动专题页（热门话题/最新帖子切换） */
public class ActivityTopicFragment extends BaseFragment {

  public static final int DEFAULT_TAB = 0;
  public androidx.appcompat.app.BindingOrDialPicker binding;
  public LinearLayoutManager layoutManager;

  public ActivityTypeAdapter categoryAdapter = null;
  public TopicFragment topicFragment;
  public PostFragment postFragment;

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_activity_topic, parent, false);
    // id tracks the lookup in progress so the exception at the end names the missing view,
    // checking the content container first and then the tab list.
    int id = R.id.fl;
    FrameLayout content = (FrameLayout) ViewFinder.findChildViewById(R.id.fl, view);
    if (content != null) {
      id = R.id.subTypeRecyclerView;
      RecyclerView tabList = (RecyclerView) ViewFinder.findChildViewById(R.id.subTypeRecyclerView, view);
      if (tabList != null) {
        binding = new androidx.appcompat.app.BindingOrDialPicker((LinearLayoutCompat) view, content, tabList, 15, 0);
        LinearLayoutCompat root = binding.root();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
          bundle.getString("TITLE");
        }
        // The layout manager is created once per fragment view and attached to the tab list
        // only in this block.
        if (layoutManager == null) {
          layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
          ((RecyclerView) binding.d).setLayoutManager(layoutManager);
        }

        // 静态Tab数据
        final ArrayList<Category> categories = new ArrayList<>();
        {
          Category category = new Category();
          category.setName("热门话题");
          category.setId("1");
          categories.add(category);

          category = new Category();
          category.setName("最新帖子");
          category.setId("2");
          categories.add(category);
        }

        // This is created only when null, and onDestroyView resets it, so a recreated view gets a
        // fresh adapter bound to its new tab list.
        if (categoryAdapter == null) {
          categoryAdapter = new ActivityTypeAdapter(categories, new androidx.fragment.app.OwnerCallbacks(28, this));
          ((RecyclerView) binding.d).setAdapter(categoryAdapter);
        }

        // 默认显示第一个Tab（热门话题）
        showTab(DEFAULT_TAB);
        return root;
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * 根据Tab索引切换显示对应的Fragment
   * @param tabIndex 0-热门话题，1-最新帖子
   */
  public final void showTab(int tabIndex) {
    // Uses the child manager because the swapped fragments live inside this fragment's own
    // container.
    FragmentManager fm = getChildFragmentManager();
    androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();

    // 隐藏所有Fragment
    if (topicFragment != null) transaction.hide(topicFragment);
    if (postFragment != null) transaction.hide(postFragment);
    // 隐藏容器中的其他Fragment
    Fragment otherFragment = getChildFragmentManager().findFragmentById(R.id.fl);
    if (otherFragment != null) {
      transaction.hide(otherFragment);
    }

    // Any index other than 0 or 1 leaves everything hidden. Example: the first switch to 1 creates
    // a PostFragment and adds it with the tag "PostFragment" while TopicFragment is hidden.
    // Switching back to 0 finds TopicFragment already added and just shows it.
    if (tabIndex == 0) {
      // 热门话题
      if (topicFragment == null) {
        topicFragment = new TopicFragment();
      }
      if (topicFragment.isAdded()) {
        transaction.show(topicFragment);
      } else {
        transaction.add(R.id.fl, topicFragment, "TopicFragment");
      }
    } else if (tabIndex == 1) {
      // 最新帖子
      if (postFragment == null) {
        postFragment = new PostFragment();
      }
      if (postFragment.isAdded()) {
        transaction.show(postFragment);
      } else {
        transaction.add(R.id.fl, postFragment, "PostFragment");
      }
    }

    // Tab switches stay off the back stack, so Back does not step through them; commit schedules
    // the transaction to run asynchronously on the main thread.
    transaction.disallowAddToBackStack();
    transaction.commit();
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    binding = null;
    layoutManager = null;
    categoryAdapter = null;
  }
}
