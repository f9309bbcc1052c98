/*
 * Answers one step of ExoPlayer's binary search for a FLAC sample. From the read position it peeks
 * forward to the next valid frame header, skips at least one minimal frame, then peeks to the
 * following header. The two frames' first sample numbers, compared with the target, decide whether
 * the search ends at the left frame, moves right past the second frame, or moves left of the
 * starting position. Only the peek position moves, and the shared SampleNumberHolder carries each
 * header's sample number out of the check.
 */
package app.seek;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import java.io.IOException;

/**
 * Binary-search step of a FLAC seek: finds the frame at the search position and the one after it, and
 * tells whether the target sample lies in the first, after the second, or before both.
 */
public final class FrameTimestampSeeker implements SeekContract.TimestampSearch {
    /**
     * Smallest frame header; a scan stops once fewer bytes than this remain.
     */
    private static final int MIN_FRAME_HEADER_SIZE = 6;

    private final FlacStreamMetadata streamMetadata;
    private final int frameStartMarker;
    private final FlacFrameReader.SampleNumberHolder sampleNumberHolder = new FlacFrameReader.SampleNumberHolder();

    public FrameTimestampSeeker(FlacStreamMetadata streamMetadata, int frameStartMarker) {
        this.streamMetadata = streamMetadata;
        this.frameStartMarker = frameStartMarker;
    }

    @Override
    public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSampleNumber) throws IOException {
        long searchPosition = input.getPosition();
        long leftFrameFirstSampleNumber = findNextFrame(input);
        long leftFramePosition = input.getPeekPosition();
        // Skipping at least a minimal frame keeps the second scan from finding the same header
        // again.
        input.advancePeekPosition(Math.max(MIN_FRAME_HEADER_SIZE, streamMetadata.minFrameSize));
        long rightFrameFirstSampleNumber = findNextFrame(input);
        long rightFramePosition = input.getPeekPosition();
        // Example: left frame starts at sample 4096, right at 8192, target 5000, so the target
        // lies in the left frame.
        if (leftFrameFirstSampleNumber <= targetSampleNumber && rightFrameFirstSampleNumber > targetSampleNumber) {
            return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(leftFramePosition);
        } else if (rightFrameFirstSampleNumber <= targetSampleNumber) {
            // With a target of 9000 and the right frame at 8192, the search continues from the
            // right frame.
            return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(rightFrameFirstSampleNumber, rightFramePosition);
        } else {
            // With a target of 3000 and the left frame at 4096, the starting position becomes the
            // upper bound.
            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(leftFrameFirstSampleNumber, searchPosition);
        }
    }

    /** Peeks to the next frame header and returns its first sample number (totalSamples at the end). */
    private long findNextFrame(ExtractorInput input) throws IOException {
        // Moves one byte at a time until a header check passes, which fills sampleNumberHolder
        // with that frame's first sample.
        while (input.getPeekPosition() < input.getLength() - MIN_FRAME_HEADER_SIZE
                && !FlacFrameReader.checkFrameHeaderFromPeek(input, streamMetadata, frameStartMarker, sampleNumberHolder)) {
            input.advancePeekPosition(1);
        }
        // With no header found before the end, it peeks to the end and reports totalSamples, so
        // the last frame spans up to the stream's total.
        if (input.getPeekPosition() >= input.getLength() - MIN_FRAME_HEADER_SIZE) {
            input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
            return streamMetadata.totalSamples;
        }
        return sampleNumberHolder.sampleNumber;
    }
}
