package com.eltatec.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Looper
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.TripState
import com.eltatec.app.data.vehicle.FuelKind
import com.eltatec.app.data.vehicle.VehicleEnergyStore
import com.eltatec.app.ui.voice.VoiceCommandActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowTextToSpeech

/** A spoken command runs through the router and its reply is spoken. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VoiceCommandTest {
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, check: () -> Boolean) {
        val until = System.nanoTime() + 30_000_000_000L
        while (!check()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < until)
            ComposeTree.settle(100)
        }
    }

    /**
     * Opens the voice screen, answers its recognizer with [words], one by one as it listens again
     * after each question, and returns what is spoken.
     */
    private fun say(vararg words: String): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(VoiceCommandActivity::class.java, VoiceCommandActivity.newIntent(app)).setup()
        val voice = screen.get()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        val replies = words.map { said ->
            // The recognizer that it starts (the main screen's permission asks go by).
            var stt: ShadowActivity.IntentForResult? = null
            waitFor("the recognizer") {
                stt = generateSequence { shadowOf(voice).nextStartedActivityForResult }.firstOrNull { it.intent.action == RecognizerIntent.ACTION_RECOGNIZE_SPEECH }
                stt != null
            }
            tts.clearLastSpokenText()
            shadowOf(voice).receiveResult(stt!!.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(said)))
            waitFor("the reply to '$said'") { tts.lastSpokenText != null }
            tts.lastSpokenText
        }
        screen.close()
        return replies
    }

    /** Runs [use] on the main screen opened from the launcher, with a speech recognizer and the microphone allowed. */
    private fun onMainScreen(use: (MainActivity) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.setOnboardingCompleted(true)
        // Frames come as time passes: the voice screen's pulse never stops asking for the next one.
        ShadowChoreographer.setPaused(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "recognizer"; name = "Recognizer" } })
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ComposeTree.settle()
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
            use(controller.get())
        }
        // The closed screens' last dispatches run now (a frame that Robolectric's reset dropped would
        // leave Compose waiting for it in the next test of this sandbox).
        ComposeTree.settle()
    }

    @Test
    fun startTripIsSpokenAndStartsATripAndAnUnknownPhraseGetsTheFallback() = onMainScreen { activity ->
        val recorder = activity.driverAid!!.tripRecorder
        runBlocking { recorder.onFix(48.85, 2.35, 0f, false) }
        assertEquals(listOf(AppSettings.label("voice_trip_started")), say("start trip"))
        assertEquals(TripState.RECORDING, recorder.tripState.value)
        assertEquals(listOf(AppSettings.label("voice_not_understood")), say("purple elephants dance"))
        runBlocking { recorder.forceEndTrip() }
        activity.driverAid!!.tripDb.deleteAll()
    }

    @Test
    fun aRefuelSaidWithItsLitresAndPriceShowsInTheEnergyStatistics() = onMainScreen { activity ->
        // A petrol car with a 42 L tank.
        VehicleEnergyStore.setKind(FuelKind.GASOLINE)
        VehicleEnergyStore.setTankCapacityL(42f)
        VehicleEnergyStore.setConsLitersPer100(5.4f)
        assertEquals(listOf("voice_fill_liters", "voice_fill_price_l", "voice_fill_recorded").map(AppSettings::label),
            say("j'ai fait le plein", "42", "1,79"))
        // Settings > Vehicle > "See my energy spending": the refuel and what it cost.
        listOf("more_actions", "settings", "settings_cat_vehicle", "energy_stats_open_btn").forEach {
            waitFor(it) { AppSettings.label(it) in ComposeTree.texts(activity) }
            ComposeTree.click(activity, AppSettings.label(it))
        }
        waitFor("the refuel's cost") { "75.18 €" in ComposeTree.texts(activity) }
    }
}
