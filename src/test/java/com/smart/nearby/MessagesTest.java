/*
 * Robolectric tests of MessageActivity's MessageFragment, which builds two lists from the server's
 * "messages" categories. Categories with isTop 1 fill topRecyclerView as a grid, the rest fill
 * bottomRecyclerView, and emptyBox shows when the user has none. setUp deep-copies the messages
 * array and tearDown puts the copy back, because the tests add and remove categories in the shared
 * server data. The tests change that data, then trigger a reload by pull-to-refresh, by
 * EventMessage 4 or by the empty state's reload button, and wait for the row counts to follow.
 * category builds a minimal category object for such edits.
 */
package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smart.nearby.ui.MessageActivity;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.ui.fragment.MessageFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import stubserver.StubServer;

/** The message centre: the user's categories from the server, their clicks, and its reloads. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    StubServer server;
    JsonArray saved;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
        // The deep copy keeps the snapshot separate from the array the tests edit in place.
        saved = server.data.getAsJsonArray("messages").deepCopy();
    }

    @After
    public void tearDown() {
        // JsonObject.add replaces the existing "messages" member, so the next test starts from the
        // saved categories.
        server.data.add("messages", saved);
    }

    MessageActivity open(long userId) throws Exception {
        // The login comes first because the fragment requests the logged-in user's categories as
        // it is created.
        AppTestSupport.login(userId);
        return Robolectric.buildActivity(MessageActivity.class).setup().get();
    }

    static MessageFragment fragment(MessageActivity activity) {
        // The fragment is found by its tag; this returns null if it has not been added.
        return (MessageFragment) activity.getSupportFragmentManager().findFragmentByTag("MessageFragment");
    }

    @Test
    public void pinnedCategoriesFillTheGridTheRestTheListAndAnItemOpensItsMessages() throws Exception {
        MessageActivity activity = open(1001);
        RecyclerView grid = activity.findViewById(R.id.topRecyclerView);
        RecyclerView side = activity.findViewById(R.id.bottomRecyclerView);
        // For user 1001 the server holds three pinned and two unpinned categories, and both lists
        // fill asynchronously.
        AppTestSupport.waitFor(() -> grid.getChildCount() == 3 && side.getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.emptyBox).getVisibility());

        View order = grid.getChildAt(2);
        assertEquals("订单消息", ((TextView) order.findViewById(R.id.tv_title)).getText().toString());
        // An unread count above 99 is shown capped as "99+"; the second grid item's badge is
        // hidden entirely.
        assertEquals("99+", ((TextView) order.findViewById(R.id.tv_service_count)).getText().toString());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.tv_service_count).getVisibility());
        // the side row shows the category's newest message
        View property = side.getChildAt(0);
        assertEquals("物业通知", ((TextView) property.findViewById(R.id.tvName)).getText().toString());
        assertEquals("6月28日停水通知", ((TextView) property.findViewById(R.id.tvContent)).getText().toString());
        // A category with no messages shows a placeholder text in place of the newest message.
        assertEquals("暂无最新消息", ((TextView) side.getChildAt(1).findViewById(R.id.tvContent)).getText().toString());

        order.performClick();
        // A grid item's page URL carries its category id as categoryId.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("URL").contains("#/message/list?categoryId=order"));
        side.getChildAt(0).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshAndTheMessageCountEventReload() throws Exception {
        MessageActivity activity = open(1001);
        RecyclerView side = activity.findViewById(R.id.bottomRecyclerView);
        AppTestSupport.waitFor(() -> side.getChildCount() == 2);

        // The added category has isTop 0, so after the reload it joins the side list, taking it
        // from 2 rows to 3.
        server.data.getAsJsonArray("messages").add(category("notice", 1001, 0));
        // The fragment's root view is the SwipeRefreshLayout, and its private listener is fired by
        // reflection as in the other tests.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) fragment(activity).getView();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        AppTestSupport.waitFor(() -> side.getChildCount() == 3);
        assertFalse(refresh.isRefreshing());

        // the H5 message list posts EventMessage 4 when the user has read messages
        server.data.getAsJsonArray("messages").remove(server.data.getAsJsonArray("messages").size() - 1);
        EventBus.getDefault().post(new EventMessage(4, null));
        AppTestSupport.waitFor(() -> side.getChildCount() == 2);
    }

    @Test
    public void noMessagesShowTheEmptyStateWhoseReloadFetchesAgain() throws Exception {
        // User 1002 owns no categories, so the empty state shows and the grid stays empty.
        MessageActivity activity = open(1002);
        View empty = activity.findViewById(R.id.emptyBox);
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        RecyclerView grid = activity.findViewById(R.id.topRecyclerView);
        assertEquals(0, grid.getChildCount());

        // This category is pinned (isTop 1), so after the reload it lands in the grid as its only
        // item.
        server.data.getAsJsonArray("messages").add(category("welcome", 1002, 1));
        View reload = empty.findViewById(R.id.tv_reload);
        // isShown is true only if the button and all of its ancestors are visible.
        assertTrue(reload.isShown());
        reload.performClick();
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.GONE && grid.getChildCount() == 1);
    }

    static JsonObject category(String id, long userId, int isTop) {
        // The id doubles as the name; picUrl is empty, and there is one unread message with a
        // fixed createTime in epoch milliseconds.
        return JsonParser.parseString("{\"id\":\"" + id + "\",\"userId\":" + userId + ",\"name\":\"" + id + "\",\"picUrl\":\"\","
                + "\"isTop\":" + isTop + ",\"unreadCount\":1,\"messages\":[{\"title\":\"新消息\",\"createTime\":1750000000000}]}").getAsJsonObject();
    }
}
