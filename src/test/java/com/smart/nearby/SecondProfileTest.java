/*
 * Drives the profile screen against a stub server under Robolectric. Each test resets the server,
 * then calls open, which logs a user in, stores that user's profile and waits until the screen has
 * its user, two children in the page container and a stopped refresh. The first test reads the
 * rendered texts, then taps badges, counters and buttons and checks each started intent through
 * next. The second test starts a refresh by calling the refresh listener directly, then opens a
 * second user who has no honors or badges.
 */
package com.smart.nearby;

import static com.smart.nearby.PageViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smart.nearby.ui.MeActivity20260609;
import com.smart.nearby.ui.SettingActivity;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.fragment.PhotoPreviewFragment;
import com.smart.nearby.widget.TitleBarWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import app.network.ApiClient;
import app.util2.AppPrefs;
import stubserver.StubServer;

/** The second profile screen (MeActivity20260609, started by an intent): the user, the "my" page, honors, VIP badges. */
@RunWith(RobolectricTestRunner.class)
public class SecondProfileTest {
    /**
     * Reset in setUp before every test; tests change its users to alter what the screen fetches
     * next.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
    }

    /**
     * Login has to come first, because the profile is fetched with the session it sets up. The
     * profile is saved before the activity is built, so the screen's first render reads it. The
     * method returns only once loading has settled, so callers can read views at once.
     */
    static MeActivity20260609 open(long userId) throws Exception {
        AppTestSupport.login(userId);
        // the user as the splash's fetchProfile keeps it (the page's MenuTextGrid reads the stored user)
        AppPrefs.getInstance().saveUserInfo(ApiClient.getService().fetchProfile().execute().body().getData());
        MeActivity20260609 me = Robolectric.buildActivity(MeActivity20260609.class).setup().get();
        // Two children and a stopped refresh together show that both the page and the user fetch
        // have finished; waiting on userInfo alone could catch the page half built.
        AppTestSupport.waitFor(() -> me.userInfo != null && me.binding.rootLayout.getChildCount() == 2
                && !((SwipeRefreshLayout) me.binding.toolbarView).isRefreshing());
        return me;
    }

    /**
     * Each call takes one intent off the shadow's queue, so calls must pair one to one with
     * clicks. A click that started nothing leaves the intent null, and this method then throws.
     */
    static String next(MeActivity20260609 me) {
        Intent intent = shadowOf(me).getNextStartedActivity();
        // The regex drops everything up to the last dot, so a short name such as
        // ".ui.SettingActivity" becomes "SettingActivity"; with no URL extra, nothing is appended.
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "")
                + (intent.getStringExtra("URL") == null ? "" : " " + intent.getStringExtra("URL"));
    }

    @Test
    public void theScreenShowsTheUserTheirPageHonorsAndBadges() throws Exception {
        MeActivity20260609 me = open(1001);
        RecyclerView badges = (RecyclerView) me.binding.emptyContainer;
        // Honors and badges load separately from the page, so both counts are awaited before any
        // text is read.
        AppTestSupport.waitFor(() -> me.honorAdapter.getItemCount() == 3 && badges.getAdapter().getItemCount() == 2);
        List<String> shown = texts(me.binding.getRoot());
        assertTrue(shown.toString(), shown.containsAll(List.of("小邻", "住在园区的第一位居民", "3", "关注", "5", "粉丝", "8", "获赞与收藏",
                "120", "积分", "2份权益", "停车券【￥5.0】", "社区咖啡【8.5折】", "优先报修")));
        // the server's "my" page without its UserCard
        assertEquals(List.of("120", "积分兑换好礼", "我的权益", "查看可用权益", "语言设置", "设置"), texts(me.binding.rootLayout));

        // a badge opens its picture in the preview; a tap on the picture closes it
        badges.getChildAt(0).performClick();
        // Idling the main looper runs the pending fragment transaction, so the preview can then be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        PhotoPreviewFragment preview = (PhotoPreviewFragment) me.getSupportFragmentManager().findFragmentByTag("image_preview");
        assertEquals("https://static.example/badges/vip1.png", preview.url);
        assertTrue(preview.getDialog().isShowing());
        preview.photoView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment counts as removed only after the dismissal posted by the tap has run on the
        // looper.
        assertFalse(preview.isAdded());

        // the counters: fans open their page, the likes tile shows its counts in a dialog
        RecyclerView counters = (RecyclerView) me.binding.listContainer;
        // Counters are picked by position: index 1 is the fans tile and index 2 the likes tile, in
        // the order their texts appear on screen.
        counters.getChildAt(1).performClick();
        assertTrue(next(me).contains("#/my/myFans?active=2"));
        counters.getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(List.of("获赞与收藏", "当前获得收藏数", "0", "当前获得点赞数", "8")));

        // the outfit, the personal page, the settings
        me.binding.dividerView.performClick();
        assertTrue(next(me).startsWith("WebActivity https://h5.example//appH5/index.html#/my/change"));
        me.binding.priceText.performClick();
        // Read directly rather than through next, because the TITLE extra is checked as well as
        // the URL.
        Intent personal = shadowOf(me).getNextStartedActivity();
        assertTrue(personal.getStringExtra("URL").contains("#/my/personalCenter?userId=1001"));
        assertEquals("个人主页", personal.getStringExtra("TITLE"));
        ((TitleBarWrapper) me.binding.statusView).rightIcon.performClick();
        assertEquals(SettingActivity.class.getSimpleName(), next(me));
    }

    @Test
    public void pullToRefreshFetchesTheUserAgainAndAUserWithoutHonorOrBadgesShowsNone() throws Exception {
        MeActivity20260609 me = open(1001);
        server.user(1001).addProperty("nickname", "小邻二号");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) me.binding.toolbarView;
        // SwipeRefreshLayout keeps its listener in a private field with no getter, so reflection
        // fetches it. Calling onRefresh directly stands in for a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The indicator is switched on first so the wait below can see it switch off again when
        // the fetch ends.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Passes only after a second profile fetch has returned the nickname changed on the server
        // and the indicator has stopped.
        AppTestSupport.waitFor(() -> "小邻二号".equals(me.binding.nameText.getText().toString()) && !refresh.isRefreshing());

        // user 1002 has no honor (nothing is asked) and no badges; their empty description shows the prompt
        MeActivity20260609 other = open(1002);
        assertEquals("介绍一下自己", other.binding.actionText.getText().toString());
        // Read right after open with no extra wait; open has already waited for the user and the
        // page.
        assertEquals(0, other.honorAdapter.getItemCount());
        assertEquals(0, ((RecyclerView) other.binding.emptyContainer).getAdapter().getItemCount());
    }
}
