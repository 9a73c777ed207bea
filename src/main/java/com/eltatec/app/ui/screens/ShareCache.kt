/*
 * Runs the cache-share callback, feeding each progress report into the progress state, then stores
 * the resulting stats and clears progress on the main thread.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.OsmOverpassClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shareCache(onShareCache: suspend ((Int, Int) -> Unit) -> OsmOverpassClient.BulkUploadStats, shareProgress: MutableState<Pair<Int, Int>?>, shareState: MutableState<OsmOverpassClient.BulkUploadStats?>) {
    // Progress is written from whatever thread the callback reports on; a report of 3 done out of
    // 10 becomes Pair(3, 10).
    val stats = onShareCache { done, total -> shareProgress.value = Pair(done, total) }
    // UI state is updated on the main thread
    withContext(Dispatchers.Main) {
        applyShareResult(stats, shareState, shareProgress)
    }
}
