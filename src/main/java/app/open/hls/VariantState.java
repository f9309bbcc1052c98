package app.open.hls;

import android.net.Uri;
import android.os.SystemClock;

/**
 * Load state of one variant playlist of an HLS master playlist: until when it is excluded.
 */
public final class VariantState {
    public final Uri url;
    /** elapsedRealtime until which the variant is excluded; 0 when it is not. */
    public long excludeUntilMs;

    public VariantState(Uri url) {
        this.url = url;
    }

    /** Excludes the variant for durationMs from now. */
    public static void blacklist(VariantState state, long durationMs) {
        state.excludeUntilMs = SystemClock.elapsedRealtime() + durationMs;
    }

    public boolean isExcluded() {
        return SystemClock.elapsedRealtime() < excludeUntilMs;
    }
}
