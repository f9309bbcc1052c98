package z5;

import com.google.android.exoplayer2.util.SntpClient;

/**
 * Owner of the player's NTP time load (SntpClient's callback, which ExoPlayer keeps package-private; names
 * as the shrinker left them): a is told of the outcome, f is set once the offset is known.
 */
public final class j0_2 {
    public final SntpClient.InitializationCallback a;
    public boolean f;

    public j0_2(SntpClient.InitializationCallback callback) {
        this.a = callback;
    }
}
