package app.network;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.h_2;
import android.view.View;

import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.v0_2;
import androidx.recyclerview.widget.z1_2;

import app.util2.ActivityStack;
import app.util2.AppPrefs;
import app.util2.WebUtils;

import app.subtitle.p0_2;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.dash.DashManifestStaleException;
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

import q6.c0_2;
import q6.k0_2;
import q6.l0_2;
import q6.m0_2;
import q6.o0_2;
import q6.r0_2;

import r5.u_2;
import r5.z_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import s6.r_2;
import s6.s0_2;

import u5.i_2;
import u5.j_2;

import v5.w_2;

import z5.h0_2;
import z5.j0_2;

/** Shared callback; {@code type} selects the behaviour used for {@code owner}. */
public final class ResponseCallback implements Callback, z1_2, m0_2 {
    /**
     * Receiver of every callback. Its runtime class must match the cast made by the current type's
     * branch, or a ClassCastException is thrown.
     */
    public final Object owner;
    /**
     * Picks the branch in every method. For Retrofit callbacks, 0 is the token refresh, 1 is the
     * theme load and any other value is the password login. For loader callbacks, 0 is the
     * manifest load and 1 is the timing load.
     */
    public int type;

    @Override // q6.m0_2
    public void j(o0_2 loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        switch (this.type) {
            case 0:
                handleLoadCanceled((q6.v0_2) loadable, elapsedRealtimeMs, loadDurationMs);
                return;
            case 1:
                handleLoadCanceled((q6.v0_2) loadable, elapsedRealtimeMs, loadDurationMs);
                return;
            default:
                h0_2 typedLoadable = (h0_2) loadable;
                return;
        }
    }

    @Override // q6.m0_2
    public void h(o0_2 loadable, long elapsedRealtimeMs, long loadDurationMs) {
        switch (this.type) {
            case 0:
                handleManifestLoaded((q6.v0_2) loadable, elapsedRealtimeMs, loadDurationMs);
                return;
            case 1:
                handleManifestLoaded((q6.v0_2) loadable, elapsedRealtimeMs, loadDurationMs);
                return;
            default:
                h0_2 typedLoadable = (h0_2) loadable;
                return;
        }
    }

    /**
     * Types 0 and 1 delegate. Any other type returns r0_2.e without looking at the error.
     */
    @Override // q6.m0_2
    public g5.f_2 s(o0_2 loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int i) {
        switch (this.type) {
            case 0:
                return handleLoadError((q6.v0_2) loadable, elapsedRealtimeMs, loadDurationMs, error, i);
            case 1:
                return handleLoadError((q6.v0_2) loadable, elapsedRealtimeMs, loadDurationMs, error, i);
            default:
                h0_2 typedLoadable = (h0_2) loadable;
                if (!((j0_2) this.owner).f) {
                    ((j0_2) this.owner).a.getClass();
                }
                return r0_2.e;
        }
    }

    /**
     * Far edge of the child plus u0_2.R or u0_2.F and the trailing margin. For example, right 300,
     * R 4 and rightMargin 8 give 312.
     */
    public int a(View view) {
        switch (this.type) {
            case 0:
                v0_2 layoutParams = (v0_2) view.getLayoutParams();
                ((u0_2) this.owner).getClass();
                return u0_2.R(view) + view.getRight() + layoutParams.rightMargin;
            default:
                v0_2 layoutParams2 = (v0_2) view.getLayoutParams();
                ((u0_2) this.owner).getClass();
                return u0_2.F(view) + view.getBottom() + layoutParams2.bottomMargin;
        }
    }

    /**
     * Near edge minus u0_2.O or u0_2.T and the leading margin. For example, left 20, O 4 and
     * leftMargin 8 give 8.
     */
    public int b(View view) {
        switch (this.type) {
            case 0:
                v0_2 layoutParams = (v0_2) view.getLayoutParams();
                ((u0_2) this.owner).getClass();
                return (view.getLeft() - u0_2.O(view)) - layoutParams.leftMargin;
            default:
                v0_2 layoutParams2 = (v0_2) view.getLayoutParams();
                ((u0_2) this.owner).getClass();
                return (view.getTop() - u0_2.T(view)) - layoutParams2.topMargin;
        }
    }

    /**
     * End of the usable area. For example, n 1080 minus right padding 32 gives 1048.
     */
    public int c() {
        switch (this.type) {
            case 0:
                u0_2 layoutManager = (u0_2) this.owner;
                return layoutManager.n - layoutManager.getPaddingRight();
            default:
                u0_2 layoutManager2 = (u0_2) this.owner;
                return layoutManager2.o - layoutManager2.getPaddingBottom();
        }
    }

