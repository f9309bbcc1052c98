/*
 * Reacts to playlist load errors reported to a PlaylistTracker by possibly excluding the failing
 * variant for a time. onPlaylistError does nothing once the tracker has a primary playlist.
 * Otherwise it counts the variants that are still excluded and asks the tracker's policy for a
 * fallback. When the answer has type 2, it marks the failed URI's state as excluded. unregister
 * removes the listener from the tracker's listeners.
 */
package app.open.hls;

import android.net.Uri;
import android.os.SystemClock;

import app.open.upstream.DefaultErrorPolicy;
import app.open.upstream.FallbackOptions;
import app.open.upstream.FallbackSelection;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo;
import app.open.util.SystemInfo;

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist.Variant;

import java.util.HashMap;
import java.util.List;

public final class PlaylistFallbackListener implements LoadErrorListener {
    public final PlaylistTracker tracker;

    public PlaylistFallbackListener(PlaylistTracker playlistTracker) {
        this.tracker = playlistTracker;
    }

    @Override
    public final boolean onPlaylistError(Uri uri, LoadErrorInfo loadErrorInfo, boolean forceRetry) {
        PlaylistTracker playlistTracker = this.tracker;
        if (playlistTracker.primaryPlaylist != null) {
            return false;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        List variants = playlistTracker.masterPlaylist.variants;
        HashMap map = playlistTracker.variantStates;
        int apiLevel = SystemInfo.apiLevel;
        // counts the variants that are still excluded
        int excludedCount = 0;
        // A variant with no recorded state counts as available, and a state counts only while the
        // current time is before its excludeUntilMs. Example: with four variants and one excluded
        // until later, excludedCount is 1.
        for (int i = 0; i < variants.size(); i++) {
            VariantState variantState = (VariantState) map.get(((Variant) variants.get(i)).url);
            if (variantState != null && elapsedRealtime < variantState.excludeUntilMs) {
                excludedCount++;
            }
        }
        FallbackOptions fallbackOptions = new FallbackOptions(1, 0, playlistTracker.masterPlaylist.variants.size(), excludedCount);
        // The tracker's policy must be a DefaultErrorPolicy, or this cast throws
        // ClassCastException.
        FallbackSelection fallbackSelection = ((DefaultErrorPolicy) playlistTracker.policy).getFallbackSelection(fallbackOptions, loadErrorInfo);
        if (fallbackSelection == null || fallbackSelection.type != 2) {
            return false;
        }
        VariantState failedState = playlistTracker.variantStates.get(uri);
        if (failedState != null) {
            VariantState.blacklist(failedState, fallbackSelection.durationMs);
        }
        // Every path returns false, so the exclusion above is the only effect.
        return false;
    }

    @Override
    public final void unregister() {
        this.tracker.listeners.remove(this);
    }
}
