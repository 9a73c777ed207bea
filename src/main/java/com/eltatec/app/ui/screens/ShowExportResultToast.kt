/*
 * Shows a long toast with a localized label for the export outcome.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import android.widget.Toast
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.Trip

fun showExportResultToast(ok: Boolean, filtered: List<Trip>, ctx: Context) {
    // Failure wins over emptiness, so a failed export of zero trips shows the error.
    val msg = if (!ok) AppSettings.label("history_trip_error_title")
             else if (filtered.isEmpty()) AppSettings.label("history_export_empty")
             else AppSettings.label("history_export_success")
    Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show()
}
