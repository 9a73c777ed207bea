/*
 * Gives the device's last cached latitude and longitude by trying the GPS, network and passive
 * providers in that order and keeping the first location returned. A provider that throws counts
 * as having no location. Null means fine-location permission is missing, there is no location
 * service, or no provider has a cached fix.
 */
package com.eltatec.app.data.voice

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

internal suspend fun lastKnownLatLon(context: Context): Pair<Double, Double>? {
    val granted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    if (!granted) return null
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        ?: return null
    // Premier fournisseur qui a une derniere position connue.
    return listOf(
        LocationManager.GPS_PROVIDER,
        LocationManager.NETWORK_PROVIDER,
        LocationManager.PASSIVE_PROVIDER
    ).firstNotNullOfOrNull { provider ->
        runCatching { manager.getLastKnownLocation(provider) }.getOrNull()
    }?.let { Pair(it.latitude, it.longitude) }
}
