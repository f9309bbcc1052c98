package chunk;

/**
 * Walks media chunks; next() moves on and is false past the last one.
 */
public interface ChunkIterator {
    boolean next();

    boolean isEnded();

    /** Time of the last sample of the current chunk, in microseconds. */
    long getLastSampleTimeUs();
}
