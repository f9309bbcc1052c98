package app.stream;

import com.google.android.exoplayer2.util.TimestampAdjuster;

/**
 * Turns 90 kHz stream timestamps into playback microseconds, through ExoPlayer's TimestampAdjuster.
 */
public final class VenueListCallback {
    public final TimestampAdjuster adjuster;

    public VenueListCallback(TimestampAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    /** The timestamp in microseconds, with the adjuster's offset applied. */
    public long adjust(long timestamp) {
        return adjuster.adjustTsTimestamp(timestamp);
    }
}
