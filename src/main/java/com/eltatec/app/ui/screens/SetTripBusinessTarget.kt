/*
 * Records which trip the client dialog applies to, then raises the dialog; a null target is stored
 * unchanged.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState

internal fun setTripBusinessTarget(
    target: Long?,
    pendingBusinessTripId: MutableState<Long?>,
    showClientDialog: MutableState<Boolean>
) {
    pendingBusinessTripId.value = target
    showClientDialog.value = true
}
