/*
 * Robolectric tests of MainActivity, the old template, whose home page depends on a skin saved in
 * AppPrefs under "MAIN_VERSION_CODE". DEFAULT puts MainFragment in R.id.container, WHITE puts
 * WhiteMainFragment and Q puts QMainFragment, and each of them holds a FloatDynamicLayout that
 * page() finds. open builds the activity and waits until four asynchronous answers are shown: the
 * page, the user, the unread badge and the weather. The tests then edit the server data, resume
 * the activity, post events or click, and check the header, the "+" popup, the skin dialog and the
 * started intents. setUp resets the server and logs in user 1001 before every test.
 */
package com.smart.nearby;

import static com.smart.nearby.PageViews.click;
import static com.smart.nearby.PageViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.smart.nearby.ui.CustomScannerActivity;
import com.smart.nearby.ui.CustomSplashActivity;
import com.smart.nearby.ui.LanguageActivity;
import com.smart.nearby.ui.MainActivity;
import com.smart.nearby.ui.MeActivity;
import com.smart.nearby.ui.MessageActivity;
import com.smart.nearby.ui.WaitingActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.ui.fragment.MainFragment;
import com.smart.nearby.ui.fragment.QMainFragment;
import com.smart.nearby.ui.fragment.SkinChangeFragmentDialog;
import com.smart.nearby.ui.fragment.WhiteMainFragment;
import com.smart.nearby.widget.FloatDynamicLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import app.util2.ActivityStack;
import app.util2.AppPrefs;
import stubserver.StubServer;

