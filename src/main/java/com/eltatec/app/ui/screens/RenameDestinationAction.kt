/*
 * Stores the bound destination in renameTarget; the in projection accepts any state typed as a
 * supertype of RecentDestination?.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.AppSettings

internal class RenameDestinationAction(private val destination: AppSettings.RecentDestination, private val renameTarget: MutableState<in AppSettings.RecentDestination?>) : () -> Unit {
    override fun invoke() {
        renameTarget.value = destination
    }
}
