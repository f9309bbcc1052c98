/*
 * One callback class serves unrelated roles, and the type given at construction selects which
 * branch runs for the owner object. As a Retrofit callback it handles the token refresh result
 * (type 0), a page theme load for MeActivity (1) and a password login for PswLoginActivity (other
 * values). As an ExoPlayer Loader callback it handles a DASH manifest load (0) or a UTC timing
 * load (1) for a DashManifestState, or an NTP load for other values. As edge helpers it measures
 * child views of a LayoutManager horizontally (0) or vertically (others). Each branch casts owner,
 * so the type and the owner class must match, or a ClassCastException follows.
 */
package app.network;

import com.smart.nearby.R;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.InlineHelpers;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.ChildEdges;

import app.util2.ActivityStack;
import app.util2.AppPrefs;
import app.util2.WebUtils;

import app.subtitle.XsDateTimeParser;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.dash.DashManifestStaleException;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.MeActivity;
import com.smart.nearby.ui.NewMainActivity;
import com.smart.nearby.ui.PswLoginActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.ui.bean.Token;
import com.smart.nearby.ui.bean.theme.PageTheme;
import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.ui.fragment.MeFragment;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.Loader.LoadErrorAction;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.source.dash.DashManifestState;
import com.google.android.exoplayer2.source.dash.Iso8601Parser;

import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;

import com.google.android.exoplayer2.util.NtpLoadOwner;
import com.google.android.exoplayer2.util.NtpTimeLoadable;

/** Shared callback; {@code type} selects the behaviour used for {@code owner}. */
public final class ResponseCallback implements Callback, ChildEdges, Loader.Callback {
    /**
     * Cast to a different class in each branch; it may be null only where no branch reads it, as
     * in the type-0 Retrofit use from AuthInterceptor.
     */
    public final Object owner;
    /**
     * Not final, but only the constructors assign it here. The same value means different things
     * depending on which interface method is called.
     */
    public int type;

    @Override // Loader.Callback
    public void onLoadCanceled(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        // Types 0 and 1 both forward to owner.x through handleLoadCanceled. Other types only cast
        // the loadable, so anything other than an NtpTimeLoadable throws there.
        switch (this.type) {
            case 0:
                handleLoadCanceled((ParsingLoadable) loadable, elapsedRealtimeMs, loadDurationMs);
                return;
            case 1:
                handleLoadCanceled((ParsingLoadable) loadable, elapsedRealtimeMs, loadDurationMs);
                return;
            default:
                NtpTimeLoadable typedLoadable = (NtpTimeLoadable) loadable;
                return;
        }
    }

