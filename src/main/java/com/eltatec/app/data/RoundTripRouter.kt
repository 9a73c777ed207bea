package com.eltatec.app.data

/** Loop routes (round trips) for bike and foot, with the ORS profile of each. */
object RoundTripRouter {

    enum class Profile(val orsId: String) {
        CYCLING_ROAD("cycling-road"),
        CYCLING_MOUNTAIN("cycling-mountain"),
        FOOT_WALKING("foot-walking"),
        FOOT_HIKING("foot-hiking"),
    }

    sealed class Result {
        data class Success(
            val steps: List<OsrmRouter.Step>,
            val polyline: String,
            val distanceKm: Float,
            val durationS: Int,
            val elevationGainM: Int,
            val profile: Profile,
        ) : Result()
    }

    /** A loop's polyline is encoded at precision 5; each point is [lat, lon]. */
    fun decodePolyline(encoded: String): List<DoubleArray> = OsrmRouter.decodePolyline(encoded, 5)
}
