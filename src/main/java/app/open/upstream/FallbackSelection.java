package app.open.upstream;

/**
 * The fallback a load-error policy picked: type 1 excludes the location, 2 the track (variant), for
 * durationMs.
 */
public final class FallbackSelection {
    public static final int TYPE_LOCATION = 1;
    public static final int TYPE_TRACK = 2;

    public final int type;
    public final long durationMs;

    public FallbackSelection(int type, long durationMs) {
        this.type = type;
        this.durationMs = durationMs;
    }
}
