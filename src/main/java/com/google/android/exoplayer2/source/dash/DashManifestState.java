package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import app.network.ResponseCallback;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.SntpClient;

import java.io.IOException;

/**
 * Manifest state of a DASH source (a stand-in for DashMediaSource's, whose fields ExoPlayer keeps
 * private; the fields keep the short names that ResponseCallback reads). ResponseCallback types 0 and 1
 * are its manifest and UTC-timing load callbacks.
 */
public final class DashManifestState {
    /** Refresh delay of a dynamic manifest that gives no minimum update period, in ms. */
    public static final long DEFAULT_REFRESH_MS = 5_000L;

    /** Source of manifest and timing loads. */
    public final DataSource B;
    /** Runs the manifest and timing loads. */
    public final Loader C = new Loader("DashManifest");
    /** Posts manifest refreshes. */
    public final Handler F;
    public final LoadErrorHandlingPolicy o;
    public final MediaSourceEventListener.EventDispatcher s;
    /** Guards H. */
    public final Object v = new Object();
    /** Loads the manifest again. */
    public final Runnable x = new Runnable() {
        @Override
        public void run() {
            startLoadingManifest();
        }
    };
    /** Set when the manifest cannot be loaded any more. */
    public IOException E;
    /** Manifest URI; a manifest's Location replaces it. */
    public Uri H;
    /** The manifest in use. */
    public DashManifest J;
    /** True while every accepted manifest was dynamic. */
    public boolean K = true;
    /** elapsedRealtime when the accepted manifest's load started and ended. */
    public long L;
    public long M;
    /** Server time minus elapsedRealtime, in ms; TIME_UNSET until resolved. */
    public long N = com.google.android.exoplayer2.C.TIME_UNSET;
    /** Consecutive rejected manifests. */
    public int O;
    /** Publish time (us) a new dynamic manifest must pass, or TIME_UNSET. */
    public long V = com.google.android.exoplayer2.C.TIME_UNSET;
    /** Id of the manifest's first period, counted across refreshes. */
    public int W;

    public DashManifestState(DataSource dataSource, Uri manifestUri, LoadErrorHandlingPolicy policy, MediaSourceEventListener.EventDispatcher eventDispatcher, Handler handler) {
        this.B = dataSource;
        this.H = manifestUri;
        this.o = policy;
        this.s = eventDispatcher;
        this.F = handler;
    }

    /** Loads the manifest from H. */
    public void startLoadingManifest() {
        F.removeCallbacks(x);
        if (C.hasFatalError()) {
            return;
        }
        if (C.isLoading()) {
            return;
        }
        Uri uri;
        synchronized (v) {
            uri = H;
        }
        ParsingLoadable<DashManifest> loadable = new ParsingLoadable<>(B, uri, com.google.android.exoplayer2.C.DATA_TYPE_MANIFEST, new DashManifestParser());
        long elapsedRealtimeMs = C.startLoading(loadable, new ResponseCallback(this, 0), o.getMinimumLoadableRetryCount(loadable.type));
        s.loadStarted(new LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, elapsedRealtimeMs), loadable.type);
    }

    /** Resolves N over NTP, then goes on with the manifest. */
    public void w() {
        SntpClient.initialize(C, new SntpClient.InitializationCallback() {
            @Override
            public void onInitialized() {
                N = SntpClient.getElapsedRealtimeOffsetMs();
                y(true);
            }

            @Override
            public void onInitializationFailed(IOException error) {
                Log.e("DashMediaSource", "Failed to resolve time offset.", error);
                y(true);
            }
        });
    }

    /** A manifest or timing load was cancelled. */
    public void x(ParsingLoadable<?> loadable, long elapsedRealtimeMs, long loadDurationMs) {
        LoadEventInfo loadEventInfo = new LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, loadable.getUri(), loadable.getResponseHeaders(), elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded());
        o.onLoadTaskConcluded(loadable.loadTaskId);
        s.loadCanceled(loadEventInfo, loadable.type);
    }

    /**
     * Goes on with the accepted manifest: a dynamic one is loaded again (when scheduleRefresh) after
     * its minimum update period, counted from its load start, or DEFAULT_REFRESH_MS when it gives none.
     */
    public void y(boolean scheduleRefresh) {
        DashManifest manifest = J;
        if (manifest == null || !manifest.dynamic || !scheduleRefresh) {
            return;
        }
        long periodMs = manifest.minUpdatePeriodMs != com.google.android.exoplayer2.C.TIME_UNSET && manifest.minUpdatePeriodMs > 0 ? manifest.minUpdatePeriodMs : DEFAULT_REFRESH_MS;
        long delayMs = Math.max(0L, L + periodMs - SystemClock.elapsedRealtime());
        F.removeCallbacks(x);
        F.postDelayed(x, delayMs);
    }
}
