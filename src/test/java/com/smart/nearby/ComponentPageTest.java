package com.smart.nearby;

import static com.smart.nearby.PageViews.click;
import static com.smart.nearby.PageViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.ui.DiyPageActivity;
import com.smart.nearby.ui.SubModuleActivity;
import com.smart.nearby.ui.YunGuActivity;
import com.smart.nearby.widget.ComponentViewFactory;
import com.smart.nearby.widget.HorizontalScrollBar;
import com.smart.nearby.widget.RoundImageView;
import com.smart.nearby.widget.xbanner.XBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import app.network.ApiClient;
import app.util2.AppPrefs;
import stubserver.StubServer;

/** The component page engine: pages of the seed data rendered by DiyPageActivity, each component with its data and a click. */
@RunWith(RobolectricTestRunner.class)
public class ComponentPageTest {
    StubServer server;
    DiyPageActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
        // the engine is one instance for the process: its paging and cached dialogs start afresh with each test's app
        ComponentViewFactory.instance.pageNo = 1;
        ComponentViewFactory.instance.dialog = null;
        ComponentViewFactory.instance.houseListDialog = null;
    }

    ViewGroup open(String type, int components) throws Exception {
        activity = PageViews.open(type, components);
        return PageViews.page(activity);
    }

    String next() {
        return PageViews.next(activity);
    }

    @Test
    public void communityPageRendersEachComponentWithItsDataAndClicks() throws Exception {
        AppTestSupport.login(1001);
        ViewGroup page = open("community", 11);
        AppTestSupport.waitFor(() -> texts(page).contains("四点半课堂") && texts(page).contains("启明少儿美术"));

        // Carousel: the banners of its position from its apiUrl; a banner's jump URL goes through the router
        XBanner banner = page.getChildAt(0).findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        banner.onItemClickListener.onItemClick(banner, banner.models.get(0), null, 0);
        assertEquals("DiyPageActivity festival", next());
        // MenuGrid with its title bar; "web:" links open in the web screen
        assertEquals(List.of("便民服务", "物业缴费", "报事报修", "访客通行", "扫一扫"), texts(page.getChildAt(1)));
        click(page.getChildAt(1), "物业缴费");
        assertTrue(next().startsWith("WebActivity https://h5.company.example/appH5/index.html#/pay/index"));
        // MenuGrid behind validateAPI: user 1001 reaches the VIP level, so it shows
        assertEquals(View.VISIBLE, page.getChildAt(2).getVisibility());
        // ThemeMenu: its items overflow the width, so its scroll bar shows (once laid out) and follows the list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        HorizontalScrollBar bar = page.getChildAt(3).findViewById(R.id.hsb_menu);
        assertEquals(View.VISIBLE, bar.getVisibility());
        RecyclerView menu = page.getChildAt(3).findViewById(R.id.rv_list);
        menu.scrollBy(100, 0);
        assertTrue(((ViewGroup.MarginLayoutParams) bar.thumb.getLayoutParams()).leftMargin > 0);
        menu.scrollBy(-100, 0);
        assertEquals(5, menu.getAdapter().getItemCount());
        assertEquals(List.of("社区食堂", "家政保洁", "快递代收"), texts(page.getChildAt(3)));
        click(page.getChildAt(3), "社区食堂");
        assertEquals("WebActivity https://canteen.example/menu", next());
        // MenuSwiper (icons only)
        RecyclerView swiper = page.getChildAt(4).findViewById(R.id.rv_list);
        assertEquals(2, swiper.getChildCount());
        swiper.getChildAt(0).performClick();
        assertEquals("DiyPageActivity market", next());
        // CommunityCard from its apiUrl
        assertEquals(List.of("邻里食堂", "四点半课堂", "长者驿站"), texts(page.getChildAt(5)));
        click(page.getChildAt(5), "四点半课堂");
        assertTrue(next().contains("#/business/detail?id=c2"));
        // TitleBar with its "more" link
        assertEquals(List.of("社区活动", "邻里相聚 乐享生活", "更多"), texts(page.getChildAt(6)));
        click(page.getChildAt(6), "更多");
        assertEquals("SettingActivity", next());
        // Activity with category tabs: the first category's activities, then another tab's
        View activities = page.getChildAt(7);
        assertTrue(texts(activities).containsAll(List.of("文体活动", "志愿服务", "亲子课堂", "社区羽毛球友谊赛")));
        click(activities, "志愿服务");
        AppTestSupport.waitFor(() -> texts(activities).contains("河道清洁志愿行"));
        assertTrue(!texts(activities).contains("社区羽毛球友谊赛"));
        click(activities, "河道清洁志愿行");
        assertTrue(next().contains("#/activityNew/detail?id=503"));
        click(activities, "更多");
        assertTrue(next().contains("#/activityNew/list?statusName=已结束&categoryId=1"));
        // ImageBar: the image with the rounded corners of its style
        RoundImageView image = (RoundImageView) ((ViewGroup) page.getChildAt(8)).getChildAt(0);
        float scale = (int) activity.getResources().getDisplayMetrics().density;
        assertEquals(8 * scale, image.topLeftRadius, 0);
        assertEquals(6 * scale, image.bottomRightRadius, 0);
        // Organization: the education organisations; a click is "coming soon"
        RecyclerView orgs = page.getChildAt(9).findViewById(R.id.rv_list);
        assertEquals(2, orgs.getAdapter().getItemCount());
        assertEquals(List.of("启明少儿美术", "美术启蒙与创意绘画"), texts(orgs.getChildAt(0)));
        click(page.getChildAt(9), "启明少儿美术");
        assertEquals("WaitingActivity", next());
        // HotActivity: the hot ones, first page of 3
        List<String> hot = texts(page.getChildAt(10));
        assertTrue(hot.containsAll(List.of("社区羽毛球友谊赛", "河道清洁志愿行", "少儿编程体验课")) && !hot.contains("亲子绘本共读"));
        click(page.getChildAt(10), "少儿编程体验课");
        assertTrue(next().contains("#/activityNew/detail?id=505"));
    }

    @Test
    public void neighbourhoodPageRendersUserHouseCalendarAndNoticeComponents() throws Exception {
        AppTestSupport.login(1001);
        // the user as the splash's fetchProfile keeps it, with their houses (rooms, defaultRoom)
        AppPrefs.getInstance().saveUserInfo(ApiClient.getService().fetchProfile().execute().body().getData());
        ViewGroup page = open("neighbourhood", 8);
        AppTestSupport.waitFor(() -> texts(page).contains("垃圾分类积分兑换开始啦") && texts(page.getChildAt(6)).contains(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd"))));
        // UserCard: the stored user, masked phone; avatar and settings; the update QR (ZXing) in its dialog, whose save copies the link
        View card = page.getChildAt(0);
        assertEquals(List.of("小邻", "138****8000"), texts(card));
        card.findViewById(R.id.iv_avatar).performClick();
        assertEquals("UserInfoActivity", next());
        card.findViewById(R.id.iv_setting).performClick();
        assertEquals("SettingActivity", next());
        AppTestSupport.waitFor(() -> ComponentViewFactory.instance.avatarBitmap != null);
        card.findViewById(R.id.iv_update).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        qr.findViewById(R.id.tvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("#/setting/updateApp"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // MenuTextGrid: an entry about points shows the user's points
        assertEquals(List.of("120", "积分兑换好礼", "我的权益", "查看可用权益", "我的订单", "全部订单"), texts(page.getChildAt(1)));
        click(page.getChildAt(1), "我的权益");
        assertTrue(next().contains("#/benefit/index?status=1"));
        // SmartHomeCard: the default house; the picker sets another one on the server
        View home = page.getChildAt(2);
        assertEquals(List.of("智慧家居", "1栋2单元301"), texts(home));
        home.findViewById(R.id.tv_house).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.getWindow().getDecorView(), "3栋1单元502");
        assertEquals(List.of("智慧家居", "3栋1单元502"), texts(home));
        AppTestSupport.waitFor(() -> "h-3-1-502".equals(server.data.getAsJsonObject("houses").getAsJsonObject("1001").get("defaultRoom").getAsString()));
        // SmartMenuGrid
        assertEquals(List.of("智能门锁", "灯光"), texts(page.getChildAt(3)));
        click(page.getChildAt(3), "灯光");
        assertTrue(next().contains("#/iot/light"));
        // CalendarWeek: seven days from today; a Saturday shows its weekly event; the arrow opens its goUrl
        View week = page.getChildAt(4);
        RecyclerView days = week.findViewById(R.id.rv_menu);
        assertEquals(7, days.getAdapter().getItemCount());
        int saturday = (DayOfWeek.SATURDAY.getValue() - LocalDate.now().getDayOfWeek().getValue() + 7) % 7;
        days.getChildAt(saturday).performClick();
        assertTrue(texts(week.findViewById(R.id.rv_week)).contains("亲子绘本共读"));
        week.findViewById(R.id.iv_arrow).performClick();
        assertTrue(next().contains("#/calendar/index"));
        // Announcement: phone title and newest notice first; the phone icon dials, a notice opens
        View notices = page.getChildAt(5);
        assertEquals(List.of("物业服务中心：0755-86001234", "垃圾分类积分兑换开始啦"), texts(notices));
        notices.findViewById(R.id.iv_call).performClick();
        assertEquals("tel:0755-86001234", shadowOf(activity).getNextStartedActivity().getDataString());
        click(notices, "垃圾分类积分兑换开始啦");
        assertTrue(next().contains("#/notice/detail?id=n3"));
        // CalendarNotice: the month grid, whose days show their events (an event opens its page), and the notices' "more"
        View month = page.getChildAt(6);
        RecyclerView grid = month.findViewById(R.id.calendar_grid);
        assertEquals(35, grid.getAdapter().getItemCount());
        grid.getChildAt(saturday).performClick();
        click(month.findViewById(R.id.rv_events), "亲子绘本共读");
        assertEquals("WebActivity https://h5.company.example/appH5/index.html#/activityNew/detail?id=504", next());
        month.findViewById(R.id.tv_more).performClick();
        assertTrue(next().contains("#/notice/index"));
        // MenuList
        assertEquals(List.of("语言设置", "设置"), texts(page.getChildAt(7)));
        click(page.getChildAt(7), "语言设置");
        assertEquals("LanguageActivity", next());
    }

    @Test
    public void indexPageRoutesItsGridsAndPagesTheActivityWaterfall() throws Exception {
        AppTestSupport.login(1001);
        // the old template: the common-apps grid leads to the YunGu and sub-module screens
        AppPrefs.getInstance().preferences.edit().putBoolean("IS_SEVEN_VERSION", false).commit();
        ViewGroup page = open("index", 4);
        RecyclerView waterfall = page.getChildAt(2).findViewById(R.id.rv_grid);
        // the waterfall's tabs come by their own request
        AppTestSupport.waitFor(() -> waterfall.getAdapter().getItemCount() == 10
                && ((TabLayout) page.getChildAt(2).findViewById(R.id.tl_tab)).getTabCount() > 0);

        // IndexMenuGrid
        assertEquals(List.of("云谷场馆", "运动场馆预约", "教育", "社区课堂与机构"), texts(page.getChildAt(0)));
        click(page.getChildAt(0), "云谷场馆");
        Intent yungu = shadowOf(activity).getNextStartedActivity();
        assertEquals(YunGuActivity.class.getName(), yungu.getComponent().getClassName());
        assertEquals("云谷场馆", yungu.getStringExtra("TITLE"));
        click(page.getChildAt(0), "教育");
        Intent module = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubModuleActivity.class.getName(), module.getComponent().getClassName());
        assertEquals(List.of("教育", "education", "edu-activity", "edu-service"), List.of(module.getStringExtra("TITLE"),
                module.getStringExtra("TYPE"), module.getStringExtra("ACTIVITY_TYPE"), module.getStringExtra("SERVICE_TYPE")));
        // IndexBottomNav (default skin: a four-column grid)
        assertEquals(List.of("首页", "消息", "切换模板", "设置"), texts(page.getChildAt(1)));
        click(page.getChildAt(1), "消息");
        assertEquals("MessageActivity", next());
        // ActivityWaterFall: category tabs, ten ongoing activities a page; loading more reaches the total
        TabLayout tabs = page.getChildAt(2).findViewById(R.id.tl_tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals("志愿服务", tabs.getTabAt(2).getText().toString());
        ((SmartRefreshLayout) page.getChildAt(2).findViewById(R.id.refreshLayout)).autoLoadMore();
        AppTestSupport.waitFor(() -> waterfall.getAdapter().getItemCount() == 11);
        click(waterfall, "社区羽毛球友谊赛");
        assertTrue(next().contains("#/activityNew/detail?id=501"));
        // Activity whose apiUrl answers an empty page: the empty view takes the list's place
        View empty = page.getChildAt(3);
        AppTestSupport.waitFor(() -> empty.findViewById(R.id.empty_wrapper).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.rv_menu).getVisibility());
    }

    @Test
    public void aMenuGridIsHiddenWhenItsValidateApiSaysNo() throws Exception {
        AppTestSupport.login(1002);
        ViewGroup page = open("community", 11);
        AppTestSupport.waitFor(() -> page.getChildAt(2).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.getChildAt(1).getVisibility());
    }

    @Test
    public void inTheQSkinTheBottomNavIsOneImageWithFourTouchZones() throws Exception {
        AppTestSupport.login(1001);
        AppPrefs.getInstance().putString("MAIN_VERSION_CODE", "Q");
        ViewGroup page = open("index", 4);
        View image = page.getChildAt(1).findViewById(R.id.iv_plus);
        // the zones are quarters of the image's width, read once it is laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(image.getWidth() > 0);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, image.getWidth() * 0.4f, 10, 0));
        assertEquals("MessageActivity", next());
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, image.getWidth() * 0.9f, 10, 0));
        assertEquals("SettingActivity", next());
    }
}
