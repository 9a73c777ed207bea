/*
 * Reads the tile count on the IO dispatcher and stores whatever the callback returns, including
 * null, in the tile count state.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun countCachedTiles(tileCount: MutableState<Any?>, onCacheTileCount: () -> Any?) {
    val count = withContext(Dispatchers.IO) {
        readTileCount(onCacheTileCount)
    }
    tileCount.value = count
}
