package com.eltatec.app.ui.components

import android.content.Context
import androidx.compose.runtime.MutableState
import com.eltatec.app.data.RoundTripRouter
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Action: runs generateManyRoutes under a global timeout and publishes the
 * result. On timeout, sets failure to SERVER_UNREACHABLE; on an empty result,
 * takes the router's failure and detail; on success, selects the middle
 * candidate. Always clears the loading flag.
 */
internal suspend fun regenerateRoutes(
    context: Context,
    originLat: Double,
    originLon: Double,
    profile: RoundTripRouter.Profile,
    lengthKm: Float,
    candidates: MutableState<List<RoundTripRouter.RouteOffer>>,
    failure: MutableState<RoundTripRouter.FailureReason?>,
    failureDetail: MutableState<String?>,
    selectedIndex: MutableState<Int>,
    loading: MutableState<Boolean>,
) {
    // One limit covers the whole multi-candidate call, not each candidate.
    val oneShotTimeoutMs = 90_000L
    // A timeout yields null instead of throwing, which the first branch below turns into
    // SERVER_UNREACHABLE.
    val many = withTimeoutOrNull(oneShotTimeoutMs) {
        generateManyRoutes(
            context = context,
            originLat = originLat,
            originLon = originLon,
            profile = profile,
            lengthKm = lengthKm,
        )
    }

    if (many == null) {
        candidates.value = emptyList()
        failure.value = RoundTripRouter.FailureReason.SERVER_UNREACHABLE
        // Records the limit, e.g. "wizard:global_timeout=90000ms".
        failureDetail.value = "wizard:global_timeout=${oneShotTimeoutMs}ms"
    } else if (many.successes.isEmpty()) {
        candidates.value = emptyList()
        failure.value = many.failure
        failureDetail.value = many.failureDetail
    } else {
        candidates.value = many.successes
        // Middle candidate: 3 successes give index 1, 2 give 1, 1 gives 0.
        selectedIndex.value = many.successes.size / 2
        failure.value = null
        failureDetail.value = null
    }

    // Reached after every branch above.
    loading.value = false
}
