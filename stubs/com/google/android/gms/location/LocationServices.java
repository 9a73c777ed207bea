// Stand-in for the host of Play services' fused location (the Play services app, which is not
// here). It takes the place of the play-services-location jar's LocationServices: compiled into
// target/classes, it comes before the jar on the class path. The client it hands out passes the
// fixes that the platform LocationManager receives (under Robolectric: those its shadow
// simulates) to the app's LocationCallback, through the real jar's request and result types.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(
                LocationServices.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("requestLocationUpdates") && args.length == 3
                            && args[1] instanceof LocationCallback && args[2] instanceof Looper) {
                        LocationCallback cb = (LocationCallback) args[1];
                        LocationListener l = (Location loc) ->
                                cb.onLocationResult(LocationResult.create(Collections.singletonList(loc)));
                        listeners.put(cb, l);
                        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                ((LocationRequest) args[0]).getIntervalMillis(), 0f, l, (Looper) args[2]);
                        return Tasks.forResult(null);
                    }
                    if (name.equals("removeLocationUpdates") && args[0] instanceof LocationCallback) {
                        LocationListener l = listeners.remove(args[0]);
                        if (l != null) lm.removeUpdates(l);
                        return Tasks.forResult(null);
                    }
                    if (name.equals("hashCode")) return System.identityHashCode(proxy);
                    if (name.equals("equals")) return proxy == args[0];
                    if (name.equals("toString")) return "FusedLocationProviderClient(LocationManager)";
                    throw new UnsupportedOperationException(name);
                });
    }
}
