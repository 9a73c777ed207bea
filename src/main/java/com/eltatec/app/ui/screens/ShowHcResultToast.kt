/*
 * Shows a long toast with the localized Health Connect export success or failure label.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import android.widget.Toast
import com.eltatec.app.data.AppSettings

fun showHcResultToast(ctx: Context, ok: Boolean) {
    val msgId = if (ok) "hc_export_success" else "hc_export_failed"
    Toast.makeText(ctx, AppSettings.label(msgId), Toast.LENGTH_LONG).show()
}
