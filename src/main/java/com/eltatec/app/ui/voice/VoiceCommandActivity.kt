/*
 * Runs one spoken exchange inside a single activity. It checks that a recognizer exists and that
 * the microphone permission is granted, then opens the system speech-recognition screen and passes
 * the transcript to VoiceIntentRouter. The reply is spoken, and the activity either closes or
 * listens again. The Compose UI only reads statusText and phase, which each step rewrites.
 * pendingFollowUp carries the router's open question from one recognizer round trip to the next.
 * The work after recognition runs in EltaTecApp.appScope rather than a scope tied to this
 * activity.
 */
package com.eltatec.app.ui.voice

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import com.eltatec.app.EltaTecApp
import com.eltatec.app.audio.AlertSoundManager
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.voice.VoiceIntentRouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Lanceur voix headless.
 *
 * Expérience complète en une seule activité :
 * 1. Vérifier disponibilité STT
 * 2. Demander permission micro (si nécessaire)
 * 3. Lancer ACTION_RECOGNIZE_SPEECH → résultat → router → follow-up éventuel
 * 4. TTS parle la réponse → relance STT si follow-up, sinon ferme
 *
 * newIntent() peut être lancé depuis n'importe quel Context (FLAG_ACTIVITY_NEW_TASK).
 */
class VoiceCommandActivity : ComponentActivity() {

    /**
     * ERROR is set only when the recognizer returns no usable text. The other phases follow the
     * normal listen, route, speak cycle.
     */
    enum class Phase { LISTENING, THINKING, SPEAKING, ERROR }

    /**
     * Holds the transcript, then the router's reply. It is cleared before each new listening pass.
     */
    val statusText = mutableStateOf("")
    val phase = mutableStateOf(Phase.LISTENING)
    /**
     * Written from appScope coroutines and read in the next result callback. None means the next
     * transcript is routed as a fresh command.
     */
    @Volatile var pendingFollowUp: VoiceIntentRouter.FollowUp = VoiceIntentRouter.FollowUp.None

    // ── Launchers ─────────────────────────────────────────────────────────────

    private val sttLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val results = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first alternative is used, matching EXTRA_MAX_RESULTS of 1. A cancelled
            // recognizer or null data yields an empty string.
            val spokenText = results?.firstOrNull().orEmpty()

            if (spokenText.isBlank()) {
                // A blank label from AppSettings falls back to the built-in French text. Every
                // user-facing message here uses the same pattern.
                statusText.value = AppSettings.label("voice_no_input").ifBlank { "Je n'ai rien entendu." }
                phase.value = Phase.ERROR
                speakAndFinish(statusText.value)
            } else {
                statusText.value = spokenText
                phase.value = Phase.THINKING

                EltaTecApp.appScope.launch {
                    // The follow-up is read once, so the routing choice and the later overwrite
                    // rely on the same value.
                    val currentFollowUp = pendingFollowUp
                    val routeResult = if (currentFollowUp is VoiceIntentRouter.FollowUp.None) {
                        VoiceIntentRouter.route(this@VoiceCommandActivity, spokenText)
                    } else {
                        VoiceIntentRouter.resumeFollowUp(this@VoiceCommandActivity, spokenText, currentFollowUp)
                    }

                    statusText.value = routeResult.spokenReply
                    val isDone = routeResult.followUp is VoiceIntentRouter.FollowUp.None
                    // A None follow-up clears the pending state and ends the activity. Otherwise
                    // the new follow-up is stored so that the next transcript resumes it.
                    if (isDone) {
                        pendingFollowUp = VoiceIntentRouter.FollowUp.None
                        phase.value = Phase.SPEAKING
                        speakAndFinish(routeResult.spokenReply)
                    } else {
                        pendingFollowUp = routeResult.followUp
                        phase.value = Phase.SPEAKING
                        speakThenListenAgain(routeResult.spokenReply)
                    }
                }
            }
        }

    /**
     * Both launchers are registered as fields, during construction, because the Activity Result
     * API rejects registration once the activity is started. A denial closes the activity without
     * recognition.
     */
    private val micPermLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
            if (granted) {
                launchStt()
            } else {
                val msg = AppSettings.label("voice_perm_denied")
                Toast.makeText(this, msg.ifBlank { "Permission micro refusée." }, Toast.LENGTH_SHORT).show()
                finish()
            }
        }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked before setContent, so a device without a recognizer closes without drawing any
        // UI.
        if (!SpeechRecognizer.isRecognitionAvailable(this)) {
            Toast.makeText(this, AppSettings.label("voice_stt_unavailable").ifBlank { "Reconnaissance vocale indisponible." }, Toast.LENGTH_SHORT).show()
            finish(); return
        }

        setContent {
            VoiceCommandUi(statusText, phase)
        }

        val micGranted = checkSelfPermission(Manifest.permission.RECORD_AUDIO) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED

        // On first grant, recognition starts from the permission callback instead of here.
        if (micGranted) launchStt() else micPermLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    private fun launchStt() {
        val sttIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // The recognition language follows the device locale as a BCP 47 tag, for example
            // "fr-FR".
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            val prompt = AppSettings.label("voice_prompt").ifBlank { "Que puis-je faire ?" }
            putExtra(RecognizerIntent.EXTRA_PROMPT, prompt)
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        }
        // launch can throw, for example when no activity handles ACTION_RECOGNIZE_SPEECH. Any
        // throwable is logged and ends the activity.
        try {
            sttLauncher.launch(sttIntent)
        } catch (e: Throwable) {
            Log.e(TAG, "STT launch failed: ${e.message}")
            val msg = AppSettings.label("voice_stt_unavailable")
            Toast.makeText(this, msg.ifBlank { "Reconnaissance vocale indisponible." }, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun speakAndFinish(text: String) {
        // Without an AlertSoundManager, the reply is shown as a long toast instead. In both cases
        // the 800 ms pause follows the speak call before finish().
        EltaTecApp.appScope.launch {
            val mgr = AlertSoundManager.instance
            if (mgr != null) {
                runCatching { mgr.speak(text) }.onFailure { e -> Log.e(TAG, "TTS speak failed: ${e.message}") }
            } else {
                Toast.makeText(this@VoiceCommandActivity, text, Toast.LENGTH_LONG).show()
            }
            delay(800)
            finish()
        }
    }

    private fun speakThenListenAgain(text: String) {
        EltaTecApp.appScope.launch {
            val mgr = AlertSoundManager.instance
            if (mgr != null) {
                runCatching { mgr.speak(text) }.onFailure { e -> Log.e(TAG, "TTS speak failed: ${e.message}") }
            }
            // Attendre que le TTS finisse (estimation : ~12 caractères/s, min 1,2 s)
            val ttsEstimateMs = (text.length * 1000L / 12L).coerceAtLeast(1200L)
            // Worked example: a 30-character reply gives 30*1000/12 = 2500 ms, plus 500 ms, so
            // 3000 ms. A 6-character reply gives 500 ms, raised to the 1200 ms floor, so 1700 ms.
            delay(ttsEstimateMs + 500) // + marge
            // The UI is reset to listening before the recognizer is relaunched. The pending
            // follow-up stays set, so the next result goes to resumeFollowUp.
            statusText.value = ""
            phase.value = Phase.LISTENING
            launchStt()
        }
    }

    companion object {
        private const val TAG = "VoiceCommand"

        /**
         * NEW_TASK allows starting from a non-activity Context. CLEAR_TOP with SINGLE_TOP reuses
         * an instance already on top instead of stacking a second one.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, VoiceCommandActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
    }
}
