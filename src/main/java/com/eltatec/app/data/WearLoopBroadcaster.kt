package com.eltatec.app.data

import android.content.Context
import android.util.Log
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Sends routes to a paired Wear watch. Two callers:
 *
 *  - [push] : a loop suggestion with its polyline and waypoints.
 *  - [pushNavRoute] : a navigation route carrying every Nth OSRM
 *    step coordinate.
 *
 * Builds a `PutDataMapRequest` at the fixed path "/loop_route" so a new
 * route replaces the previous one.
 */
object WearLoopBroadcaster {

    private const val TAG = "WearLoopBroadcaster"
    private const val PATH = "/loop_route"
    /** Target distance between waypoints when sampling. */
    private const val WAYPOINT_EVERY_M = 200.0
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    @Volatile private var appContext: Context? = null

    /** Caches the application context for [pushNavRoute], which has
     *  no Context of its own. */
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun push(context: Context, success: RoundTripRouter.Result.Success) {
        // Sports-only.
        if (!isSportVehicle()) {
            Log.d(TAG, "push skipped — vehicle is ${AppSettings.vehicleType}")
            return
        }
        val polyline = success.polyline
        // A missing polyline is accepted when steps exist, and "pl" is then sent empty.
        if (polyline.isEmpty() && success.steps.isEmpty()) {
            Log.d(TAG, "push skipped — empty polyline AND empty steps")
            return
        }

        // Use the steps when there are any; otherwise decode and
        // sample the polyline.
        val (rawLats, rawLons) = if (success.steps.isNotEmpty()) {
            // Every step's lat/lon is a route vertex, so no sampling
            // is needed.
            Pair(
                DoubleArray(success.steps.size) { success.steps[it].lat },
                DoubleArray(success.steps.size) { success.steps[it].lon }
            )
        } else {
            val pts = RoundTripRouter.decodePolyline(polyline)
            if (pts.size < 2) {
                Log.d(TAG, "push skipped — fewer than 2 polyline points")
                return
            }
            sampleWaypoints(pts, WAYPOINT_EVERY_M)
        }
        val (lats, lons) = rawLats to rawLons
        // The steps branch can yield a single point, hence this second check.
        if (lats.size < 2) {
            Log.d(TAG, "push skipped — fewer than 2 waypoints")
            return
        }

        val now = System.currentTimeMillis()
        val latsArr = FloatArray(lats.size) { lats[it].toFloat() }
        val lonsArr = FloatArray(lons.size) { lons[it].toFloat() }
        pushDataItem(
            context, polyline, latsArr, lonsArr,
            success.distanceKm, success.durationS,
            success.elevationGainM, success.profile.orsId, now,
            isLoop = true, kindLog = "loop"
        )
    }

    /** Push a navigation route to the watch, sampled down to about
     *  256 step points. */
    fun pushNavRoute(
        steps: List<OsrmRouter.Step>,
        distanceKm: Float,
        durationS: Int,
        profileOrsId: String
    ) {
        // Without init(), nav routes are dropped and only logged.
        val ctx = appContext ?: run {
            Log.d(TAG, "pushNavRoute skipped — appContext not initialized (call init() in App.onCreate)")
            return
        }
        if (!isSportVehicle()) {
            Log.d(TAG, "pushNavRoute skipped — vehicle is ${AppSettings.vehicleType}")
            return
        }
        if (steps.size < 2) {
            Log.d(TAG, "pushNavRoute skipped — fewer than 2 steps")
            return
        }
        // Sample to keep the payload small; the last step is always kept.
        val targetCount = 256
        // Ceiling division keeps the result near 256 points: 600 steps give step 3, keeping
        // indices 0, 3 … 597 plus 599, 201 points in all. Up to 256 steps give step 1, so every
        // step is kept.
        val step = ((steps.size + targetCount - 1) / targetCount).coerceAtLeast(1)
        // The last index is kept even when it falls off the stride, and it appears only once when
        // it is already a multiple.
        val sampled = steps.filterIndexed { i, _ -> i % step == 0 || i == steps.size - 1 }
        val lats = FloatArray(sampled.size) { sampled[it].lat.toFloat() }
        val lons = FloatArray(sampled.size) { sampled[it].lon.toFloat() }
        pushDataItem(
            ctx, "", lats, lons,
            distanceKm, durationS,
            elevationGainM = 0, profileOrsId = profileOrsId,
            ts = System.currentTimeMillis(), isLoop = false, kindLog = "nav"
        )
    }

