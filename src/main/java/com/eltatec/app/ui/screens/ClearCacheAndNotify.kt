/*
 * Runs the cache-clear callback on the caller's dispatcher, then switches to the main thread to
 * show the cleared count and bump the refresh counter.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearCacheAndNotify(onClearCache: () -> Int, cacheMessage: MutableState<String?>, refresh: MutableState<Int>) {
    val n = onClearCache.invoke()
    // UI state is updated on the main thread
    withContext(Dispatchers.Main) {
        showCacheClearedNotice(n, cacheMessage, refresh)
    }
}
