/*
 * Robolectric tests of the AI assistant, driven through the running app's Compose tree. A local
 * backend stub answers the assistant's requests and records each request and answer. Each test
 * calls aiReadyPhone, starts MainActivity and reports the shadow text-to-speech engine as ready.
 * It then compares what the stub recorded with what was spoken, shown or started. tearDown resets
 * the shared key store and the settings flags that the tests switch on.
 */
package com.eltatec.app

import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.speech.tts.TextToSpeech
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import com.eltatec.app.data.ai.AiKeyStore
import com.eltatec.app.ui.voice.VoiceCommandActivity
import org.json.JSONObject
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The phone as the AI assistant needs it: its keystore, and a network with validated Internet. */
fun aiReadyPhone() {
    // Registered first, so that wipeAll below and any later key save find a keystore.
    AndroidKeyStoreStandIn.install()
    val app = RuntimeEnvironment.getApplication()
    val cm = app.getSystemService(ConnectivityManager::class.java)!!
    // One shadow capability set gets both Internet and validated, and then replaces the active
    // network's capabilities.
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    // Clears keys left by an earlier test in the same process, so each test starts with no key
    // saved.
    AiKeyStore.INSTANCE.wipeAll(app)
}

/** The AI assistant: a Mistral key entered in the AI settings, its test, the quick button's spoken answer and the mic button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AiAssistantTest {
    @After
    fun tearDown() {
        // Runs whatever is still posted to the main looper before the shared state below is reset.
        shadowOf(Looper.getMainLooper()).idle()
        AiKeyStore.INSTANCE.wipeAll(RuntimeEnvironment.getApplication())
        // Turns off each flag the tests turn on; onboarding is left completed.
        AppSettings.setAiAssistantEnabled(false)
        AppSettings.setVoiceTriggerEnabled(false)
        AppSettings.setAiFeatureVoiceFallback(false)
        AppSettings.setPredictionBarEnabled(false)
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        // The deadline is 30 seconds of real time. Each failed check sleeps 20 ms and settles the
        // tree before checking again. Passing the deadline fails the test with the given
        // description.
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
        // The stub records each request in requests.jsonl. use closes it when the block ends,
        // after the inner use has closed the activity.
        BackendStub("ai.py", "eltatec.ai").use { ai ->
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                ComposeTree.settle()
                // Takes the engine the app created during setup and delivers a successful
                // initialisation to the app's listener by hand.
                val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
                tts.onInitListener.onInit(TextToSpeech.SUCCESS)
                // Both buttons are found by their content descriptions, read from the app's
                // labels.
                val quick = AppSettings.label("ai_quick_btn_cd")
                val mic = AppSettings.label("voice_mic_btn_cd")
                // With no key the quick and mic buttons stay hidden.
                assertFalse(ComposeTree.texts(activity).any { it == quick || it == mic })

                // Reaches the AI settings through the menu, then the settings list, a scroll of
                // 5000 to bring the privacy category into reach, and that category.
                ComposeTree.click(activity, AppSettings.label("more_actions"))
                ComposeTree.click(activity, AppSettings.label("settings"))
                ComposeTree.scroll(activity, 5000f)
                ComposeTree.click(activity, AppSettings.label("settings_cat_privacy"))
                ComposeTree.click(activity, AppSettings.label("ai_settings_title"))
                // Types a key, saves it and starts its test. It then waits until either outcome
                // label is in the tree and returns the first one found.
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
                // A wrong key does reach the stub, and the stub records the 401 status it answered
                // with.
                assertEquals(AppSettings.label("ai_test_fail"), test("msk-wrong"))
                assertEquals(401, ai.received("requests.jsonl").last().getInt("status"))
                // The third key passes, and it stays saved for the quick button below.
                assertEquals(AppSettings.label("ai_test_ok"), test("msk-montclar-2026"))

                // Three back presses, each followed by a settle so the screen change is composed
                // before the next press.
                repeat(3) { activity.onBackPressedDispatcher.onBackPressed(); ComposeTree.settle() }
                // Clears the last utterance so the wait below only sees speech caused by the tap.
                tts.clearLastSpokenText()
                // A finger on the ✨ (bottom left, where the SOS button is also shown).
                ComposeTree.tap(activity, quick)
                waitFor("the spoken answer") { tts.lastSpokenText != null }
                // The latest recorded exchange belongs to the tap. Its provider field is checked,
                // and the content of the first choice in the stub's answer must equal the spoken
                // text.
                val asked = ai.received("requests.jsonl").last()
                assertEquals("mistral", asked.getString("provider"))
                assertEquals(asked.getJSONObject("answer").getJSONArray("choices").getJSONObject(0).getJSONObject("message")
                    .getString("content"), tts.lastSpokenText)
                // The spoken text also serves as the failure message, so a wrong opening shows the
                // whole answer.
                assertTrue(tts.lastSpokenText, tts.lastSpokenText.startsWith("Vitesse : 0 km/h"))
                // The mic button opens the voice commands.
                ComposeTree.click(activity, mic)
                // The mic click is checked through the next activity the shadow saw started.
                assertEquals(VoiceCommandActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun aSearchWithNoPlaceIsAnsweredByTheAssistantAndThePredictionBarsBriefIsSpoken() {
        aiReadyPhone()
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        AppSettings.setOnboardingCompleted(true)
        AppSettings.setAiAssistantEnabled(true)
        AppSettings.setAiFeatureVoiceFallback(true)
        AppSettings.setPredictionBarEnabled(true)
        // The key is put straight into the store, so this test skips the settings screens.
        AiKeyStore.INSTANCE.setMistralKey(app, "msk-montclar-2026")
        // answer reads the first choice's content from the stub's recorded reply; message reads
        // the content of request message i.
        fun answer(asked: JSONObject) =
            asked.getJSONObject("answer").getJSONArray("choices").getJSONObject(0).getJSONObject("message").getString("content")
        fun message(asked: JSONObject, i: Int) = asked.getJSONObject("request").getJSONArray("messages").getJSONObject(i).getString("content")
        // Three stubs are opened nested, for ai.py, nominatim.py and overpass.py, and use closes
        // them in reverse order.
        BackendStub("ai.py", "eltatec.ai").use { ai -> BackendStub("nominatim.py", "eltatec.nominatim").use {
            BackendStub("overpass.py", "eltatec.overpass").use {
                Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                    val activity = controller.get()
                    ComposeTree.settle()
                    // Answers the permission request that the start made.
                    ComposeTree.allowAsked(activity)
                    val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
                    tts.onInitListener.onInit(TextToSpeech.SUCCESS)

                    // "Navigate to…" finds no place: the assistant's answer is spoken and shown, and the dialog closes.
                    ComposeTree.click(activity, AppSettings.label("more_actions"))
                    ComposeTree.click(activity, AppSettings.label("nav_to_drawer_title"))
                    ComposeTree.type(activity, "Zanzibar")
                    ComposeTree.click(activity, AppSettings.label("nav_to_search_btn"))
                    waitFor("the assistant's answer") { tts.lastSpokenText != null }
                    // single fails unless the failed search led to exactly one assistant request.
                    // That request's second message must carry the search term inside « » quotes.
                    val fallback = ai.received("requests.jsonl").single()
                    assertTrue(message(fallback, 1), "« Zanzibar »" in message(fallback, 1))
                    assertEquals(answer(fallback), tts.lastSpokenText)
                    // The toast shows the same answer after a sparkle and a space.
                    assertEquals("\u2728 " + answer(fallback), ShadowToast.getTextOfLatestToast())
                    // The search button's label has left the tree, which is how the dialog's
                    // closing is checked.
                    assertFalse(AppSettings.label("nav_to_search_btn") in ComposeTree.texts(activity))

                    // Driving east on the Route des Essarts, the bar shows what lies ahead; its brief is spoken.
                    tts.clearLastSpokenText()
                    // Each check advances the clock one second. It sends a fix 0.00001° of
                    // longitude further east, heading 90° at 60 / 3.6 ≈ 16.7 m/s, and then looks
                    // for the bar's button. elapsedS is pre-incremented, so the first fix carries
                    // 101 s.
                    val lm = shadowOf(app.getSystemService(LocationManager::class.java))
                    var elapsedS = 100L
                    var lon = 4.5180
                    waitFor("the prediction bar's brief") {
                        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
                        lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                            latitude = 46.51; longitude = lon; speed = 60 / 3.6f; bearing = 90f; accuracy = 5f
                            time = System.currentTimeMillis(); elapsedRealtimeNanos = ++elapsedS * 1_000_000_000L
                        })
                        lon += 0.00001
                        "AI brief" in ComposeTree.texts(activity)
                    }
                    // Tapping the brief asks the assistant again. The wait needs new speech,
                    // because the last utterance was cleared before the drive.
                    ComposeTree.click(activity, "AI brief")
                    waitFor("the spoken brief") { tts.lastSpokenText != null }
                    val brief = ai.received("requests.jsonl").last()
                    // The brief's request is told apart from the fallback by the opening words of
                    // its first two messages.
                    assertTrue(message(brief, 0), message(brief, 0).startsWith("Tu synthétises les prochains événements"))
                    assertTrue(message(brief, 1), message(brief, 1).startsWith("Événements à venir : "))
                    assertEquals(answer(brief), tts.lastSpokenText)
                }
            }
        } }
        // One more settle after the activity and all three stubs are closed.
        ComposeTree.settle()
    }
}
