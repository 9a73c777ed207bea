package com.eltatec.app.data

import android.location.Address
import android.location.Geocoder
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Coroutine wrapper that single-shots a reverse-geocode call. Returns the
 * first [Address] or null on any failure. On API 33+ the callback variant
 * is used via [suspendCancellableCoroutine]; older devices fall back to the
 * blocking variant dispatched on IO.
 */
suspend fun Geocoder.reverseOne(
    lat: Double,
    lon: Double,
): Address? {
    // The listener overload of getFromLocation exists only from API 33.
    if (Build.VERSION.SDK_INT >= 33) {
        return suspendCancellableCoroutine { cont ->
            val listener =
                object : Geocoder.GeocodeListener {
                    override fun onGeocode(results: MutableList<Address>) {
                        // The isActive check keeps a late callback after cancellation from
                        // resuming a finished continuation.
                        if (cont.isActive) cont.resume(results.firstOrNull())
                    }

                    override fun onError(errorMessage: String?) {
                        // Errors map to null, as the function promises.
                        if (cont.isActive) cont.resume(null)
                    }
                }
            try {
                // Only the first address is used, so at most one result is requested.
                this@reverseOne.getFromLocation(lat, lon, 1, listener)
            } catch (
                @Suppress("TooGenericExceptionCaught")
                t: Throwable,
            ) {
                // A synchronous throw means no callback will arrive, so resume here or the
                // coroutine never completes.
                if (cont.isActive) cont.resume(null)
            }
        }
    }
    // Pre-33 fallback: blocking call on IO so we don't bind the caller
    // to a long network round-trip.
    return withContext(Dispatchers.IO) {
        try {
            @Suppress("DEPRECATION")
            this@reverseOne.getFromLocation(lat, lon, 1)?.firstOrNull()
        } catch (
            @Suppress("TooGenericExceptionCaught")
            t: Throwable,
        ) {
            // Any failure, such as a network error, becomes null.
            null
        }
    }
}
