/*
 * Fills the cleared-cache label with the removed count and increments the refresh counter so
 * readers of that state see a change.
 */
package com.eltatec.app.ui.screens

import androidx.compose.runtime.MutableState
import com.eltatec.app.data.AppSettings

fun showCacheClearedNotice(n: Int, cacheMessage: MutableState<String?>, refresh: MutableState<Int>) {
    // Every "%d" in the label is replaced, so n = 42 yields "42" there.
    cacheMessage.value = AppSettings.label("clear_cache_done").replace("%d", n.toString())
    val _rr = refresh.value; refresh.value = _rr + 1
}
