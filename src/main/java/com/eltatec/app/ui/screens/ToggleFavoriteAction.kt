/*
 * Toggles favorite status for the destination matched by latitude and longitude, then increments
 * listVersion so that whatever observes it sees the change.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.AppSettings

internal class ToggleFavoriteAction(private val destination: AppSettings.RecentDestination, private val listVersion: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        AppSettings.toggleFavoriteDestination(destination.lat, destination.lon)
        listVersion.value = listVersion.value + 1
    }
}
