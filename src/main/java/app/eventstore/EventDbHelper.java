/*
 * Builds and rebuilds the event database schema for the object held in store. onCreate runs each
 * event's CREATE statement from store.b inside one transaction. onUpgrade and onDowngrade drop
 * every table named by that list and then call onCreate again, so any version change discards all
 * stored rows. Errors are logged rather than thrown unless logging itself throws, and j_2.c(db) is
 * called on every path.
 */
package app.eventstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;

import com.bytedance.sdk.open.aweme.adapter.openevent.j_2;
import com.bytedance.sdk.open.aweme.utils.c_2;

import util.NullChecks;

public final class EventDbHelper extends SQLiteOpenHelper {
    public final j_2 store;

    public EventDbHelper(j_2 eventStore, Context context, String dbName, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, dbName, cursorFactory, version);
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(dbName, "dbName");
        this.store = eventStore;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        j_2 store = this.store;
        try {
            if (db != null) {
                db.beginTransaction();
            }

            // The loop stops at the first failing statement, so setTransactionSuccessful is
            // skipped and the transaction is left unmarked.
            for (BaseEvent baseEvent : (ArrayList<BaseEvent>) store.b) {
                if (db != null) {
                    db.execSQL(baseEvent.getCreateTableSql());
                }
            }

            if (db != null) {
                db.setTransactionSuccessful();
            }

        } catch (Throwable error) {
            try {
                c_2.b("OpenEventDBHelper", "onCreate error", error);
            } catch (Throwable logError) {
                store.getClass();
                j_2.c(db);
                throw logError;
            }

        }

        store.getClass();
        j_2.c(db);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade is handled exactly like an upgrade: every table is dropped and then
        // recreated.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        j_2 store = this.store;

        try {
            NullChecks.checkNotNull(db);
            db.beginTransaction();
            Iterator iterator = store.b.iterator();
            while (iterator.hasNext()) {
                db.execSQL("DROP TABLE IF EXISTS " + ((BaseEvent) iterator.next()).getTableName());
            }
            db.setTransactionSuccessful();
        } catch (Throwable error) {
            try {
                c_2.b("OpenEventDBHelper", "upgrade db failed", error);
            } catch (Throwable logError) {
                store.getClass();
                j_2.c(db);
                throw logError;
            }
        }

        store.getClass();
        j_2.c(db);
        // The tables are recreated even when dropping failed and that failure was logged.
        onCreate(db);
    }
}
