package b1;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * One receiver registration of the local broadcast hub b_2: its filter, its receiver and whether it was unregistered.
 */
public final class a_2 {
    public final IntentFilter a;
    public final BroadcastReceiver b;
    public boolean d;

    public a_2(BroadcastReceiver receiver, IntentFilter filter) {
        this.b = receiver;
        this.a = filter;
    }
}
