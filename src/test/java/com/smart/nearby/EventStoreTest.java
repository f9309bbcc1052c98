package com.smart.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.bytedance.sdk.open.aweme.adapter.openevent.j_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.eventstore.EventStore;

/**
 * The Douyin SDK's event store as the app starts it (initSdks → EventStore.initialize): stored events are packed
 * and each pack handed to the SDK's network side, which refuses it; the failed pack is kept.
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
}
