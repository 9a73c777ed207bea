/*
 * Pairs an optional vehicle type with an icon and a text key that resolves to a display label.
 */
package com.eltatec.app.ui.components

import androidx.compose.runtime.Composable
import unnamed.ImageVector2 as ImageVector
import com.eltatec.app.data.AppSettings

/** Entrée véhicule avec icône et clé i18n. */
internal data class VehicleEntry(
    val type:          String?,
    val icon:          ImageVector,
    val labelKey:      String,
    val labelFallback: String,
) {
    /**
     * A blank translation falls back to labelFallback.
     */
    @Composable
    fun label(): String = AppSettings.label(labelKey).ifBlank { labelFallback }
}
