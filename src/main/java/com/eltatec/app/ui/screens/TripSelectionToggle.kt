/*
 * Callback flipping one id's membership in the selected-id set.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState

/** Callback for toggling trip selection. */
internal class TripSelectionToggle(
    private val selectedIds: MutableState<Set<Long>>,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        val isChecked = id !in selectedIds.value
        // E.g. {1, 2} with id 2 gives {1}; id 3 gives {1, 2, 3}.
        selectedIds.value = if (isChecked) selectedIds.value.plus(id) else selectedIds.value.minus(id)
    }
}
