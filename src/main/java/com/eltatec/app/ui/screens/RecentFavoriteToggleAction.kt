package com.eltatec.app.ui.screens

import com.eltatec.app.data.AppSettings
import unnamed.w02

/** Favori tap: toggle fav/unfav + list version bump. */
internal class RecentFavoriteToggleAction(
    private val destination: AppSettings.RecentDestination,
    private val listVersion: w02,
) : () -> Unit {
    override fun invoke() {
        // The setting changes before the version bump, so anything reacting to the new version
        // already sees the toggled favorite.
        AppSettings.toggleFavoriteDestination(destination.lat, destination.lon)
        // Bump list version: delegate'ten oku, +1 yaz.
        val version = `InputStep$lambda$4`(listVersion)
        // The current value is read before version + 1 is written. For example, 7 becomes 8.
        `InputStep$lambda$5`(listVersion, version + 1)
    }
}
