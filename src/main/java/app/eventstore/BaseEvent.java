package app.eventstore;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the Douyin SDK's stored events: the row id, the local time, the app id and the session of
 * the process that made it (columns 0-3), its table, and the JSON forms a pack is built from.
 */
public abstract class BaseEvent {
    /** One id per process run, so events of one run can be told apart. */
    public static final String SESSION_ID = UUID.randomUUID().toString();

    public long id;
    public long localTimeMs = System.currentTimeMillis();
    public String appId;
    public String sessionId = SESSION_ID;

    /** Column names and SQL types, alternating. */
    public ArrayList getColumns() {
        ArrayList columns = new ArrayList();
        columns.add("_id");
        columns.add("integer primary key autoincrement");
        columns.add("local_time_ms");
        columns.add("integer");
        columns.add("app_id");
        columns.add("varchar");
        columns.add("session_id");
        columns.add("varchar");
        return columns;
    }

    public String getCreateTableSql() {
        ArrayList columns = getColumns();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        sql.append(getTableName());
        sql.append(" (");
        for (int i = 0; i + 1 < columns.size(); i += 2) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(columns.get(i));
            sql.append(' ');
            sql.append(columns.get(i + 1));
        }
        sql.append(")");
        return sql.toString();
    }

    public JSONObject toJson(JSONObject jSONObject) throws JSONException {
        jSONObject.put("_id", this.id);
        jSONObject.put("local_time_ms", this.localTimeMs);
        jSONObject.put("app_id", this.appId);
        jSONObject.put("session_id", this.sessionId);
        return jSONObject;
    }

    /** The row's values; _id is left to the table. */
    public void fillValues(ContentValues contentValues) {
        contentValues.put("local_time_ms", this.localTimeMs);
        contentValues.put("app_id", this.appId);
        contentValues.put("session_id", this.sessionId);
    }

    public void readFromCursor(Cursor cursor) {
        this.id = cursor.getLong(0);
        this.localTimeMs = cursor.getLong(1);
        this.appId = cursor.getString(2);
        this.sessionId = cursor.getString(3);
    }

    public abstract String getTableName();

    /** The form the event takes in an upload. */
    public abstract JSONObject toUploadJson() throws JSONException;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", localTimeMs=" + localTimeMs + ", appId=" + appId + '}';
    }
}
