package com.eltatec.app.ui.components

import android.content.Context
import com.eltatec.app.data.RoundTripRouter

/**
 * Action: asks RoundTripRouter.generateMany for three loop candidates of
 * [lengthKm] around the origin.
 */
internal suspend fun generateManyRoutes(
    context: Context,
    originLat: Double,
    originLon: Double,
    profile: RoundTripRouter.Profile,
    lengthKm: Float,
): RoundTripRouter.ManyResult {
    // Asks for 3 candidates; the caller then selects the middle one.
    return RoundTripRouter.generateMany(
        context,
        originLat,
        originLon,
        profile,
        lengthKm,
        3,
    )
}
