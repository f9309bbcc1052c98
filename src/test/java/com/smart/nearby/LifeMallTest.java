/*
 * Drives the life and mall tabs of the main shell under Robolectric and checks tab titles, paged
 * lists, sub-category chips, the delayed goods search, empty views and the intents that taps
 * start. setUp signs in user 1001, builds NewMainActivity and waits for its home fragment. Each
 * test then opens its tab through openLife or openMall, which tap the bottom bar and poll with
 * settle until the tab strip has entries. venueTab and goodsTab select a category and wait until
 * the page fragment kept in the parent's paramMap has a binding, a filled adapter list and a
 * resting refresh layout, so assertions read settled data. row and rowTexts wait for layout before
 * reading row views.
 */
package com.smart.nearby;

import static com.smart.nearby.ContentTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.smart.nearby.ui.NewMainActivity;
import com.smart.nearby.ui.SearchServiceActivity;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.fragment.GoodsWaterfallFragment;
import com.smart.nearby.ui.fragment.LifeFragment;
import com.smart.nearby.ui.fragment.MallFragment;
import com.smart.nearby.ui.fragment.VenueFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The life tab (venue categories, venue lists, map link, venue page) and the mall tab (goods, search, cart). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LifeMallTest {
    /**
     * The shell under test, built anew for each test; helpers read its fragment fields, and its
     * shadow queues the intents that taps start.
     */
    NewMainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.fresh();
        // The login is stored before the activity is built, so the shell's first requests already
        // run as user 1001.
        AppTestSupport.login(1001);
        // setup() carries the activity through create, start and resume; the fragments it holds
        // appear later, once server answers arrive.
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // the shell opens its home tab once its theme has answered; the tabs are tapped after that
        settle(() -> main.homeFragment != null);
    }

    @Test
    public void lifeTabListsVenuesByCategoryAndSubCategory() throws Exception {
        LifeFragment life = openLife();
        TabLayout tabs = life.getView().findViewById(R.id.tabLayout);
        assertEquals(List.of("推荐", "运动健身", "文化艺术", "餐饮美食", "亲子乐园"), tabTexts(tabs));
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // later check sees only starts made after this one.
        life.getView().findViewById(R.id.etSearch).performClick();
        assertEquals(SearchServiceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // 推荐: every venue of the brand, 8 a page
        VenueFragment all = venueTab(life, 0);
        assertEquals(8, all.venueAdapter.getItemCount());
        // offset holds the total the server reported (15), while the adapter holds only the first
        // page of 8 rows.
        assertEquals(15, all.offset);

        VenueFragment sport = venueTab(life, 1);
        assertEquals(8, sport.venueAdapter.getItemCount());
        assertEquals(10, sport.offset);   // the partner brand's venue is left out
        RecyclerView chips = sport.getView().findViewById(R.id.categoryRecyclerView);
        assertEquals(View.VISIBLE, chips.getVisibility());
        assertEquals(List.of("球类", "游泳"), rowTexts(chips, R.id.tv_title));
        // Tapping the second chip narrows the list to that sub-category; the wait also needs the
        // refresh layout at rest, because it ignores a new load until then.
        row(chips, 1).performClick();
        settle(() -> sport.venueAdapter.getItemCount() == 2 && still(sport.binding.screenListDailyRefreshLayout));
        assertEquals(List.of("恒温游泳馆", "儿童戏水池"), rowTexts(sport.binding.rvMsgList, R.id.tvName));
        // the same chip again drops the sub-category: the whole category again
        row(chips, 1).performClick();
        settle(() -> sport.venueAdapter.getItemCount() == 8);
        // An empty selectedId is how the chip adapter records that no sub-category is chosen.
        assertEquals("", sport.horizontalAdapter.selectedId);

        // a category without sub-categories shows no chip strip
        VenueFragment food = venueTab(life, 3);
        assertEquals(View.GONE, food.binding.rvRecommendList.getVisibility());
        assertEquals(List.of("邻里食堂", "园区咖啡馆"), rowTexts(food.binding.rvMsgList, R.id.tvName));
    }

    @Test
    public void aVenueOpensItsMapLinkAndItsPage() throws Exception {
        VenueFragment all = venueTab(openLife(), 0);
        View first = row(all.binding.rvMsgList, 0);
        assertEquals("园区羽毛球馆", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        assertEquals("营业时间：08:00-22:00", ((TextView) first.findViewById(R.id.tvTime)).getText().toString());

        // The address view carries the map link: an ACTION_VIEW intent whose query holds
        // longitude, latitude, then the Uri-encoded name and address, compared as one exact
        // string, so their order matters.
        first.findViewById(R.id.tvAddress).performClick();
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("https://m.amap.com/share/index/lnglat=120.153576,30.287459&name=" + Uri.encode("园区羽毛球馆") + "&address=" + Uri.encode("园区东路1号"), map.getData().toString());

        first.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The venue page opens in WebActivity, with the venue id 901 appended to the portal's
        // venue route in the URL extra.
        assertEquals("https://portal.example//appH5/index.html#/venue/index?id=901", page.getStringExtra("URL"));

        // a venue with no coordinate has no map link
        View third = row(all.binding.rvMsgList, 2);
        assertEquals("乒乓球室", ((TextView) third.findViewById(R.id.tvName)).getText().toString());
        // No click listener on the address view means tapping it starts nothing.
        assertFalse(third.findViewById(R.id.tvAddress).hasOnClickListeners());
    }

    @Test
    public void aVenueWhoseCoverIsAPlainImageLinkIsListed() throws Exception {
        // Server data is edited before the tab opens, so the first venue arrives with a plain
        // image link as its cover; the row must still render its name.
        AppTestSupport.server.data.getAsJsonArray("venues").get(0).getAsJsonObject().addProperty("coverUrl", "https://static.example/venues/901.jpg");
        View first = row(venueTab(openLife(), 0).binding.rvMsgList, 0);
        assertEquals("园区羽毛球馆", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void venueListsShowTheEmptyViewAndStopAtTheLastPage() throws Exception {
        LifeFragment life = openLife();
        VenueFragment kids = venueTab(life, 4);
        // The fifth category has no venues: the adapter stays empty, the empty view shows and the
        // list is hidden.
        assertEquals(0, kids.venueAdapter.getItemCount());
        assertEquals(View.VISIBLE, kids.binding.emptyWrapper.getVisibility());
        assertEquals(View.GONE, kids.binding.rvMsgList.getVisibility());

        VenueFragment sport = venueTab(life, 1);
        // autoLoadMore animates the footer and then asks for page 2; with offset 10 and 8 rows
        // held, 2 more arrive to make 10.
        sport.binding.screenListDailyRefreshLayout.autoLoadMore();
        settle(() -> sport.venueAdapter.getItemCount() == 10 && still(sport.binding.screenListDailyRefreshLayout));
        assertEquals(2, sport.page);
        // all 10 are held: loading more asks for nothing
        sport.binding.screenListDailyRefreshLayout.autoLoadMore();
        // A full second of main-looper time lets any footer animation run out; since 10 rows equal
        // the total of 10, no request follows and page stays 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(sport.binding.screenListDailyRefreshLayout.isLoading());
        assertEquals(2, sport.page);
        assertEquals(10, sport.venueAdapter.getItemCount());
    }

    @Test
    public void mallTabListsGoodsByCategoryAndOpensCartAndDetail() throws Exception {
        MallFragment mall = openMall();
        TabLayout tabs = mall.getView().findViewById(R.id.tabLayout);
        assertEquals(List.of("全部", "生鲜果蔬", "日用百货", "数码家电", "图书文具"), tabTexts(tabs));
        GoodsWaterfallFragment all = goodsTab(mall, 0);
        // As with venues, the adapter holds the first page (10) while loadedCount reads 19.
        assertEquals(10, all.adapter.getItemCount());
        assertEquals(19, all.loadedCount);
        View first = row(all.binding.rvMsgList, 0);
        assertEquals("有机西红柿 500g", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // Prices show a yen sign, a space and two decimals.
        assertEquals("¥ 8.90", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());

        GoodsWaterfallFragment daily = goodsTab(mall, 2);
        assertEquals(List.of("抽纸 10包", "洗衣液 3kg", "牙膏 2支装", "垃圾袋 100只"), rowTexts(daily.binding.rvMsgList, R.id.tv_title));
        // The second row of the third category opens its detail page, built from the goods id
        // 5102.
        row(daily.binding.rvMsgList, 1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://portal.example//appH5/index.html#/goods/detail?id=5102", detail.getStringExtra("URL"));

        mall.getView().findViewById(R.id.ivShoppingCar).performClick();
        // The cart link uses a different base address from the detail pages.
        assertEquals("https://mall.example//appH5/index.html#/goods/cart", shadowOf(main).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void mallSearchWaitsForTheTypingToStopAndClearBringsEverythingBack() throws Exception {
        MallFragment mall = openMall();
        // Opening tab 1 before tab 0 creates both page fragments, so both must react to one
        // search.
        GoodsWaterfallFragment fresh = goodsTab(mall, 1);
        GoodsWaterfallFragment all = goodsTab(mall, 0);
        EditText search = mall.getView().findViewById(R.id.etSearch);
        View clear = mall.getView().findViewById(R.id.ivClear);
        // Each setText fires the search field's watcher, which also shows the clear icon once
        // there is text.
        search.setText("苹");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        search.setText("苹果");
        assertEquals(View.VISIBLE, clear.getVisibility());
        // 600 ms after the first key but 300 after the last: the wait restarts with each key
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // 300 ms after the last key the keyword is still unset, which proves the wait counts from
        // the last key and not from the first.
        assertEquals("", all.keyword);
        settle(() -> all.adapter.getItemCount() == 1);
        assertEquals("苹果", all.keyword);
        assertEquals(List.of("红富士苹果 2.5kg"), rowTexts(all.binding.rvMsgList, R.id.tv_title));
        // a category page visited before lists the search too when shown again
        assertEquals(fresh, goodsTab(mall, 1));
        assertEquals(List.of("红富士苹果 2.5kg"), rowTexts(fresh.binding.rvMsgList, R.id.tv_title));

        // Clearing empties the field, hides the icon and reloads the full first page of 10 in both
        // fragments.
        clear.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        settle(() -> fresh.adapter.getItemCount() == 10 && all.adapter.getItemCount() == 10);
        assertEquals("", all.keyword);
    }

    @Test
    public void goodsListsShowTheEmptyViewAndStopAtTheLastPage() throws Exception {
        MallFragment mall = openMall();
        GoodsWaterfallFragment books = goodsTab(mall, 4);
        assertEquals(View.VISIBLE, books.binding.emptyWrapper.getVisibility());
        assertEquals(View.GONE, books.binding.rvMsgList.getVisibility());

        GoodsWaterfallFragment fresh = goodsTab(mall, 1);
        ((EditText) mall.getView().findViewById(R.id.etSearch)).setText("不存在的商品");
        settle(() -> fresh.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, fresh.binding.emptyWrapper.getVisibility());

        ((EditText) mall.getView().findViewById(R.id.etSearch)).setText("");
        // Setting the text back to empty restores the category's first page of 10 and shows the
        // list again.
        settle(() -> fresh.adapter.getItemCount() == 10 && still(fresh.binding.screenListDailyRefreshLayout));
        assertEquals(View.VISIBLE, fresh.binding.rvMsgList.getVisibility());
        fresh.binding.screenListDailyRefreshLayout.autoLoadMore();
        // The second page brings the last 2 of 12; a further load-more makes no request, so pageNo
        // stays 2.
        settle(() -> fresh.adapter.getItemCount() == 12 && still(fresh.binding.screenListDailyRefreshLayout));
        fresh.binding.screenListDailyRefreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(fresh.binding.screenListDailyRefreshLayout.isLoading());
        assertEquals(2, fresh.pageNo);
        assertEquals(12, fresh.adapter.getItemCount());
    }

    LifeFragment openLife() throws Exception {
        // The life tab is the bottom-bar item with id m_tab_msg; the wait ends once the fragment
        // exists and its category tabs have loaded.
        main.findViewById(R.id.m_tab_msg).performClick();
        settle(() -> main.lifeFragment != null && main.lifeFragment.getView() != null
                && ((TabLayout) main.lifeFragment.getView().findViewById(R.id.tabLayout)).getTabCount() > 0);
        return main.lifeFragment;
    }

    MallFragment openMall() throws Exception {
        // The mall tab is the bottom-bar item with id m_tab_plaza, waited on the same way.
        main.findViewById(R.id.m_tab_plaza).performClick();
        settle(() -> main.mallFragment != null && main.mallFragment.getView() != null
                && ((TabLayout) main.mallFragment.getView().findViewById(R.id.tabLayout)).getTabCount() > 0);
        return main.mallFragment;
    }

    /** Selects the tab and waits for its venue list's first answer and the refresh header's return. */
    static VenueFragment venueTab(LifeFragment life, int index) throws Exception {
        TabLayout tabs = life.getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(index).select();
        // Page fragments are keyed in paramMap by tab title, so the title is read to find the
        // fragment that selecting the tab created.
        String name = tabs.getTabAt(index).getText().toString();
        settle(() -> life.paramMap.get(name) != null
                && ((VenueFragment) life.paramMap.get(name)).binding != null
                && still(((VenueFragment) life.paramMap.get(name)).binding.screenListDailyRefreshLayout)
                && ((VenueFragment) life.paramMap.get(name)).venueAdapter.venues != null);
        return (VenueFragment) life.paramMap.get(name);
    }

    /**
     * Selects a goods category and waits, as venueTab does, until its fragment exists, is bound
     * and at rest, and holds a non-null item list, which is the first answer even when it is
     * empty.
     */
    static GoodsWaterfallFragment goodsTab(MallFragment mall, int index) throws Exception {
        TabLayout tabs = mall.getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(index).select();
        String name = tabs.getTabAt(index).getText().toString();
        settle(() -> mall.paramMap.get(name) != null && ((GoodsWaterfallFragment) mall.paramMap.get(name)).binding != null
                && still(((GoodsWaterfallFragment) mall.paramMap.get(name)).binding.screenListDailyRefreshLayout)
                && ((GoodsWaterfallFragment) mall.paramMap.get(name)).adapter.items != null);
        return (GoodsWaterfallFragment) mall.paramMap.get(name);
    }

    /** The refresh layout is back at rest (it ignores a new refresh or load-more until then). */
    static boolean still(SmartRefreshLayout layout) {
        return layout.getState() == RefreshState.None;
    }

    static List<String> tabTexts(TabLayout tabs) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab without text into "null" instead of throwing.
            texts.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return texts;
    }

    /** The list's row at the position, once laid out. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        settle(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    static List<String> rowTexts(RecyclerView list, int textId) throws InterruptedException {
        // The wait needs one child view per adapter item, so it can end only when every row fits
        // on screen; the class's tall h1000dp screen qualifier serves that, and a longer list
        // would never meet the condition.
        settle(() -> list.getChildCount() == list.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
