/*
 * Handles a location fix for the BindingOrLocationHelper it is given. It ignores provider and
 * status changes, and it calls request.stopUpdates() at the end of every onLocationChanged,
 * whatever it received.
 */
package app.util2;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.BindingOrLocationHelper;
import androidx.fragment.app.OwnerCallbacks;

import com.smart.nearby.ui.bean.LocationResult;
import com.smart.nearby.widget.WebLayout;

/**
 * LocationListener that fills the request's LocationResult from each fix and passes it to
 * WebLayout.handleLocationResult.
 */
public final class LocationUpdater implements LocationListener {
    public final BindingOrLocationHelper request;

    public LocationUpdater(BindingOrLocationHelper request) {
        this.request = request;
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    public void onStatusChanged(@NonNull String provider, int status, Bundle extras) {
    }

    @Override
    public void onLocationChanged(@Nullable Location location) {
        BindingOrLocationHelper request = this.request;
        // A null location skips the result entirely, and updates are still stopped below, so no
        // result leaves this listener for that call.
        if (location == null) {
        } else if (request.d != null) {
            // Marks success and clears errorMessage on the same result object, then hands it to
            // the WebLayout reached through request.d's owner.
            LocationResult result = (LocationResult) request.b;
            result.status = true;
            result.latitude = location.getLatitude();
            result.longitude = location.getLongitude();
            result.errorMessage = null;
            WebLayout.handleLocationResult((WebLayout) ((OwnerCallbacks) request.d).owner, result);
        }

        request.stopUpdates();
    }
}
