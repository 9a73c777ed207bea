/*
 * Drives the AI assistant against a local Python stub, started for each test from stubs/ai.py, and
 * checks what the stub logged. The stub writes each request it serves as one JSON line in
 * requests.jsonl, which asked() reads back. The tests assert on each entry's status, its request
 * messages and the stub's answer. Usage counts are wiped before each test and keys after it, and
 * the assistant switch is on only for the test's duration. The UI tests compose real screens in a
 * Robolectric activity and poll until the stubbed answer appears on screen.
 */
package com.eltatec.app.data

import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import com.eltatec.app.ComposeTree
import com.eltatec.app.aiReadyPhone
import com.eltatec.app.audio.AlertSoundManager
import com.eltatec.app.data.ai.AiAssistant
import com.eltatec.app.data.ai.AiKeyStore
import com.eltatec.app.data.ai.AiUsageStore
import com.eltatec.app.data.osm.OsmOutboxDatabase
import com.eltatec.app.engine.GpsRenderState
import com.eltatec.app.engine.RoadAlertState
import com.eltatec.app.ui.components.AiAutoTriggers
import com.eltatec.app.ui.components.fireContextualAi
import com.eltatec.app.ui.screens.OsmReportManageScreen
import com.eltatec.app.ui.screens.TripAnalysisDialog
import com.eltatec.app.ui.screens.aiDriveStatusPrompt
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

/** The rules that the AI jobs rest on: key storage, provider choice, the quota count, the prompts and the automatic briefs. */
@RunWith(RobolectricTestRunner::class)
class AiRulesTest {
    /**
     * Read through a getter, so each use asks Robolectric for the running application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val keys get() = AiKeyStore.INSTANCE
    private lateinit var ai: BackendStub

    @Before
    fun setUp() {
        aiReadyPhone()
        // Wiped up front so the quota test can expect exact totals, such as a lifetime total of 2.
        AiUsageStore.wipeAll(app)
        AppSettings.setAiAssistantEnabled(true)
        // Starts stubs/ai.py on a free port and sets eltatec.ai to its local URL; close() in
        // tearDown clears the property and deletes the stub's data folder.
        ai = BackendStub("ai.py", "eltatec.ai")
    }

    @After
    fun tearDown() {
        ai.close()
        // Runs any main-thread work the test left queued before the keys are erased.
        shadowOf(Looper.getMainLooper()).idle()
        keys.wipeAll(app)
        AppSettings.setAiAssistantEnabled(false)
    }

    /**
     * Every call the stub logged, oldest first; empty while nothing has been logged.
     */
    private fun asked() = ai.received("requests.jsonl")

    @Test
    fun keysAreKeptTrimmedShownMaskedAndErased() {
        // Surrounding spaces are stripped on save, so the key reads back without them.
        keys.setMistralKey(app, "  msk-montclar-2026 ")
        assertEquals("msk-montclar-2026", keys.getMistralKey(app))
        // A key is masked as eight bullets followed by its last four characters.
        assertEquals("\u2022".repeat(8) + "2026", keys.maskedView(keys.getMistralKey(app)))
        // A three-character key shows as four bullets and none of its characters.
        assertEquals("\u2022".repeat(4), keys.maskedView("abc"))
        keys.setPreferredProvider(app, "Gemini")
        // A provider name in the wrong case is not taken, so the preference stays auto.
        assertEquals("auto", keys.getPreferredProvider(app))
        keys.wipeAll(app)
        // A key of spaces only trims to nothing, so after the wipe no key counts.
        keys.setGeminiKey(app, "   ")
        assertFalse(keys.hasAnyKey(app))
    }

