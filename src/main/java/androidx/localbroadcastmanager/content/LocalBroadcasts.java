package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-process broadcast hub: receivers registered per action, intents delivered to them on the main thread.
 * A stand-in for LocalBroadcastManager, whose maps BaseActivity reads and writes directly, while the
 * library keeps them private.
 */
public final class LocalBroadcasts {
    private static LocalBroadcasts instance;

    public final Context context;
    /** Receiver -> its records. Also the lock for both maps. */
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers = new HashMap<>();
    /** Action -> records registered for it. */
    public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LocalBroadcasts(Context context) {
        this.context = context;
    }

    public static LocalBroadcasts getInstance(Context context) {
        synchronized (LocalBroadcasts.class) {
            if (instance == null) {
                instance = new LocalBroadcasts(context.getApplicationContext());
            }
            return instance;
        }
    }

    /** Delivers the intent on the main thread to every live receiver whose filter matches it; false if none matched. */
    public boolean sendBroadcast(Intent intent) {
        final ArrayList<ReceiverRecord> targets = new ArrayList<>();
        synchronized (receivers) {
            ArrayList<ReceiverRecord> records = actions.get(intent.getAction());
            if (records == null) {
                return false;
            }
            for (ReceiverRecord record : records) {
                if (!record.dead && record.filter.match(intent.getAction(), intent.resolveTypeIfNeeded(context.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcasts") >= 0) {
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
                for (ReceiverRecord record : targets) {
                    if (!record.dead) {
                        record.receiver.onReceive(context, delivered);
                    }
                }
            }
        });
        return true;
    }
}
