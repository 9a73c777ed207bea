/*
 * Publishes the finished bulk upload stats to the share state and clears the progress pair, which
 * ends the progress display.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.OsmOverpassClient

fun applyShareResult(stats: OsmOverpassClient.BulkUploadStats, shareState: MutableState<OsmOverpassClient.BulkUploadStats?>, shareProgress: MutableState<Pair<Int, Int>?>) {
    shareState.value = stats
    shareProgress.value = null
}