    @Test
    fun thePreferredProviderGoesFirstAndARefusalFallsBackToTheOther() = runBlocking {
        keys.setMistralKey(app, "msk-montclar-2026")
        keys.setGeminiKey(app, "AIza-montclar-2026")
        // With both keys set and no preference, the mistral provider answers first.
        assertEquals("mistral", AiAssistant.ask(app, AiAssistant.MODE_FREE, "Dis bonjour.")!!.provider)
        keys.setPreferredProvider(app, "gemini")
        assertEquals("gemini", AiAssistant.ask(app, AiAssistant.MODE_FREE, "Dis bonjour.")!!.provider)
        keys.setPreferredProvider(app, "mistral")
        // The stub refuses this key, so the next ask has to fall back to the other provider.
        keys.setMistralKey(app, "msk-revoked")
        val reply = AiAssistant.ask(app, AiAssistant.MODE_FREE, "Dis bonjour.")!!
        assertEquals("gemini" to "bonjour", reply.provider to reply.text)
        // The refused call logs 401 and the fallback logs 200, in that order, as the last two
        // entries.
        assertEquals(listOf(401, 200), asked().takeLast(2).map { it.getInt("status") })
        // testProvider checks one provider on its own, with no fallback, so the refused key gives
        // false.
        assertFalse(AiAssistant.testProvider(app, "mistral"))
        assertTrue(AiAssistant.testProvider(app, "gemini"))
        // Switched off, the assistant asks nothing.
        AppSettings.setAiAssistantEnabled(false)
        val before = asked().size
        assertNull(AiAssistant.ask(app, AiAssistant.MODE_FREE, "Dis bonjour."))
        // An unchanged count shows that no request reached the stub while the assistant was off.
        assertEquals(before, asked().size)
    }

    @Test
    fun eachAnsweredCallCountsAgainstItsProvidersQuota() = runBlocking {
        // The stub refuses this mistral key, so gemini answers both calls.
        keys.setMistralKey(app, "msk-wrong")
        keys.setGeminiKey(app, "AIza-montclar-2026")
        AiAssistant.ask(app, AiAssistant.MODE_FREE, "Dis un.")
        AiAssistant.ask(app, AiAssistant.MODE_FREE, "Dis deux.")
        // Only answered calls are counted: two for gemini today, two this month and two on the
        // last day of the history.
        assertEquals(2, AiUsageStore.todayCount(app, "gemini"))
        assertEquals(2, AiUsageStore.monthCount(app, "gemini"))
        assertEquals(2, AiUsageStore.dailyHistory(app, "gemini").last())
        // Mistral refused: nothing counted.
        assertEquals(0, AiUsageStore.todayCount(app, "mistral"))
        // The daily ceiling is read per provider and needs no context.
        assertEquals(1500, AiUsageStore.dailyCeiling("gemini"))
        // The lifetime total adds up answered calls across all providers, here the two gemini
        // ones.
        assertEquals(2, AiUsageStore.lifetimeTotal(app))
    }

    @Test
    fun promptsCarryTheDriveAndTheModeAndLanguageOfTheAnswer() = runBlocking {
        keys.setMistralKey(app, "msk-montclar-2026")
        // A drive at 48 km/h under a 50 km/h limit, with a road alert labelled Radar at 300 m.
        val state = GpsRenderState(speedKmh = 48f, speedLimitKmh = 50, roadName = "Grande Rue", locality = "Montclar",
            roadAlert = RoadAlertState(RoadAlertState.Kind.entries.first(), "Radar", 300, 50, 0L, 0L))
        val prompt = aiDriveStatusPrompt(state)
        // Each part of the state must appear in the French prompt; the prompt itself is given as
        // the failure message.
        listOf("48 km/h", "limite 50 km/h", "Grande Rue", "Montclar", "Radar à 300 m").forEach { assertTrue(prompt, it in prompt) }
        // The language code is written into the system prompt exactly as passed.
        AiAssistant.ask(app, AiAssistant.MODE_DRIVE_STATUS, prompt, "en")
        // An unknown mode with a language given as a word rather than a code: the asserts below
        // expect the generic system prompt, in fr.
        AiAssistant.ask(app, "no_such_mode", "Dis oui.", "english")
        // Message 0 of each logged request is the system prompt.
        val (drive, free) = asked().takeLast(2).map {
            it.getJSONObject("request").getJSONArray("messages").getJSONObject(0).getString("content")
        }
        assertTrue(drive, drive.startsWith("Tu es un copilote vocal") && "Réponds en en," in drive)
        assertTrue(free, free.startsWith("Tu réponds en fr,"))
        // The quick button's sport brief is asked in the sport coach's mode.
        fireContextualAi(app, state, isSportMode = true, AppSettings.VehicleType.BICYCLE)
        // Message 1 holds the user text, which names the sport.
        val sport = asked().last().getJSONObject("request").getJSONArray("messages")
        assertTrue(sport.getJSONObject(0).getString("content").startsWith("Tu es un coach sportif"))
        assertTrue("Sport : vélo" in sport.getJSONObject(1).getString("content"))
        // A pedestrian under way is coached as a walker.
        fireContextualAi(app, state.copy(speedKmh = 5f), isSportMode = true, AppSettings.VehicleType.PEDESTRIAN)
        assertTrue("Sport : marche" in asked().last().getJSONObject("request").getJSONArray("messages").getJSONObject(1).getString("content"))
    }

