package app.open.upstream;

/**
 * What a failed load could fall back to: how many locations and tracks (variants) there are, and how
 * many of each are excluded now.
 */
public final class FallbackOptions {
    public final int numberOfLocations;
    public final int numberOfExcludedLocations;
    public final int numberOfTracks;
    public final int numberOfExcludedTracks;

    public FallbackOptions(int numberOfLocations, int numberOfExcludedLocations, int numberOfTracks, int numberOfExcludedTracks) {
        this.numberOfLocations = numberOfLocations;
        this.numberOfExcludedLocations = numberOfExcludedLocations;
        this.numberOfTracks = numberOfTracks;
        this.numberOfExcludedTracks = numberOfExcludedTracks;
    }

    /** True when more than one track is still available, so one can be excluded. */
    public boolean isTrackFallbackAvailable() {
        return numberOfTracks - numberOfExcludedTracks > 1;
    }
}
