/*
 * Holds one timed road alert: its kind, label, distance in metres, nullable speed limit, an
 * optional place name, and trigger and dismissal times in milliseconds.
 */
package com.eltatec.app.engine

/** Transient road alert (speed cameras, hazards, overspeed, etc.). */
data class RoadAlertState(
    val kind: Kind,
    val label: String,
    val distanceM: Int,
    val limitKmh: Int?,
    val triggeredAtMs: Long,
    val dismissAtMs: Long,
    val placeName: String? = null
) {
    /**
     * Lists the fourteen categories an alert can carry.
     */
    enum class Kind {
        SCHOOL, HAZARD, SPEED_DROP, OVERSPEED,
        SPEED_CAMERA, TRAFFIC_SIGNAL, LEVEL_CROSSING, STOP_SIGN,
        DANGEROUS_CURVE, ICE_RISK, HEIGHT_LIMIT, WEIGHT_LIMIT, REST_ALERT, TOLL_PROXIMITY
    }
}
