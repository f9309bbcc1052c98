/*
 * Inflates the home layout, checks its required child views one at a time in a fixed order and
 * wraps them in a FragmentHomeBinding, or throws a NullPointerException naming the first view that
 * is missing. Once the binding exists, onCreateView reads an optional serialized Property. From
 * it, it sets the avatar's image and click target using the first component that ServiceFilter(4)
 * accepts, and it adds a view to filterContainer for each component whose id is not
 * "ActivityWaterFall". It then attaches a two-column staggered grid with an
 * ActivityWaterfallAdapter, enqueues the category request and wires the refresh layout's
 * listeners. binding is null before onCreateView completes and after onDestroyView, so any code
 * that reads it must run between those two points.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.OwnerCallbacks;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.adapter.ActivityWaterfallAdapter;
import app.ui.adapter.ClickHandler;
import app.base.BaseFragment;
import app.ui.binding.FragmentHomeBinding;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.ui.ServiceFilter;
import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.widget.ComponentViewFactory;
import app.util2.ImageLoader;
import app.network.ApiClient;
import app.text.StringUtils;
import app.view.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

/**
 * Home tab. It builds its view binding by hand and fills a toolbar row from the optional
 * "property" argument. It also shows a two-column feed, requests the category list on each view
 * creation and requests the unread message count on every resume.
 */
