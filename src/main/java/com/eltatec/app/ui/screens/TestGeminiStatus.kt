/*
 * Checks the gemini provider through AiAssistant and stores Ok or Fail in the caller's status
 * state.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.eltatec.app.data.ai.AiAssistant

internal suspend fun testGeminiStatus(
    context: Context,
    geminiStatus: MutableState<TestStatus>,
    refreshCounter: MutableIntState,
) {
    val ok = AiAssistant.testProvider(context, "gemini")
    geminiStatus.value = if (ok) TestStatus.Ok else TestStatus.Fail
    // Bumped after the status is set, so anything reading the counter sees the new result.
    refreshCounter.intValue++
}
