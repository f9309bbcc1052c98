package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;

import util.CachedOffset;

/**
 * NTP time load of the player (a stand-in for SntpClient's NtpTimeLoadable, which ExoPlayer keeps
 * private): queries the NTP server once and keeps the offset in util.CachedOffset.
 */
public final class NtpTimeLoadable implements Loader.Loadable {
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
