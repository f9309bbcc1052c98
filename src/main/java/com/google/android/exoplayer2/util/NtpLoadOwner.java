package com.google.android.exoplayer2.util;

/**
 * Owner of the player's NTP time load (a stand-in for SntpClient's, which ExoPlayer keeps private):
 * callback is told of the outcome, initialized is set once the offset is known.
 */
public final class NtpLoadOwner {
    public final SntpClient.InitializationCallback callback;
    public boolean initialized;

    public NtpLoadOwner(SntpClient.InitializationCallback callback) {
        this.callback = callback;
    }
}