public class HomeFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;

    /** The binding. */
    public FragmentHomeBinding binding;

    /** The data list. */
    public List dataList;

    /** The item list. */
    public final ArrayList itemList;

    /** The adapter. */
    public ActivityWaterfallAdapter adapter;

    /** The page. */
    public int page = 1;

    /** The offset. */
    public int offset = 0;

    /** The keyword. */
    public String keyword = "";

    /** The manager. */
    public StaggeredGridLayoutManager layoutManager;

    /** The property. */
    public Property property;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Leaves dataList null and gives itemList an empty list. Because itemList is final, it stays
     * the same list object for the life of the fragment, including when the view is re-created.
     */
    public HomeFragment() {
        new ArrayList<>();
        itemList = new ArrayList<>();
        dataList = null;
    }

    /**
     * Each lookup runs only if the previous one succeeded, so the views are checked in the order
     * written. When one lookup returns null, control drops out of every enclosing if to the throw
     * at the end, and id still holds the id that failed.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_home, group, false);
        // id of the child being looked up, reported if it is missing
        int id = R.id.activityRecyclerView;
        // Only the first missing view is reported. For example, if both tabLayout and
        // tvUnreadCount are absent, the message names tabLayout, because the tvUnreadCount lookup
        // is never reached.
        RecyclerView feedList = (RecyclerView) ViewFinder.findChildViewById(R.id.activityRecyclerView, view);
        if (feedList != null) {
            id = R.id.etSearch;
            AppCompatTextView headerTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.etSearch, view);
            if (headerTitle != null) {
                id = R.id.ivAvatar;
                AppCompatImageView avatar = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivAvatar, view);
                if (avatar != null) {
                    id = R.id.ivMessage;
                    if (ViewFinder.findChildViewById(R.id.ivMessage, view) != null) {
                        id = R.id.llMessage;
                        FrameLayout bannerContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.llMessage, view);
                        if (bannerContainer != null) {
                            id = R.id.pageContent;
                            LinearLayoutCompat toolbarLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.pageContent, view);
                            if (toolbarLayout != null) {
                                id = R.id.refreshLayout;
                                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(R.id.refreshLayout, view);
                                if (refreshLayout != null) {
                                    id = R.id.scrollerLayout;
                                    ConsecutiveScrollerLayout scrollerLayout = (ConsecutiveScrollerLayout) ViewFinder.findChildViewById(R.id.scrollerLayout,
                                            view);
                                    if (scrollerLayout != null) {
                                        id = R.id.tabLayout;
                                        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(R.id.tabLayout, view);
                                        if (tabLayout != null) {
                                            id = R.id.tvUnreadCount;
                                            AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvUnreadCount, view);
                                            if (titleText != null) {
                                                // The inflated root itself is cast to
                                                // LinearLayoutCompat, so the layout's top-level
                                                // element must be of that type or the cast throws
                                                // ClassCastException.
                                                LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                binding = new FragmentHomeBinding(root, feedList, headerTitle, avatar, bannerContainer,
                                                        toolbarLayout, refreshLayout, scrollerLayout, tabLayout, titleText);
                                                // getArguments() can be null when the fragment was
                                                // created without a Bundle. In that case property
                                                // keeps its current value, which is null on the
                                                // first view creation, and the component section
                                                // below is skipped.
                                                if (getArguments() != null) {
                                                    property = (Property) getArguments().getSerializable("property");
                                                }

                                                binding.nickname.setOnClickListener(new HomeClickListener(this, 0));

                                                // The short-circuit checks mean that a missing
                                                // property, a null component list or an empty one
                                                // all skip both the avatar setup and the
                                                // filterContainer rebuild.
                                                if (property != null && property.getComponents() != null
                                                        && property.getComponents().size() > 0) {
                                                    // findFirst yields only the earliest matching
                                                    // component in list order. Any later components that
                                                    // ServiceFilter(4) also accepts are ignored.
                                                    Optional<Property.Components> findFirst = property.getComponents()
                                                            .stream().filter(new ServiceFilter(4)).findFirst();
                                                    if (findFirst.isPresent() && findFirst.get().getProperty() != null
                                                            && findFirst.get().getProperty().getAiData() != null) {
                                                        ServiceModel aiData = findFirst.get().getProperty().getAiData();
                                                        // The icon and the click target are handled
                                                        // separately. An item with a URL but an empty icon
                                                        // still gets the ClickHandler, and the avatar keeps
                                                        // whatever image the layout gave it.
                                                        if (StringUtils.isNotEmpty(aiData.getIconUrl())) {
                                                            ImageLoader.getInstance().loadCachedImage(binding.avatar, aiData.getIconUrl());
                                                        }

                                                        if (StringUtils.isNotEmpty(aiData.getUrl())) {
                                                            binding.avatar.setOnClickListener(new ClickHandler(2, this, aiData));
                                                        }
                                                    }

                                                    // Clearing the container first means it holds only
                                                    // the views built by this loop.
                                                    binding.filterContainer.removeAllViews();
                                                    List<Property.Components> list = property.getComponents();
                                                    for (int i = 0; i < list.size(); i++) {
                                                        Property.Components item = list.get(i);
                                                        // Components with the id "ActivityWaterFall" get no
                                                        // view here. For example, the ids [A,
                                                        // ActivityWaterFall, B] produce views for A and B
                                                        // only, in that order.
                                                        if (StringUtils.isEqual(item.getId(), "ActivityWaterFall")) {
                                                            continue;
                                                        }
                                                        // A null result from the factory is skipped, so
                                                        // components it cannot build leave no gap and cause
                                                        // no exception.
                                                        View componentView = ComponentViewFactory.instance.createComponentView(activity, item);
                                                        if (componentView != null) {
                                                            binding.filterContainer.addView(componentView);
                                                        }
                                                    }
                                                }

                                                binding.headerContainer.setOnClickListener(new HomeClickListener(this, 1));

                                                // Two spans, laid out vertically. GAP_HANDLING_NONE
                                                // stops the manager from moving items between
                                                // columns to close gaps after the data changes.
                                                layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                                binding.rvRecommendList.setLayoutManager(layoutManager);

                                                // The adapter starts with no items and is attached
                                                // to the list before any request is sent.
                                                adapter = new ActivityWaterfallAdapter();
                                                binding.rvRecommendList.setAdapter(adapter);

                                                // The request body sends parentId 0 and module
                                                // "activity". HomeCallback is built with code 0 here
                                                // and with code 2 in onResume, which gives the two
                                                // requests separate callback codes.
                                                HashMap<String, Object> data = new HashMap<>();
                                                data.put("parentId", 0);
                                                data.put("module", "activity");
                                                ApiClient.getService().getCategoryList(data).enqueue(new HomeCallback(this, 0));

                                                // The refresh gesture is turned off after the
                                                // multi-listener is set, and the load-more event is
                                                // handled separately by an OwnerCallbacks listener
                                                // built with code 29.
                                                binding.screenListDailyRefreshLayout.setOnMultiListener(new HomeStickyOffsetListener(this));
                                                binding.screenListDailyRefreshLayout.setEnableRefresh(false);
                                                binding.screenListDailyRefreshLayout.setOnLoadMoreListener(new OwnerCallbacks(29, this));

                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id left by the failed lookup into its full resource
        // name for the exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the unread count is read again whenever the
        // fragment returns to the foreground.
        ApiClient.getService().getHomeData().enqueue(new HomeCallback(this, 2));
    }

    /**
     * Dropping the binding lets the view hierarchy be released while the fragment instance lives
     * on. From here until the next onCreateView, binding reads as null.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
