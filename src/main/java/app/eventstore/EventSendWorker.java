/*
 * Turns stored events into upload packs and dispatches them. run first records the highest _id of
 * each table in eventStore.c. It then repeatedly reads up to the configured limit of events and
 * saves the common events as one open_pack_event row, deleting those common rows in the same
 * transaction, and it loops while a pack was saved. When nothing more is packed, it reads the
 * oldest stored packs and hands each one not already in inFlightIds to a SendPackTask. It returns
 * true whenever stored packs were found.
 */
package app.eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

import com.bytedance.sdk.open.aweme.adapter.openevent.b_2;
import com.bytedance.sdk.open.aweme.adapter.openevent.j_2;
import com.bytedance.sdk.open.aweme.utils.c_2;
import com.bytedance.sdk.open.aweme.utils.e_2;
import com.bytedance.sdk.open.aweme.utils.h_2;

import util.NullChecks;

public final class EventSendWorker extends Worker {
    public final b_2 engine;
    /**
     * Holds engine.a().e as read at construction; getBaseInterval keeps returning it only while it
     * lies within the current bounds.
     */
    public final long baseTime;
    public final String workerName;
    /**
     * Maps the id of each pack handed to a SendPackTask to 0; a pack whose id is present here is
     * not submitted again.
     */
    public final ConcurrentHashMap inFlightIds = new ConcurrentHashMap();
    public final ConcurrentHashMap pendingMap = new ConcurrentHashMap();

    public EventSendWorker(b_2 engine, String workerName) {
        super();
        NullChecks.checkNotNullParameter(engine, "engine");
        NullChecks.checkNotNullParameter(workerName, "workerName");
        this.engine = engine;
        this.workerName = workerName;
        this.baseTime = engine.a().e;
    }

    @Override
    public final boolean isBlocked() {
        return !engine.i.a;
    }

    @Override
    public final long getBaseInterval() {
        // The captured baseTime is kept only when engine.a().g <= baseTime <= engine.a().f;
        // otherwise the current engine.a().e is returned. For example, with g = 1000 and f =
        // 60000, a baseTime of 30000 is returned, while a baseTime of 500 falls back to e.
        return (((engine.a().g > baseTime) || (engine.a().f < baseTime)) ? 0 : 1) != 0
                ? baseTime
                : engine.a().e;
    }

    @Override
    public final long[] getIntervals() {
        // The array has a single entry, so every non-zero cycle in Worker.computeDelay resolves to
        // engine.a().h.
        return new long[] {engine.a().h};
    }

    @Override
    public final String getName() {
        return workerName;
    }

