package com.eltatec.app.ui.screens

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult

import com.eltatec.app.data.DrivingModeManager

/** Desactiva el modo conducción al salir de la composición. */
class DrivingModeDisposable(private val context: Context) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves composition or its keys change.
     */
    override fun dispose() { DrivingModeManager.INSTANCE.deactivate(context) }
}
