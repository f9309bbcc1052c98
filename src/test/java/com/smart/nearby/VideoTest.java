/*
 * Exercises the video feed fragment and the player screen against the stub server, logged in as
 * user 1001 with the content reset before each test. Helpers fetch a post through the real API
 * client and look up the server's stored copy of a post. A third helper opens the player activity
 * with a post in its DATA extra. Tests then click the player fragment's views and use settle to
 * wait for the screen or the server's data to change.
 */
package com.smart.nearby;

import static com.smart.nearby.ContentTestSupport.settle;
import static com.smart.nearby.ContentTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.smart.nearby.ui.PlayerActivity;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.ui.bean.PostBean;
import com.smart.nearby.ui.fragment.VideoFragment;
import com.smart.nearby.ui.fragment.VideoPlayerFragment;
import com.smart.nearby.ui.fragment.WebDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiClient;
import app.util2.AppPrefs;
import stubserver.StubServer;

/** The short-video feed and player: posts from the server, the looping player, like, favourite, follow, comments. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
        AppTestSupport.login(1001);
        ContentTestSupport.resetContent(server);
        // The flag is set before each test; the background test checks that stopping the player
        // activity turns it false.
        SmartApplication.appInForeground = true;
    }

    PostBean detail(String id) throws Exception {
        // Runs the request synchronously on the test thread and unwraps the body's data, so the
        // returned post reflects the server only as it was at this moment.
        return ApiClient.getService().getNoteDetail(id).execute().body().getData();
    }

    JsonObject stored(String id) {
        // Searches the server's posts linearly by id. The JsonObject returned is the server's own
        // element, so a test that changes it changes what later requests read. An unknown id fails
        // the test.
        for (com.google.gson.JsonElement e : server.data.getAsJsonArray("posts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    ActivityController<PlayerActivity> play(PostBean post) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("DATA", post);
        // setup() takes the activity through create, start and resume, so the player fragment
        // exists by the time this returns.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    static VideoPlayerFragment playerOf(PlayerActivity activity) {
        // Returns null when no fragment carries that tag.
        return (VideoPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("VideoPlayerFragment");
    }

    @Test
    public void theFeedPagesVideoPostsAndLoopsTheCurrentOne() throws Exception {
        VideoFragment feed = ContentTestSupport.start(VideoFragment.class, "URL", "post/getVideoList");
        // Waits until the adapter holds ten posts.
        settle(() -> feed.pagerAdapter.getItemCount() == 10);
        // the video posts, newest first: p113 is the newest video
        assertEquals("p113", feed.pagerAdapter.posts.get(0).getId());
        ViewPager2 pager = feed.getView().findViewById(R.id.viewPager);
        // Waits for the first page's fragment and also for its player. The two are checked
        // separately because either may still be missing.
        settle(() -> !feed.pagerAdapter.fragments.isEmpty()
                && ((VideoPlayerFragment) feed.pagerAdapter.fragments.get(0)).player != null);
        VideoPlayerFragment first = (VideoPlayerFragment) feed.pagerAdapter.fragments.get(0);
        assertEquals("https://media.example/videos/113.mp4", first.player.getCurrentMediaItem().playbackProperties.uri.toString());
        // Repeat mode 1 is ExoPlayer's repeat-one, which keeps the current video looping.
        assertEquals(1, first.player.getRepeatMode());
        assertTrue(first.player.getPlayWhenReady());
        assertEquals("阿邻", text(first, R.id.tvUserName));
        assertEquals("楼下的猫", text(first, R.id.tvContent));

        // Switches page without smooth scrolling; settle then waits until the feed's
        // currentPosition has followed the pager.
        pager.setCurrentItem(1, false);
        settle(() -> feed.currentPosition == 1);
        // hiding the feed pauses the current page's player, showing it plays again
        feed.onHiddenChanged(true);
        VideoPlayerFragment second = (VideoPlayerFragment) feed.pagerAdapter.fragments.get(1);
        assertFalse(second.player.getPlayWhenReady());
        // The play/pause icon shows while the player is paused.
        assertEquals(View.VISIBLE, second.getView().findViewById(R.id.ivPlayPause).getVisibility());
        feed.onHiddenChanged(false);
        assertTrue(second.player.getPlayWhenReady());
    }

    @Test
    public void likeFavouriteAndFollowChangeTheServersData() throws Exception {
        // p101 by 1002: liked by 1001 and 1002, favourited by 1002; 1001 follows 1002
        PlayerActivity activity = play(detail("p101")).get();
        VideoPlayerFragment player = playerOf(activity);
        settle(() -> "已关注".equals(text(player, R.id.tvFollow)));
        // Two likes, from users 1001 and 1002.
        assertEquals("2", text(player, R.id.tvLikeCount));

        // User 1001 already likes p101, so this click removes the like: the count drops from 2 to
        // 1 and the server's likedBy loses 1001.
        player.getView().findViewById(R.id.ivLike).performClick();
        settle(() -> "1".equals(text(player, R.id.tvLikeCount)));
        assertFalse(stored("p101").getAsJsonArray("likedBy").contains(new JsonPrimitive(1001)));

        player.getView().findViewById(R.id.ivCollect).performClick();
        // Only 1002 had favourited the post, so adding 1001 takes the count from 1 to 2.
        settle(() -> "2".equals(text(player, R.id.tvCollectCount)));
        assertTrue(player.post.isFavorite());
        assertTrue(stored("p101").getAsJsonArray("favoritedBy").contains(new JsonPrimitive(1001)));

        // The follow count of user 1001 as the server stores it. Unfollowing lowers it by one, and
        // following again restores it.
        int follows = server.user(1001).getAsJsonObject("follow").get("follow").getAsInt();
        player.getView().findViewById(R.id.tvFollow).performClick();
        settle(() -> "关注".equals(text(player, R.id.tvFollow)));
        // Asked of the server directly, not of the screen.
        assertEquals(false, ApiClient.getService().getFollowState(1002L).execute().body().getData());
        assertEquals(follows - 1, server.user(1001).getAsJsonObject("follow").get("follow").getAsInt());
        player.getView().findViewById(R.id.tvFollow).performClick();
        settle(() -> "已关注".equals(text(player, R.id.tvFollow)));
        assertEquals(follows, server.user(1001).getAsJsonObject("follow").get("follow").getAsInt());
    }

    @Test
    public void commentsAuthorAndARefetchedNote() throws Exception {
        PlayerActivity activity = play(detail("p101")).get();
        VideoPlayerFragment player = playerOf(activity);
        // Waits until the follow state has loaded before clicking anything.
        settle(() -> player.following);

        player.getView().findViewById(R.id.ivMsg).performClick();
        // The comments dialog is a WebDialogFragment added to the player's child fragment manager
        // under the tag image_preview.
        settle(() -> player.getChildFragmentManager().findFragmentByTag("image_preview") != null);
        WebDialogFragment comments = (WebDialogFragment) player.getChildFragmentManager().findFragmentByTag("image_preview");
        assertTrue(comments.url.contains("#/video/comment?id=p101"));

        player.getView().findViewById(R.id.ivAvatar).performClick();
        Intent author = shadowOf(activity).getNextStartedActivity();
        // The avatar opens the author's personal page; 1002 is p101's author.
        assertEquals(WebActivity.class.getName(), author.getComponent().getClassName());
        assertTrue(author.getStringExtra("URL").contains("personalCenter?userId=1002"));

        // the comment page stores a comment and tells the app (EventMessage 5): the note is fetched again
        stored("p101").addProperty("commentCount", 13);
        // The stored count is changed before the event, so the screen can only show 13 if the
        // refetch read the server again.
        EventBus.getDefault().post(new EventMessage(5, "p101"));
        settle(() -> "13".equals(text(player, R.id.tvMsgCount)));
    }

    @Test
    public void goingToTheBackgroundPausesThePlayer() throws Exception {
        ActivityController<PlayerActivity> controller = play(detail("p106"));
        VideoPlayerFragment player = playerOf(controller.get());
        assertTrue(player.player.getPlayWhenReady());
        // Pausing and then stopping the activity stands for the app going to the background.
        controller.pause().stop();
        assertFalse(player.player.getPlayWhenReady());
        assertFalse(SmartApplication.appInForeground);
        // back in front the video stays paused until it is tapped
        controller.start().resume();
        assertFalse(player.player.getPlayWhenReady());
        // A tap on the player view is what restarts playback.
        player.getView().findViewById(R.id.playerView).performClick();
        assertTrue(player.player.getPlayWhenReady());
    }

    @Test
    public void ownPostsHideFollowAndAPostWithoutMediaPlaysNothing() throws Exception {
        // p114 is 1001's own text post: no follow toggle, no media; the profile is stored as the splash stores it
        AppPrefs.getInstance().saveUserInfo(ApiClient.getService().fetchProfile().execute().body().getData());
        PlayerActivity activity = play(detail("p114")).get();
        VideoPlayerFragment player = playerOf(activity);
        assertEquals(View.GONE, player.getView().findViewById(R.id.tvFollow).getVisibility());
        // A post without media leaves videoUrl empty, and the player is still given a media item,
        // one with an empty URI.
        assertEquals("", player.videoUrl);
        assertEquals("", player.player.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void aRefusedLikeKeepsTheCountAndSaysWhy() throws Exception {
        PostBean post = detail("p102");
        // liked meanwhile elsewhere: the screen still shows it unliked
        stored("p102").getAsJsonArray("likedBy").add(1001);
        // The PostBean was fetched before 1001 was added to likedBy, so the screen starts unliked
        // while the server already counts the like.
        VideoPlayerFragment player = playerOf(play(post).get());
        player.getView().findViewById(R.id.ivLike).performClick();
        // Waits for any toast, which the refused like request produces.
        settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已经点过赞了", ShadowToast.getTextOfLatestToast());
        // The refusal leaves both the shown count and the post's like flag as they were.
        assertEquals("1", text(player, R.id.tvLikeCount));
        assertFalse(player.post.isLike());
    }
}
