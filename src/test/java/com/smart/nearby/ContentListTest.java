/*
 * Drives each content-list fragment under Robolectric against the stub server. Every test opens a
 * fragment through ContentTestSupport.start and waits with settle until the adapter holds the
 * expected rows. It then pulls load-more on the fragment's SmartRefreshLayout and checks the page
 * counters, and finally clicks a row and reads, through open, the address handed to the
 * WebActivity it starts. Each test edits server.data in place, so setUp first puts the seed's
 * content keys back onto a fresh server.
 */
package com.smart.nearby;

import static com.smart.nearby.ContentTestSupport.settle;
import static com.smart.nearby.ContentTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.ActivityBean;
import com.smart.nearby.ui.bean.PostBean;
import com.smart.nearby.ui.bean.TopicBean;
import com.smart.nearby.ui.fragment.ActivitySubFragment;
import com.smart.nearby.ui.fragment.ActivityTopicFragment;
import com.smart.nearby.ui.fragment.ActivityWaterfallFragment;
import com.smart.nearby.ui.fragment.CalendarFragment;
import com.smart.nearby.ui.fragment.PhotoPreviewFragment;
import com.smart.nearby.ui.fragment.PostWaterfallFragment;
import com.smart.nearby.ui.fragment.VenueWaterfallFragment;
import com.smart.nearby.ui.fragment.WebFragment;
import com.smart.nearby.widget.WebLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

