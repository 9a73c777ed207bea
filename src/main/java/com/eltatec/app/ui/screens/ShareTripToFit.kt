package com.eltatec.app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.HealthConnectExporter
import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Trigger a Health Connect export for [trip].
 *
 * If [HealthConnectExporter.hasAllPermissions] reports missing
 * permissions, the trip is stored in [tripToShareToFitDelegate] and the
 * permission request is launched instead.
 *
 * Otherwise the trip's points are loaded on the IO dispatcher, exported,
 * and a toast on the main dispatcher reports the outcome:
 *   - `true`  → "hc_export_success"
 *   - `false` → "hc_export_failed"
 */
internal suspend fun shareTripToFit(
    ctx: Context,
    trip: Trip,
    hcPermissionLauncher: ActivityResultLauncher<Set<String>>,
    tripDb: TripDatabase,
    tripToShareToFitDelegate: MutableState<Trip?>,
) {
    val hasPerms = HealthConnectExporter.hasAllPermissions(ctx)
    if (!hasPerms) {
        // Park the trip and ask for the Health Connect permissions.
        tripToShareToFitDelegate.value = trip
        HealthConnectExporter.launchPermissionRequest(hcPermissionLauncher)
        // Nothing is exported on this path; the trip stays in the delegate so it can be exported
        // once the permissions are granted.
        return
    }

    // The points query runs on IO so it does not block the caller's dispatcher, which may be Main.
    val points = withContext(Dispatchers.IO) {
        tripDb.getPoints(trip.id)
    }
    val wrote = HealthConnectExporter.exportTrip(ctx, trip, points)
    // Toast needs a Looper thread, so it is shown on Main whatever dispatcher the caller uses.
    withContext(Dispatchers.Main) {
        Toast.makeText(
            ctx,
            if (wrote) AppSettings.label("hc_export_success")
            else AppSettings.label("hc_export_failed"),
            Toast.LENGTH_LONG,
        ).show()
    }
}