    @Test
    fun theTollAndWeatherBriefsFireOnTheirTriggers() {
        // The app reads the phone's clock, which starts near 0 here.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        keys.setMistralKey(app, "msk-montclar-2026")
        AppSettings.setAiFeatureTollBrief(true)
        AppSettings.setAiFeatureWeatherBrief(true)
        // The TTS shadow is initialised with SUCCESS, so the briefs spoken later are recorded on
        // it.
        val sound = AlertSoundManager().apply { attachContext(app) }
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // Composition reads this state, so each change below recomposes the triggers.
        val state = mutableStateOf(GpsRenderState(speedKmh = 110f, tollAheadDistanceM = 2600, tollAheadName = "Péage de Montclar"))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { controller ->
            controller.get().setContent { AiAutoTriggers(state.value) }
            // Settling first lets the initial composition run before the empty check.
            ComposeTree.settle()
            // At 2600 m from the toll, no brief has been asked yet.
            assertTrue(asked().isEmpty())
            // Polls for up to 30 s, settling Compose between checks, then clears the spoken text
            // so the next wait sees only new speech.
            fun spoken(what: String): String {
                val until = System.nanoTime() + 30_000_000_000L
                while (tts.lastSpokenText == null) {
                    assertTrue("timed out waiting for $what", System.nanoTime() < until)
                    ComposeTree.settle(100)
                }
                return tts.lastSpokenText.also { tts.clearLastSpokenText() }
            }
            // At 2000 m the toll brief is asked and spoken, giving the toll's name and distance.
            state.value = state.value.copy(tollAheadDistanceM = 2000)
            assertTrue(spoken("the toll brief").startsWith("Péage à venir : Péage de Montclar, à 2000 m."))
            // The same toll, nearer: no second brief.
            state.value = state.value.copy(tollAheadDistanceM = 1600)
            ComposeTree.settle()
            // A single logged request so far: the toll brief.
            assertEquals(1, asked().size)
            // Weather code 61 at 9 °C brings on the weather brief.
            state.value = state.value.copy(weatherCode = 61, weatherTempC = 9)
            assertTrue(spoken("the weather brief").startsWith("Météo actuelle : code WMO 61"))
        }
        // Shut down, and both switches turned back off, so the triggers stay quiet in later tests.
        sound.shutdown()
        AppSettings.setAiFeatureTollBrief(false)
        AppSettings.setAiFeatureWeatherBrief(false)
    }

