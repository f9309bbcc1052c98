/*
 * Runs NewMainActivity against the stub server, opens the house tab through openHouseTab and waits
 * until LotFragment has loaded its data. It checks the texts, notice rows, banners and service
 * containers, the butler and contact dialogs, and the pages or calls that clicks start.
 * seededDefaultHouse runs both before and after each test because the switching test changes user
 * 1001's default room on the server. The row and text formatting comes from MeTabTest's helpers.
 */
package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.smart.nearby.ui.NewMainActivity;
import com.smart.nearby.ui.fragment.LotFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.network.ApiClient;
import stubserver.StubServer;

/** The house tab: LotFragment in the tab shell, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HouseTabTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.fresh();
        // Setting the default room before the test as well means each test starts from the seeded
        // value.
        seededDefaultHouse();
    }

    /** User 1001's default house as seeded (tests switch it). */
    @After
    public void seededDefaultHouse() {
        // The switching test writes h-3-1-502 into this field through the app, so it is put back
        // here.
        server.data.getAsJsonObject("houses").getAsJsonObject("1001").addProperty("defaultRoom", "h-1-2-301");
    }

    /** Starts the tab shell and opens the house tab (its entry shows once an audited house is known). */
    static LotFragment openHouseTab(NewMainActivity main) throws Exception {
        // Waits until the shell has chosen its first tab before clicking the house entry.
        AppTestSupport.waitFor(() -> main.currentTabId != 0);
        main.findViewById(R.id.m_lot_image).performClick();
        // A non-null binding means the fragment's view has been created, so its views can be read.
        AppTestSupport.waitFor(() -> main.lotFragment != null && main.lotFragment.binding != null);
        return main.lotFragment;
    }

    @Test
    public void houseTabShowsTheHouseItsNoticesBannersAndServices() throws Exception {
        AppTestSupport.login(1001);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        LotFragment lot = openHouseTab(main);
        RecyclerView notices = main.findViewById(R.id.noticeRecyclerView);
        // Waits for every part that loads on its own: the contact, three notices, one item in each
        // service container and two live banners.
        AppTestSupport.waitFor(() -> lot.contact != null && notices.getChildCount() == 3
                && lot.binding.iCanContainer.getChildCount() == 1 && lot.binding.servicePromiseContainer.getChildCount() == 1
                && lot.binding.banner.getRealCount() == 2);
        View root = lot.getView();

        assertEquals("1栋2单元301", MeTabTest.text(root, R.id.tvDefaultHouse));
        assertEquals("您的专属管家", MeTabTest.text(root, R.id.tvContactDesc));
        assertEquals("王管家", MeTabTest.text(root, R.id.tvContactName));
        // three notices, newest first; the unread ones carry the dot
        assertEquals("本周六上午电梯例行检修, 小区东门临时封闭通知, 二季度物业费缴纳提醒", MeTabTest.rows(notices));
        // Only the first notice carries the unread dot.
        assertEquals(View.VISIBLE, notices.getChildAt(0).findViewById(R.id.tvImportant).getVisibility());
        assertEquals(View.GONE, notices.getChildAt(1).findViewById(R.id.tvImportant).getVisibility());
        notices.getChildAt(1).performClick();
        // Clicking the second notice opens the detail page for notice n4.
        assertEquals("https://portal.example//appH5/index.html#/servicePromise/noticeDetail?id=n4", MeTabTest.nextUrl(main));
        root.findViewById(R.id.tvNoticeMore).performClick();
        assertEquals("https://portal.example//appH5/index.html#/servicePromise/noticeList", MeTabTest.nextUrl(main));

        // two banners shown (the offline one is not); only the one with jump type 1 opens a page
        assertEquals(2, lot.binding.banner.getRealCount());
        // The banner's first child holds its pages; clicking each page and keeping only the clicks
        // that start an activity leaves the pages that open something.
        ViewGroup pages = (ViewGroup) lot.binding.banner.getChildAt(0);
        // A set, so repeated pages of the same banner count once.
        java.util.Set<String> opened = new java.util.HashSet<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                opened.add(next.getStringExtra("URL"));
            }
        }
        // Exactly one distinct page address was opened.
        assertEquals(1, opened.size());
        assertTrue(opened.iterator().next().startsWith("https://portal.example//appH5/index.html#/servicePromise/bannerDetail?id=b1"));

        // "i can": the visible items, at most four, and "更多" to the whole list
        String iCan = MeTabTest.texts(lot.binding.iCanContainer);
        // Each container reads as its title, "更多" and then its items, all joined by "|"; here
        // three items are shown.
        assertEquals("我能|更多|邻里维修|宠物代遛|闲置共享", iCan);
        assertEquals("我要|更多|家政保洁|报事报修|访客通行|快递代收", MeTabTest.texts(lot.binding.servicePromiseContainer));
        lot.binding.iCanContainer.findViewById(R.id.tv_more).performClick();
        assertTrue(MeTabTest.nextUrl(main).startsWith("https://app.example//appH5/index.html#/servicePromise/customService?type=i_can"));
    }

    @Test
    public void butlerDialogSavesItsQrAndTheContactSheetDials() throws Exception {
        AppTestSupport.login(1001);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        LotFragment lot = openHouseTab(main);
        AppTestSupport.waitFor(() -> lot.contact != null);

        // The code image opens the butler dialog.
        lot.getView().findViewById(R.id.ivCode).performClick();
        Dialog butler = ShadowDialog.getLatestDialog();
        assertTrue(butler.isShowing());
        assertEquals("王管家", MeTabTest.text(butler.getWindow().getDecorView(), R.id.contact_name));
        // A long press saves the QR image through a MediaStore insert, which the next line waits
        // for.
        butler.findViewById(R.id.qrcode).performLongClick();
        AppTestSupport.waitFor(() -> !shadowOf(main.getContentResolver()).getInsertStatements().isEmpty());
        android.content.ContentValues saved = shadowOf(main.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The saved image's display name begins with qr_code_.
        assertTrue(saved.getAsString(android.provider.MediaStore.Images.Media.DISPLAY_NAME).startsWith("qr_code_"));
        assertEquals("已保存到相册", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        butler.findViewById(R.id.close).performClick();
        assertFalse(butler.isShowing());

        // The phone icon opens the contact sheet, which loads its three contacts.
        lot.getView().findViewById(R.id.ivMobile).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView contacts = sheet.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> contacts.getChildCount() == 3);
        assertEquals("王管家|专属管家, 物业前台|物业服务中心, 张师傅|维修", MeTabTest.rows(contacts));
        // The third contact's phone icon must start an ACTION_VIEW intent carrying a tel: URI with
        // that contact's number.
        contacts.getChildAt(2).findViewById(R.id.ivMobile).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:13700137003", dial.getDataString());
    }

    @Test
    public void switchingHouseChangesTheDefaultOnTheServer() throws Exception {
        AppTestSupport.login(1001);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        LotFragment lot = openHouseTab(main);
        AppTestSupport.waitFor(() -> lot.contact != null && lot.dataList != null);

        // The house header opens the house picker dialog.
        lot.getView().findViewById(R.id.llHouseInfo).performClick();
        Dialog houses = ShadowDialog.getLatestDialog();
        RecyclerView list = houses.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getChildCount() == 2);
        // only the audited houses, the current one checked
        assertEquals("1栋2单元301, 3栋1单元502", MeTabTest.rows(list));
        assertTrue(((android.widget.RadioButton) list.getChildAt(0).findViewById(R.id.radioButton)).isChecked());
        // Picking the second house closes the dialog at once; the server's stored default and the
        // contact shown then update asynchronously, so both are awaited.
        list.getChildAt(1).performClick();
        assertFalse(houses.isShowing());
        AppTestSupport.waitFor(() -> "h-3-1-502".equals(server.data.getAsJsonObject("houses").getAsJsonObject("1001").get("defaultRoom").getAsString()));
        AppTestSupport.waitFor(() -> "李管家".equals(MeTabTest.text(lot.getView(), R.id.tvContactName)));
        assertEquals("3栋1单元502", MeTabTest.text(lot.getView(), R.id.tvDefaultHouse));
    }

    @Test
    public void leavingTheAppWhileTheHouseLoadsIsNoCrash() throws Exception {
        AppTestSupport.login(1001);
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity main = controller.get();
        AppTestSupport.waitFor(() -> main.currentTabId != 0);
        main.findViewById(R.id.m_lot_image).performClick();
        // Runs the pending transaction, so lotFragment exists and its house request has started
        // before the activity goes away.
        main.getSupportFragmentManager().executePendingTransactions();
        LotFragment lot = main.lotFragment;
        // The activity is destroyed while the house request may still be running.
        controller.pause().stop().destroy();
        // the house arrives after the tab's view is gone
        AppTestSupport.waitFor(() -> ApiClient.client.dispatcher().runningCallsCount() == 0);
        // Runs the callbacks posted to the main looper, including the handling of that late
        // response.
        shadowOf(Looper.getMainLooper()).idle();
        // The house stays null because the response was not applied after the view was gone.
        assertNull(lot.house);
    }

    @Test
    public void aUserWithoutADefaultHouseSeesTheEmptyState() throws Exception {
        // an audited house shows the entry, but none is chosen as the default yet
        JsonObject house = new JsonObject();
        house.addProperty("houseId", "h-2-1-201");
        house.addProperty("buildingName", "2栋");
        house.addProperty("unitName", "1单元");
        house.addProperty("houseNo", "201");
        // auditStatus 1 marks the house as audited, which is enough to show the house entry, yet
        // no default room is set for user 1002.
        house.addProperty("auditStatus", 1);
        JsonArray houses = server.data.getAsJsonObject("houses").getAsJsonObject("1002").getAsJsonArray("list");
        houses.add(house);
        try {
            AppTestSupport.login(1002);
            NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
            // The house entry becomes visible only once the audited house is known.
            AppTestSupport.waitFor(() -> main.binding.lotLayout.getVisibility() == View.VISIBLE);
            LotFragment lot = openHouseTab(main);
            AppTestSupport.waitFor(() -> lot.getView().findViewById(R.id.emptyWrapper).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, lot.getView().findViewById(R.id.llHouseInfo).getVisibility());
            assertEquals(View.GONE, lot.binding.banner.getVisibility());
            assertEquals(0, lot.houseAdapter.getItemCount());
        } finally {
            // The house was added in place to this server's shared data, so it is removed again
            // even when an assertion fails.
            houses.remove(house);
        }
    }
}
