/*
 * Clears every selected trip id and changes the refresh key so readers recompose.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState

/** Clear trip selection. */
internal fun clearSelection(selectedIds: MutableState<Set<Long>>, refreshKey: MutableState<Int>) {
    selectedIds.value = emptySet()
    refreshKey.value = refreshKey.value + 1
}