/** The content-list fragments: each lists its data from the server page by page and opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class ContentListTest {

    @Before
    public void setUp() throws Exception {
        // The seed's content arrays replace whatever the previous test left, such as the cloned
        // activities or the shifted times below.
        ContentTestSupport.resetContent(AppTestSupport.fresh());
        AppTestSupport.login(1001);
    }

    /** Clicks the row at the position and returns the page it opened. */
    static String open(Fragment fragment, RecyclerView list, int position) {
        // getChildAt indexes laid-out children, so the position must be a row already on screen;
        // callers settle first, and settle ends with a layout pass.
        list.getChildAt(position).performClick();
        // getNextStartedActivity takes the intent off the queue, so two open calls in a row each
        // see only their own click's intent.
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        // Any row that starts something other than WebActivity fails here before its address is
        // read.
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("URL");
    }

    @Test
    public void activitySubListsTheChosenCategoryAndOpensAnActivity() throws Exception {
        // twelve activities of the first category: a page of ten, then the last two
        JsonArray activities = AppTestSupport.server.data.getAsJsonArray("activities");
        // Nine deep copies with ids 2101 to 2109 join the seed's activities to make twelve of the
        // first category, so the first page holds ten and one load-more brings the last two.
        for (int id = 2101; id <= 2109; id++) {
            // The copy keeps the original element's id unchanged when addProperty overwrites the
            // id below.
            JsonObject copy = activities.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", id);
            activities.add(copy);
        }
        ActivitySubFragment fragment = start(ActivitySubFragment.class, null, null);
        settle(() -> fragment.adapter.getItemCount() == 10);
        // the first top-level category is chosen at first
        assertEquals("a-kids", fragment.query);
        // a load-more that fails leaves the next one to ask for the same page
        SmartRefreshLayout layout = (SmartRefreshLayout) fragment.binding.d;
        // With the server down, this load-more request fails; waiting for RefreshState.None means
        // the failure has been handled.
        AppTestSupport.server.stop();
        layout.autoLoadMore();
        settle(() -> layout.getState() == RefreshState.None);
        // After the restart, the next load-more must ask again for page two, because the failed
        // one did not move the page on; only then does the count reach twelve.
        AppTestSupport.restart();
        ((SmartRefreshLayout) fragment.binding.d).autoLoadMore();
        // the list at rest again, so the next category can refresh it
        settle(() -> fragment.adapter.getItemCount() == 12 && ((SmartRefreshLayout) fragment.binding.d).getState() == RefreshState.None);
        RecyclerView chips = fragment.getView().findViewById(R.id.subTypeRecyclerView);
        // The second chip is the second top-level category, whose query value is a-sport.
        chips.getChildAt(1).performClick();
        // Waits both for the query to switch and for a row of the new category to arrive, so the
        // next check does not run against the old rows.
        settle(() -> "a-sport".equals(fragment.query) && categories(fragment.adapter.items).contains("跑步"));
        // Only categories of the chosen family may remain, so no row of the first category
        // survives the refresh.
        assertTrue(List.of("运动", "跑步").containsAll(categories(fragment.adapter.items)));
        ActivityBean first = (ActivityBean) fragment.adapter.items.get(0);
        RecyclerView list = fragment.getView().findViewById(R.id.verticalRecyclerView);
        assertTrue(open(fragment, list, 0).contains("#/activityNew/detail?id=" + first.getId()));
    }

    @Test
    public void anActivityWhoseSignUpHasClosedIsNotStartedUntilItBegins() throws Exception {
        // Times are epoch milliseconds, and a day is 86,400,000 of them.
        long now = System.currentTimeMillis(), day = 86_400_000L;
        JsonObject kite = AppTestSupport.server.data.getAsJsonArray("activities").get(0).getAsJsonObject();
        // Sign-up closed a day ago, the activity starts in one day and ends in two, so the row's
        // status must read not started rather than closed.
        kite.addProperty("signUpEndTime", now - day);
        kite.addProperty("activityStartTime", now + day);
        kite.addProperty("activityEndTime", now + 2 * day);
        ActivitySubFragment fragment = start(ActivitySubFragment.class, null, null);
        RecyclerView list = fragment.getView().findViewById(R.id.verticalRecyclerView);
        settle(() -> list.getChildCount() > 0);
        // The edited activity must still be the first row for the status check to concern it.
        assertEquals(kite.get("title").getAsString(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("活动未开始", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }

    /**
     * Casts each item to ActivityBean, so a list holding any other type fails with a
     * ClassCastException.
     */
    static List<String> categories(List<?> activities) {
        List<String> names = new ArrayList<>();
        for (Object a : activities) {
            names.add(((ActivityBean) a).getCategoryName());
        }
        return names;
    }

    @Test
    public void activityWaterfallPagesToTheLastPageAndShowsAnEmptyCategory() throws Exception {
        // An empty ID extra asks for every category.
        ActivityWaterfallFragment all = start(ActivityWaterfallFragment.class, "ID", "");
        settle(() -> all.adapter.getItemCount() == 10);
        int total = all.loadedCount;
        // A total between 11 and 20 means exactly two pages of ten: the full first page and a
        // partial second one.
        assertTrue(total > 10 && total <= 20);
        all.binding.refreshLayout2.autoLoadMore();
        settle(() -> all.adapter.getItemCount() == total);
        assertEquals(2, all.pageNo);
        // the last page is reached: a further pull asks for nothing
        all.binding.refreshLayout2.autoLoadMore();
        // Waits only for loading to stop, then checks that neither the page number nor the row
        // count moved, which shows no third page was requested.
        settle(() -> !all.binding.refreshLayout2.isLoading());
        assertEquals(2, all.pageNo);
        assertEquals(total, all.adapter.getItemCount());
        assertTrue(open(all, all.binding.recyclerView, 0).contains("#/activityNew/detail?id="));

        // A category with no activities shows the empty view and hides the list.
        ActivityWaterfallFragment none = start(ActivityWaterfallFragment.class, "ID", "no-such-category");
        settle(() -> none.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.binding.recyclerView.getVisibility());
    }

    @Test
    public void topicPageListsHotTopicsAndShowsTheLatestPostsPage() throws Exception {
        ActivityTopicFragment fragment = start(ActivityTopicFragment.class, "TITLE", "话题");
        // topicAdapter is created only after the inner topic fragment loads, so it is null-checked
        // before its count is read.
        settle(() -> fragment.topicFragment.topicAdapter != null && fragment.topicFragment.topicAdapter.getItemCount() == 10);
        ((SmartRefreshLayout) fragment.topicFragment.binding.e).autoLoadMore();
        // A second page of four brings fourteen topics; waiting for loading to end also keeps the
        // next pull from overlapping this one.
        settle(() -> fragment.topicFragment.topicAdapter.getItemCount() == 14 && !((SmartRefreshLayout) fragment.topicFragment.binding.e).isLoading());
        // the three topics with posts come first, the most viewed of them on top
        TopicBean top = (TopicBean) fragment.topicFragment.topics.get(0);
        assertEquals("运动打卡", top.getName());
        assertEquals(3, top.getStatisticResp().getPostCount());
        RecyclerView topics = fragment.topicFragment.getView().findViewById(R.id.verticalRecyclerView);
        // Opening through the outer fragment works because both fragments share the same host
        // activity.
        assertTrue(open(fragment, topics, 0).contains("#/activity/topic?id=303"));

        RecyclerView tabs = fragment.getView().findViewById(R.id.subTypeRecyclerView);
        // The second tab shows the posts fragment and only hides the topic fragment, so the topic
        // fragment stays alive.
        tabs.getChildAt(1).performClick();
        settle(() -> fragment.postFragment != null && fragment.postFragment.isVisible());
        assertTrue(fragment.topicFragment.isHidden());
        assertTrue(((WebLayout) fragment.postFragment.getView()).url.contains("#/activity/postList?outerJumpTag=1"));
    }

    @Test
    public void postWaterfallListsTheNewestPostsAndOpensNotesOrVideoNotes() throws Exception {
        // The URL extra is the server path the waterfall pages through.
        PostWaterfallFragment fragment = start(PostWaterfallFragment.class, "URL", "post/getPostPage");
        settle(() -> fragment.waterfallAdapter.getItemCount() == 10);
        fragment.binding.refreshLayout2.autoLoadMore();
        settle(() -> fragment.waterfallAdapter.getItemCount() == 14);
        PostBean first = (PostBean) fragment.waterfallAdapter.items.get(0);
        // The newest post, p114, comes first.
        assertEquals("p114", first.getId());
        assertTrue(open(fragment, fragment.binding.recyclerView, 0).endsWith("#/activity/notes?id=p114"));
        // The second row's post opens the video-note route instead of the plain note route.
        assertTrue(open(fragment, fragment.binding.recyclerView, 1).contains("#/activity/notesVideo?id=p113"));
    }

    @Test
    public void venueWaterfallPagesTheBrandVenuesAndOpensAVenue() throws Exception {
        VenueWaterfallFragment fragment = start(VenueWaterfallFragment.class, "ID", "");
        settle(() -> fragment.venueAdapter.getItemCount() == 10);
        assertEquals(View.GONE, fragment.binding.rvRecommendList.getVisibility());
        // offset after the first page is read as the total, and the second page must bring the
        // count up to it.
        int total = fragment.offset;
        fragment.binding.screenListDailyRefreshLayout.autoLoadMore();
        settle(() -> fragment.venueAdapter.getItemCount() == total);
        assertEquals(2, fragment.page);
        assertTrue(open(fragment, fragment.binding.rvMsgList, 0).contains("#/venue/index?id="));
    }

    @Test
    public void webCalendarAndPhotoPagesShowTheirAddresses() throws Exception {
        // startsWith allows the fragment to append parameters to the given address.
        WebFragment web = start(WebFragment.class, "URL", "https://h5.company.example/appH5/index.html#/help");
        assertTrue(((WebLayout) web.binding.d).url.startsWith("https://h5.company.example/appH5/index.html#/help"));
        CalendarFragment calendar = start(CalendarFragment.class, null, null);
        assertTrue(calendar.binding.errorWebLayout.url.contains("#/pages/calendar/index"));

        // The preview is a dialog fragment, so it is shown on a plain FragmentActivity instead of
        // going through start.
        PhotoPreviewFragment photo = new PhotoPreviewFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("URL", "android.resource://com.smart.nearby/mipmap/home1");
        photo.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        photo.show(activity.getSupportFragmentManager(), "image_preview");
        // The progress bar goes to GONE once the image has loaded; it is null-checked because the
        // views appear only after the dialog is created.
        settle(() -> photo.progressBar != null && photo.progressBar.getVisibility() == View.GONE);
        photo.photoView.performClick();
        // A click on the photo dismisses the dialog, and after dismissal getDialog may already be
        // null.
        settle(() -> photo.getDialog() == null || !photo.getDialog().isShowing());
    }
}