    /* ----------- Internals ----------- */

    private fun isSportVehicle(): Boolean {
        val v = AppSettings.vehicleType
        return v == AppSettings.VehicleType.BICYCLE ||
                v == AppSettings.VehicleType.PEDESTRIAN
    }

    private fun pushDataItem(
        context: Context,
        polyline: String,
        lats: FloatArray,
        lons: FloatArray,
        distanceKm: Float,
        durationS: Int,
        elevationGainM: Int,
        profileOrsId: String,
        ts: Long,
        isLoop: Boolean,
        kindLog: String,
    ) {
        // Returns at once. Delivery runs on the IO scope, and the caller never sees the outcome.
        scope.launch {
            runCatching {
                // Both route kinds share PATH, so a nav route overwrites a loop and the reverse.
                // "lp" tells them apart, and "pl" is empty for nav routes.
                val req = PutDataMapRequest.create(PATH).apply {
                    dataMap.putString("pl", polyline)
                    dataMap.putFloatArray("wlat", lats)
                    dataMap.putFloatArray("wlon", lons)
                    dataMap.putFloat("dk", distanceKm)
                    dataMap.putInt("du", durationS)
                    dataMap.putInt("eg", elevationGainM)
                    dataMap.putString("pr", profileOrsId)
                    // The timestamp makes every push a changed DataItem, so re-sending an
                    // identical route still reaches the watch.
                    dataMap.putLong("ts", ts)
                    dataMap.putBoolean("lp", isLoop)
                }.asPutDataRequest().setUrgent()
                Wearable.getDataClient(context.applicationContext).putDataItem(req).await()
                Log.i(TAG, "pushed $kindLog : $distanceKm km, ${lats.size} waypoints")
            }.onFailure { err ->
                // Failures are only logged.
                Log.w(TAG, "push $kindLog failed (${err.javaClass.simpleName}: ${err.message})")
            }
        }
    }

    /**
     * Subsample [points] down to waypoints spaced at least
     * [targetSpacingM] metres apart along the path. The first and the
     * last point are always kept.
     */
    private fun sampleWaypoints(points: List<DoubleArray>, targetSpacingM: Double): Pair<DoubleArray, DoubleArray> {
        val lats = ArrayList<Double>()
        val lons = ArrayList<Double>()
        // The caller guarantees at least two points.
        lats.add(points[0][0]); lons.add(points[0][1])
        var accumulated = 0.0
        var prevLat = points[0][0]
        var prevLon = points[0][1]
        // The first and last points are handled outside the loop, so only interior points are
        // tested. The distance resets at each kept point, so with vertices 150 m apart every
        // second one is kept.
        for (i in 1 until points.size - 1) {
            val curLat = points[i][0]
            val curLon = points[i][1]
            accumulated += haversineM(prevLat, prevLon, curLat, curLon)
            if (accumulated >= targetSpacingM) {
                lats.add(curLat); lons.add(curLon)
                accumulated = 0.0
            }
            prevLat = curLat
            prevLon = curLon
        }
        val lastIn = points.last()
        // The last point is added whatever the distance, so the final gap can be shorter than
        // targetSpacingM.
        lats.add(lastIn[0]); lons.add(lastIn[1])
        return Pair(lats.toDoubleArray(), lons.toDoubleArray())
    }

    private fun haversineM(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val R = 6_371_000.0
        val φ1 = Math.toRadians(lat1)
        val φ2 = Math.toRadians(lat2)
        val Δφ = Math.toRadians(lat2 - lat1)
        val Δλ = Math.toRadians(lon2 - lon1)
        val a = sin(Δφ / 2).let { it * it } +
                cos(φ1) * cos(φ2) * sin(Δλ / 2).let { it * it }
        // Haversine great-circle distance in metres on a sphere of radius R. For example, 0.001°
        // of latitude gives about 111 m.
        return R * 2 * atan2(kotlin.math.sqrt(a), kotlin.math.sqrt(1 - a))
    }
}
