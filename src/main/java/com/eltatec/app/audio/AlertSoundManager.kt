package com.eltatec.app.audio

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.speech.tts.TextToSpeech
import android.util.Log
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.GpsSpeedProvider
import com.eltatec.app.engine.RoadAlertState
import java.util.Locale

/**
 * Speaks alerts and replies through Android's TextToSpeech and plays the alert tones. Each tone
 * follows its switch in [AppSettings] (overspeed, danger, toll proximity); spoken alerts follow
 * the alert-voice switch. No tone sounds while the car stands still.
 *
 * The last manager given a context is [instance], for screens that only speak.
 */
class AlertSoundManager {

    private var tts: TextToSpeech? = null
    @Volatile private var ttsReady = false
    private var tones: ToneGenerator? = null
    /** Null until the first fix. */
    @Volatile private var lastSpeedKmh: Float? = null

    fun attachContext(context: Context) {
        val appCtx = context.applicationContext
        tts = TextToSpeech(appCtx) { status -> ttsReady = status == TextToSpeech.SUCCESS }
        tones = runCatching { ToneGenerator(AudioManager.STREAM_NOTIFICATION, TONE_VOLUME) }.getOrNull()
        instance = this
    }

    fun onGpsFix(fix: GpsSpeedProvider.Fix?) {
        if (fix != null) lastSpeedKmh = fix.speedKmh
    }

    fun speak(text: String) {
        val engine = tts ?: return
        if (!ttsReady || text.isBlank()) return
        engine.language = Locale.forLanguageTag(AppSettings.language.name.lowercase())
        engine.setSpeechRate(AppSettings.alertVoiceRate)
        engine.speak(text, TextToSpeech.QUEUE_ADD, null, "eltatec-${text.hashCode()}")
    }

    /** Tone of the alert's kind, if its switch is on, then its label, if alert voice is on. */
    fun alert(kind: RoadAlertState.Kind, label: String) {
        val (enabled, tone) = when (kind) {
            RoadAlertState.Kind.OVERSPEED -> AppSettings.soundOverspeedEnabled to ToneGenerator.TONE_PROP_BEEP2
            RoadAlertState.Kind.TOLL_PROXIMITY -> AppSettings.tollProximitySoundEnabled to ToneGenerator.TONE_PROP_ACK
            else -> AppSettings.soundDangerEnabled to ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD
        }
        val moving = (lastSpeedKmh ?: Float.MAX_VALUE) >= MOVING_KMH
        if (enabled && moving) runCatching { tones?.startTone(tone, TONE_MS) }
            .onFailure { Log.w(TAG, "tone failed: ${it.message}") }
        if (AppSettings.alertVoiceEnabled) speak(label)
    }

    fun shutdown() {
        tts?.stop()
        tts?.shutdown()
        tts = null
        ttsReady = false
        tones?.release()
        tones = null
        if (instance === this) instance = null
    }

    companion object {
        private const val TAG = "AlertSound"
        private const val TONE_VOLUME = 90
        private const val TONE_MS = 400
        private const val MOVING_KMH = 5f

        @Volatile
        @get:JvmName("currentInstance")
        var instance: AlertSoundManager? = null
            private set

        fun getInstance(): AlertSoundManager? = instance
    }
}
