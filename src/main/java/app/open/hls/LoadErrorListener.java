package app.open.hls;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * Told of each failed playlist load of a PlaylistTracker; true when it excluded the playlist.
 */
public interface LoadErrorListener {
    boolean onPlaylistError(Uri uri, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo, boolean forceRetry);

    /** Stops listening to the tracker. */
    void unregister();
}
