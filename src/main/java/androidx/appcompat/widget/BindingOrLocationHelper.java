package androidx.appcompat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.OwnerCallbacks;

import app.util2.LocationUpdater;

/**
 * Hand view-binding holder of several screens: the root and the looked-up child views in call order (b, c, d, ...), kind = layout kind.
 * Also the location helper singleton shared (kind 6) of WebLayout.requestLocation: b LocationResult, c Context, d callback, e Criteria, f LocationManager.
 */
public final class BindingOrLocationHelper {
    public final int kind;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    /** The shared location helper, made on first use. */
    public static BindingOrLocationHelper shared;
    /** The listener of the running location request, if any. */
    private LocationUpdater updater;

    public BindingOrLocationHelper(int kind) {
        this.kind = kind;
    }

    /** Asks the LocationManager in f for fixes from the provider; each fix goes to the callback's WebLayout. */
    @SuppressLint("MissingPermission")
    public final void requestUpdates(String provider, Context context, OwnerCallbacks callback) {
        this.c = context;
        this.d = callback;
        LocationManager manager = (LocationManager) f;
        if (manager == null) {
            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            f = manager;
        }
        if (updater != null) {
            manager.removeUpdates(updater);
        }
        updater = new LocationUpdater(this);
        manager.requestLocationUpdates(provider, 1000L, 0f, updater, Looper.getMainLooper());
    }

    /** Stops the location request and forgets its callback. */
    public final void stopUpdates() {
        LocationManager manager = (LocationManager) f;
        if (manager != null && updater != null) {
            manager.removeUpdates(updater);
        }
        updater = null;
        d = null;
    }

    public BindingOrLocationHelper(Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.kind = kind;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public BindingOrLocationHelper(Object b, Object c, Object d, Object e, Object f, int kind) {
        this(b, c, d, e, f, null, kind);
    }

    public BindingOrLocationHelper(Object b, Object c, Object d, Object e, int kind) {
        this(b, c, d, e, null, null, kind);
    }

    /** The root view of the bound layout. */
    @SuppressWarnings("unchecked")
    public final <T extends View> T root() {
        return (T) b;
    }
}
