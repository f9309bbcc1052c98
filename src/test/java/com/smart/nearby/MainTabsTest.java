/*
 * Tests the NewMainActivity tab shell and its home tab, starting each time from a stored login. It
 * checks how the server theme labels and decorates the bottom tabs, when the house entry shows,
 * the fallback when the theme request fails, that answers arriving after destroy leave the screen
 * untouched, double-back exit, the home page's header components and unread badge, and the
 * category tabs with the paged activity waterfall. Tests that edit server data restore it in
 * finally blocks. Waits go through AppTestSupport.waitFor, while timed UI steps advance the main
 * looper directly.
 */
package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.smart.nearby.ui.MessageActivity;
import com.smart.nearby.ui.NewMainActivity;
import com.smart.nearby.ui.fragment.HomeFragment;
import com.smart.nearby.widget.BottomTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.util2.AppPrefs;
import stubserver.StubServer;

/** The tab shell (NewMainActivity) and its home tab, from a stored login against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
    }

    /**
     * Logs in, builds the shell and waits until the home fragment is attached, which happens only
     * after server answers arrive.
     */
    NewMainActivity start(long userId) throws Exception {
        AppTestSupport.login(userId);
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> activity.homeFragment != null && activity.homeFragment.isAdded());
        return activity;
    }

    static String label(View tab) {
        // Casts to BottomTab, so it throws for a view of any other type.
        return ((BottomTab) tab).nameView.getText().toString();
    }

    @Test
    public void theShellStoresTheUserThemesItsTabsAndSwitchesThem() throws Exception {
        NewMainActivity activity = start(1001);
        // User 1001's data makes the house entry visible.
        AppTestSupport.waitFor(() -> activity.binding.lotLayout.getVisibility() == View.VISIBLE);
        assertEquals("小邻", AppPrefs.getInstance().getUserInfo().getNickname());

        // the theme's four text items take the tabs in order; the item without text is the house entry
        assertEquals("首页 生活 商城 我的", label(activity.binding.secondItem) + " " + label(activity.binding.fourthItem)
                + " " + label(activity.binding.firstItem) + " " + label(activity.binding.thirdItem));
        BottomTab home = (BottomTab) activity.binding.secondItem;
        // Icon URLs come from the theme: each ends with the name of the image it points to.
        assertTrue(home.isSelected() && home.activeIconUrl.endsWith("/icon_home_active"));
        assertTrue(((BottomTab) activity.binding.thirdItem).iconUrl.endsWith("/icon_me"));
        assertTrue(activity.lotImageUrl.endsWith("/logo") && activity.backgroundImageUrl.endsWith("/lot_home"));
        // The home page's second component is the TitleBar.
        assertEquals("TitleBar", activity.homeProperty.getComponents().get(1).getId());

        activity.binding.fourthItem.performClick();
        AppTestSupport.waitFor(() -> activity.lifeFragment != null && activity.lifeFragment.isAdded());
        // Switching tabs hides the previous fragment rather than removing it, so both are still
        // present.
        assertTrue(activity.homeFragment.isHidden() && !activity.lifeFragment.isHidden());
        assertTrue(((BottomTab) activity.binding.fourthItem).isSelected() && !home.isSelected());

        // The centre image opens the house fragment.
        activity.binding.imageView.performClick();
        AppTestSupport.waitFor(() -> activity.lotFragment != null && activity.lotFragment.isAdded());
        assertTrue(activity.lifeFragment.isHidden() && !activity.lotFragment.isHidden());

        activity.binding.secondItem.performClick();
        // Idling the main looper runs the pending fragment transaction before the hidden states
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!activity.homeFragment.isHidden() && activity.lifeFragment.isHidden() && activity.lotFragment.isHidden());
        assertTrue(home.isSelected());
    }

    @Test
    public void aHouseNotYetAuditedGivesNoHouseEntry() throws Exception {
        JsonObject pending = new JsonObject();
        pending.addProperty("houseId", "h-9-9-909");
        // auditStatus 0 marks the added house as not yet audited.
        pending.addProperty("auditStatus", 0);
        JsonArray houses = server.data.getAsJsonObject("houses").getAsJsonObject("1002").getAsJsonArray("list");
        houses.add(pending);
        try {
            NewMainActivity activity = start(1002);
            AppTestSupport.waitFor(() -> activity.binding.lotLayout.getVisibility() == View.GONE);
            assertEquals("阿邻", AppPrefs.getInstance().getUserInfo().getNickname());
        } finally {
            // Removes the added house again so that later tests see the seeded list.
            houses.remove(pending);
        }
    }

    @Test
    public void aThemeTheServerRefusesLeavesTheLayoutsTabsAndStillOpensHome() throws Exception {
        JsonObject themes = server.data.getAsJsonObject("themes");
        // Removing theme 1098 makes the shell's theme request fail; the finally block puts it
        // back.
        JsonObject theme = themes.remove("1098").getAsJsonObject();
        try {
            NewMainActivity activity = start(1001);
            // Without a theme, homeProperty stays null, the layout's own labels remain and the
            // home tab is still selected.
            assertNull(activity.homeProperty);
            assertEquals("首页", label(activity.binding.secondItem));
            assertTrue(((BottomTab) activity.binding.secondItem).isSelected());
        } finally {
            themes.add("1098", theme);
        }
    }

    @Test
    public void answersThatArriveAfterTheShellIsLeftAreDropped() throws Exception {
        AppTestSupport.login(1001);
        // The activity is destroyed at once, while its first requests are still in flight.
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).create().destroy().get();
        okhttp3.Dispatcher calls = ApiClient.client.dispatcher();
        // the user info, then the service list and the theme answer a screen already gone
        AppTestSupport.waitFor(() -> AppPrefs.getInstance().getUserInfo() != null && calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Any queued callbacks run on the idle; a null binding shows that they did not rebind or
        // touch the destroyed screen.
        assertNull(activity.binding);
    }

    @Test
    public void backOnceWarnsBackTwiceWithinTwoSecondsLeaves() throws Exception {
        NewMainActivity activity = start(1001);
        activity.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // the first press was more than two seconds ago: this one only warns again
        activity.lastBackPressTime -= 2500;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // This press comes within two seconds of the previous one, so the shell finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Pulls the waterfall's footer up: the refresh layout animates it, then asks for the next page. */
    static void loadMore(HomeFragment home) {
        home.binding.screenListDailyRefreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // must lay out every row first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Walks every adapter position, so every row must already have a view holder.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void theHomeTabShowsItsComponentsBadgeCategoriesAndThePagedWaterfall() throws Exception {
        NewMainActivity activity = start(1001);
        HomeFragment home = activity.homeFragment;
        TabLayout tabs = home.binding.tabLayout;
        AppTestSupport.waitFor(() -> tabs.getTabCount() > 0 && home.adapter.getItemCount() > 0);

        // the home page's components: the TitleBar shows in the header row, the waterfall is the fragment's own
        View title = home.binding.filterContainer.getChildAt(0);
        // Only one component renders into the header row; the waterfall is not among its children.
        assertEquals(1, home.binding.filterContainer.getChildCount());
        assertEquals("邻里活动", ((TextView) title.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(home.binding.avatar.hasOnClickListeners());

        // the unread badge: 123 unread messages of user 1001 show as "99+"; the icon opens the messages
        AppTestSupport.waitFor(() -> home.binding.footerText.getVisibility() == View.VISIBLE);
        // 123 unread messages exceed the cap, so the badge reads "99+".
        assertEquals("99+", home.binding.footerText.getText().toString());
        // The badge's container is the icon that opens MessageActivity.
        home.binding.headerContainer.performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // "推荐" first, then the top-level activity categories
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals("[推荐, 亲子, 运动, 文化, 公益]", names.toString());

        // 14 activities: a page of 10, then the last 4, then no more requests
        assertEquals(10, home.adapter.getItemCount());
        // offset holds the server's total of 14, while the first page shows 10.
        assertEquals(14, home.offset);
        loadMore(home);
        // The second page adds the last 4, making 14 rows, and page becomes 2.
        AppTestSupport.waitFor(() -> home.adapter.getItemCount() == 14);
        assertEquals(2, home.page);
        loadMore(home);
        // With all 14 held, the third load-more makes no request; the wait only lets the footer
        // return to rest, and page stays 2.
        AppTestSupport.waitFor(() -> !home.binding.screenListDailyRefreshLayout.getState().isFooter);
        assertEquals(2, home.page);

        // a category: its activities and its sub-categories', newest first, from page 1 again
        tabs.getTabAt(2).select();
        // Selecting the third tab reloads from page 1 and shows the category's 5 activities.
        AppTestSupport.waitFor(() -> home.adapter.getItemCount() == 5);
        RecyclerView list = home.binding.rvRecommendList;
        // The list is measured and laid out at 1080 by 20000 pixels so that all 5 rows get view
        // holders that row() can read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        assertEquals("[社区篮球三对三, 羽毛球友谊赛, 夜跑团招新, 晨跑打卡第一期, 跨年夜跑]", titles(list).toString());
        // a one-day activity shows one date, by calendar year (not week year)
        assertEquals("2025.12.31", ((TextView) row(list, 4).findViewById(R.id.tv_time)).getText().toString());

        // a click opens the activity's detail page
        row(list, 0).performClick();
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("URL");
        // startsWith is used because the URL may carry more after the activity id.
        assertTrue(url, url.startsWith("https://portal.example//appH5/index.html#/activityNew/detail?id=2007"));
    }
}
