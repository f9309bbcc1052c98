package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.ui.DiyPageActivity;
import com.smart.nearby.ui.fragment.DiyPageFragment;
import com.smart.nearby.widget.ComponentViewFactory;
import com.smart.nearby.widget.RoundImageView;
import com.smart.nearby.widget.xbanner.XBanner;

import com.google.gson.JsonObject;
import com.smart.nearby.ui.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import app.json.GsonProvider;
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
    }

    /** Opens the diy page of this type and waits until its components are built. */
    ViewGroup open(String type, int components) throws Exception {
        Intent intent = new Intent().putExtra("TYPE", type);
        activity = Robolectric.buildActivity(DiyPageActivity.class, intent).setup().get();
        System.out.println("TB=" + System.currentTimeMillis());
        DiyPageFragment fragment = (DiyPageFragment) activity.getSupportFragmentManager().getFragments().get(0);
        try { AppTestSupport.waitFor(() -> fragment.binding.c instanceof LinearLayoutCompat && ((ViewGroup) fragment.binding.c).getChildCount() == components); } catch (AssertionError e) {
            ViewGroup g = (ViewGroup) fragment.binding.c; for (int i = 0; i < g.getChildCount(); i++) System.out.println("CHILD " + i + " " + g.getChildAt(i) + " " + texts(g.getChildAt(i))); throw e; }
        return (ViewGroup) fragment.binding.c;
    }

    /** Visible texts under a view, after a layout pass (so the lists have their rows). */
    static List<String> texts(View view) {
        view.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.getRootView().layout(0, 0, 1080, view.getRootView().getMeasuredHeight());
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the list row (or the view) that shows this text. */
    static void click(View root, String text) {
        texts(root);
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView) && view.getParent() != root && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen the last click opened: its class and its URL or TYPE extra. */
    String next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String extra = intent.getStringExtra("URL") != null ? intent.getStringExtra("URL") : intent.getStringExtra("TYPE");
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "") + (extra == null ? "" : " " + extra);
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
        // ThemeMenu
        assertEquals(List.of("社区食堂", "家政保洁", "快递代收", "社区图书馆", "停车服务"), texts(page.getChildAt(3)));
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
        // ImageBar: the rounded image
        assertTrue(((ViewGroup) page.getChildAt(8)).getChildAt(0) instanceof RoundImageView);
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

    /** A stored user 1001 with the houses the server holds for them, as getUserInfo gives it once houses are bound. */
    void storeUserWithHouses() {
        JsonObject user = server.profile(1001);
        JsonObject houses = server.data.getAsJsonObject("houses").getAsJsonObject("1001");
        user.add("rooms", houses.get("list"));
        user.add("defaultRoom", houses.getAsJsonArray("list").get(0));
        AppPrefs.getInstance().saveUserInfo(GsonProvider.getGson().fromJson(user, UserInfo.class));
    }

    @Test
    public void neighbourhoodPageRendersUserHouseCalendarAndNoticeComponents() throws Exception {
        System.out.println("TS=" + System.currentTimeMillis());
        AppTestSupport.login(1001);
        storeUserWithHouses();
        ViewGroup page = open("neighbourhood", 8);
        System.out.println("TO=" + System.currentTimeMillis());
        AppTestSupport.waitFor(() -> texts(page).contains("垃圾分类积分兑换开始啦") && texts(page.getChildAt(6)).contains(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd"))));

        System.out.println("T0=" + System.currentTimeMillis());
        // UserCard: the stored user, masked phone; avatar and settings; the update QR (ZXing) in its dialog, whose save copies the link
        View card = page.getChildAt(0);
        assertEquals(List.of("小邻", "138****8000"), texts(card));
        card.findViewById(R.id.iv_avatar).performClick();
        assertEquals("UserInfoActivity", next());
        card.findViewById(R.id.iv_setting).performClick();
        assertEquals("SettingActivity", next());
        System.out.println("T1=" + System.currentTimeMillis());
        AppTestSupport.waitFor(() -> ComponentViewFactory.instance.avatarBitmap != null);
        System.out.println("T2=" + System.currentTimeMillis());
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
        System.out.println("PICKER " + texts(picker.getWindow().getDecorView()) + " T=" + System.currentTimeMillis());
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
        days.getChildAt((DayOfWeek.SATURDAY.getValue() - LocalDate.now().getDayOfWeek().getValue() + 7) % 7).performClick();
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
        // CalendarNotice: the month grid, the notice ticker and its "more"
        View month = page.getChildAt(6);
        assertEquals(35, ((RecyclerView) month.findViewById(R.id.calendar_grid)).getAdapter().getItemCount());
        month.findViewById(R.id.tv_more).performClick();
        assertTrue(next().contains("#/notice/index"));
        // MenuList
        assertEquals(List.of("语言设置", "设置"), texts(page.getChildAt(7)));
        click(page.getChildAt(7), "语言设置");
        assertEquals("LanguageActivity", next());
    }
}
