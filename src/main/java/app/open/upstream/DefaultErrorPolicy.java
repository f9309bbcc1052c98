package app.open.upstream;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * ExoPlayer's default load-error policy plus a fallback choice: an HTTP answer that says the resource
 * is gone or the server is failing (403, 404, 410, 416, 500, 503) excludes the failing track for a
 * minute, while another track is still available.
 */
public class DefaultErrorPolicy extends DefaultLoadErrorHandlingPolicy {
    public static final long TRACK_EXCLUSION_MS = 60_000L;

    /** The fallback to take, or null to keep retrying the same track. */
    public FallbackSelection getFallbackSelection(FallbackOptions options, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        if (!(loadErrorInfo.exception instanceof HttpDataSource.InvalidResponseCodeException)) {
            return null;
        }
        int code = ((HttpDataSource.InvalidResponseCodeException) loadErrorInfo.exception).responseCode;
        boolean excludable = code == 403 || code == 404 || code == 410 || code == 416 || code == 500 || code == 503;
        if (excludable && options.isTrackFallbackAvailable()) {
            return new FallbackSelection(FallbackSelection.TYPE_TRACK, TRACK_EXCLUSION_MS);
        }
        return null;
    }
}
