/*
 * Holds a batch of events as one row of open_pack_event. dataJson keeps each event's stored JSON,
 * uploadEvents keeps their upload JSON, and eventCount records how many were packed. It lists its
 * full column set itself instead of extending the base columns. fillValues leaves out _id so that
 * SQLite assigns it, and readFromCursor reads the row back in the same column order. toUploadJson
 * sends only uploadEvents, under the key common_events.
 */
package app.eventstore;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PackEvent extends BaseEvent {
    public JSONArray dataJson;
    public int eventCount;
    public int failCount;
    /**
     * Highest source event id in the pack; it is not among the columns, so it exists only in
     * memory and is 0 on a pack read back from the table.
     */
    public long maxId;
    public JSONArray uploadEvents;

    @Override
    public final ArrayList getColumns() {
        // Column names alternate with their SQL types; this order gives the cursor indexes that
        // readFromCursor relies on.
        return CollectionsKt.arrayListOf(
                "_id",
                "integer primary key autoincrement",
                "local_time_ms",
                "integer",
                "data_json_string",
                "text",
                "upload_data",
                "text",
                "event_count",
                "integer",
                "fail_count",
                "integer"
        );
    }

    @Override
    public final JSONObject toJson(JSONObject jSONObject) throws JSONException {
        super.toJson(jSONObject);
        jSONObject.put("event_count", this.eventCount);
        jSONObject.put("fail_count", this.failCount);
        jSONObject.put("data_json_string", this.dataJson);
        jSONObject.put("upload_data", this.uploadEvents);
        return jSONObject;
    }

    @Override
    public final void fillValues(ContentValues contentValues) {
        contentValues.put("local_time_ms", Long.valueOf(this.localTimeMs));
        String str = "";

        try {
            // String.valueOf turns a null array into the text "null", and readFromCursor later
            // cannot parse that text as an array.
            str = String.valueOf(this.dataJson);
        } catch (Exception ignore) {
        }
        contentValues.put("data_json_string", str);

        String str2 = "";
        try {
            str2 = String.valueOf(this.uploadEvents);
        } catch (Exception ignored) {
        }
        contentValues.put("upload_data", str2);

        contentValues.put("event_count", Integer.valueOf(this.eventCount));
        contentValues.put("fail_count", Integer.valueOf(this.failCount));
    }

    @Override
    public final void readFromCursor(Cursor cursor) {
        this.id = cursor.getLong(0);
        this.localTimeMs = cursor.getLong(1);
        String dataJson = cursor.getString(2);
        String uploadData = cursor.getString(3);
        this.eventCount = cursor.getInt(4);
        this.failCount = cursor.getInt(5);

        try {
            // A stored text that does not parse leaves the array field null instead of failing the
            // read.
            this.dataJson = new JSONArray(dataJson);
        } catch (Exception ignore) {
        }

        try {
            this.uploadEvents = new JSONArray(uploadData);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final String getTableName() {
        return "open_pack_event";
    }

    @Override
    public final JSONObject toUploadJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("common_events", this.uploadEvents);
        return json;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder();
        s.append(super.toString());
        s.append(" ");
        s.append("PackEvent{eventCount=");
        s.append(this.eventCount);
        s.append(", failCount=");
        s.append(this.failCount);
        s.append('}');
        return s.toString();
    }
}
