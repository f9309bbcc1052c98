/*
 * Builds each screen the router reaches directly from an intent, with a reset stub server and user
 * 1001 logged in before every test. The venue test advances the main looper clock so the delayed
 * refresh runs, waits on adapter counts, then picks a category from the popup and checks the
 * filtered list and the detail link. The sub-module test waits for the find tab's posts, switches
 * the sort order and the tabs, and reads the current diy page through PageViews.page. The last
 * test checks only a fixed text, the scanner's torch flag and its back button.
 */
package com.smart.nearby;

import static com.smart.nearby.PageViews.click;
import static com.smart.nearby.PageViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.VenueAdapter;
import com.smart.nearby.ui.CustomScannerActivity;
import com.smart.nearby.ui.SubModuleActivity;
import com.smart.nearby.ui.WaitingActivity;
import com.smart.nearby.ui.YunGuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The screens the router leads to: YunGu's venues, the sub-module's three tabs, "coming soon", the scanner. */
@RunWith(RobolectricTestRunner.class)
public class SecondaryScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.fresh();
        AppTestSupport.login(1001);
    }

    @Test
    public void yunGuListsVenuesAndFiltersThemByTheCategoryPopup() throws Exception {
        // The TITLE extra becomes the title-bar text that is checked below.
        Intent intent = new Intent().putExtra("TITLE", "云谷场馆");
        YunGuActivity yungu = Robolectric.buildActivity(YunGuActivity.class, intent).setup().get();
        RecyclerView venues = (RecyclerView) yungu.binding.recyclerView;
        // the pull-to-refresh starts itself a moment after the screen opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits on the adapter count and on the activity's list field both being ready before
        // anything is read.
        AppTestSupport.waitFor(() -> venues.getAdapter().getItemCount() == 10 && yungu.list != null);
        assertTrue(texts(yungu.binding.titleBar).contains("云谷场馆"));
        assertEquals(List.of("园区羽毛球馆", "园区篮球场"), texts(venues));

        // the category popup: "all" first, then the venue module's categories; a pick filters the list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first refresh comes to rest
        yungu.binding.titleText.performClick();
        PopupWindow popup = yungu.popupWindow;
        assertTrue(popup.isShowing());
        assertEquals(List.of("全部分类", "运动健身", "文化艺术", "餐饮美食", "亲子乐园"), texts(popup.getContentView()));
        click(popup.getContentView(), "文化艺术");
        // A pick both closes the popup and puts the chosen category into the title text.
        assertTrue(!popup.isShowing());
        assertEquals("文化艺术", yungu.binding.titleText.getText().toString());
        // One more second of looper time lets the reload started by the pick run before the new
        // count of three is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.waitFor(() -> venues.getAdapter().getItemCount() == 3);
        assertEquals(List.of("邻里图书馆", "园区美术馆"), texts(venues));
        click(venues, "邻里图书馆");
        // The expected id is read from the adapter's first item rather than written out, so the
        // check holds whatever id the server assigns; it assumes the tapped venue sits at item 0.
        assertTrue(PageViews.next(yungu).contains("#/venue/index?id=" + ((VenueAdapter) venues.getAdapter()).items.get(0).getId()));
    }

    @Test
    public void subModuleShowsPostsByTheTypeAndItsTwoDiyPages() throws Exception {
        Intent intent = new Intent().putExtra("TITLE", "教育").putExtra("TYPE", "education")
                .putExtra("ACTIVITY_TYPE", "edu-activity").putExtra("SERVICE_TYPE", "edu-service");
        SubModuleActivity module = Robolectric.buildActivity(SubModuleActivity.class, intent).setup().get();
        assertTrue(texts((View) module.binding.g).contains("教育"));

        // the find tab: the type's posts, hot first; the second sort tab asks for the newest
        AppTestSupport.waitFor(() -> module.findFragment.adapter.getItemCount() == 5);
        View find = module.findFragment.getView();
        List<String> hot = texts(find);
        // The hot list must include an education post and exclude one from another type, which
        // shows the list is filtered by TYPE.
        assertTrue(hot.contains("少儿编程体验课回顾") && !hot.contains("晨跑五公里"));
        click(find, "最新");
        // Waits until that post heads the note list, which proves the newest ordering has loaded
        // and not merely that the tab was tapped.
        AppTestSupport.waitFor(() -> texts(find.findViewById(R.id.noteRecyclerView)).indexOf("围棋入门第一课") == 0);
        click(find, "围棋入门第一课");
        assertTrue(PageViews.next(module).contains("#/activity/notesVideo?id=p105"));

        // the activity tab: the diy page of ACTIVITY_TYPE
        ((View) module.binding.d).performClick();
        // page(module) is null until the diy page is attached, so null is checked before its texts
        // are read.
        AppTestSupport.waitFor(() -> PageViews.page(module) != null && texts(PageViews.page(module)).contains("亲子绘本共读"));
        assertTrue(texts(PageViews.page(module)).containsAll(List.of("少儿编程体验课", "端午包粽子")));
        // the service tab: the diy page of SERVICE_TYPE
        ((View) module.binding.e).performClick();
        AppTestSupport.waitFor(() -> texts(PageViews.page(module)).contains("启明少儿美术"));
        // Opening a diy tab hides the find fragment's view rather than removing it.
        assertEquals(View.GONE, module.findFragment.getView().getVisibility());
    }

    @Test
    public void waitingSaysComingSoonAndTheScannerTogglesItsTorch() throws Exception {
        WaitingActivity waiting = Robolectric.buildActivity(WaitingActivity.class).setup().get();
        assertTrue(texts(waiting.getWindow().getDecorView()).contains("功能建设中，敬请期待"));

        CustomScannerActivity scanner = Robolectric.buildActivity(CustomScannerActivity.class).setup().get();
        scanner.torchButton.performClick();
        // One click switches the torch on, and torchOn records that toggle.
        assertTrue(scanner.torchOn);
        scanner.findViewById(R.id.back_button).performClick();
        // The back button finishes the scanner.
        assertTrue(scanner.isFinishing());
    }
}
