/*
 * Searches the spoken query with the geocoder in the app language and shows up to eight matches.
 * If nothing is found, the AI assistant and its voice fallback are enabled, and a key is stored,
 * it asks the assistant for a short spoken answer instead. That answer is spoken when a sound
 * manager exists, shown in a toast, and the dialog is dismissed. If the reply is null or blank, or
 * the AI path is off, the empty results step is shown.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.eltatec.app.audio.AlertSoundManager
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.NominatimGeocoder
import com.eltatec.app.data.ai.AiAssistant
import com.eltatec.app.data.ai.AiKeyStore
import java.util.Locale

internal suspend fun runVoiceFallbackSearch(ctx: Context, onDismiss: () -> Unit, query: MutableState<String>, loading: MutableState<Boolean>, results: MutableState<List<NominatimGeocoder.Match>>, step: MutableState<Step>) {
    val list: List<NominatimGeocoder.Match> = NominatimGeocoder.search(ctx, query.value, 8, AppSettings.language.name.lowercase(Locale.ROOT))
    if (!list.isEmpty()) {
        loading.value = false
        results.value = list
        step.value = Step.RESULTS
        return
    }
    if (AppSettings.aiAssistantEnabled && AppSettings.aiFeatureVoiceFallback && AiKeyStore.INSTANCE.hasAnyKey(ctx)) {
        // The prompt is in French and asks for one or two short, TTS-friendly sentences with no
        // markdown.
        val instruction: String = "Question du conducteur : « " + query.value.trim() + " ». Réponds en une ou deux phrases courtes, TTS-friendly. Pas de markdown."
        val ans: AiAssistant.Reply? = AiAssistant.ask(ctx, "free", instruction)
        loading.value = false
        if (ans != null && !ans.text.isBlank()) {
            val asm: AlertSoundManager? = AlertSoundManager.Companion.getInstance()
            if (asm != null) {
                asm.speak(ans.text)
            }
            // The value 1 is Toast.LENGTH_LONG.
            Toast.makeText(ctx, "✨ " + ans.text, 1).show()
            onDismiss.invoke()
            return
        }
    }
    loading.value = false
    results.value = list
    step.value = Step.RESULTS
}
