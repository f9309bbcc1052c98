package z5;

import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;

import util.CachedOffset;

/**
 * NTP time load of the player (SntpClient's, which ExoPlayer keeps package-private; name as the shrinker
 * left it): queries the NTP server once and keeps the offset in util.CachedOffset.
 */
public final class h0_2 implements Loader.Loadable {
    @Override
    public void cancelLoad() {
    }

    @Override
    public void load() throws IOException {
        synchronized (CachedOffset.loaderLock) {
            synchronized (CachedOffset.valueLock) {
                if (CachedOffset.initialized) {
                    return;
                }
            }
            long offset = CachedOffset.loadOffset();
            synchronized (CachedOffset.valueLock) {
                CachedOffset.offset = offset;
                CachedOffset.initialized = true;
            }
        }
    }
}
