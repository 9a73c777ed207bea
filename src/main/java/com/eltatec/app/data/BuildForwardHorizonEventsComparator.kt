package com.eltatec.app.data

/**
 * Orders upcoming events by ascending distance.
 */
class BuildForwardHorizonEventsComparator(
) : Comparator<UpcomingEvents.UpcomingEvent> {
    /**
     * Equal distances compare as 0, so a stable sort keeps their original order.
     */
    override fun compare(a: UpcomingEvents.UpcomingEvent, b: UpcomingEvents.UpcomingEvent): Int =
        compareValues(a.distanceM, b.distanceM)
}
