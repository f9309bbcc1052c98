/*
 * Builds the profile screen. onCreateView inflates the layout, resolves every required child into
 * a MeBinding, adds the optional themed components from the Property argument, and calls
 * fetchUserInfo, which only enqueues a request handled by MeFragmentCallback. refreshUserInfo is
 * the static step that fills the header and the three lists from the user info cached in AppPrefs.
 * It creates each adapter once and afterwards only clears and refills the backing lists, so it can
 * run repeatedly without stacking decorations or duplicating rows. The EventBus registration made
 * in onCreateView is undone in onDestroyView, which also drops the binding.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.BenefitAdapter;
import app.ui.adapter.StatisticAdapter;
import app.ui.adapter.StatisticsAdapter;
import app.ui.adapter.StatisticsChildAdapter;
import app.base.BaseFragment;
import binding.MeBinding;
import com.bumptech.glide.Glide;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.ui.bean.MeStatisticsInfo;
import com.smart.nearby.ui.bean.UserInfo;
import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.widget.ComponentViewFactory;
import com.smart.nearby.widget.GridSpacingDecoration;
import app.image.ImageOptions;
import app.network.ApiClient;
import app.text.StringUtils;
import app.util2.AppPrefs;
import app.view.ViewFinder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {

    public static final int NONE = 0;

    public MeBinding binding;
    public View rootView;
    /**
     * Theme description read from the "property" argument; it stays null without arguments, and
     * then no extra components are added.
     */
    public Property property = null;
    /**
     * Last value read from AppPrefs by refreshUserInfo; may be null, in which case the header is
     * left as it was.
     */
    public UserInfo userInfo;
    /**
     * Options applied to the avatar Glide request on every refresh.
     */
    public final ImageOptions requestOptions;
    public AlertDialog dialog;
    /**
     * Each adapter stays null until the first refreshUserInfo pass that finds cached user info,
     * and is reused after that.
     */
    public StatisticsChildAdapter statisticsAdapter;
    public StatisticsAdapter benefitAdapter;
    public BenefitAdapter honorAdapter;


    /**
     * Backing lists handed to the adapters by reference; they are cleared and refilled, never
     * replaced, so the adapters keep pointing at the same instances.
     */
    public final ArrayList<MeStatisticsInfo> statisticsList = new ArrayList<>();
    public final ArrayList<MeStatisticsInfo> benefitList = new ArrayList<>();

    public final ArrayList extraList = new ArrayList<>();
    public StatisticAdapter menuAdapter;

    public MeFragment() {
        new ImageOptions();
        requestOptions = ImageOptions.create();
    }

    /**
     * Only enqueues the request; the reply arrives later on MeFragmentCallback with index 1, so
     * nothing here touches the views.
     */
    public final void fetchUserInfo() {
        ApiClient.getService().getUserInfo().enqueue(new MeFragmentCallback(this, 1));
    }

    /**
     * Needs a live binding, because fragment.binding is dereferenced first. The refresh spinner is
     * stopped before the null check, so a missing cached user still ends the refresh animation.
     */
    public static void refreshUserInfo(MeFragment fragment) {
        fragment.binding.refreshLayout.setRefreshing(false);
        fragment.userInfo = AppPrefs.getInstance().getUserInfo();
        // Without cached user info nothing below runs, and the previous header and list contents
        // stay on screen.
        if (fragment.userInfo != null) {
            // Both while loading and when the load fails, for example on a null or broken address,
            // the avatar shows the built-in avatar icon.
            Glide.with(fragment.activity)
                    .load(fragment.userInfo.getAvatar())
                    .apply(fragment.requestOptions)
                    .placeholder(R.mipmap.icon_avatar)
                    .error(R.mipmap.icon_avatar)
                    .into(fragment.binding.avatarView);

            // Each tappable view gets a MeFragmentClickListener with its own index: 0, 1 and 2
            // here, 3 for the edit view below and 4 for the settings button in onCreateView.
            fragment.binding.avatarView.setOnClickListener(new MeFragmentClickListener(fragment, 0));
            fragment.binding.nicknameView.setOnClickListener(new MeFragmentClickListener(fragment, 1));
            fragment.binding.descView.setOnClickListener(new MeFragmentClickListener(fragment, 2));

            fragment.binding.nicknameView.setText(fragment.userInfo.getNickname());
            // An empty description shows a fixed prompt text instead, so the tappable view is
            // never blank.
            fragment.binding.descView.setText(StringUtils.isNotEmpty(fragment.userInfo.getDescription()) ? fragment.userInfo.getDescription() : "介绍一下自己");
            fragment.binding.editView.setOnClickListener(new MeFragmentClickListener(fragment, 3));

            // The adapter is created and attached only on the first pass; later passes only swap
            // its items.
            if (fragment.statisticsAdapter == null) {
                fragment.statisticsAdapter = new StatisticsChildAdapter(new MeStatisticsCallback(fragment));
                fragment.binding.statisticsRecycler.setAdapter(fragment.statisticsAdapter);
            }
            // The list is cleared first, so each refresh rebuilds exactly three entries instead of
            // appending to the old ones.
            fragment.statisticsList.clear();

            // Follow and fans both come from the nested follow object; when that object is null,
            // each shows "0".
            fragment.statisticsList.add(new MeStatisticsInfo(
                    fragment.getString(R.string.follow),
                    fragment.userInfo.getFollow() != null ? "" + fragment.userInfo.getFollow().getFollow() : "0",
                    "https://portal.example//appH5/index.html#/my/myFans?active=1"));

            fragment.statisticsList.add(new MeStatisticsInfo(
                    fragment.getString(R.string.fans),
                    fragment.userInfo.getFollow() != null ? "" + fragment.userInfo.getFollow().getFans() : "0",
                    "https://portal.example//appH5/index.html#/my/myFans?active=2"));

            // Shows the sum of collect and like counts. For example, 3 collects and 4 likes give
            // "7". This entry carries an empty link.
            fragment.statisticsList.add(new MeStatisticsInfo(
                    fragment.getString(R.string.like_and_collect),
                    fragment.userInfo.getInteraction() != null ? "" + (fragment.userInfo.getInteraction().getCollectCount() + fragment.userInfo.getInteraction().getLikeCount()) : "0",
                    ""));

            // Assigns the shared list by reference; notifyDataSetChanged then redraws every row.
            fragment.statisticsAdapter.items = fragment.statisticsList;
            fragment.statisticsAdapter.notifyDataSetChanged();

            // The layout manager and the 2-column spacing decoration are installed only here.
            // addItemDecoration accumulates, so installing them on every refresh would stack the
            // spacing.
            if (fragment.benefitAdapter == null) {
                GridLayoutManager benefitLayoutManager = new GridLayoutManager(fragment.activity, 2);
                fragment.binding.benefitRecycler.setLayoutManager(benefitLayoutManager);
                GridSpacingDecoration benefitSpacingDecoration = new GridSpacingDecoration(2, 25, false);
                fragment.binding.benefitRecycler.addItemDecoration(benefitSpacingDecoration);
                fragment.benefitAdapter = new StatisticsAdapter(new MeStatisticsCallback(fragment));
                fragment.binding.benefitRecycler.setAdapter(fragment.benefitAdapter);
            }
            fragment.benefitList.clear();
            if (fragment.userInfo.getPayWallet() != null) {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                decimalFormat.format(fragment.userInfo.getPayWallet().getBalance() / 100.0);
            }

            // Points are shown as the raw number, so 12 gives "12". The rights entry appends a
            // fixed unit suffix to the unused benefit count, so 2 gives "2" followed by that
            // suffix.
            fragment.benefitList.add(new MeStatisticsInfo(fragment.getString(R.string.points),
                    fragment.userInfo.getPoint() + "",
                    "https://portal.example//appH5/index.html#/score/myScore",
                    R.mipmap.icon13));

            fragment.benefitList.add(new MeStatisticsInfo(fragment.getString(R.string.rights),
                    fragment.userInfo.getBenefitUnUseCount() + "份权益",
                    "https://portal.example//appH5/index.html#/benefit/index?status=1",
                    R.mipmap.icon12));

            // Both benefit entries are always added, even when the wallet is null.
            fragment.benefitAdapter.items = fragment.benefitList;
            fragment.benefitAdapter.notifyDataSetChanged();

            if (fragment.honorAdapter == null) {

                fragment.honorAdapter = new BenefitAdapter(new MeStatisticsCallback(fragment));
                fragment.binding.honorRecycler.setAdapter(fragment.honorAdapter);
            }


            // The honor list is requested only when the user has an honor. It asks for page 1 with
            // page size 100 for that honor id, and the reply arrives asynchronously on
            // MeFragmentCallback with index 0.
            if (fragment.userInfo.getHonor() != null) {

                String groupId = fragment.userInfo.getHonor().getHonorId();

                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("pageNo", 1);
                hashMap.put("pageSize", 100);
                hashMap.put("honorId", groupId);

                ApiClient.getService().getHonorList(hashMap).enqueue(new MeFragmentCallback(fragment, 0));
            }

        }
    }

    /**
     * Child views are resolved in a fixed order, and missingId is moved forward before each
     * lookup. For example, a layout lacking ivSetting fails with ivSetting's resource name, and
     * llUserInfo, pageContent and the later ids are never looked up.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_me, container, false);

        // Look up every required child view; the id of the first missing one is reported below.
        int missingId = R.id.benefitRecyclerView;
        RecyclerView honorRecycler = (RecyclerView) ViewFinder.findChildViewById(R.id.benefitRecyclerView, view);
        if (honorRecycler != null) {
            missingId = R.id.cardRecyclerView;
            RecyclerView benefitRecycler = (RecyclerView) ViewFinder.findChildViewById(R.id.cardRecyclerView, view);
            if (benefitRecycler != null) {
                missingId = R.id.infoRecyclerView;
                RecyclerView statisticsRecycler = (RecyclerView) ViewFinder.findChildViewById(R.id.infoRecyclerView, view);
                if (statisticsRecycler != null) {
                    missingId = R.id.ivAvatar;
                    AppCompatImageView avatarView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivAvatar, view);
                    if (avatarView != null) {
                        missingId = R.id.ivSetting;
                        AppCompatImageView settingsButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivSetting, view);
                        if (settingsButton != null) {
                            missingId = R.id.llUserInfo;
                            // llUserInfo and vipTitle are only checked for presence; neither is
                            // stored in the binding.
                            if (ViewFinder.findChildViewById(R.id.llUserInfo, view) != null) {
                                missingId = R.id.pageContent;
                                LinearLayoutCompat componentContainer = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.pageContent, view);
                                if (componentContainer != null) {
                                    // The inflated root is itself the SwipeRefreshLayout, and it
                                    // is passed to MeBinding in two positions.
                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;
                                    missingId = R.id.tvDesc;
                                    AppCompatTextView descView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvDesc, view);
                                    if (descView != null) {
                                        missingId = R.id.tvHome;
                                        AppCompatTextView editView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvHome, view);
                                        if (editView != null) {
                                            missingId = R.id.tvName;
                                            AppCompatTextView nicknameView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvName, view);
                                            if (nicknameView != null) {
                                                missingId = R.id.vipTitle;
                                                if (ViewFinder.findChildViewById(R.id.vipTitle, view) != null) {
                                                    binding = new MeBinding(refreshLayout, honorRecycler, benefitRecycler,
                                                            statisticsRecycler, avatarView, settingsButton, componentContainer,
                                                            refreshLayout, descView, editView, nicknameView);
                                                    // Arguments are optional. Without them, property
                                                    // stays null; a "type" of 1 makes the refresh layout
                                                    // fit system windows.
                                                    if (getArguments() != null) {
                                                        property = (Property) getArguments().getSerializable("property");
                                                        if (getArguments().getInt("type") == 1) {
                                                            binding.refreshLayout.setFitsSystemWindows(true);
                                                        }
                                                    }
                                                    // The subscription is sticky, so registering here
                                                    // also delivers the most recently posted
                                                    // EventMessage at once. EventBus rejects a second
                                                    // registration of the same subscriber, so
                                                    // onDestroyView must unregister before the view is
                                                    // created again.
                                                    EventBus.getDefault().register(this);
                                                    binding.settingsButton.setOnClickListener(new MeFragmentClickListener(this, 4));
                                                    fetchUserInfo();
                                                    binding.refreshLayout.setOnRefreshListener(new MeStatisticsCallback(this));
                                                    // The container is emptied first so a recreated view
                                                    // does not keep old components. Entries whose id is
                                                    // "UserCard" are skipped; every other entry is built
                                                    // by ComponentViewFactory and appended in list
                                                    // order, and null views are dropped.
                                                    if (property != null && property.getComponents() != null) {
                                                        binding.componentContainer.removeAllViews();
                                                        int index = 0;
                                                        while (index < property.getComponents().size()) {

                                                            Property.Components entity = property.getComponents().get(index);
                                                            if (!StringUtils.isEqual(entity.getId(), "UserCard")) {
                                                                View rootView = ComponentViewFactory.instance.createComponentView(activity, entity);
                                                                if (rootView != null) {
                                                                    binding.componentContainer.addView(rootView);
                                                                }
                                                            }
                                                            index++;
                                                        }
                                                    }

                                                    // Returns the root rather than a child, so the whole
                                                    // inflated layout becomes the fragment's view.
                                                    return refreshLayout;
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
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Unregisters before dropping the binding, so no later event can trigger work against a view
     * that is gone.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * Runs on the main thread. Null events and types other than 3 are ignored; type 3 starts a
     * fresh user info request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event != null && event.getType() == 3) {
            fetchUserInfo();
        }
    }

    /**
     * Refetches each time the fragment becomes visible again, so the profile reflects changes made
     * while it was hidden.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            fetchUserInfo();
        }
    }


}
