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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowTextToSpeech

/** Issue 21's voice job: a spoken command runs through the router and its reply is spoken. */
@RunWith(RobolectricTestRunner::class)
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

    /** Opens the voice screen, answers its recognizer with [words] and returns what is spoken. */
    private fun say(words: String): String {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(VoiceCommandActivity::class.java, VoiceCommandActivity.newIntent(app)).setup()
        val voice = screen.get()
        val stt = shadowOf(voice).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, stt.intent.action)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.clearLastSpokenText()
        shadowOf(voice).receiveResult(stt.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(words)))
        waitFor("the reply to '$words'") { tts.lastSpokenText != null }
        screen.close()
        return tts.lastSpokenText
    }

    @Test
    fun startTripIsSpokenAndStartsATripAndAnUnknownPhraseGetsTheFallback() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.setOnboardingCompleted(true)
        // Frames come as time passes: the voice screen's pulse never stops asking for the next one.
        ShadowChoreographer.setPaused(true)
        // The phone has a speech recognizer, and the microphone is allowed.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "recognizer"; name = "Recognizer" } })
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ComposeTree.settle()
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
            val recorder = controller.get().driverAid!!.tripRecorder
            runBlocking { recorder.onFix(48.85, 2.35, 0f, false) }
            assertEquals(AppSettings.label("voice_trip_started"), say("start trip"))
            assertEquals(TripState.RECORDING, recorder.tripState.value)
            assertEquals(AppSettings.label("voice_not_understood"), say("purple elephants dance"))
            runBlocking { recorder.forceEndTrip() }
            controller.get().driverAid!!.tripDb.deleteAll()
        }
        // The closed screens' last dispatches run now (a frame that Robolectric's reset dropped would
        // leave Compose waiting for it in the next test of this sandbox).
        ComposeTree.settle()
    }
}
