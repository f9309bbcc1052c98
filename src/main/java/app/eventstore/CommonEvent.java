/*
 * Models a named event with a params string and stores it in the common_event table, adding two
 * varchar columns after the base event's columns. Each storage method calls the base version first
 * and then adds event and params, so the database row and the stored JSON carry the same fields.
 * toUploadJson builds a separate object with its own keys and adds the base local time.
 */
package app.eventstore;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import util.NullChecks;

public final class CommonEvent extends BaseEvent {
    public String eventName;
    public String params;

    public CommonEvent(String eventName, String params) {
        NullChecks.checkNotNullParameter(eventName, "eventName");
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final ArrayList getColumns() {
        // The list holds column names alternating with their SQL types, so each added column takes
        // two entries.
        ArrayList columns = super.getColumns();
        columns.add("event");
        columns.add("varchar");
        columns.add("params");
        columns.add("varchar");
        return columns;
    }

    @Override
    public final JSONObject toJson(JSONObject jSONObject) throws JSONException {
        super.toJson(jSONObject);
        jSONObject.put("event", this.eventName);
        jSONObject.put("params", this.params);
        return jSONObject;
    }

    @Override
    public final void fillValues(ContentValues contentValues) {
        super.fillValues(contentValues);
        contentValues.put("event", this.eventName);
        contentValues.put("params", this.params);
    }

    @Override
    public final void readFromCursor(Cursor cursor) {
        super.readFromCursor(cursor);
        // Columns 4 and 5 follow the base columns in getColumns order; the event name must not be
        // null, while params may be null.
        String string = cursor.getString(4);
        NullChecks.checkNotNullExpressionValue(string, "cursor.getString(index++)");
        this.eventName = string;
        this.params = cursor.getString(5);
    }

    @Override
    public final String getTableName() {
        return "common_event";
    }

    @Override
    public final JSONObject toUploadJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("event_name", this.eventName);
        jSONObject.put("event_params", this.params);
        jSONObject.put("event_time", this.localTimeMs);
        return jSONObject;
    }
}
