package com.eltatec.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.speech.tts.TextToSpeech
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import com.eltatec.app.data.ai.AiKeyStore
import com.eltatec.app.ui.voice.VoiceCommandActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTextToSpeech

/** The phone as the AI assistant needs it: its keystore, and a network with validated Internet. */
fun aiReadyPhone() {
    AndroidKeyStoreStandIn.install()
    val app = RuntimeEnvironment.getApplication()
    val cm = app.getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    AiKeyStore.INSTANCE.wipeAll(app)
}

/** Issue 17's job: a Mistral key entered in the AI settings, its test, the quick button's spoken answer and the mic button. */
@RunWith(RobolectricTestRunner::class)
class AiAssistantTest {
    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        AiKeyStore.INSTANCE.wipeAll(RuntimeEnvironment.getApplication())
        AppSettings.setAiAssistantEnabled(false)
        AppSettings.setVoiceTriggerEnabled(false)
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val until = System.nanoTime() + 30_000_000_000L
        while (!check()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < until)
            Thread.sleep(20)
            ComposeTree.settle(100)
        }
    }

    @Test
    fun aMistralKeyIsTestedInTheSettingsAndTheQuickButtonSpeaksTheAnswer() {
        aiReadyPhone()
        // Frames come only as the test lets time pass, and the waits go at a real pace.
        ShadowChoreographer.setPaused(true)
        AppSettings.setOnboardingCompleted(true)
        AppSettings.setAiAssistantEnabled(true)
        AppSettings.setVoiceTriggerEnabled(true)
        BackendStub("ai.py", "eltatec.ai").use { ai ->
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                ComposeTree.settle()
                val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
                tts.onInitListener.onInit(TextToSpeech.SUCCESS)
                val quick = AppSettings.label("ai_quick_btn_cd")
                val mic = AppSettings.label("voice_mic_btn_cd")
                // With no key the quick and mic buttons stay hidden.
                assertFalse(ComposeTree.texts(activity).any { it == quick || it == mic })

                ComposeTree.click(activity, AppSettings.label("more_actions"))
                ComposeTree.click(activity, AppSettings.label("settings"))
                ComposeTree.scroll(activity, 5000f)
                ComposeTree.click(activity, AppSettings.label("settings_cat_privacy"))
                ComposeTree.click(activity, AppSettings.label("ai_settings_title"))
                fun test(key: String): String {
                    ComposeTree.type(activity, AppSettings.label("ai_key_mistral"), key)
                    ComposeTree.click(activity, AppSettings.label("ai_save_key"))
                    ComposeTree.click(activity, AppSettings.label("ai_test_key"))
                    val outcomes = listOf(AppSettings.label("ai_test_ok"), AppSettings.label("ai_test_fail"))
                    waitFor("the test of '$key'") { ComposeTree.texts(activity).any { it in outcomes } }
                    return ComposeTree.texts(activity).first { it in outcomes }
                }
                // An empty key is refused before anything is asked.
                assertEquals(AppSettings.label("ai_test_fail"), test(""))
                assertTrue(ai.received("requests.jsonl").isEmpty())
                assertEquals(AppSettings.label("ai_test_fail"), test("msk-wrong"))
                assertEquals(401, ai.received("requests.jsonl").last().getInt("status"))
                assertEquals(AppSettings.label("ai_test_ok"), test("msk-montclar-2026"))

                repeat(3) { activity.onBackPressedDispatcher.onBackPressed(); ComposeTree.settle() }
                tts.clearLastSpokenText()
                ComposeTree.click(activity, quick)
                waitFor("the spoken answer") { tts.lastSpokenText != null }
                val asked = ai.received("requests.jsonl").last()
                assertEquals("mistral", asked.getString("provider"))
                assertEquals(asked.getJSONObject("answer").getJSONArray("choices").getJSONObject(0).getJSONObject("message")
                    .getString("content"), tts.lastSpokenText)
                assertTrue(tts.lastSpokenText, tts.lastSpokenText.startsWith("Vitesse : 0 km/h"))
                // The mic button opens the voice commands.
                ComposeTree.click(activity, mic)
                assertEquals(VoiceCommandActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            }
        }
    }
}
