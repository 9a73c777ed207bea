/*
 * Triggers a fuel-price refresh each time a non-blank country string is collected, and logs the
 * result. A refresh that throws is logged as a warning and does not end collection.
 */
package com.eltatec.app.data

import android.util.Log
import com.eltatec.app.data.community.FuelPriceRefresher
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-runs [FuelPriceRefresher.refreshNow] whenever a new, non-blank
 * country is emitted.
 */
internal class CountryChangeCollector(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val fuelPriceRefresher: FuelPriceRefresher,
) : FlowCollector<String> {
    @Suppress("TooGenericExceptionCaught")
    override suspend fun emit(value: String) {
        // Blank values return early, so an empty country never starts a refresh.
        if (value.isBlank()) return
        Log.i("FuelPriceRefresher", "country changed to $value — re-running refreshNow")
        runCatching { fuelPriceRefresher.refreshNow() }
            .onSuccess { Log.i("FuelPriceRefresher", "border refresh: $it") }
            .onFailure { Log.w("FuelPriceRefresher", "border refresh failed: ${it.message}") }
    }
}
