/*
 * Forwards each nearby-places snapshot to the engine, turning every entry in the fuel, parking,
 * services and charging lists into a NearbyPoi with the same name, distance and coordinates; each
 * list keeps its order and size, and an empty list stays empty.
 */
package com.eltatec.app.data

import com.eltatec.app.engine.EltaTecManager
import com.eltatec.app.engine.NearbyPoi
import com.eltatec.app.engine.NearbyPois
import kotlinx.coroutines.flow.FlowCollector

internal class NearbyPoiCollector(
    private val engine: EltaTecManager,
) : FlowCollector<NearbyPoiSnapshot> {
    override suspend fun emit(value: NearbyPoiSnapshot) {
        engine.updateNearbyPois(NearbyPois(
            fuel     = value.fuel.map    { NearbyPoi(it.name, it.distanceM, it.lat, it.lon) },
            parking  = value.parking.map { NearbyPoi(it.name, it.distanceM, it.lat, it.lon) },
            services = value.services.map{ NearbyPoi(it.name, it.distanceM, it.lat, it.lon) },
            charging = value.charging.map{ NearbyPoi(it.name, it.distanceM, it.lat, it.lon) },
        ))
    }
}
