// Stand-in for the Douyin open SDK's event database store, under the name the SDK code of this tree
// uses (com.bytedance.sdk.open.aweme.adapter.openevent.j_2): the tables it keeps, the app id packs are
// stamped with, its SQLiteOpenHelper, a bounded read of one table and the end of an open transaction.
package com.bytedance.sdk.open.aweme.adapter.openevent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.eventstore.BaseEvent;
import app.eventstore.CommonEvent;
import app.eventstore.EventDbHelper;
import app.eventstore.PackEvent;
import app.eventstore.QueryEventData;
import app.eventstore.QueryEventResult;

import com.bytedance.sdk.open.aweme.utils.c_2;

import java.util.ArrayList;

import org.json.JSONObject;

public final class j_2 {
    public static final String DB_NAME = "dysdk_open_event.db";
    public static final int DB_VERSION = 1;

    /** Every table of the store, as a blank event of each kind. */
    public final ArrayList b = new ArrayList();
    /** The event tables the send cycle packs, in priority order. */
    public final ArrayList c = new ArrayList();
    /** App id (the client key) that events and packs carry. */
    public final String d;
    private final Context context;
    private EventDbHelper helper;

    public j_2(Context context, String appId) {
        this.context = context;
        this.d = appId;
        CommonEvent commonEvent = new CommonEvent("", null);
        b.add(commonEvent);
        b.add(new PackEvent());
        c.add(commonEvent);
    }

    /** The database helper, made on first use. */
    public synchronized EventDbHelper a() {
        if (helper == null) {
            helper = new EventDbHelper(this, context, DB_NAME, null, DB_VERSION);
        }
        return helper;
    }

    /**
     * Reads at most remaining rows of the event's table, oldest first, and only rows up to maxId when
     * it is given. The result's maxId is the largest id read (0 when none), so a delete bounded by it
     * removes exactly the rows read.
     */
    public static QueryEventResult b(SQLiteDatabase db, BaseEvent event, int limit, int remaining, Long maxId) {
        int count = Math.max(0, Math.min(limit, remaining));
        ArrayList<QueryEventData> rows = new ArrayList<>();
        long lastId = 0L;
        Cursor cursor;
        if (maxId != null) {
            cursor = db.query(event.getTableName(), null, "_id<=?", new String[]{String.valueOf(maxId)}, null, null, "_id", String.valueOf(count));
        } else {
            cursor = db.query(event.getTableName(), null, null, null, null, null, "_id", String.valueOf(count));
        }
        try {
            while (cursor.moveToNext()) {
                BaseEvent row = event instanceof PackEvent ? new PackEvent() : new CommonEvent("", null);
                row.readFromCursor(cursor);
                lastId = Math.max(lastId, row.id);
                try {
                    rows.add(new QueryEventData(row.toJson(new JSONObject()), row.toUploadJson()));
                } catch (Exception e) {
                    // The row still counts for maxId, so a row that cannot be read is dropped with the pack.
                    c_2.b("OpenEventDBStore", "read event " + row.id, e);
                }
            }
        } finally {
            cursor.close();
        }
        return new QueryEventResult(rows, lastId);
    }

    /** Ends the transaction open on this thread, if any: committed when marked successful, else rolled back. */
    public static void c(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        try {
            if (db.isOpen() && db.inTransaction()) {
                db.endTransaction();
            }
        } catch (Throwable t) {
            c_2.b("OpenEventDBStore", "endTransaction failed", t);
        }
    }

    /** Stores one event; its id is set from the new row, or -1 when the insert failed. */
    public long insertEvent(BaseEvent event) {
        if (event.appId == null) {
            event.appId = d;
        }
        ContentValues values = new ContentValues();
        event.fillValues(values);
        try {
            event.id = a().getWritableDatabase().insert(event.getTableName(), null, values);
        } catch (Throwable t) {
            c_2.b("OpenEventDBStore", "insertEvent failed", t);
            event.id = -1L;
        }
        return event.id;
    }
}
