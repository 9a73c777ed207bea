/*
 * Keeps two picked-coordinate holders in step with the map center. On every scroll and every zoom
 * it reads mapView.mapCenter once and passes its latitude and longitude, together with pickedLat
 * and pickedLon, to the two MapPickStep helpers.
 */
package com.eltatec.app.ui.screens

import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.views.MapView
import unnamed.w02

/** Her scroll/zoom'da harita merkezi okunur → seçilen nokta. */
class PickMapListener(
    private val mapView: MapView,
    private val pickedLat: w02,
    private val pickedLon: w02,
) : MapListener {
    override fun onScroll(event: ScrollEvent): Boolean {
        // Both axes come from a single mapCenter read, so the latitude and longitude handed on
        // belong to the same position.
        val center = mapView.mapCenter
        `MapPickStep$lambda$2`(pickedLat, center.latitude)
        `MapPickStep$lambda$5`(pickedLon, center.longitude)
        return false
    }

    override fun onZoom(event: ZoomEvent): Boolean {
        val center = mapView.mapCenter
        `MapPickStep$lambda$2`(pickedLat, center.latitude)
        `MapPickStep$lambda$5`(pickedLon, center.longitude)
        return false
    }
}
