package b1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-process broadcast hub: receivers registered per action, intents delivered to them on the main thread.
 */
public final class b_2 {
    private static b_2 instance;

    public final Context a;
    /** Receiver -> its records. Also the lock for both maps. */
    public final HashMap<BroadcastReceiver, ArrayList<a_2>> b = new HashMap<>();
    /** Action -> records registered for it. */
    public final HashMap<String, ArrayList<a_2>> c = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private b_2(Context context) {
        this.a = context;
    }

    public static b_2 a(Context context) {
        synchronized (b_2.class) {
            if (instance == null) {
                instance = new b_2(context.getApplicationContext());
            }
            return instance;
        }
    }

    /** Delivers the intent on the main thread to every live receiver whose filter matches it; false if none matched. */
    public boolean sendBroadcast(Intent intent) {
        final ArrayList<a_2> targets = new ArrayList<>();
        synchronized (b) {
            ArrayList<a_2> records = c.get(intent.getAction());
            if (records == null) {
                return false;
            }
            for (a_2 record : records) {
                if (!record.d && record.a.match(intent.getAction(), intent.resolveTypeIfNeeded(a.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "b_2") >= 0) {
                    targets.add(record);
                }
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        final Intent delivered = intent;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (a_2 record : targets) {
                    if (!record.d) {
                        record.b.onReceive(a, delivered);
                    }
                }
            }
        });
        return true;
    }
}