    /** On a phone tall enough for the whole analysis (a small screen clips its last rows). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theTripAnalysisAsksTheAssistantForItsTipAndShowsIt() {
        keys.setMistralKey(app, "msk-montclar-2026")
        // This database outlives the test, so the trip is deleted at the end.
        val db = TripDatabase.get(app)
        // One hour ago.
        val start = System.currentTimeMillis() - 3_600_000
        val id = db.startTripWithFirstPoint(start, 46.51, 4.51, null, 46.51, 4.51, 50f)
        // Thirty points, 10 s apart and 0.0004° of longitude apart, end 0.012° east, about 0.92 km
        // at 46.51° latitude; speeds run from 41 to 70.
        for (i in 1..30) db.addPoint(id, 46.51, 4.51 + i * 0.0004, 40f + i, start + i * 10_000L)
        // Ends 300 s after the start, when the last point was taken, at longitude 4.522.
        db.endTrip(id, start + 300_000, 0.9f, 0f, null, 55f, 70f, 46.51, 4.522, null, false, null)
        val trip = db.allTrips().single { it.id == id }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.setContent { TripAnalysisDialog(trip, db) {} }
            // The label is read in the current language, so the click does not depend on one
            // language.
            val button = AppSettings.label("trip_analyze_ai_button")
            // Fails and lists the on-screen texts if the check does not hold within 30 s.
            fun waitFor(what: String, check: () -> Boolean) {
                val until = System.nanoTime() + 30_000_000_000L
                while (!check()) {
                    assertTrue("timed out waiting for $what: ${ComposeTree.texts(activity)}", System.nanoTime() < until)
                    Thread.sleep(20)
                    ComposeTree.settle(100)
                }
            }
            // The button only appears once the analysis has been composed.
            waitFor("the analysis") { button in ComposeTree.texts(activity) }
            ComposeTree.click(activity, button)
            waitFor("the question") { asked().isNotEmpty() }
            // Exactly one request: a single click asks only once.
            val asked = asked().single()
            val system = asked.getJSONObject("request").getJSONArray("messages").getJSONObject(0).getString("content")
            assertTrue(system, system.startsWith("Tu es un coach éco-conduite"))
            // The tip is the stub's own answer, read from choices[0].message.content of the logged
            // entry.
            val tip = asked.getJSONObject("answer").getJSONArray("choices").getJSONObject(0).getJSONObject("message").getString("content")
            waitFor("the tip") { tip in ComposeTree.texts(activity) }
        }
        ComposeTree.settle()
        db.deleteAll()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anOsmNoteInTheOutboxIsRephrasedByTheAssistant() {
        keys.setMistralKey(app, "msk-montclar-2026")
        // The polish button needs this feature switched on.
        AppSettings.setAiFeatureOsmNotePolish(true)
        val outbox = OsmOutboxDatabase.get(app)
        val draft = "gros trou rue de la gare a 2 m de la boulangerie. attention les velos."
        // The note is queued as a pothole; its id is kept to read the note back and to delete it.
        val id = outbox.insert(46.51, 4.51, "pothole", draft)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.setContent { OsmReportManageScreen {} }
            ComposeTree.settle()
            ComposeTree.click(activity, AppSettings.label("osm_polish_btn"))
            val until = System.nanoTime() + 30_000_000_000L
            // Polls for up to 30 s without failing; if nothing arrived, single() below fails
            // instead.
            while (asked().isEmpty() && System.nanoTime() < until) { Thread.sleep(20); ComposeTree.settle(100) }
            val asked = asked().single()
            val system = asked.getJSONObject("request").getJSONArray("messages").getJSONObject(0).getString("content")
            assertTrue(system, system.startsWith("Tu es un assistant d'édition de notes OpenStreetMap"))
            val polished = asked.getJSONObject("answer").getJSONArray("choices").getJSONObject(0).getJSONObject("message").getString("content")
            // The rephrased note replaces the draft, and is what is saved.
            ComposeTree.settle()
            ComposeTree.click(activity, AppSettings.label("osm_save"))
            // The stub must have changed the text, or the save check would prove nothing.
            assertTrue(polished, polished != draft)
            // The saved description is the polished text cut to 200 characters.
            assertEquals(polished.take(200), outbox.get(id)!!.description)
        }
        ComposeTree.settle()
        // The outbox row and the switch are both cleared for later tests.
        outbox.delete(id)
        AppSettings.setAiFeatureOsmNotePolish(false)
    }
}
