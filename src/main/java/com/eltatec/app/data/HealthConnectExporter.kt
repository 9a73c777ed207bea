package com.eltatec.app.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseRoute
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.metadata.Metadata
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale

object HealthConnectExporter {

    private const val TAG = "HealthConnect"

    // Write-only scope: exercise sessions and their routes.
    val REQUIRED_PERMISSIONS: Set<String> = setOf(
        HealthPermission.getWritePermission(ExerciseSessionRecord::class),
        "android.permission.health.WRITE_EXERCISE_ROUTE"
    )

    /** Session title: app name, localised vehicle word and start date. */
    private fun buildTitle(trip: Trip): String {
        // Locale.US fixes the digits and layout, giving titles like "EltaTec · Walking ·
        // yyyy-MM-dd HH:mm". The time shown uses the device's default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val date = sdf.format(Date(trip.startTime))
        // Localised vehicle word, falling back to English when no label is set.
        val vehicle = when (trip.vehicleType) {
            "PEDESTRIAN" -> AppSettings.label("vehicle_pedestrian").ifBlank { "Walking" }
            "BICYCLE"    -> AppSettings.label("vehicle_bicycle").ifBlank    { "Bike" }
            else -> error("unreachable — guarded by isExportable")
        }
        return "EltaTec · $vehicle · $date"
    }

    /** Maps the Health Connect SDK status to an [Availability]. */
    fun availability(context: Context): Availability {
        // Any status not matched by the two cases below maps to NOT_SUPPORTED.
        return when (HealthConnectClient.getSdkStatus(context, HC_PROVIDER_PACKAGE)) {
            HealthConnectClient.SDK_AVAILABLE -> Availability.INSTALLED
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> Availability.NEEDS_UPDATE
            HealthConnectClient.SDK_UNAVAILABLE -> Availability.NOT_SUPPORTED
            else -> Availability.NOT_SUPPORTED
        }
    }

    /** Convenience — true iff the required scopes are already granted. */
    suspend fun hasAllPermissions(context: Context): Boolean {
        if (availability(context) != Availability.INSTALLED) return false
        // Any failure while reading the grants counts as not granted, so callers never see an
        // exception from this check.
        return try {
            val client = HealthConnectClient.getOrCreate(context)
            val granted = client.permissionController.getGrantedPermissions()
            granted.containsAll(REQUIRED_PERMISSIONS)
        } catch (t: Throwable) {
            false
        }
    }

