/*
 * Checks the mistral provider through AiAssistant and stores Ok or Fail in the caller's status
 * state.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.eltatec.app.data.ai.AiAssistant

internal suspend fun testMistralStatus(
    context: Context,
    mistralStatus: MutableState<TestStatus>,
    refreshCounter: MutableIntState,
) {
    val ok = AiAssistant.testProvider(context, "mistral")
    mistralStatus.value = if (ok) TestStatus.Ok else TestStatus.Fail
    // Incremented only after the status write, so observers keyed on the counter pick up the fresh
    // result.
    refreshCounter.intValue++
}
