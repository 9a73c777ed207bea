package com.eltatec.app.ui.components

import com.eltatec.app.data.UpcomingEvents

/** A bar slot showing an event. */
data class BarSlot(
    val event: UpcomingEvents.UpcomingEvent,
    val mergedCount: Int,      // number of events merged into this slot
)
