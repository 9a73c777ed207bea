/*
 * Deletes all community data through the repository, logging a warning under the SettingsScreen
 * tag instead of throwing if that fails.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import android.util.Log
import com.eltatec.app.data.community.CommunityRepository

suspend fun wipeCommunityOnOptOut(context: Context) {
    try {
        CommunityRepository.get(context).wipeAll()
    } catch (e: Throwable) {
        Log.w("SettingsScreen", "community wipeAll failed on opt-out: " + e.message)
    }
}
