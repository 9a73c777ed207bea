package com.eltatec.app.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Public multi-event model + flow of upcoming events.
 *
 * Producers call [publish] with a list of events. Consumers collect [events]
 * and render N slots.
 *
 * DISPLAY_HORIZON_M gates what gets shown ; below that up to MAX_SLOTS
 * events are kept, ascending by distance.
 */
object UpcomingEvents {
    const val DISPLAY_HORIZON_M = 20_000  // 20 km look-ahead
    const val MAX_SLOTS = 8

    enum class Kind {
        SPEED_CAMERA,
        CONTROL_ZONE,
        SCHOOL,
        COMMUNITY_HAZARD,
        WEATHER,
        DANGEROUS_CURVE,
        MOTORWAY_JUNCTION,
        TOLL,
        MANEUVER,
        OTHER,
    }

    enum class Severity { INFO, WARN, DANGER, CRITICAL }

    data class UpcomingEvent(
        val distanceM: Int,
        val kind: Kind,
        val severity: Severity,
        val label: String,
    )

    private val _events = MutableStateFlow<List<UpcomingEvent>>(emptyList())
    /** Sorted ascending by [UpcomingEvent.distanceM], already filtered to
     *  DISPLAY_HORIZON_M, capped to MAX_SLOTS. */
    val events: StateFlow<List<UpcomingEvent>> = _events.asStateFlow()

    /** Keeps events within 0..DISPLAY_HORIZON_M, sorts by distance and caps
     *  to MAX_SLOTS. */
    fun publish(list: List<UpcomingEvent>) {
        _events.value = list
            .filter { it.distanceM in 0..DISPLAY_HORIZON_M }
            .sortedBy { it.distanceM }
            .take(MAX_SLOTS)
    }

    /** Drop everything. */
    fun clear() {
        _events.value = emptyList()
    }
}
