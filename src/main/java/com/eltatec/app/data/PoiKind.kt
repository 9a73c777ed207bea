package com.eltatec.app.data

/** Kind of an OSM point of interest kept in the road tiles. */
enum class PoiKind {
    SPEED_CAMERA, LEVEL_CROSSING, TRAFFIC_SIGNAL, STOP_SIGN, DANGEROUS_CURVE,
    FUEL_STATION, CHARGING_STATION, PARKING_FREE, SERVICES, TOILETS,
}
