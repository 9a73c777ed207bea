package com.eltatec.app.data.media

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the first active media session of another app (music, podcast) and publishes
 * what it plays as [snapshot], on Android's media-session API.
 */
object MediaPlaybackController {

    data class Snapshot(val packageName: String, val title: String?, val artist: String?, val isPlaying: Boolean)

    private val _snapshot = MutableStateFlow<Snapshot?>(null)
    /** Null while no session is followed. */
    val snapshot: StateFlow<Snapshot?> = _snapshot.asStateFlow()

    private var controller: MediaController? = null
    private var callback: MediaController.Callback? = null

    /**
     * Starts following the active sessions. Fails (as a [Result]) where the app may not
     * read other apps' sessions.
     */
    @JvmName("attach")
    fun attach(context: Context): Result<Unit> = runCatching {
        val manager = checkNotNull(context.getSystemService(MediaSessionManager::class.java))
        manager.addOnActiveSessionsChangedListener({ switchToController(it?.firstOrNull()) }, null)
        switchToController(manager.getActiveSessions(null).firstOrNull())
    }

    @Synchronized
    private fun switchToController(next: MediaController?) {
        callback?.let { controller?.unregisterCallback(it) }
        controller = next
        callback = next?.let { c -> `MediaPlaybackController$switchToController$cb$1`(c).also { c.registerCallback(it) } }
        refreshSnapshot(next)
    }

    fun refreshSnapshot(next: MediaController?) {
        _snapshot.value = next?.let {
            val meta = it.metadata
            Snapshot(
                packageName = it.packageName,
                title = meta?.getString(MediaMetadata.METADATA_KEY_TITLE),
                artist = meta?.getString(MediaMetadata.METADATA_KEY_ARTIST),
                isPlaying = it.playbackState?.state == PlaybackState.STATE_PLAYING,
            )
        }
    }
}
