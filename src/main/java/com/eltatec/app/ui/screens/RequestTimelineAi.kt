/*
 * Asks AiAssistant for a prediction_brief on the prompt, speaks the result through
 * AlertSoundManager, then clears the pending flag.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.eltatec.app.audio.AlertSoundManager
import com.eltatec.app.data.ai.AiAssistant

internal suspend fun requestTimelineAi(
    context: Context,
    prompt: String,
    timelineAiPending: MutableState<Boolean>
) {
    val reply = AiAssistant.ask(context, "prediction_brief", prompt)
    // A null reply falls back to speaking the original prompt aloud.
    if (reply == null) {
        AlertSoundManager.getInstance()?.speak(prompt)
    } else {
        AlertSoundManager.getInstance()?.speak(reply.text)
    }
    timelineAiPending.value = false
}