    /** Build the Play Store deep-link for the install / update redirect.
     *  Opens directly on HC's Play Store page. */
    fun playStoreIntent(): Intent {
        val uri = Uri.parse(
            "market://details?id=$HC_PROVIDER_PACKAGE&url=healthconnect%3A%2F%2Fonboarding"
        )
        return Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.android.vending")
            putExtra("overlay", true)
            putExtra("callerId", "com.eltatec.app")
        }
    }

    /** Ask the user, via HC's own permission UI, for the scopes we need. */
    fun launchPermissionRequest(launcher: ActivityResultLauncher<Set<String>>) {
        launcher.launch(REQUIRED_PERMISSIONS)
    }

    fun requestPermissionContract(): ActivityResultContract<Set<String>, Set<String>> =
        PermissionController.createRequestPermissionResultContract()

    /** Only walking + bicycle trips are exported to Health Connect. */
    fun isExportable(trip: Trip): Boolean =
        trip.vehicleType == "PEDESTRIAN" || trip.vehicleType == "BICYCLE"

    /** Insert a single trip as an ExerciseSessionRecord.
     *
     *  Returns false when:
     *    - the trip type isn't walking/bike
     *    - HC isn't installed on this device
     *    - trip bounds are missing or nonsensical (endTime <= startTime)
     *    - the insert fails
     */
    suspend fun exportTrip(
        context: Context,
        trip: Trip,
        points: List<TripPoint>
    ): Boolean {
        // This is checked first so that buildTitle and the exerciseType mapping below never reach
        // their error branches.
        if (!isExportable(trip)) {
            Log.w(TAG, "Refusing to export non-fitness trip ${trip.id} (type=${trip.vehicleType})")
            return false
        }
        if (availability(context) != Availability.INSTALLED) {
            Log.w(TAG, "Health Connect not installed — cannot export")
            return false
        }
        // Refuse to export a session without a real end.
        val endTime = trip.endTime
        if (endTime == null) {
            Log.w(TAG, "Trip ${trip.id} has no endTime — refusing to export")
            return false
        }
        val startInstant = Instant.ofEpochMilli(trip.startTime)
        val endInstant   = Instant.ofEpochMilli(endTime)
        // Equal bounds are refused too, so every exported session lasts at least 1 ms and
        // endInstant.minusMillis(1) below never falls before startInstant.
        if (endInstant.isBefore(startInstant) || endInstant == startInstant) {
            Log.w(TAG, "Trip ${trip.id} endTime <= startTime — refusing to export")
            return false
        }
        // From here on, any failure, including a rejected insert, is logged and returned as false
        // instead of being thrown.
        return try {
            val client = HealthConnectClient.getOrCreate(context)
            val locations = points.map { p ->
                // Clamp route timestamps inside the session's [start, end)
                // window instead of dropping the out-of-range samples.
                val ts = Instant.ofEpochMilli(p.timestamp).let { raw ->
                    when {
                        raw.isBefore(startInstant) -> startInstant
                        // The end is exclusive: with a session ending at 10:30:00.000, a sample at
                        // or after that time becomes 10:29:59.999, and one before the start
                        // becomes the start itself.
                        !raw.isBefore(endInstant)  -> endInstant.minusMillis(1)
                        else                       -> raw
                    }
                }
                ExerciseRoute.Location(
                    time = ts,
                    latitude = p.lat,
                    longitude = p.lon
                )
            }
            // The route is only attached when its write permission is granted.
            val granted = client.permissionController.getGrantedPermissions()
            // This scope is also in REQUIRED_PERMISSIONS, but a user may grant sessions without
            // routes, and the session is still inserted in that case.
            val canWriteRoute = "android.permission.health.WRITE_EXERCISE_ROUTE"
                .let { it in granted }

            // A route needs at least two locations. With fewer points, or without the route scope,
            // the session is inserted with no route.
            val route = if (canWriteRoute && locations.size >= 2) {
                ExerciseRoute(locations)
            } else null

            // The offset is taken from the device zone at the session start, matching the title.
            val zone = ZonedDateTime.ofInstant(startInstant, ZoneId.systemDefault()).offset

            val exerciseType = when (trip.vehicleType) {
                "PEDESTRIAN" -> ExerciseSessionRecord.EXERCISE_TYPE_WALKING
                "BICYCLE"    -> ExerciseSessionRecord.EXERCISE_TYPE_BIKING
                else         -> error("unreachable — guarded by isExportable")
            }

            val record = ExerciseSessionRecord(
                metadata = Metadata.manualEntry(),
                startTime = startInstant,
                // Both ends use the same UTC offset.
                startZoneOffset = zone,
                endTime = endInstant,
                endZoneOffset = zone,
                exerciseType = exerciseType,
                title = buildTitle(trip),
                exerciseRoute = route
            )

            client.insertRecords(listOf(record))
            Log.i(TAG, "Trip ${trip.id} exported to Health Connect (route=${locations.size} pts)")
            true
        } catch (t: Throwable) {
            Log.w(TAG, "Health Connect export failed for trip ${trip.id}: ${t.message}", t)
            false
        }
    }

    /** Three-state availability. */
    enum class Availability {
        INSTALLED,
        /** HC is present but needs an update. */
        NEEDS_UPDATE,
        /** HC is unavailable on this device. */
        NOT_SUPPORTED
    }

    private const val HC_PROVIDER_PACKAGE = "com.google.android.apps.healthdata"
}
