package app.seek;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

/**
 * Gives the two callback interfaces of ExoPlayer's BinarySearchSeeker, which it declares protected,
 * public names, so seek helpers outside a BinarySearchSeeker subclass can implement them. Never
 * instantiated.
 */
public abstract class SeekContract extends BinarySearchSeeker {
    /** Turns a seek time into the value the search compares (BinarySearchSeeker.SeekTimestampConverter). */
    public interface TimeConverter extends SeekTimestampConverter {
    }

    /** One step of the search (BinarySearchSeeker.TimestampSeeker). */
    public interface TimestampSearch extends TimestampSeeker {
    }

    private SeekContract() {
        super(null, null, 0L, 0L, 0L, 0L, 0L, 0L, 0);
    }
}
