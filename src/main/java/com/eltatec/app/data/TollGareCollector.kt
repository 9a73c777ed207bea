/*
 * For each GPS fix, shows the nearby toll station when it is approaching and toll alerts are
 * enabled, and otherwise clears it. The shared TollGareRef keeps the last shown name, so an alert
 * fires only when the name changes, and the alert key is cleared once no station remains.
 */
package com.eltatec.app.data

import com.eltatec.app.engine.EltaTecManager
import kotlinx.coroutines.flow.FlowCollector

private class TollGareCollector(
    private val engine: EltaTecManager,
    private val prevTollGare: TollGareRef,
) : FlowCollector<GpsSpeedProvider.Fix?> {
    override suspend fun emit(value: GpsSpeedProvider.Fix?) {
        // A null fix leaves both the display and the stored name unchanged.
        val fix = value ?: return
        val nearby = TollPairesRepository.findNearbyGare(fix.lat, fix.lon, fix.bearingDeg, 2000)
        val gareName = nearby?.takeIf { it.approaching && AppSettings.tollAlertsEnabled }?.gare?.name
        if (gareName != null) {
            engine.updateTollAhead(nearby!!.distanceM, gareName)
        } else {
            engine.updateTollAhead(null, null)
        }
        // Alerte si nouveau péage approché
        if (gareName != null && gareName != prevTollGare.name) {
            engine.dispatchTollProximityAlert(nearby!!.distanceM, gareName)
        } else if (gareName == null && prevTollGare.name != null) {
            engine.clearTollProximityKey()
        }
        prevTollGare.name = gareName
    }
}

/** The last toll station alerted, kept across fixes. */
internal class TollGareRef(var name: String? = null)
