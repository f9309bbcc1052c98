/*
 * Uploads one stored event pack as a UTF-8 JSON POST, then settles its row in open_pack_event. A
 * successful response deletes the row; a null or unsuccessful response, or any error thrown while
 * sending, adds one to fail_count in both the row and the pack object. The body is the pack's
 * upload JSON plus app_id, event_count and trigger. The finally block removes the pack id from
 * worker.inFlightIds even when the database step throws.
 */
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.open.aweme.adapter.openevent.j_2;
import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse;
import com.bytedance.sdk.open.aweme.core.net.OpenNetHeaders;
import com.bytedance.sdk.open.aweme.utils.c_2;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Hands one stored pack to the Douyin SDK's network side. A good answer removes the pack; a failed
 * one keeps it, with its fail_count raised, for a later run. Either way the pack leaves the worker's
 * in-flight set.
 */
public final class SendPackTask implements Runnable {
    public final EventSendWorker worker;
    public final PackEvent pack;
    public final String trigger;
    public final j_2 store;

    public SendPackTask(EventSendWorker worker, PackEvent pack, String trigger, j_2 store) {
        this.worker = worker;
        this.pack = pack;
        this.trigger = trigger;
        this.store = store;
    }

    @Override
    public void run() {
        boolean sent = false;
        try {
            JSONObject body = pack.toUploadJson();
            body.put("app_id", store.d);
            body.put("event_count", pack.eventCount);
            body.put("trigger", trigger);
            OpenHostRequest request = new OpenHostRequest(worker.engine.a().uploadUrl, "POST",
                    OpenNetHeaders.of("Content-Type", "application/json; charset=utf-8"),
                    body.toString().getBytes(StandardCharsets.UTF_8));
            OpenHostResponse response = worker.engine.newCall(request).execute();
            // A null response or an unsuccessful status such as 500 leaves sent false, so the row
            // is kept and its fail_count goes up.
            sent = response != null && response.isSuccessful();
            if (!sent) {
                c_2.e("SendPackTask", "pack " + pack.id + " not sent: "
                        + (response == null ? "no response" : response.code + " " + response.message));
            }
        } catch (Throwable t) {
            c_2.b("SendPackTask", "pack " + pack.id + " not sent", t);
        }
        // This is a separate try from the send's, so a send failure still reaches the fail_count
        // update.
        try {
            SQLiteDatabase db = store.a().getWritableDatabase();
            if (sent) {
                db.delete("open_pack_event", "_id=?", new String[]{String.valueOf(pack.id)});
            } else {
                // The increment is done in SQL from the stored value, then mirrored in
                // pack.failCount so the object stays in step with the row.
                db.execSQL("UPDATE open_pack_event SET fail_count=fail_count+1 WHERE _id=?", new Object[]{pack.id});
                pack.failCount++;
            }
        } catch (Throwable t) {
            c_2.b("SendPackTask", "pack " + pack.id + " not updated", t);
        } finally {
            worker.inFlightIds.remove(pack.id);
        }
    }
}
