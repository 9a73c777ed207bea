/*
 * Divides the action's Long result by 1024², dropping any remainder.
 */
package com.eltatec.app.ui.screens

import unnamed.ClickAction

internal suspend fun usedMbCacheSizeLambda(onCacheSize: ClickAction): Long {
    return ((onCacheSize() as Long) / (1024L * 1024L))
}
