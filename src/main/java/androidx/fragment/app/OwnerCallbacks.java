package androidx.fragment.app;

import com.smart.nearby.R;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.smart.nearby.ui.LanguageActivity;
import com.smart.nearby.ui.MainActivity;
import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.ui.fragment.ActivitySubFragment;
import com.smart.nearby.ui.fragment.ActivitySubFragmentCallback;
import com.smart.nearby.ui.fragment.ActivityTopicFragment;
import com.smart.nearby.ui.fragment.HomeCallback;
import com.smart.nearby.ui.fragment.HomeFragment;
import com.smart.nearby.ui.fragment.MainFragment;
import com.smart.nearby.ui.fragment.QMainFragment;
import com.smart.nearby.ui.fragment.SkinChangeFragmentDialog;
import com.smart.nearby.ui.fragment.SkinChangeListener;
import com.smart.nearby.ui.fragment.ThemeLoadCallback;
import com.smart.nearby.ui.fragment.ThemeResponseCallback;
import com.smart.nearby.ui.fragment.WhiteMainFragment;
import com.smart.nearby.ui.fragment.WhiteMainThemeCallback;
import com.smart.nearby.widget.ComponentViewFactory;

import app.network.ApiClient;
import app.ui.adapter.CategoryListener;
import app.ui.adapter.ImageTitleListener;
import app.ui.adapter.LocalIconListener;
import app.ui.adapter.TabClickListener;
import app.ui.adapter.TabLoadCallback;

/**
 * Callbacks of the app's fragments and screens, chosen by kind over their owner: refresh and load-more listeners,
 * list item callbacks, a location callback (6, owner a WebLayout) and a FLAC seek converter (10).
 */
public final class OwnerCallbacks implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, CategoryListener, SkinChangeListener,
        TabLoadCallback, TabClickListener, LocalIconListener, ImageTitleListener,
        androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener,
        app.seek.SeekContract.TimeConverter {
    /** Which callback this is. */
    public final int kind;
    /** The object the callback was created in. */
    public final Object owner;

    public OwnerCallbacks(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Pull-to-refresh of the old-template home pages: requests page 1086 again. */
    @Override
    public final void onRefresh() {
        switch (kind) {
            case 0: {
                MainFragment fragment = (MainFragment) owner;
                ApiClient.getService().getPageConfig(1086L).enqueue(new ThemeResponseCallback(fragment));
                return;
            }
            case 1: {
                QMainFragment fragment = (QMainFragment) owner;
                ApiClient.getService().getPageTheme(1086L).enqueue(new ThemeLoadCallback(fragment));
                return;
            }
            case 3: {
                WhiteMainFragment fragment = (WhiteMainFragment) owner;
                ApiClient.getService().getHomeContent(1086L).enqueue(new WhiteMainThemeCallback(fragment));
                return;
            }
            default:
        }
    }

    /** Load-more of the home feed (29): the next page of the selected category, until the total is reached. */
    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        switch (kind) {
            case 29: {
                HomeFragment fragment = (HomeFragment) owner;
                if (fragment.adapter == null || fragment.adapter.getItemCount() >= fragment.offset) {
                    refreshLayout.finishLoadMore(true);
                    return;
                }
                fragment.page++;
                ApiClient.getService().listByCategory(fragment.page, 10, fragment.keyword).enqueue(new HomeCallback(fragment, 1));
                return;
            }
            default:
        }
    }

    /** Category chips: 27 filters the activity list by the chosen category, 28 switches the topic page tab. */
    @Override
    public final void onCategoryClick(int index, Category category) {
        switch (kind) {
            case 27: {
                ActivitySubFragment fragment = ((ActivitySubFragmentCallback) owner).fragment;
                fragment.query = category.getId();
                if (fragment.binding != null) {
                    ((RefreshLayout) fragment.binding.d).autoRefresh();
                }
                return;
            }
            case 28: {
                ((ActivityTopicFragment) owner).showTab(index);
                return;
            }
            default:
        }
    }

    /** Language list (23): the tapped language becomes the one the next button applies. */
    @Override
    public final void onTabClick(int position, String tab) {
        switch (kind) {
            case 23: {
                LanguageActivity activity = (LanguageActivity) owner;
                activity.selectedIndex = position;
                activity.selectedLanguage = tab;
                return;
            }
            default:
        }
    }

    /**
     * Service rows: 24 is the old home's "+" menu (suggestion, language and skin entries), 25 a service-search
     * result, which goes through the service router.
     */
    public final void onServiceClick(ServiceModel item) {
        switch (kind) {
            case 24: {
                MainActivity activity = (MainActivity) owner;
                if (activity.popupWindow != null) {
                    activity.popupWindow.dismiss();
                }
                if (item.getLocalIcon() == R.mipmap.menu3) {
                    LanguageActivity.start(activity);
                } else if (item.getLocalIcon() == R.mipmap.menu4) {
                    if (activity.skinDialog == null) {
                        activity.skinDialog = new SkinChangeFragmentDialog();
                    }
                    activity.skinDialog.show(activity.getSupportFragmentManager(), "skin_change");
                } else {
                    // the suggestion entry carries no link: the router's "coming soon" page
                    ComponentViewFactory.instance.handleServiceClick(activity, item);
                }
                return;
            }
            case 25: {
                ComponentViewFactory.instance.handleServiceClick((android.content.Context) owner, item);
                return;
            }
            default:
        }
    }

    /** Touch-exploration switch of a view (20: a SearchBar); app.accessibility.TouchExplorationListener does the work. */
    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        new app.accessibility.TouchExplorationListener(this).onTouchExplorationStateChanged(enabled);
    }

    /** Seek target of a FLAC stream (10, over its FlacStreamMetadata): the sample number at the time. */
    @Override
    public final long timeUsToTargetTime(long timeUs) {
        switch (kind) {
            case 10:
                return ((com.google.android.exoplayer2.extractor.FlacStreamMetadata) owner).getSampleNumber(timeUs);
            default:
                return timeUs;
        }
    }
}