    @Override
    public final synchronized boolean run(String trigger) {
        c_2.e("SendWorker", "run from ".concat(trigger));
        j_2 eventStore = (j_2) engine.f.getValue();
        int limit = engine.a().j;
        eventStore.getClass();

        // Current max id of every event table, so that packing stops at rows that existed now
        HashMap maxIds = new HashMap();
        SQLiteDatabase maxIdDatabase = null;
        try {
            maxIdDatabase = eventStore.a().getReadableDatabase();
            Iterator iterator = eventStore.c.iterator();
            while (iterator.hasNext()) {
                BaseEvent event = (BaseEvent) iterator.next();
                Cursor cursor = null;
                try {
                    cursor = maxIdDatabase.rawQuery("SELECT  MAX(_id) FROM " + event.getTableName(), null);
                    // A query failure on one table is logged and leaves that table without an
                    // entry, so its later query gets a null bound.
                    if (cursor.moveToNext()) {
                        maxIds.put(event.getTableName(), cursor.getLong(0));
                    }
                } catch (Throwable t) {
                    c_2.b("OpenEventDBStore", "queryEventByPriority failed", t);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } catch (Throwable t) {
            c_2.b("OpenEventDBStore", "packData failed", t);
        } finally {
            j_2.c(maxIdDatabase);
        }

        while (true) {
            // Collect up to the limit of events, table by table in priority order
            HashMap results = new HashMap(eventStore.c.size());
            SQLiteDatabase readableDatabase = null;
            try {
                readableDatabase = eventStore.a().getReadableDatabase();
                int type = 0;
                int remaining = limit;
                // remaining shrinks by each result's size, and type advances only while room is
                // left, so the loop ends once limit events are gathered. For example, with a limit
                // of 100, 60 rows from the first table leave 40 for the next.
                while (remaining > 0 && type < eventStore.c.size()) {
                    Object item = eventStore.c.get(type);
                    NullChecks.checkNotNullExpressionValue(item, "baseEventList[type]");
                    BaseEvent event = (BaseEvent) item;
                    Long maxId = (Long) maxIds.get(event.getTableName());
                    QueryEventResult result;
                    // The recorded bound is passed only when one exists and is not negative;
                    // otherwise null is passed for that table.
                    if (maxId != null && maxId >= 0L) {
                        NullChecks.checkNotNullExpressionValue(readableDatabase, "db");
                        result = j_2.b(readableDatabase, event, limit, remaining, maxId);
                    } else {
                        NullChecks.checkNotNullExpressionValue(readableDatabase, "db");
                        result = j_2.b(readableDatabase, event, limit, remaining, null);
                    }
                    results.put(event.getTableName(), result);
                    remaining -= result.eventList.size();
                    if (remaining > 0) {
                        type++;
                    }
                }
            } catch (Throwable t) {
                // A failure partway through leaves results holding only the tables queried before
                // it.
                c_2.b("OpenEventDBStore", "packData failed", t);
            } finally {
                j_2.c(readableDatabase);
            }

            boolean hasEvents = false;
            if (!results.isEmpty()) {
                Iterator iterator = results.entrySet().iterator();
                while (iterator.hasNext()) {
                    // hasEvents becomes true when any table, not just common_event, returned rows.
                    if (!((QueryEventResult) ((Map.Entry) iterator.next()).getValue()).eventList.isEmpty()) {
                        hasEvents = true;
                        break;
                    }
                }
            }

            // Store the common events as one pack and delete them; repeat while something was packed
            boolean packed = false;
            if (hasEvents) {
                PackEvent packEvent = new PackEvent();
                // Only the common_event result is packed; when rows came only from other tables,
                // packed stays false and the run goes on to sending.
                QueryEventResult commonResult = (QueryEventResult) results.get("common_event");
                if (commonResult != null && !commonResult.eventList.isEmpty()) {
                    String appId = eventStore.d;
                    NullChecks.checkNotNullParameter(appId, "appId");
                    packEvent.localTimeMs = System.currentTimeMillis();
                    packEvent.appId = appId;
                    packEvent.eventCount = commonResult.eventList.size();
                    // The pack keeps the result's maxId so that the delete below removes every
                    // common row up to that id.
                    packEvent.maxId = commonResult.maxId;
                    packEvent.dataJson = new JSONArray();
                    packEvent.uploadEvents = new JSONArray();
                    for (QueryEventData data : (List<QueryEventData>) commonResult.eventList) {
                        JSONArray dataJson = packEvent.dataJson;
                        if (dataJson != null) {
                            dataJson.put(data.originData);
                        }
                        JSONArray uploadEvents = packEvent.uploadEvents;
                        if (uploadEvents != null) {
                            uploadEvents.put(data.uploadData);
                        }
                    }
                    SQLiteDatabase writableDatabase = null;
                    try {
                        writableDatabase = eventStore.a().getWritableDatabase();
                        writableDatabase.beginTransaction();
                        ContentValues values = new ContentValues();
                        packEvent.fillValues(values);
                        // insert returns -1 on failure; the throw then skips the delete, and the
                        // transaction ends without being marked successful.
                        packEvent.id = writableDatabase.insert("open_pack_event", null, values);
                        if (packEvent.id < 0L) {
                            c_2.b("OpenEventDBStore", "insertPackEvent fail");
                            throw new SQLiteException("insertPackEvent fail");
                        }
                        // Insert and delete share one transaction, so an event sits either in a
                        // saved pack or still in common_event, never both and never neither.
                        writableDatabase.execSQL("DELETE FROM common_event WHERE _id<=" + packEvent.maxId);
                        writableDatabase.setTransactionSuccessful();
                        writableDatabase.endTransaction();
                        EventMonitor.INSTANCE.getClass();
                        packed = true;
                    } catch (Throwable t) {
                        c_2.b("OpenEventDBStore", "savePackAndDeleteEvent failed", t);
                        if (writableDatabase != null && writableDatabase.inTransaction()) {
                            // Ending a transaction that was not marked successful rolls back the
                            // insert, and packed stays false.
                            writableDatabase.endTransaction();
                        }
                    }
                }
            }
            if (packed) {
                // A saved pack deleted its source rows, so looping again packs the next batch,
                // until a pass saves nothing.
                continue;
            }

            // Sending requires e_2.a(engine.h) to be true; otherwise the run returns false and
            // leaves the packs stored.
            if (!e_2.a(engine.h)) {
                c_2.e("SendWorker", "sendPackEvent network not available");
                return false;
            }

            int packLimit = engine.a().i;
            ArrayList packList = new ArrayList();
            SQLiteDatabase database = null;
            Cursor cursor = null;
            try {
                database = eventStore.a().getReadableDatabase();
                // At most engine.a().i packs are read per run, lowest id first.
                cursor = database.rawQuery("SELECT * FROM open_pack_event ORDER BY _id LIMIT " + packLimit, null);
                while (cursor.moveToNext()) {
                    PackEvent packEvent = new PackEvent();
                    packEvent.readFromCursor(cursor);
                    packList.add(packEvent);
                }
            } catch (Throwable t) {
                c_2.b("OpenEventDBStore", "queryPackEventList failed", t);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                j_2.c(database);
            }
            if (packList.isEmpty()) {
                // Returns false both when no packs exist and when the query failed.
                return false;
            }

            // Send every stored pack that is not already being sent
            for (PackEvent packEvent : (ArrayList<PackEvent>) packList) {
                if (inFlightIds.containsKey(packEvent.id)) {
                    continue;
                }
                // The id is recorded before h_2.a is called, so the pack is marked before its task
                // can start.
                inFlightIds.put(packEvent.id, 0);
                h_2.a(new SendPackTask(this, packEvent, trigger, eventStore));
            }
            return true;
        }
    }
}
