// Stand-in for Google Play services' FusedLocationProviderClient, answering from the device's
// LocationManager (GPS and network providers).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Updates from every present provider on the looper (the main one when null); the last known fix comes first. */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Looper target = looper != null ? looper : Looper.getMainLooper();
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        listeners.put(callback, listener);
        Location last = null;
        for (String provider : PROVIDERS) {
            if (!manager.getAllProviders().contains(provider)) continue;
            // Each present provider reports at this interval with no distance filter, so up to two
            // fixes per interval can arrive; the priority and fastest interval are dropped by this
            // stub's LocationRequest.
            manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, target);
            if (last == null) last = manager.getLastKnownLocation(provider);
        }
        Location lastKnown = last;
        if (lastKnown != null)
            new Handler(target).post(() -> {
                if (listeners.get(callback) == listener) listener.onLocationChanged(lastKnown);
            });
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
    }
}