/** The old template (MainActivity) from the app's start: the skins' home pages, the header, the "+" menu, the skin picker. */
@RunWith(RobolectricTestRunner.class)
public class OldTemplateTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
        AppTestSupport.login(1001);
    }

    static ActivityController<MainActivity> open() throws Exception {
        // The controller is returned, not just the activity, so tests can call pause() and
        // resume() on it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // every first answer is in: the page, the user, the badge, the weather (shown, or its icon hidden when there is none)
        AppTestSupport.waitFor(() -> page(main) != null && page(main).mainContainer.getChildCount() == 4
                && AppPrefs.getInstance().getUserInfo() != null && main.binding.titleText.getVisibility() == View.VISIBLE
                && (main.binding.topBar.getVisibility() == View.VISIBLE || main.binding.playerView.getVisibility() == View.GONE));
        return controller;
    }

    /** The home page's float layout, whichever skin's fragment holds it. */
    static FloatDynamicLayout page(MainActivity main) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The three skin fragments name their layout field differently. Any other fragment, or
        // none yet, gives null, which keeps the waits polling.
        return fragment instanceof MainFragment ? ((MainFragment) fragment).floatLayout
                : fragment instanceof WhiteMainFragment ? ((WhiteMainFragment) fragment).dynamicLayout
                : fragment instanceof QMainFragment ? ((QMainFragment) fragment).floatLayout : null;
    }

    /** Today's entry of the server's weather week. */
    JsonObject todaysWeather() {
        for (JsonElement e : server.data.getAsJsonObject("componentWeather").getAsJsonArray("week")) {
            // The server's weekday is compared with the ISO day of the week of the machine's
            // current date, Monday 1 to Sunday 7.
            if (e.getAsJsonObject().get("weekday").getAsInt() == LocalDate.now().getDayOfWeek().getValue()) {
                return e.getAsJsonObject();
            }
        }
        // If the data has no entry for today, the test fails with this message instead of a later
        // NullPointerException.
        throw new AssertionError("no weather today");
    }

    static String next(Activity activity) {
        // The greedy pattern strips everything up to the last dot, so
        // com.smart.nearby.ui.MeActivity becomes MeActivity. Each call consumes one started
        // intent.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    @Test
    public void theAppStartOpensTheOldTemplateWithItsHeaderAndHomePage() throws Exception {
        // With IS_SEVEN_VERSION false the splash hands over to MainActivity, as the next assertion
        // checks.
        AppPrefs.getInstance().preferences.edit().putBoolean("IS_SEVEN_VERSION", false).commit();
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        // Runs the main looper's tasks due within one second, which include the splash's start of
        // the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the splash's own intent, so it gets the same extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> page(main) != null && page(main).mainContainer.getChildCount() == 4
                && main.binding.topBar.getVisibility() == View.VISIBLE && main.binding.titleText.getVisibility() == View.VISIBLE);

        // the default skin: page 1086's components, IndexBottomNav in the fixed bottom container, the page's colour
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
        FloatDynamicLayout page = page(main);
        assertEquals(List.of("首页", "消息", "切换模板", "设置"), texts(page.bottomContainer));
        assertTrue(texts(page.mainContainer).containsAll(List.of("云谷场馆", "便民服务", "扫一扫", "通知公告")));
        assertEquals(Color.parseColor("#F5F5F5"), ((ColorDrawable) page.getBackground()).getColor());
        // the header: today's weather in white, the unread count of the user's messages (2 + 120 + 1)
        JsonObject weather = todaysWeather();
        assertEquals(weather.get("temp").getAsString() + "℃", main.binding.timeText.getText().toString());
        assertEquals(weather.get("condition").getAsString(), main.binding.durationText.getText().toString());
        assertEquals(Color.WHITE, main.binding.timeText.getCurrentTextColor());
        assertEquals(View.GONE, main.binding.loadingView.getVisibility());
        // 2 + 120 + 1 gives 123 unread messages, and anything over 99 is shown as "99+".
        assertEquals("99+", main.binding.titleText.getText().toString());
        // the avatar comes with the user, who is kept: it opens the profile, the message icon the messages
        assertEquals("小邻", AppPrefs.getInstance().getUserInfo().getNickname());
        main.findViewById(R.id.img_avatar).performClick();
        assertEquals(MeActivity.class.getSimpleName(), next(main));
        main.findViewById(R.id.player_container).performClick();
        assertEquals(MessageActivity.class.getSimpleName(), next(main));
    }

    @Test
    public void withoutWeatherDataTheEmptyImageShowsAndATapLoadsItAgain() throws Exception {
        JsonArray week = server.data.getAsJsonObject("componentWeather").getAsJsonArray("week");
        JsonObject today = todaysWeather();
        // Without today's entry the weather request finds nothing, which leads to the state that
        // open's last wait clause accepts.
        week.remove(today);
        MainActivity main = open().get();
        assertEquals(View.VISIBLE, main.binding.loadingView.getVisibility());
        assertEquals(View.GONE, main.binding.topBar.getVisibility());
        assertEquals(View.GONE, main.binding.playerView.getVisibility());

        // The same entry is put back before the tap, so the retry triggered by loadingView finds
        // it.
        week.add(today);
        main.binding.loadingView.performClick();
        AppTestSupport.waitFor(() -> main.binding.topBar.getVisibility() == View.VISIBLE);
        assertEquals(today.get("temp").getAsString() + "℃", main.binding.timeText.getText().toString());
        assertEquals(View.GONE, main.binding.loadingView.getVisibility());
    }

    @Test
    public void theBadgeFollowsTheUnreadCountOnResumeAndEventThreeFetchesTheUserAgain() throws Exception {
        ActivityController<MainActivity> controller = open();
        MainActivity main = controller.get();
        assertEquals("99+", main.binding.titleText.getText().toString());

        JsonArray messages = server.data.getAsJsonArray("messages");
        // Zeroing the category at index 2, the one with 120 unread, leaves 2 + 0 + 1 = 3; pause
        // and resume make the activity fetch the count again.
        messages.get(2).getAsJsonObject().addProperty("unreadCount", 0);
        controller.pause().resume();
        AppTestSupport.waitFor(() -> "3".equals(main.binding.titleText.getText().toString()));
        // With every count at zero, the badge is hidden rather than showing 0.
        for (JsonElement group : messages) {
            group.getAsJsonObject().addProperty("unreadCount", 0);
        }
        controller.pause().resume();
        AppTestSupport.waitFor(() -> main.binding.titleText.getVisibility() == View.GONE);

        server.user(1001).addProperty("avatar", "https://static.example/avatars/1001-new.png");
        // EventMessage 3 makes the activity fetch the user again; the wait reads the new avatar
        // from AppPrefs, where the answer is saved.
        EventBus.getDefault().post(new EventMessage(3, null));
        AppTestSupport.waitFor(() -> "https://static.example/avatars/1001-new.png".equals(AppPrefs.getInstance().getUserInfo().getAvatar()));
    }

    @Test
    public void aScanStartedFromTheHomePageEndsInAToastOfItsResult() throws Exception {
        MainActivity main = open().get();
        // The camera permission is granted before the tap, so the scan item starts the scanner for
        // a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(page(main).mainContainer, "扫一扫");
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CustomScannerActivity.class.getName(), scan.intent.getComponent().getClassName());

        // A cancelled scan shows no toast; an OK result shows its SCAN_RESULT extra in a toast.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "NB-GATE-3"));
        assertEquals("扫描结果是：NB-GATE-3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePlusMenuOpensTheSuggestionPageTheLanguagesAndTheSkinPicker() throws Exception {
        MainActivity main = open().get();
        main.binding.forwardButton.performClick();
        // The "+" button shows popupWindow, whose content view popupView holds the three items.
        assertTrue(main.popupWindow.isShowing());
        assertEquals(List.of("意见反馈", "中英文切换", "切换皮肤"), texts(main.popupView));

        // the suggestion entry has no link: the "coming soon" page
        click(main.popupView, "意见反馈");
        assertFalse(main.popupWindow.isShowing());
        assertEquals(WaitingActivity.class.getSimpleName(), next(main));
        main.binding.forwardButton.performClick();
        click(main.popupView, "中英文切换");
        assertEquals(LanguageActivity.class.getSimpleName(), next(main));
        // a tap beside the items closes the menu
        main.binding.forwardButton.performClick();
        // Clicking popupView itself, outside any item, dismisses the popup.
        main.popupView.performClick();
        assertFalse(main.popupWindow.isShowing());

        main.binding.forwardButton.performClick();
        click(main.popupView, "切换皮肤");
        // The skin dialog is shown through the fragment manager, so the looper is idled before the
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.skinDialog.getDialog().isShowing());
        RecyclerView skins = main.skinDialog.recyclerView;
        texts(skins);
        assertEquals(3, skins.getChildCount());
        // the saved skin (none yet: DEFAULT, the first card) is the highlighted one
        assertEquals(Color.parseColor("#409eff"), ((CardView) skins.getChildAt(0).findViewById(R.id.cardView)).getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.parseColor("#e2e2e2"), ((CardView) skins.getChildAt(2).findViewById(R.id.cardView)).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void aPickedSkinIsSavedAndTheHomeIsRebuiltInIt() throws Exception {
        MainActivity main = open().get();
        main.binding.forwardButton.performClick();
        click(main.popupView, "切换皮肤");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView skins = main.skinDialog.recyclerView;
        texts(skins);
        // The third card is the Q skin; the looper idle that follows lets the save and the rebuild
        // run.
        skins.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Q", AppPrefs.getInstance().getString("MAIN_VERSION_CODE"));
        // Picking a skin saves it and destroys this activity; the rebuilt activity is the last
        // entry in ActivityStack.activities.
        assertTrue(main.isDestroyed());
        MainActivity rebuilt = (MainActivity) ActivityStack.activities.get(ActivityStack.activities.size() - 1);
        AppTestSupport.waitFor(() -> page(rebuilt) != null && page(rebuilt).mainContainer.getChildCount() == 4);
        assertTrue(rebuilt.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QMainFragment);
        // The rebuilt activity does not carry the skin dialog over under its "skin_change" tag.
        assertNull(rebuilt.getSupportFragmentManager().findFragmentByTag("skin_change"));
        // the Q skin's bottom nav is one image with touch zones
        assertTrue(page(rebuilt).bottomContainer.findViewById(R.id.iv_plus) != null);
    }

    @Test
    public void eachSkinHasItsOwnFragmentHeaderColoursAndBackground() throws Exception {
        // The three arrays are parallel: index i gives a skin, its fragment class and its header
        // text colour.
        String[] skins = {"DEFAULT", "WHITE", "Q"};
        Class<?>[] fragments = {MainFragment.class, WhiteMainFragment.class, QMainFragment.class};
        int[] textColours = {Color.WHITE, Color.BLACK, Color.WHITE};
        for (int i = 0; i < skins.length; i++) {
            // The skin is saved before open(), and getSavedSkin must read it back as the enum
            // constant of that name.
            AppPrefs.getInstance().putString("MAIN_VERSION_CODE", skins[i]);
            assertEquals(skins[i], SkinChangeFragmentDialog.getSavedSkin().name());
            MainActivity main = open().get();
            assertEquals(skins[i], fragments[i], main.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
            assertEquals(skins[i], textColours[i], main.binding.timeText.getCurrentTextColor());
            // Only the WHITE skin (i == 1) uses the black "+" icon; the other two use the light
            // one.
            assertEquals(skins[i], i == 1 ? R.mipmap.main_add_black : R.mipmap.main_add, shadowOf(main.binding.forwardButton.getDrawable()).getCreatedFromResId());
            // the page's colour is the background of the default and white skins' pages; the Q skin keeps its own
            FloatDynamicLayout page = page(main);
            assertEquals(skins[i], i < 2, page.getBackground() instanceof ColorDrawable);
            // pull-to-refresh asks for the page again, and its answer ends the spinner
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) page.getParent();
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            refresh.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
            AppTestSupport.waitFor(() -> !refresh.isRefreshing());
            // The count is still 4 after the refresh, so the reloaded page replaces its components
            // rather than adding to them.
            assertEquals(4, page.mainContainer.getChildCount());
        }
    }
}
