/*
 * Robolectric tests that drive MainActivity through ComposeTree clicks, scrolls and typing, then
 * check what AppSettings holds after AppSettings.init reads it back, which is how a restart is
 * played here. Each test sets AppSettings first and then opens the screen through started. The
 * tests that use BackendStub pause the Choreographer, so frames run only while ComposeTree.settle
 * lets time pass. They use waitFor to poll the shown texts until the backend's answer is drawn.
 */
package com.eltatec.app.ui

import android.app.DownloadManager
import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Looper
import android.view.WindowManager
import com.eltatec.app.ComposeTree
import com.eltatec.app.EltaTecApp
import com.eltatec.app.MainActivity
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import com.eltatec.app.data.i18n.LABELS_BY_LANGUAGE
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/** With the backend stand-in running: the settings and the update check. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * Runs whatever a test left queued on the main looper, once that test ends.
     */
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds and sets up the activity, settles the first composition, runs block, and returns its
     * value. use closes the controller afterwards, so the activity is gone before the next
     * AppSettings.init or the next started.
     */
    private fun <T> started(block: (MainActivity) -> T): T =
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ComposeTree.settle()
            block(controller.get())
        }

    /**
     * Goes More actions > Settings > category. It scrolls 2000 once only when the category's label
     * is not among the shown texts.
     */
    private fun openCategory(activity: MainActivity, category: String) {
        ComposeTree.click(activity, AppSettings.label("more_actions"))
        ComposeTree.click(activity, AppSettings.label("settings"))
        // The last categories are further down the list.
        if (AppSettings.label(category) !in ComposeTree.texts(activity)) ComposeTree.scroll(activity, 2_000f)
        ComposeTree.click(activity, AppSettings.label(category))
    }

    /** Scrolls down the category until [label] shows, then taps it. */
    private fun tapBelow(activity: MainActivity, label: String) {
        // Checks before each of up to 30 scrolls of 200, so scrolling stops as soon as the label
        // shows, within 6000 in all.
        repeat(30) { if (label !in ComposeTree.texts(activity)) ComposeTree.scroll(activity, 200f) }
        ComposeTree.click(activity, label)
    }

    /** Waits for the stand-in's answer to reach the screen. */
    private fun waitFor(activity: MainActivity, word: String) {
        // The deadline is 20 s in nanoseconds. On timeout the loop just ends, and the caller's
        // next assertion reports the failure.
        val until = System.nanoTime() + 20_000_000_000L
        // Each round settles the tree so that frames run and the answer can reach the texts.
        while (word !in ComposeTree.texts(activity) && System.nanoTime() < until) ComposeTree.settle(100)
    }

    @Test
    fun settingsAreKeptOverARestartAndTheUpdateCheckOffersOnlyANewerVersion() = BackendStub().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        // Frames come as time passes: the download's progress bar never stops asking for the next one.
        ShadowChoreographer.setPaused(true)
        // Start values: keep-screen-on off and weather on, so the clicks below lead to a known
        // result.
        AppSettings.setOnboardingCompleted(true)
        AppSettings.setKeepScreenOn(false)
        AppSettings.setShowWeather(true)
        started { activity ->
            openCategory(activity, "settings_cat_display")
            ComposeTree.click(activity, AppSettings.label("settings_keep_screen_on"))
            // Three weather clicks turn it on → off → on → off, so false is expected below.
            ComposeTree.click(activity, AppSettings.label("settings_show_weather"))
            ComposeTree.click(activity, AppSettings.label("settings_show_weather"))
            ComposeTree.click(activity, AppSettings.label("settings_show_weather"))
        }
        // The next start reads them back from what was stored.
        AppSettings.init(app)
        // One click turned keep-screen-on from false to true.
        assertTrue(AppSettings.keepScreenOn)
        assertFalse(AppSettings.showWeather)

        val release = File(backend.dir, "release.json")
        // A 1,500,000-byte file of zeros, which release.json names as the apk.
        File(backend.dir, "eltatec.apk").writeBytes(ByteArray(1_500_000))
        // With 2.7.0 the check reports up to date, and with 2.8.0 below it offers the update. By
        // isNewer's rules, the installed version is therefore at least 2.7.0 and below 2.8.0.
        release.writeText("""{"version": "2.7.0", "apk": "eltatec.apk"}""")
        started { activity ->
            assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
            openCategory(activity, "settings_cat_advanced")
            ComposeTree.click(activity, AppSettings.label("settings_check_updates"))
            waitFor(activity, AppSettings.label("update_check_uptodate"))
            // Up to date means the update dialog is not shown.
            assertFalse(AppSettings.label("update_available_title") in ComposeTree.texts(activity))

            // The same file is rewritten, and the next check reads it anew.
            release.writeText("""{"version": "2.8.0", "apk": "eltatec.apk"}""")
            ComposeTree.click(activity, AppSettings.label("settings_check_updates"))
            waitFor(activity, AppSettings.label("update_available_title"))
            val texts = ComposeTree.texts(activity)
            assertTrue(texts.toString(), AppSettings.label("update_check_found") in texts)
            // The message template holds a {version} placeholder. Its text before the placeholder,
            // followed by 2.8.0, must begin a shown text, which proves the release's version was
            // filled in.
            assertTrue(texts.toString(), texts.any { it.startsWith(AppSettings.label("update_available_message").substringBefore("{version}") + "2.8.0") })
            // The download goes to the system's DownloadManager; Later gives it up.
            ComposeTree.click(activity, AppSettings.label("update_download"), settleMs = 50)
            // The DownloadManager shadow records each enqueued request.
            val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
            assertEquals(1, downloads.requestCount)
            // The request's URI is the backend's releases path followed by the apk name taken from
            // release.json.
            assertTrue(shadowOf(downloads.getRequest(0)).uri.toString().endsWith("/EltaTec/api/releases/eltatec.apk"))
            ComposeTree.click(activity, AppSettings.label("update_later"))
            // Later closes the dialog.
            assertFalse(AppSettings.label("update_available_title") in ComposeTree.texts(activity))
        }
    }

    /** The gauge's theme and the SOS button, set in Settings > Display, as the main screen shows them. */
    @Test
    fun aGaugeThemePickedInTheSettingsIsDrawnOnTheMainScreenAndKeptOverARestart() {
        ShadowChoreographer.setPaused(true)
        AppSettings.setOnboardingCompleted(true)
        // Metric units make the expert gauge's rail read "30 km".
        AppSettings.setUnitSystem(AppSettings.UnitSystem.METRIC)
        AppSettings.setGaugeMode(true)
        // The expert gauge's rail, which the classic dial doesn't draw.
        val expertRail = "30 km"
        started { activity ->
            assertFalse(expertRail in ComposeTree.texts(activity))
            // The SOS button shows by default, and tapping its switch below hides it.
            assertTrue("SOS" in ComposeTree.texts(activity))
            openCategory(activity, "settings_cat_display")
            tapBelow(activity, AppSettings.label("settings_sos_button"))
            tapBelow(activity, AppSettings.label("gauge_theme_expert"))
            tapBelow(activity, AppSettings.label("digital_theme_amber"))
            // Two back presses lead from the category to the list and then to the main screen.
            repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); ComposeTree.settle() }
            assertTrue(ComposeTree.texts(activity).toString(), expertRail in ComposeTree.texts(activity))
            assertFalse("SOS" in ComposeTree.texts(activity))
        }
        // Reads the stored values as a restart would; the amber theme and the expert gauge must
        // both survive it.
        AppSettings.init(RuntimeEnvironment.getApplication())
        assertEquals("amber", AppSettings.digitalTheme)
        started { activity -> assertTrue(expertRail in ComposeTree.texts(activity)) }
    }

    /** The mini music player, switched on in Settings > Display, shows what the media session plays from the next start. */
    @Test
    fun theMiniMusicPlayerShowsWhatTheMediaSessionPlays() {
        // The cast gives access to EltaTecApp.onCreate, which is run again below.
        val app = RuntimeEnvironment.getApplication() as EltaTecApp
        AppSettings.setOnboardingCompleted(true)
        started { activity ->
            openCategory(activity, "settings_cat_display")
            tapBelow(activity, AppSettings.label("settings_media_player"))
        }
        // The controller of a fresh session; its shadow supplies the package, metadata and state
        // that the app reads.
        val session = MediaSession(app, "player").controller
        shadowOf(session).setPackageName("org.example.music")
        shadowOf(session).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Montclar Blues")
            .putString(MediaMetadata.METADATA_KEY_ARTIST, "The Ring Road").build())
        shadowOf(session).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build())
        // Registers the controller with the MediaSessionManager shadow, where the app looks for
        // active sessions.
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(session)
        // Runs the app's start again so that it picks up the session registered above.
        app.onCreate()
        // A playing session is shown as "▶ title · artist".
        started { activity -> assertTrue(ComposeTree.texts(activity).toString(), "▶ Montclar Blues · The Ring Road" in ComposeTree.texts(activity)) }
    }

    @Test
    fun frenchIsPickedForEveryLabelAndASuggestedTranslationReachesTheBackend() = BackendStub().use { backend ->
        ShadowChoreographer.setPaused(true)
        AppSettings.setOnboardingCompleted(true)
        // The test starts in English so that the switch to French can be seen.
        AppSettings.setLanguage(AppSettings.Language.EN)
        val fr = LABELS_BY_LANGUAGE.getValue(AppSettings.Language.FR)
        started { activity ->
            openCategory(activity, "settings_cat_general")
            ComposeTree.click(activity, AppSettings.label("language"))
            ComposeTree.click(activity, "Français")
            // The screen shows French at once, and the choice is kept.
            val texts = ComposeTree.texts(activity)
            // Two French labels now show in place of the English ones.
            assertTrue(texts.toString(), fr.getValue("settings_cat_general") in texts && fr.getValue("settings_theme") in texts)
            // Once French is chosen, the language list is no longer shown.
            assertFalse(texts.toString(), "Français" in texts)
            // Reads the stored settings again; French must be what was kept.
            AppSettings.init(RuntimeEnvironment.getApplication())
            assertEquals(AppSettings.Language.FR, AppSettings.language)

            ComposeTree.click(activity, fr.getValue("settings_suggest_translation"))
            // Typing "plus tard" lets the French label of update_later be picked as the label to
            // suggest for.
            ComposeTree.type(activity, "plus tard")
            ComposeTree.click(activity, fr.getValue("update_later"))
            // An empty suggestion is not sent: its button does nothing.
            ComposeTree.type(activity, "  ")
            // Whitespace only: nothing is sent, so no file is written and no sending or failure
            // state shows.
            ComposeTree.click(activity, fr.getValue("translation_send"))
            assertFalse(File(backend.dir, "translations.jsonl").exists())
            assertFalse(fr.getValue("translation_sending") in ComposeTree.texts(activity) || fr.getValue("translation_sent_fail") in ComposeTree.texts(activity))
            ComposeTree.type(activity, "Pas maintenant")
            ComposeTree.click(activity, fr.getValue("translation_send"), settleMs = 100)
            waitFor(activity, fr.getValue("translation_sent_ok"))
            // The backend keeps one JSON object per line.
            val kept = File(backend.dir, "translations.jsonl").readLines().map(::JSONObject)
            assertEquals(1, kept.size)
            assertEquals("update_later", kept[0].getString("KeyName"))
            assertEquals("Pas maintenant", kept[0].getString("SuggestedTranslation"))
            assertEquals("FR", kept[0].getString("Lang"))
            // Returns to English, the language the test began with.
            AppSettings.setLanguage(AppSettings.Language.EN)
        }
    }
}
