/*
 * Computes the megabyte figure on the IO dispatcher and stores it as the produced state value.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ClickAction

internal suspend fun usedMbCollectLambda(scope: ProduceStateScope<Long>, onCacheSize: ClickAction) {
    // The blocking call runs off the caller's thread.
    scope.value = withContext(Dispatchers.IO) { usedMbCacheSizeLambda(onCacheSize) }
}
