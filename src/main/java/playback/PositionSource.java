package playback;

/**
 * Reports how far media is buffered, in microseconds.
 */
public interface PositionSource {
    long getBufferedPositionUs();
}
