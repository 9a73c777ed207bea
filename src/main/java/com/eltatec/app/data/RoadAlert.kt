package com.eltatec.app.data

/**
 * A safety / awareness alert shown while riding.
 *
 * Kind is the alert category.
 */
data class RoadAlert(
    val kind: Kind,
    /// Meters to the alert's anchor point.
    val distanceM: Int,
    /// Speed limit in km/h when relevant.
    val limitKmh: Int? = null,
    /// Short human-readable label.
    val label: String,
    /// Human-readable place name for the alert's anchor, or null
    /// when none is known.
    val placeName: String? = null,
    /// Wall-clock millis when the alert was fired.
    val triggeredAtMs: Long = System.currentTimeMillis()
) {
    /**
     * Equality includes triggeredAtMs, so the same alert fired twice compares unequal. copy()
     * keeps the original trigger time.
     */
    enum class Kind {
        SCHOOL,
        HAZARD,
        SPEED_DROP,
        OVERSPEED,
        SPEED_CAMERA,
        TRAFFIC_SIGNAL,
        LEVEL_CROSSING,
        STOP_SIGN,
        DANGEROUS_CURVE,
        HEIGHT_LIMIT,
        WEIGHT_LIMIT
    }
}
