package app.open.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Playlist state of an HLS stream: the master playlist, one VariantState per variant URL, the primary
 * media playlist once chosen, the load-error policy, and the listeners told of failed playlist loads.
 */
public final class PlaylistTracker {
    public final HlsMasterPlaylist masterPlaylist;
    public final HashMap<Uri, VariantState> variantStates = new HashMap<>();
    public final LoadErrorHandlingPolicy policy;
    public final List<LoadErrorListener> listeners = new CopyOnWriteArrayList<>();
    public HlsMediaPlaylist primaryPlaylist;

    public PlaylistTracker(HlsMasterPlaylist masterPlaylist, LoadErrorHandlingPolicy policy) {
        this.masterPlaylist = masterPlaylist;
        this.policy = policy;
        for (HlsMasterPlaylist.Variant variant : masterPlaylist.variants) {
            variantStates.put(variant.url, new VariantState(variant.url));
        }
    }

    public void addListener(LoadErrorListener listener) {
        listeners.add(listener);
    }

    /** Tells every listener of a failed load of the playlist at uri; true when one excluded it. */
    public boolean onPlaylistError(Uri uri, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo, boolean forceRetry) {
        boolean excluded = false;
        for (LoadErrorListener listener : listeners) {
            excluded |= listener.onPlaylistError(uri, loadErrorInfo, forceRetry);
        }
        return excluded;
    }
}
