/*
 * Drives sport features from each non-null GPS fix. It updates the elevation accumulator, starts
 * or stops the Tizen bridge depending on whether the vehicle type is bicycle or pedestrian, and
 * publishes gain, loss and slope. For those two types only, it takes distance and duration from
 * the trip recorder, derives average speed and pace, and pushes them to Wear OS, Tizen and Garmin.
 * The Garmin payload also carries the active turn-by-turn step.
 */
package com.eltatec.app.data

import android.content.Context
import com.eltatec.app.data.garmin.GarminBridge
import com.eltatec.app.data.tizen.TizenBridge
import kotlinx.coroutines.flow.FlowCollector

internal class TripStatsCollector(
    private val sportAccum: SportStatsAccumulator,
    private val tripRecorder: TripRecorder,
    private val context: Context,
) : FlowCollector<GpsSpeedProvider.Fix?> {
    override suspend fun emit(value: GpsSpeedProvider.Fix?) {
        value ?: return

        // Mise à jour des stats dénivelé
        sportAccum.onFix(value.lat, value.lon, value.altitudeM)

        val vehicleType = AppSettings.vehicleType
        val isSport = vehicleType == AppSettings.VehicleType.BICYCLE ||
            vehicleType == AppSettings.VehicleType.PEDESTRIAN
        // TizenBridge : démarre automatiquement en sport, s'arrête en voiture
        if (isSport && !TizenBridge.running.value) {
            TizenBridge.start()
        } else if (!isSport && TizenBridge.running.value) {
            TizenBridge.stop()
        }

        SportStatsHolder.publish(
            gainM    = sportAccum.gainM,
            lossM    = sportAccum.lossM,
            slopePct = sportAccum.slopePct,
        )

        // Push stats → Garmin + Wear OS + Samsung Tizen (uniquement sports)
        val pushVehicleType = AppSettings.vehicleType
        if (pushVehicleType == AppSettings.VehicleType.BICYCLE ||
            pushVehicleType == AppSettings.VehicleType.PEDESTRIAN) {

            // Wear OS : push toutes les stats (running/IDLE compris)
            val tripRunning = tripRecorder.tripState.value != TripState.IDLE
            val distKm = tripRecorder.currentTripDistanceKm
            val durS   = tripRecorder.currentTripDurationS
            // Average speed in km/h from kilometres and seconds stays zero until some time has
            // passed; for example, 2 km over 600 s gives 3600*2/600 = 12.
            val avgKmh = if (durS > 0) (3600f * distKm / durS).coerceAtLeast(0f) else 0f
            WearStatsBroadcaster.push(
                context  = context.applicationContext,
                recording = tripRunning,
                speedKmh = value.speedKmh,
                avgSpeedKmh = avgKmh,
                distanceKm = distKm,
                elevationGainM = sportAccum.gainM,
                elevationLossM = sportAccum.lossM,
                slopePct = sportAccum.slopePct,
                durationS = durS,
            )

            val isPedestrian = pushVehicleType == AppSettings.VehicleType.PEDESTRIAN
            // Pace in seconds per km exists only for pedestrians past 0.05 km, so very short
            // distances give no pace; for example, 600 s over 2 km gives 300.
            val paceSec = if (isPedestrian && distKm > 0.05f) (durS / distKm).toInt() else null

            // Pedestrians get pace and no average speed, and cyclists get average speed and no
            // pace.
            TizenBridge.pushStats(
                TizenBridge.TripStatsPayload(
                    speedKmh  = value.speedKmh,
                    distKm    = distKm,
                    paceSec   = paceSec,
                    avgKmh    = if (!isPedestrian) avgKmh else null,
                    gainM     = sportAccum.gainM,
                    isPedestrian = isPedestrian,
                )
            )

            // Garmin — inclut les données turn-by-turn si l'itinéraire est actif
            val inBoundsTurn = TurnByTurnEngine.activeStep.value?.takeUnless { it.wrongDirection }
            GarminBridge.pushStats(GarminBridge.TripStatsPayload(
                speedKmh  = value.speedKmh,
                distKm    = distKm,
                paceSec   = paceSec,
                avgKmh    = if (!isPedestrian) avgKmh else null,
                gainM     = sportAccum.gainM,
                isRunning = isPedestrian,
                turnManeuverType     = inBoundsTurn?.maneuverType,
                turnManeuverModifier = inBoundsTurn?.maneuverModifier,
                turnDistanceM        = inBoundsTurn?.distanceM,
                turnRoadName         = inBoundsTurn?.roadName,
                turnExitNumber       = inBoundsTurn?.exitNumber ?: 0,
            ))
        }
    }
}
