/*
 * Forces an update check, then sets a localized message saying whether an update is available.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.UpdateChecker

suspend fun runUpdateCheck(checker: UpdateChecker, checkResultMessage: MutableState<String?>) {
    checker.forceCheck()
    // Read only after forceCheck returns; a null value selects the up-to-date label.
    val update = checker.availableUpdate.value
    checkResultMessage.value = if (update != null) AppSettings.label("update_check_found") else AppSettings.label("update_check_uptodate")
}
