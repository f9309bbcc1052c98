/*
 * Sets up binary-search seeking over FLAC frames between startPosition and endPosition, using the
 * stream's duration and total samples as the time range.
 */
package app.open.source;

import androidx.fragment.app.OwnerCallbacks;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import app.seek.FrameTimestampSeeker;

import java.util.Objects;

public final class PartialSource extends BinarySearchSeeker {
    /**
     * Example: with no max frame size, fixed 4096-sample blocks, 2 channels and 16 bits, the
     * estimate is 4096*2*16/8+64 = 16448. With frame sizes from 2000 to 8000 it is 5001. The long
     * cast keeps the sum out of int overflow.
     */
    public PartialSource(FlacStreamMetadata streamInfo, int marker, long startPosition, long endPosition) {
        // the second to last argument is an estimate of the bytes per frame
        super(new OwnerCallbacks(10, Objects.requireNonNull(streamInfo)), new FrameTimestampSeeker(streamInfo, marker), streamInfo.getDurationUs(), 0L, streamInfo.totalSamples, startPosition, endPosition, streamInfo.maxFrameSize > 0 ? (((long) streamInfo.maxFrameSize + streamInfo.minFrameSize) / 2L) + 1L : ((streamInfo.minBlockSizeSamples != streamInfo.maxBlockSizeSamples || streamInfo.minBlockSizeSamples <= 0) ? 4096L : streamInfo.minBlockSizeSamples) * streamInfo.channels * streamInfo.bitsPerSample / 8L + 64L, Math.max(6, streamInfo.minFrameSize));
    }
}