    /**
     * Both branches do the same thing, so cancellation is handled alike for manifest and timing
     * loads.
     */
    public void handleLoadCanceled(q6.v0_2 loadable, long elapsedRealtimeMs, long loadDurationMs) {
        switch (this.type) {
            case 0:
                ((j_2) this.owner).x(loadable, elapsedRealtimeMs, loadDurationMs);
                return;
            default:
                ((j_2) this.owner).x(loadable, elapsedRealtimeMs, loadDurationMs);
                return;
        }
    }

    public void handleManifestLoaded(q6.v0_2 loadable, long elapsedRealtimeMs, long loadDurationMs) {
        long time;
        v5.c_2 manifest;
        long timeUnset;
        j_2 refreshListener;
        v5.c_2 acceptedManifest;
        switch (this.type) {
            case 0:
                j_2 refreshListener2 = (j_2) this.owner;
                refreshListener2.getClass();
                q6.z0_2 dataSource = loadable.d;
                // The load is reported before the manifest is checked, so a rejected manifest is
                // still counted as a completed load.
                u_2 eventInfo = new u_2(loadable.a, loadable.b, dataSource.c, dataSource.d, elapsedRealtimeMs, loadDurationMs, dataSource.b);
                refreshListener2.o.getClass();
                refreshListener2.s.f(eventInfo, loadable.c);
                v5.c_2 loadedManifest = (v5.c_2) loadable.f;
                v5.c_2 oldManifest = refreshListener2.J;
                int flag = 0;
                // time holds oldManifest.c() and serves as the count of old entries to scan. It is
                // 0 when there is no previous manifest, which later marks the first load.
                if (oldManifest == null) {
                    timeUnset = -9223372036854775807L;
                    manifest = loadedManifest;
                    time = 0;
                } else {
                    time = oldManifest.c();
                    manifest = loadedManifest;
                    timeUnset = -9223372036854775807L;
                }
                // Counts old entries that begin before the new manifest's first entry. For
                // example, old b values 0, 10 and 20 with a new first b of 20 give i = 2. The
                // count is later added to W.
                int i = 0;
                long firstPeriodStart = manifest.b(0).b;
                while (i < time && refreshListener2.J.b(i).b < firstPeriodStart) {
                    i++;
                }
                // A dynamic manifest that is out of sync or stale is rejected and reloaded later
                if (manifest.d) {
                    // More old entries remain than the new manifest holds, so the new one lags
                    // behind. For example, time 5, i 1 and new c() 3 give 4 > 3.
                    if (time - i > manifest.c()) {
                        r_2.f("DashMediaSource", "Loaded out of sync manifest");
                        refreshListener = refreshListener2;
                        acceptedManifest = manifest;
                        flag = 1;
                    } else {
                        // When V equals -9223372036854775807 the staleness check is skipped.
                        // Otherwise h is multiplied by 1000 before it is compared with V.
                        long limit = refreshListener2.V;
                        acceptedManifest = manifest;
                        if (limit == timeUnset) {
                            refreshListener = refreshListener2;
                        } else if (acceptedManifest.h * 1000L > limit) {
                            refreshListener = refreshListener2;
                        } else {
                            r_2.f("DashMediaSource", "Loaded stale dynamic manifest: " + acceptedManifest.h + ", " + refreshListener2.V);
                            refreshListener = refreshListener2;
                            flag = 1;
                        }
                    }
                    if (flag == 0) {
                        // An accepted manifest resets the run of consecutive rejections.
                        refreshListener2.O = 0;
                    } else {
                        refreshListener = refreshListener2;
                        // O counts consecutive rejections. The value before the increment is
                        // compared with the allowed number of retries.
                        int retryCount = refreshListener.O;
                        refreshListener.O = retryCount + 1;
                        if (retryCount < ((c0_2) refreshListener.o).b(loadable.c)) {
                            // Backoff: the first rejection gives 0 ms, the second 1000 ms, and the
                            // sixth or later is capped at 5000 ms.
                            long delayMs = Math.min((refreshListener.O - 1) * 1000, 5000);
                            refreshListener.F.postDelayed(refreshListener.x, delayMs);
                            return;
                        }
                        // Once retries run out, the error is stored and the previous manifest
                        // stays in J.
                        refreshListener.E = new DashManifestStaleException();
                        return;
                    }
                } else {
                    refreshListener = refreshListener2;
                    acceptedManifest = manifest;
                }
                // Only an accepted manifest reaches this point.
                refreshListener.J = acceptedManifest;
                // K stays true only while every accepted manifest has d set.
                refreshListener.K = acceptedManifest.d & refreshListener.K;
                // L is when the load started; M is when it finished.
                refreshListener.L = elapsedRealtimeMs - loadDurationMs;
                refreshListener.M = elapsedRealtimeMs;
                v5.c_2 currentManifest = refreshListener.J;
                // H is replaced only if it still equals the URI this load used. The check and the
                // write share the lock on v.
                synchronized (refreshListener.v) {
                    if (loadable.b.a == refreshListener.H) {
                        flag = 1;
                    }
                    if (flag != 0) {
                        Uri location = currentManifest.k;
                        if (location == null) {
                            location = loadable.d.c;
                        }
                        refreshListener.H = location;
                    }
                }
                // Only the first manifest resolves a clock offset. Later loads just shift W by the
                // number of dropped entries.
                if (time == 0) {
                    v5.c_2 latestManifest = refreshListener.J;
                    if (latestManifest.d) {
                        w_2 timing = latestManifest.i;
                        if (timing != null) {
                            String scheme = timing.a;
                            // Direct schemes carry the time in timing.b. A parse failure is logged
                            // and processing continues without setting N.
                            if (s0_2.a(scheme, "urn:mpeg:dash:utc:direct:2014") || s0_2.a(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                                try {
                                    refreshListener.N = s0_2.U(timing.b) - refreshListener.M;
                                    refreshListener.y(true);
                                    return;
                                } catch (ParserException e) {
                                    r_2.d("DashMediaSource", "Failed to resolve time offset.", e);
                                    refreshListener.y(true);
                                    return;
                                }
                            }
                            // Starts a separate load whose result reaches this class as type 1. y
                            // is called there, not here.
                            if (s0_2.a(scheme, "urn:mpeg:dash:utc:http-iso:2014") || s0_2.a(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                                i_2 parser = new i_2();
                                q6.v0_2 timingLoadable = new q6.v0_2(refreshListener.B, Uri.parse(timing.b), 5, parser);
                                ResponseCallback callback = new ResponseCallback(refreshListener, 1);
                                long elapsedMs = refreshListener.C.g(timingLoadable, callback, 1);
                                u_2 timingEventInfo = new u_2(timingLoadable.a, timingLoadable.b, elapsedMs);
                                int loadType = timingLoadable.c;
                                refreshListener.s.l(timingEventInfo, loadType);
                                return;
                            }
                            if (s0_2.a(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || s0_2.a(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                                p0_2 parser = new p0_2((Object) null);
                                q6.v0_2 timingLoadable = new q6.v0_2(refreshListener.B, Uri.parse(timing.b), 5, parser);
                                ResponseCallback callback = new ResponseCallback(refreshListener, 1);
                                long elapsedMs = refreshListener.C.g(timingLoadable, callback, 1);
                                u_2 timingEventInfo = new u_2(timingLoadable.a, timingLoadable.b, elapsedMs);
                                int loadType = timingLoadable.c;
                                refreshListener.s.l(timingEventInfo, loadType);
                                return;
                            }
                            if (s0_2.a(scheme, "urn:mpeg:dash:utc:ntp:2014") || s0_2.a(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                                refreshListener.w();
                                return;
                            } else {
                                // Unknown schemes are logged and do not stop processing.
                                r_2.d("DashMediaSource", "Failed to resolve time offset.", new IOException("Unsupported UTC timing scheme"));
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
                refreshListener.W += i;
                refreshListener.y(true);
                return;
            default:
                // Type 1 receives the parsed time as a Long. For example, f 50000 and
                // elapsedRealtimeMs 20000 give N = 30000.
                j_2 refreshListener3 = (j_2) this.owner;
                refreshListener3.getClass();
                q6.z0_2 dataSource2 = loadable.d;
                u_2 eventInfo2 = new u_2(loadable.a, loadable.b, dataSource2.c, dataSource2.d, elapsedRealtimeMs, loadDurationMs, dataSource2.b);
                refreshListener3.o.getClass();
                refreshListener3.s.f(eventInfo2, loadable.c);
                refreshListener3.N = ((Long) loadable.f).longValue() - elapsedRealtimeMs;
                refreshListener3.y(true);
                return;
        }
    }

    public g5.f_2 handleLoadError(q6.v0_2 loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int i) {
        switch (this.type) {
            case 0:
                j_2 refreshListener = (j_2) this.owner;
                refreshListener.getClass();
                q6.z0_2 dataSource = loadable.d;
                u_2 eventInfo = new u_2(loadable.a, loadable.b, dataSource.c, dataSource.d, elapsedRealtimeMs, loadDurationMs, dataSource.b);
                z_2 loadData = new z_2(loadable.c);
                k0_2 errorInfo = new k0_2(eventInfo, loadData, error, i);
                l0_2 policy = refreshListener.o;
                long retryDelay = ((c0_2) policy).c(errorInfo);
                // An unset delay from the policy means no retry. The error counts as fatal
                // whenever the chosen action reports false from a().
                g5.f_2 action = retryDelay == -9223372036854775807L ? r0_2.f : r0_2.c(retryDelay, false);
                boolean fatal = !action.a();
                refreshListener.s.j(eventInfo, loadable.c, error, fatal);
                if (fatal) {
                    policy.getClass();
                }
                return action;
            default:
                j_2 refreshListener2 = (j_2) this.owner;
                refreshListener2.getClass();
                q6.z0_2 dataSource2 = loadable.d;
                u_2 eventInfo2 = new u_2(loadable.a, loadable.b, dataSource2.c, dataSource2.d, elapsedRealtimeMs, loadDurationMs, dataSource2.b);
                // A failed timing load is always reported as fatal. Processing still continues
                // through y(true) without setting N.
                refreshListener2.s.j(eventInfo2, loadable.c, error, true);
                refreshListener2.o.getClass();
                r_2.d("DashMediaSource", "Failed to resolve time offset.", error);
                refreshListener2.y(true);
                return r0_2.e;
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable t) {
        switch (this.type) {
            case 0:
                h_2.u(this.owner);
                return;
            case 1:
                ((MeActivity) this.owner).showMessage(t.getMessage());
                return;
            default:
                PswLoginActivity pswLoginActivity = (PswLoginActivity) this.owner;
                pswLoginActivity.hideLoading();
                pswLoginActivity.showMessage(t.getMessage());
                return;
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        switch (this.type) {
            case 0:
                // Tokens are stored only when the body has code 0 and data. A null body neither
                // stores tokens nor logs out.
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0 && ((BaseBean) response.body()).getData() != null) {
                    Token token = (Token) ((BaseBean) response.body()).getData();
                    AppPrefs.getInstance().putString("TOKEN", token.getAccessToken());
                    AppPrefs.getInstance().putString("REFRESH_TOKEN", token.getRefreshToken());
                    AppPrefs.getInstance().setTokenTime(System.currentTimeMillis());
                    LoginState.instance = null;
                    token.getAccessToken();
                }
                h_2.u(this.owner);
                // Code 400 means the refresh was refused: local session data is cleared and the
                // logout event is posted.
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 400) {
                    WebUtils.logout();
                    EventMessage eventMessage = new EventMessage(6, null);
                    EventBus.getDefault().post(eventMessage);
                }
                return;
            case 1:
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    PageTheme pageTheme = (PageTheme) ((BaseBean) response.body()).getData();
                    // The stored property is replaced only on success. On failure the fragment is
                    // still shown with whatever property was set before, possibly null.
                    if (pageTheme != null && pageTheme.getProperty() != null) {
                        ((MeActivity) this.owner).property = pageTheme.getProperty();
                    }
                }
                MeActivity meActivity = (MeActivity) this.owner;
                Property property = meActivity.property;
                MeFragment meFragment = new MeFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("property", property);
                bundle.putInt("type", 0);
                meFragment.setArguments(bundle);
                androidx.fragment.app.u0_2 fragmentManager = meActivity.t();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.g(2131361979, meFragment, "MeFragment");
                transaction.d();
                return;
            default:
                PswLoginActivity pswLoginActivity = (PswLoginActivity) this.owner;
                // The loading indicator is hidden before any outcome is handled.
                pswLoginActivity.hideLoading();
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    Token token2 = (Token) ((BaseBean) response.body()).getData();
                    // Code 0 with no data leaves the user on this screen and shows no message.
                    if (token2 != null) {
                        AppPrefs.getInstance().putString("LAST_LOGIN_MOBILE", pswLoginActivity.mobile);
                        AppPrefs.getInstance().putString("TOKEN", token2.getAccessToken());
                        AppPrefs.getInstance().putString("REFRESH_TOKEN", token2.getRefreshToken());
                        AppPrefs.getInstance().setTokenTime(System.currentTimeMillis());
                        LoginState.instance = null;
                        ActivityStack.finishActivity(ResponseCallback.class);
                        NewMainActivity.start(pswLoginActivity.context);
                        pswLoginActivity.finish();
                        return;
                    }
                    return;
                }
                BaseBean failedBody = (BaseBean) response.body();
                // Falls back to the HTTP status message when there is no body.
                pswLoginActivity.showMessage(failedBody != null ? failedBody.getMessage() : response.message());
                return;
        }
    }

    /**
     * Type 2 is used so that every loader method takes its default branch.
     */
    public ResponseCallback(j0_2 source) {
        this.type = 2;
        this.owner = source;
    }

    /**
     * The caller supplies 0 for a manifest load or 1 for a timing load.
     */
    public ResponseCallback(j_2 refreshListener, int i) {
        this.type = i;
        this.owner = refreshListener;
    }

    public ResponseCallback(int i, Object owner) {
        this.type = i;
        this.owner = owner;
    }
}