    @Override // Loader.Callback
    public void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        // Types 0 and 1 both go to handleManifestLoaded, which switches on type again: 0 processes
        // a manifest and 1 applies a timing result.
        switch (this.type) {
            case 0:
                handleManifestLoaded((ParsingLoadable) loadable, elapsedRealtimeMs, loadDurationMs);
                return;
            case 1:
                handleManifestLoaded((ParsingLoadable) loadable, elapsedRealtimeMs, loadDurationMs);
                return;
            default:
                NtpTimeLoadable typedLoadable = (NtpTimeLoadable) loadable;
                return;
        }
    }

    /**
     * Types 0 and 1 delegate. Any other type returns Loader.DONT_RETRY without looking at the error.
     */
    @Override // Loader.Callback
    public LoadErrorAction onLoadError(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int i) {
        switch (this.type) {
            case 0:
                return handleLoadError((ParsingLoadable) loadable, elapsedRealtimeMs, loadDurationMs, error, i);
            case 1:
                return handleLoadError((ParsingLoadable) loadable, elapsedRealtimeMs, loadDurationMs, error, i);
            default:
                NtpTimeLoadable typedLoadable = (NtpTimeLoadable) loadable;
                // For NTP loads the error is never retried, and when the owner is not initialized
                // its callback is only dereferenced.
                if (!((NtpLoadOwner) this.owner).initialized) {
                    ((NtpLoadOwner) this.owner).callback.getClass();
                }
                return Loader.DONT_RETRY;
        }
    }

    /**
     * Far edge of the child plus its right or bottom decoration and the trailing margin. For example, right 300,
     * R 4 and rightMargin 8 give 312.
     */
    public int a(View view) {
        // Type 0 measures the right edge; every other type measures the bottom edge with the
        // bottom decoration and bottomMargin.
        switch (this.type) {
            case 0:
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                ((LayoutManager) this.owner).getClass();
                return ((LayoutManager) this.owner).getRightDecorationWidth(view) + view.getRight() + layoutParams.rightMargin;
            default:
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                ((LayoutManager) this.owner).getClass();
                return ((LayoutManager) this.owner).getBottomDecorationHeight(view) + view.getBottom() + layoutParams2.bottomMargin;
        }
    }

    /**
     * Near edge minus its left or top decoration and the leading margin. For example, left 20, O 4 and
     * leftMargin 8 give 8.
     */
    public int b(View view) {
        // Type 0 uses the left decoration and leftMargin; other types use the top decoration and
        // topMargin, e.g. top 100, decoration 10 and topMargin 6 give 84.
        switch (this.type) {
            case 0:
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                ((LayoutManager) this.owner).getClass();
                return (view.getLeft() - ((LayoutManager) this.owner).getLeftDecorationWidth(view)) - layoutParams.leftMargin;
            default:
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                ((LayoutManager) this.owner).getClass();
                return (view.getTop() - ((LayoutManager) this.owner).getTopDecorationHeight(view)) - layoutParams2.topMargin;
        }
    }

    /**
     * End of the usable area. For example, width 1080 minus right padding 32 gives 1048.
     */
    public int c() {
        // Type 0 is horizontal; other types use height minus bottom padding, e.g. 1920 minus 48
        // gives 1872.
        switch (this.type) {
            case 0:
                LayoutManager layoutManager = (LayoutManager) this.owner;
                return layoutManager.getWidth() - layoutManager.getPaddingRight();
            default:
                LayoutManager layoutManager2 = (LayoutManager) this.owner;
                return layoutManager2.getHeight() - layoutManager2.getPaddingBottom();
        }
    }

    public void handleLoadCanceled(ParsingLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        // Both branches are identical and pass the loadable and both timings unchanged to the
        // owner's x.
        switch (this.type) {
            case 0:
                ((DashManifestState) this.owner).x(loadable, elapsedRealtimeMs, loadDurationMs);
                return;
            default:
                ((DashManifestState) this.owner).x(loadable, elapsedRealtimeMs, loadDurationMs);
                return;
        }
    }

    public void handleManifestLoaded(ParsingLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        long time;
        DashManifest manifest;
        long timeUnset;
        DashManifestState refreshListener;
        DashManifest acceptedManifest;
        switch (this.type) {
            case 0:
                DashManifestState refreshListener2 = (DashManifestState) this.owner;
                refreshListener2.getClass();
                ParsingLoadable dataSource = loadable;
                // The completed load is reported to s before the result is examined, so even a
                // manifest that is then rejected is counted as loaded.
                LoadEventInfo eventInfo = new LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, dataSource.getUri(), dataSource.getResponseHeaders(), elapsedRealtimeMs, loadDurationMs, dataSource.bytesLoaded());
                refreshListener2.o.getClass();
                refreshListener2.s.loadCompleted(eventInfo, loadable.type);
                DashManifest loadedManifest = (DashManifest) loadable.getResult();
                DashManifest oldManifest = refreshListener2.J;
                int flag = 0;
                // time holds oldManifest.getPeriodCount() and serves as the count of old entries to scan. It is
                // 0 when there is no previous manifest, which later marks the first load.
                if (oldManifest == null) {
                    // Both branches set the same sentinel, which is compared against V below.
                    timeUnset = -9223372036854775807L;
                    manifest = loadedManifest;
                    time = 0;
                } else {
                    time = oldManifest.getPeriodCount();
                    manifest = loadedManifest;
                    timeUnset = -9223372036854775807L;
                }
                // Counts old periods that start before the new manifest's first period. For
                // example, old startMs values 0, 10 and 20 with a new first startMs of 20 give i = 2. The
                // count is later added to W.
                int i = 0;
                // The new manifest must hold at least one period, because period 0 is read
                // unconditionally.
                long firstPeriodStart = manifest.getPeriod(0).startMs;
                // The scan stops at the first old period whose start is not earlier than the new
                // first start, or after all old periods.
                while (i < time && refreshListener2.J.getPeriod(i).startMs < firstPeriodStart) {
                    i++;
                }
                // A dynamic manifest that is out of sync or stale is rejected and reloaded later
                if (manifest.dynamic) {
                    // More old entries remain than the new manifest holds, so the new one lags
                    // behind. For example, time 5, i 1 and a new period count of 3 give 4 > 3.
                    if (time - i > manifest.getPeriodCount()) {
                        Log.w("DashMediaSource", "Loaded out of sync manifest");
                        refreshListener = refreshListener2;
                        acceptedManifest = manifest;
                        flag = 1;
                    } else {
                        // When V equals -9223372036854775807 the staleness check is skipped.
                        // Otherwise publishTimeMs is multiplied by 1000 before it is compared with V.
                        long limit = refreshListener2.V;
                        acceptedManifest = manifest;
                        if (limit == timeUnset) {
                            refreshListener = refreshListener2;
                        } else if (acceptedManifest.publishTimeMs * 1000L > limit) {
                            refreshListener = refreshListener2;
                        } else {
                            Log.w("DashMediaSource", "Loaded stale dynamic manifest: " + acceptedManifest.publishTimeMs + ", " + refreshListener2.V);
                            refreshListener = refreshListener2;
                            flag = 1;
                        }
                    }
                    // An accepted manifest clears the consecutive rejection count O.
                    if (flag == 0) {
                        refreshListener2.O = 0;
                    } else {
                        refreshListener = refreshListener2;
                        // O is incremented after its old value is read. While that old value is
                        // below the policy's minimum retry count, x is posted to F after min((O -
                        // 1) * 1000, 5000) ms: an old value of 2 gives O = 3 and a delay of 2000,
                        // and the delay stops growing at 5000 ms.
                        int retryCount = refreshListener.O;
                        refreshListener.O = retryCount + 1;
                        if (retryCount < ((DefaultLoadErrorHandlingPolicy) refreshListener.o).getMinimumLoadableRetryCount(loadable.type)) {
                            long delayMs = Math.min((refreshListener.O - 1) * 1000, 5000);
                            refreshListener.F.postDelayed(refreshListener.x, delayMs);
                            return;
                        }
                        // Once retries run out, E records the stale error and J keeps the previous
                        // manifest.
                        refreshListener.E = new DashManifestStaleException();
                        return;
                    }
                } else {
                    refreshListener = refreshListener2;
                    acceptedManifest = manifest;
                }
                // Reached only for accepted manifests; both rejection paths returned earlier.
                refreshListener.J = acceptedManifest;
                // K stays true only while every accepted manifest is dynamic.
                refreshListener.K = acceptedManifest.dynamic & refreshListener.K;
                // L is when the load started and M when it finished, e.g. elapsedRealtimeMs 12000
                // and loadDurationMs 300 give L 11700 and M 12000.
                refreshListener.L = elapsedRealtimeMs - loadDurationMs;
                refreshListener.M = elapsedRealtimeMs;
                DashManifest currentManifest = refreshListener.J;
                // flag is always 0 on arrival here. It becomes 1 only when the loaded URI is the
                // same object as H (reference comparison), and only then does H move to the
                // manifest's location, or to the loaded URI when the manifest has no location.
                synchronized (refreshListener.v) {
                    if (loadable.dataSpec.uri == refreshListener.H) {
                        flag = 1;
                    }
                    if (flag != 0) {
                        Uri location = currentManifest.location;
                        if (location == null) {
                            location = loadable.getUri();
                        }
                        refreshListener.H = location;
                    }
                }
                // time is 0 only on the first load. The first dynamic manifest resolves a clock
                // offset before y(true) runs; a first static manifest goes straight to y(true).
                if (time == 0) {
                    DashManifest latestManifest = refreshListener.J;
                    if (latestManifest.dynamic) {
                        UtcTimingElement timing = latestManifest.utcTiming;
                        if (timing != null) {
                            // Direct schemes parse the value in place; HTTP schemes start a timing
                            // load; NTP schemes call w(); unknown schemes are logged and skipped.
                            // When the manifest has no timing element at all, w() is called as
                            // well.
                            String scheme = timing.schemeIdUri;
                            // Direct schemes carry the time in timing.value. A parse failure is logged
                            // and processing continues without setting N.
                            if (Util.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014") || Util.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                                try {
                                    // N is the parsed wall-clock time minus M, the elapsed time at
                                    // which the manifest load completed. For example, 1000000 and
                                    // M 4000 give N = 996000.
                                    refreshListener.N = Util.parseXsDateTime(timing.value) - refreshListener.M;
                                    refreshListener.y(true);
                                    return;
                                } catch (ParserException e) {
                                    Log.e("DashMediaSource", "Failed to resolve time offset.", e);
                                    refreshListener.y(true);
                                    return;
                                }
                            }
                            if (Util.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014") || Util.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                                Iso8601Parser parser = new Iso8601Parser();
                                // The timing URL comes from timing.value and is loaded with type 5
                                // and a type-1 callback, so its completion reaches the type-1
                                // branch below. startLoading is given 1 as the retry count, and
                                // its returned time is reported to s as the load start.
                                ParsingLoadable timingLoadable = new ParsingLoadable(refreshListener.B, Uri.parse(timing.value), 5, parser);
                                ResponseCallback callback = new ResponseCallback(refreshListener, 1);
                                long elapsedMs = refreshListener.C.startLoading(timingLoadable, callback, 1);
                                LoadEventInfo timingEventInfo = new LoadEventInfo(timingLoadable.loadTaskId, timingLoadable.dataSpec, elapsedMs);
                                int loadType = timingLoadable.type;
                                refreshListener.s.loadStarted(timingEventInfo, loadType);
                                return;
                            }
                            if (Util.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || Util.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                                XsDateTimeParser parser = new XsDateTimeParser((Object) null);
                                // Same as the ISO branch; only the parser differs.
                                ParsingLoadable timingLoadable = new ParsingLoadable(refreshListener.B, Uri.parse(timing.value), 5, parser);
                                ResponseCallback callback = new ResponseCallback(refreshListener, 1);
                                long elapsedMs = refreshListener.C.startLoading(timingLoadable, callback, 1);
                                LoadEventInfo timingEventInfo = new LoadEventInfo(timingLoadable.loadTaskId, timingLoadable.dataSpec, elapsedMs);
                                int loadType = timingLoadable.type;
                                refreshListener.s.loadStarted(timingEventInfo, loadType);
                                return;
                            }
                            if (Util.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014") || Util.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                                refreshListener.w();
                                return;
                            } else {
                                // An unsupported scheme leaves N unchanged; the error is logged
                                // and preparation continues through y(true).
                                Log.e("DashMediaSource", "Failed to resolve time offset.", new IOException("Unsupported UTC timing scheme"));
                                refreshListener.y(true);
                                return;
                            }
                        }
                        refreshListener.w();
                        return;
                    }
                    refreshListener.y(true);
                    return;
                }
                // On later loads W grows by the number of old periods counted as starting before
                // the new first period.
                refreshListener.W += i;
                refreshListener.y(true);
                return;
            default:
                // Type 1 receives the parsed time as a Long. For example, a result of 50000 and
                // elapsedRealtimeMs 20000 give N = 30000.
                DashManifestState refreshListener3 = (DashManifestState) this.owner;
                refreshListener3.getClass();
                ParsingLoadable dataSource2 = loadable;
                LoadEventInfo eventInfo2 = new LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, dataSource2.getUri(), dataSource2.getResponseHeaders(), elapsedRealtimeMs, loadDurationMs, dataSource2.bytesLoaded());
                refreshListener3.o.getClass();
                refreshListener3.s.loadCompleted(eventInfo2, loadable.type);
                // The result must be a Long; it is offset by the elapsed time at which the timing
                // load completed.
                refreshListener3.N = ((Long) loadable.getResult()).longValue() - elapsedRealtimeMs;
                refreshListener3.y(true);
                return;
        }
    }

    public LoadErrorAction handleLoadError(ParsingLoadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int i) {
        switch (this.type) {
            case 0:
                // Type 0 handles manifest load errors and lets the policy decide about retries.
                DashManifestState refreshListener = (DashManifestState) this.owner;
                refreshListener.getClass();
                ParsingLoadable dataSource = loadable;
                LoadEventInfo eventInfo = new LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, dataSource.getUri(), dataSource.getResponseHeaders(), elapsedRealtimeMs, loadDurationMs, dataSource.bytesLoaded());
                MediaLoadData loadData = new MediaLoadData(loadable.type);
                LoadErrorInfo errorInfo = new LoadErrorInfo(eventInfo, loadData, error, i);
                LoadErrorHandlingPolicy policy = refreshListener.o;
                // The policy in o must be a DefaultLoadErrorHandlingPolicy, or this cast throws.
                long retryDelay = ((DefaultLoadErrorHandlingPolicy) policy).getRetryDelayMsFor(errorInfo);
                // An unset delay from the policy means no retry. The error counts as fatal
                // whenever the chosen action reports false from isRetry().
                LoadErrorAction action = retryDelay == -9223372036854775807L ? Loader.DONT_RETRY_FATAL : Loader.createRetryAction(false, retryDelay);
                boolean fatal = !action.isRetry();
                // s is told whether the error is fatal; the chosen action is returned to the
                // Loader as it is.
                refreshListener.s.loadError(eventInfo, loadable.type, error, fatal);
                if (fatal) {
                    policy.getClass();
                }
                return action;
            default:
                // Other types handle timing load errors: they are always reported as fatal and
                // never retried. N stays unchanged, and preparation continues through y(true).
                DashManifestState refreshListener2 = (DashManifestState) this.owner;
                refreshListener2.getClass();
                ParsingLoadable dataSource2 = loadable;
                LoadEventInfo eventInfo2 = new LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, dataSource2.getUri(), dataSource2.getResponseHeaders(), elapsedRealtimeMs, loadDurationMs, dataSource2.bytesLoaded());
                refreshListener2.s.loadError(eventInfo2, loadable.type, error, true);
                refreshListener2.o.getClass();
                Log.e("DashMediaSource", "Failed to resolve time offset.", error);
                refreshListener2.y(true);
                return Loader.DONT_RETRY;
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable t) {
        // Type 0 is the token refresh started from AuthInterceptor; its owner is passed to
        // InlineHelpers.onTokenRefreshEnd as it is. Type 1 shows the failure message on
        // MeActivity; other types first dismiss the login dialogs and then show the message.
        switch (this.type) {
            case 0:
                InlineHelpers.onTokenRefreshEnd(this.owner);
                return;
            case 1:
                ((MeActivity) this.owner).showToast(t.getMessage());
                return;
            default:
                PswLoginActivity pswLoginActivity = (PswLoginActivity) this.owner;
                pswLoginActivity.dismissDialogs();
                pswLoginActivity.showToast(t.getMessage());
                return;
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        switch (this.type) {
            // Tokens are stored only when the body exists, its code is 0 and its data is non-null;
            // clearing LoginState.tokenInfo then drops the previously cached token info.
            case 0:
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0 && ((BaseBean) response.body()).getData() != null) {
                    Token token = (Token) ((BaseBean) response.body()).getData();
                    AppPrefs.getInstance().putString("TOKEN", token.getAccessToken());
                    AppPrefs.getInstance().putString("REFRESH_TOKEN", token.getRefreshToken());
                    AppPrefs.getInstance().setTokenTimestamp(System.currentTimeMillis());
                    LoginState.tokenInfo = null;
                    token.getAccessToken();
                }
                // Runs for every refresh response, whether it succeeded or not.
                InlineHelpers.onTokenRefreshEnd(this.owner);
                // A code of 400 logs out and posts the same event that AuthInterceptor posts when
                // no refresh token is stored; other non-zero codes only end the refresh.
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 400) {
                    WebUtils.logout();
                    EventMessage eventMessage = new EventMessage(6, null);
                    EventBus.getDefault().post(eventMessage);
                }
                return;
            case 1:
                // themeProperty changes only on code 0 with a non-null property. The fragment
                // below is shown in every case, using whatever property MeActivity already held,
                // which may be null.
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    PageTheme pageTheme = (PageTheme) ((BaseBean) response.body()).getData();
                    if (pageTheme != null && pageTheme.getProperty() != null) {
                        ((MeActivity) this.owner).themeProperty = pageTheme.getProperty();
                    }
                }
                MeActivity meActivity = (MeActivity) this.owner;
                Property property = meActivity.themeProperty;
                MeFragment meFragment = new MeFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("property", property);
                bundle.putInt("type", 0);
                meFragment.setArguments(bundle);
                androidx.fragment.app.FragmentManager fragmentManager = meActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replaces any fragment in R.id.content and tags the new one "MeFragment".
                transaction.replace(R.id.content, meFragment, "MeFragment");
                transaction.commit();
                return;
            default:
                PswLoginActivity pswLoginActivity = (PswLoginActivity) this.owner;
                // Dialogs are dismissed before the body is checked, so each outcome ends with them
                // closed.
                pswLoginActivity.dismissDialogs();
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    Token token2 = (Token) ((BaseBean) response.body()).getData();
                    if (token2 != null) {
                        // The phone number is stored next to the new tokens, and only after a
                        // successful login.
                        AppPrefs.getInstance().putString("LAST_LOGIN_MOBILE", pswLoginActivity.phone);
                        AppPrefs.getInstance().putString("TOKEN", token2.getAccessToken());
                        AppPrefs.getInstance().putString("REFRESH_TOKEN", token2.getRefreshToken());
                        AppPrefs.getInstance().setTokenTimestamp(System.currentTimeMillis());
                        LoginState.tokenInfo = null;
                        ActivityStack.finishOthers(ResponseCallback.class);
                        NewMainActivity.launch(pswLoginActivity);
                        pswLoginActivity.finish();
                        return;
                    }
                    // A code of 0 without token data ends silently, with no toast and no
                    // navigation.
                    return;
                }
                BaseBean failedBody = (BaseBean) response.body();
                // For a non-zero code the server's msg is shown; with no body the HTTP status
                // message is used.
                pswLoginActivity.showToast(failedBody != null ? failedBody.getMsg() : response.message());
                return;
        }
    }

    /**
     * NTP loads always get type 2, so they fall to the default branches of the Loader methods.
     */
    public ResponseCallback(NtpLoadOwner source) {
        this.type = 2;
        this.owner = source;
    }

    /**
     * Type 0 handles manifest loads and type 1 handles UTC timing loads; handleManifestLoaded
     * creates the type-1 instances for timing URLs.
     */
    public ResponseCallback(DashManifestState refreshListener, int i) {
        this.type = i;
        this.owner = refreshListener;
    }

    /**
     * AuthInterceptor uses type 0 with a null owner for token refresh calls.
     */
    public ResponseCallback(int i, Object owner) {
        this.type = i;
        this.owner = owner;
    }
}
