package com.eltatec.app.data

import android.location.Location
import com.eltatec.app.audio.AlertSoundManager
import com.eltatec.app.engine.EltaTecManager
import kotlinx.coroutines.delay

/**
 * Drives a route without moving, to try the guidance: a simulated fix every tick along the steps'
 * geometry at the fixture's speed, given to the engine (speed, position, heading) and to the
 * turn-by-turn engine, which speaks its cues.
 */
object NavSimulator {

    /** How the simulated car drives: its speed and the time between two fixes. */
    data class Fixture(val speedKmh: Float = 50f, val tickMs: Long = 1_000L)

    suspend fun drive(steps: List<OsrmRouter.Step>, fixture: Fixture, engine: EltaTecManager, soundManager: AlertSoundManager) {
        val points = steps.flatMap { OsrmRouter.decodePolyline(it.geometry, 6) }
        if (points.isEmpty()) return
        val stride = fixture.speedKmh / 3.6f * fixture.tickMs / 1000f
        var (lat, lon) = points[0]
        val r = FloatArray(2)
        for ((toLat, toLon) in points.drop(1)) {
            Location.distanceBetween(lat, lon, toLat, toLon, r)
            // Points closer than a stride are passed over; the fix lands on the geometry every stride.
            var left = r[0]
            while (left >= stride) {
                val f = stride / left
                lat += (toLat - lat) * f
                lon += (toLon - lon) * f
                left -= stride
                engine.updateGpsSpeed(fixture.speedKmh)
                engine.updateGpsPosition(lat, lon)
                engine.updateBearing(r[1])
                TurnByTurnEngine.onFix(lat, lon, fixture.speedKmh, soundManager)
                delay(fixture.tickMs)
            }
        }
        engine.updateGpsSpeed(0f)
    }

    /** Ends a drive, finished or not. */
    fun cleanup(onFinished: () -> Unit) {
        onFinished()
    }
}
