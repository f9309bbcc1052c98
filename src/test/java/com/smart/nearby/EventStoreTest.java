package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.bytedance.sdk.open.aweme.adapter.openevent.j_2;
import com.bytedance.sdk.open.aweme.core.net.IOpenHostNetCall;
import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse;
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.eventstore.EventStore;

/**
 * The Douyin SDK's event store as the app starts it (initSdks → EventStore.initialize): stored events are packed
 * and each pack handed to the SDK's network side; a good answer removes the pack, a failed one keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {

    /** Rows of a table of the store's database: {id, fail_count} of the packs, or the count of events. */
    static long[] count(String sql) {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(j_2.DB_NAME, 0, null);
        try (Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToNext();
            return new long[]{cursor.getLong(0), cursor.getColumnCount() > 1 ? cursor.getLong(1) : 0};
        } finally {
            db.close();
        }
    }

    /** Lets the send cycle's first run come (5 s after the start) and waits for the condition. */
    static void runCycle(java.util.function.BooleanSupplier condition) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        AppTestSupport.waitFor(condition);
    }

    @Test
    public void withoutANetworkSideThePackIsKeptForALaterRun() throws Exception {
        SmartApplication.instance.initSdks();
        assertTrue(EventStore.record("share_click", "{\"from\":\"video\"}"));
        assertTrue(EventStore.record("share_done", null));
        runCycle(() -> count("SELECT COUNT(*), MAX(fail_count) FROM open_pack_event")[1] == 1);
        // both events went into the one pack, which stays after the failed send
        assertEquals(0, count("SELECT COUNT(*) FROM common_event")[0]);
        assertEquals(1, count("SELECT COUNT(*) FROM open_pack_event")[0]);
        assertEquals(2, count("SELECT event_count FROM open_pack_event")[0]);
    }

    @Test
    public void aGoodAnswerRemovesTheSentPack() throws Exception {
        List<JSONObject> sent = new CopyOnWriteArrayList<>();
        SmartApplication.instance.initSdks();
        // the host's network side, plugged in as the SDK allows: it answers 200 to every pack
        l4.d_2.b(new DouYinOpenSDKConfig.Builder().context(SmartApplication.instance).clientKey("YOUR_DOUYIN_CLIENT_KEY")
                .autoStartTracker(true).networkService(request -> new IOpenHostNetCall() {
                    @Override
                    public OpenHostResponse execute() {
                        try {
                            sent.add(new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8)));
                        } catch (Exception e) {
                            throw new AssertionError(e);
                        }
                        return new OpenHostResponse(200, "OK", request.getUrl(), null, new byte[0], null);
                    }

                    @Override
                    public OpenHostRequest getRequest() {
                        return request;
                    }

                    @Override
                    public void cancel() {
                    }
                }).build());
        EventStore.initialize();
        assertTrue(EventStore.record("video_play", "{\"noteId\":\"p101\"}"));
        runCycle(() -> !sent.isEmpty() && count("SELECT COUNT(*) FROM open_pack_event")[0] == 0);
        assertEquals(1, sent.size());
        assertEquals("YOUR_DOUYIN_CLIENT_KEY", sent.get(0).getString("app_id"));
        assertEquals(1, sent.get(0).getInt("event_count"));
        assertEquals("video_play", sent.get(0).getJSONArray("common_events").getJSONObject(0).getString("event_name"));
        assertEquals(0, count("SELECT COUNT(*) FROM common_event")[0]);
    }
}
