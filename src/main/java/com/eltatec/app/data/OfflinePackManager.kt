package com.eltatec.app.data

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Offline map packs (regions pinned for use without network). */
class OfflinePackManager {

    companion object {
        private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        /**
         * At app start: re-links the tiles of every pinned pack into osmdroid's live cache,
         * in the background (the body is in WarmRasterMirrorStatic.kt).
         */
        fun warmRasterMirrorStatic(app: Context) {
            val context = app.applicationContext
            scope.launch { com.eltatec.app.data.warmRasterMirrorStatic(context) }
        }
    }
}
