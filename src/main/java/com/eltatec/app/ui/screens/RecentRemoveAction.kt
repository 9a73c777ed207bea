/*
 * Delete action for one recent destination: it removes the entry from AppSettings by its
 * coordinates, then advances the list version by one.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.AppSettings
import unnamed.w02

/** Çöp tap: kaydı siler + list version bump. */
internal class RecentRemoveAction(
    private val destination: AppSettings.RecentDestination,
    private val listVersion: w02,
) : () -> Unit {
    override fun invoke() {
        AppSettings.removeRecentDestination(destination.lat, destination.lon)
        // The version is written only after removeRecentDestination returns; if that call throws,
        // listVersion is left unchanged.
        val version = `InputStep$lambda$4`(listVersion)
        `InputStep$lambda$5`(listVersion, version + 1)
    }
}
