/*
 * Robolectric tests that drive MeFragment in two hosts: the me tab of NewMainActivity, and
 * MeActivity opened from MainActivity's avatar. The data comes from StubServer, which
 * AppTestSupport.fresh resets before each test. Each test logs a user in, builds the activity and
 * waits with AppTestSupport.waitFor until the fragment holds userInfo, which arrives
 * asynchronously. It then compares view texts and checks the intents or dialogs that clicks start.
 * The helpers rows and texts flatten a list into one string, so a whole list is checked with a
 * single assertEquals. setUp snapshots user 1001 and restoreUser writes its nickname back, because
 * one test renames that user in the shared server data.
 */
package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.smart.nearby.ui.MainActivity;
import com.smart.nearby.ui.MeActivity;
import com.smart.nearby.ui.NewMainActivity;
import com.smart.nearby.ui.SettingActivity;
import com.smart.nearby.ui.UserInfoActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.ui.fragment.MeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util2.AppPrefs;
import stubserver.StubServer;

/** The me tab: MeFragment in the tab shell and in MeActivity, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Tests edit the server's JSON objects in place, and the app's next request sees the change.
     */
    StubServer server;
    JsonObject user1001;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
        // deepCopy makes the snapshot independent of later in-place edits to server.user(1001).
        user1001 = server.user(1001).deepCopy();
    }

    @After
    public void restoreUser() {
        // Only the nickname is written back, since that is the only field these tests change.
        JsonObject user = server.user(1001);
        user.addProperty("nickname", user1001.get("nickname").getAsString());
    }

    /** Opens the me tab of the started tab shell; returns the fragment once it shows the user. */
    static MeFragment openMeTab(NewMainActivity main) throws Exception {
        // Waits for currentTabId to leave 0 before clicking the me tab item, then waits until
        // meFragment exists and its userInfo has come back from the server.
        AppTestSupport.waitFor(() -> main.currentTabId != 0);
        main.findViewById(R.id.m_tab_me).performClick();
        AppTestSupport.waitFor(() -> main.meFragment != null && main.meFragment.userInfo != null);
        return main.meFragment;
    }

    static String text(View root, int id) {
        // The id must name a TextView, or the cast throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of a list's rows, each row's texts joined by "|". */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Only the rows currently laid out as children are read, in layout order, joined by ", ".
        // For example, two rows whose texts are 3 and a label, then 5 and a label, give "3|label,
        // 5|label".
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(i == 0 ? "" : ", ").append(texts(list.getChildAt(i)));
        }
        return out.toString();
    }

    static String texts(View view) {
        // A TextView gives its own text; a ViewGroup gives its descendants' texts depth first,
        // joined by "|"; any other view gives "".
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String inner = texts(group.getChildAt(i));
                // Empty results are skipped, so blank or image-only children add no stray
                // separators.
                if (!inner.isEmpty()) {
                    out.append(out.length() == 0 ? "" : "|").append(inner);
                }
            }
        }
        return out.toString();
    }

    static String nextUrl(android.app.Activity activity) {
        // getNextStartedActivity takes intents from the shadow's queue, so each call must follow
        // exactly the click that started the intent it reads.
        return shadowOf(activity).getNextStartedActivity().getStringExtra("URL");
    }

    @Test
    public void meTabShowsTheProfileAndOpensItsPages() throws Exception {
        // The login must come before the activity is built, so the shell fetches user 1001.
        AppTestSupport.login(1001);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        MeFragment me = openMeTab(main);
        RecyclerView honors = main.findViewById(R.id.benefitRecyclerView);
        // The honor list fills from its own request; asserting before its three rows exist would
        // see fewer rows.
        AppTestSupport.waitFor(() -> honors.getChildCount() == 3);
        View root = me.getView();

        assertEquals("小邻", text(root, R.id.tvName));
        assertEquals("住在园区的第一位居民", text(root, R.id.tvDesc));
        // Each stats tile flattens to its count and label, joined by "|".
        assertEquals("3|关注, 5|粉丝, 8|获赞与收藏", rows(main.findViewById(R.id.infoRecyclerView)));
        assertEquals("120|积分, 2份权益|权益", rows(main.findViewById(R.id.cardRecyclerView)));
        assertEquals("停车券【￥5.0】, 社区咖啡【8.5折】, 优先报修", rows(honors));
        // the themed components of the "me" tab item, without its UserCard
        assertTrue(((android.view.ViewGroup) root.findViewById(R.id.pageContent)).getChildCount() > 0);

        // Both the avatar and the description open UserInfoActivity; each assertion consumes the
        // intent of the click just before it.
        root.findViewById(R.id.ivAvatar).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.tvDesc).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.ivSetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.tvHome).performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals("个人主页", home.getStringExtra("TITLE"));
        // startsWith is used so that query parameters after the user's id do not affect the check.
        assertTrue(home.getStringExtra("URL").startsWith("https://portal.example//appH5/index.html#/my/personalCenter?userId=1001"));

        RecyclerView stats = main.findViewById(R.id.infoRecyclerView);
        // The tiles are indexed in display order: index 1 is the fans tile, and index 2, used
        // below, is the likes tile.
        stats.getChildAt(1).performClick();
        assertTrue(nextUrl(main).startsWith("https://portal.example//appH5/index.html#/my/myFans?active=2"));
        ((RecyclerView) main.findViewById(R.id.cardRecyclerView)).getChildAt(0).performClick();
        assertTrue(nextUrl(main).startsWith("https://portal.example//appH5/index.html#/score/myScore"));
        honors.getChildAt(0).performClick();
        assertTrue(nextUrl(main).startsWith("https://portal.example//appH5/index.html#/benefit/index?status=1"));

        // the likes tile has no page: it shows the counts in a dialog
        stats.getChildAt(2).performClick();
        // getLatestDialog returns the most recently created dialog, which is the one the likes
        // tile just built.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("获赞与收藏", text(dialog.getWindow().getDecorView(), R.id.tvTitle));
        RecyclerView counts = dialog.findViewById(R.id.recycleView);
        // The dialog's list fills asynchronously, so the test waits for both rows before reading
        // them.
        AppTestSupport.waitFor(() -> counts.getChildCount() == 2);
        assertEquals("当前获得收藏数|0, 当前获得点赞数|8", rows(counts));
        // The confirm button must dismiss the dialog, as isShowing checks.
        dialog.findViewById(R.id.dialog_btn_sure).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void meActivityHostsTheMePageOfTheServer() throws Exception {
        AppTestSupport.login(1001);
        // the old template's main screen opens it from the avatar, once it has the user
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user is stored in AppPrefs once it arrives; the test waits for it before clicking
        // the avatar.
        AppTestSupport.waitFor(() -> AppPrefs.getInstance().getUserInfo() != null);
        main.findViewById(R.id.img_avatar).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MeActivity.class.getName(), next.getComponent().getClassName());
        // MeActivity is built from the captured intent, so it receives whatever extras
        // MainActivity put on it.
        MeActivity activity = Robolectric.buildActivity(MeActivity.class, next).setup().get();
        // Both the tagged fragment and its userInfo are waited for, because the fragment is added
        // first and the user arrives later.
        AppTestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MeFragment") != null
                && ((MeFragment) activity.getSupportFragmentManager().findFragmentByTag("MeFragment")).userInfo != null);
        MeFragment me = (MeFragment) activity.getSupportFragmentManager().findFragmentByTag("MeFragment");
        assertEquals("小邻", text(me.getView(), R.id.tvName));
        // the components of the server's "my" page, its UserCard left out
        android.view.ViewGroup page = me.getView().findViewById(R.id.pageContent);
        assertEquals(2, page.getChildCount());
        // contains only checks that both labels appear somewhere in the flattened text of the two
        // components.
        assertTrue(texts(page).contains("我的权益") && texts(page).contains("语言设置"));
    }

    @Test
    public void eventThreeAndPullToRefreshFetchTheUserAgain() throws Exception {
        AppTestSupport.login(1001);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        MeFragment me = openMeTab(main);
        View root = me.getView();

        // Only the server data changes here, so the screen still shows the old name until
        // something fetches the user again.
        server.user(1001).addProperty("nickname", "小邻二号");
        // EventMessage with code 3 on the default EventBus makes the fragment fetch the user
        // again, as the wait on the new name shows.
        EventBus.getDefault().post(new EventMessage(3, null));
        AppTestSupport.waitFor(() -> text(root, R.id.tvName).equals("小邻二号"));

        server.user(1001).addProperty("nickname", "小邻三号");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) root;
        // SwipeRefreshLayout has no public call that fires its listener, so the private mListener
        // is read by reflection and called directly.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) does not call the listener; it only starts the spinner, so the test
        // can check that the fragment's answer handler turns it off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        AppTestSupport.waitFor(() -> text(root, R.id.tvName).equals("小邻三号"));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void aUserWithoutHonorOrDescriptionGetsNoHonorsAndThePrompt() throws Exception {
        // On the server, user 1002 has no description, no honors and zero counts.
        AppTestSupport.login(1002);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        MeFragment me = openMeTab(main);
        assertEquals("阿邻", text(me.getView(), R.id.tvName));
        assertEquals("介绍一下自己", text(me.getView(), R.id.tvDesc));
        assertEquals("0|关注, 0|粉丝, 0|获赞与收藏", rows(main.findViewById(R.id.infoRecyclerView)));
        // With no honors, the adapter's benefits field stays null rather than becoming an empty
        // list.
        assertNull(me.honorAdapter.benefits);
    }
}
