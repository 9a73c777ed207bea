/*
 * Checks that MediaPlaybackController, once attached to the application, follows the session that
 * the MediaSessionManager shadow reports. Its snapshot takes the session's title, then its playing
 * state after a playback-state callback, and turns null once the session is destroyed. The test
 * sets the shadow controller's package, metadata and state before it fires any callback. It idles
 * the main looper after each callback, so the posted update has run before the snapshot is read.
 */
package com.eltatec.app.data

import android.app.Application
import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Looper
import com.eltatec.app.data.media.MediaPlaybackController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPlaybackControllerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun followsTheActiveSessionUntilItIsDestroyed() {
        // A real session's controller, whose shadow lets the test set what it reports and fire its
        // callbacks.
        val controller = MediaSession(app, "player").controller
        shadowOf(controller).setPackageName("org.example.music")
        shadowOf(controller).setMetadata(
            MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song").build()
        )
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(controller)

        assertTrue(MediaPlaybackController.attach(app).isSuccess)
        assertEquals("Song", MediaPlaybackController.snapshot.value!!.title)
        assertFalse(MediaPlaybackController.snapshot.value!!.isPlaying)

        val playing = PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build()
        shadowOf(controller).setPlaybackState(playing)
        shadowOf(controller).executeOnPlaybackStateChanged(playing)
        // The new state reaches the snapshot only after the main looper runs what was posted to
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MediaPlaybackController.snapshot.value!!.isPlaying)

        shadowOf(controller).executeOnSessionDestroyed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(MediaPlaybackController.snapshot.value)
    }
}
