/*
 * Covers screens the tests build directly. On HomeActivity it checks tab sorting, the drawer,
 * load-more after a failed request and the category popup. From NewMainActivity's life tab it goes
 * to SearchServiceActivity and its filtering, and it also checks TempActivity and TestActivity.
 * setUp resets the stub server's content and signs in user 1001. Asynchronous steps are awaited
 * with ContentTestSupport.settle on conditions read from the activities' own fields.
 */
package com.smart.nearby;

import static com.smart.nearby.ContentTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.smart.nearby.ui.HomeActivity;
import com.smart.nearby.ui.NewMainActivity;
import com.smart.nearby.ui.SearchServiceActivity;
import com.smart.nearby.ui.TempActivity;
import com.smart.nearby.ui.TestActivity;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.PostBean;
import com.smart.nearby.ui.bean.ServiceModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The screens nothing in the app opens by itself: the category home, the service search, the static pages. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
        ContentTestSupport.resetContent(server);
        AppTestSupport.login(1001);
    }

    /**
     * Turns the adapter's items into post ids so their order can be compared as a list. Each item
     * must be a PostBean, or the cast fails.
     */
    static List<String> ids(List<?> posts) {
        List<String> ids = new ArrayList<>();
        for (Object post : posts) {
            ids.add(((PostBean) post).getId());
        }
        return ids;
    }

    @Test
    public void homeListsTheTabsPostsSortedAndTheBrandsOfACategory() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for five posts and for the refresh layout to go idle, so the order asserted below
        // is the finished one.
        settle(() -> home.pageAdapter.getItemCount() == 5 && home.binding.refreshLayout.getState() == RefreshState.None);
        assertEquals("教育", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
        // 综合: the most liked first; 最新: the newest first
        assertEquals(List.of("p101", "p104", "p102", "p105", "p103"), ids(home.pageAdapter.items));
        // The second sort puts the newest first. The wait ends once p105 reaches the top.
        home.binding.tvPriceUp.performClick();
        settle(() -> !home.pageAdapter.items.isEmpty() && "p105".equals(home.pageAdapter.items.get(0).getId()));
        assertEquals(List.of("p105", "p104", "p103", "p102", "p101"), ids(home.pageAdapter.items));
        // Clicking the first row opens that post's web page, with its id in the URL fragment.
        home.binding.listContent.getChildAt(0).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("URL").contains("#/activity/notesVideo?id=p105"));

        // the category's theme: its "more" menus in the drawer, which the menu icon opens
        settle(() -> home.binding.componentContainer.getChildCount() == 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivRight).getVisibility());
        home.binding.ivLocation.performClick();
        // the drawer slides in as the screen is drawn
        settle(() -> {
            // Calling computeScroll advances the drawer's slide step by step.
            home.binding.drawerLayout.computeScroll();
            return home.binding.drawerLayout.isDrawerOpen(Gravity.END);
        });

        // 云谷: the brands, filtered by a category of the popup
        home.binding.btnTab4.performClick();
        // Ten venues and the category list must both be loaded before the load-more steps.
        settle(() -> home.postAdapter.getItemCount() == 10 && home.bannerList != null);
        // a load-more that fails leaves the next one to ask for the same page
        server.stop();
        home.binding.refreshLayout.autoLoadMore();
        settle(() -> home.binding.refreshLayout.getState() == RefreshState.None);
        // With the server back, load-more asks again. The wait ends when the item count equals
        // home.loadMode and the layout is idle.
        AppTestSupport.restart();
        home.binding.refreshLayout.autoLoadMore();
        settle(() -> home.postAdapter.getItemCount() == home.loadMode && home.binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(View.VISIBLE, home.binding.venueList.getVisibility());
        assertEquals(View.VISIBLE, home.binding.layoutActivityTab.getVisibility());
        home.binding.tvPriceDown.performClick();
        RecyclerView categories = home.popupWindow.getContentView().findViewById(R.id.menu_recycler_view);
        settle(() -> categories.getChildCount() > 3);
        // the first row is "全部分类", then the venue categories
        assertEquals("全部分类", ((com.smart.nearby.ui.bean.Category) home.bannerList.get(0)).getName());
        com.smart.nearby.ui.bean.Category food = (com.smart.nearby.ui.bean.Category) home.bannerList.get(3);
        categories.getChildAt(3).performClick();
        settle(() -> food.getName().equals(home.binding.tvPriceDown.getText().toString()) && home.postAdapter.getItemCount() < 10);
        assertEquals(food.getId(), home.keyword);
        assertTrue(home.postAdapter.getItemCount() > 0);
        // 教育 again: its theme's menus take the place of the earlier ones
        View menus = home.binding.componentContainer.getChildAt(0);
        home.binding.btnTab1.performClick();
        settle(() -> home.binding.componentContainer.getChildAt(home.binding.componentContainer.getChildCount() - 1) != menus);
        assertEquals(1, home.binding.componentContainer.getChildCount());
    }

    @Test
    public void theLifeTabStoresItsServicesAndTheSearchFindsThem() throws Exception {
        // the life page of the theme carries a service grid
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // A non-null lifeProperty shows the theme has loaded before the life tab is opened.
        settle(() -> main.lifeProperty != null);
        main.findViewById(R.id.m_tab_msg).performClick();
        settle(() -> main.lifeFragment != null && main.lifeFragment.getView() != null);
        main.lifeFragment.getView().findViewById(R.id.etSearch).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchServiceActivity.class.getName(), next.getComponent().getClassName());

        SearchServiceActivity search = Robolectric.buildActivity(SearchServiceActivity.class, next).setup().get();
        // The search screen starts with the three services the life tab stored.
        assertEquals(3, search.services.size());
        EditText input = search.findViewById(R.id.etSearch);
        input.setText("食堂");
        settle(() -> search.adapter.getItemCount() == 1);
        // 食堂 matches only 社区食堂, whose click opens the web page for #/canteen.
        assertEquals("社区食堂", ((ServiceModel) search.results.get(0)).getTitle());
        RecyclerView results = search.findViewById(R.id.recyclerView);
        results.getChildAt(0).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("URL").contains("#/canteen"));
        // an empty search and one that matches nothing show no results
        input.setText("");
        // Both counts are read right after setText without settle, so the filter must update the
        // adapter synchronously.
        assertEquals(0, search.adapter.getItemCount());
        input.setText("快递");
        assertEquals(0, search.adapter.getItemCount());
    }

    @Test
    public void theStaticPagesShowWhatTheirIntentSays() {
        // TempActivity takes its background resource and title from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TempActivity.class)
                .putExtra("bgResId", R.mipmap.home_bg).putExtra("title", "社区公告");
        TempActivity temp = Robolectric.buildActivity(TempActivity.class, intent).setup().get();
        assertEquals("社区公告", ((TextView) temp.findViewById(R.id.tvTitle)).getText().toString());
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // TestActivity's first content child must be a ConsecutiveScrollerLayout.
        assertTrue(((android.view.ViewGroup) test.findViewById(android.R.id.content)).getChildAt(0) instanceof ConsecutiveScrollerLayout);
    }
}
