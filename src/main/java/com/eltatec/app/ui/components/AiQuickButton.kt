/*
 * Renders a round button that, when tapped, builds a prompt from the current GPS render state,
 * sends it to the AI assistant and speaks the reply aloud. The composable draws nothing unless the
 * assistant is enabled in settings, a key is stored, and the feature matching the vehicle type is
 * switched on. Bicycle and pedestrian use the sport-coach prompt, and every other type uses the
 * drive-status prompt. While a request runs, the button is disabled and shows a spinner instead of
 * the icon.
 */
package com.eltatec.app.ui.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.eltatec.app.audio.AlertSoundManager
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.ai.AiAssistant
import com.eltatec.app.data.ai.AiKeyStore
import com.eltatec.app.engine.GpsRenderState
import com.eltatec.app.ui.screens.aiDriveStatusPrompt
import com.eltatec.app.ui.screens.aiSportCoachPrompt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
/** ITA: AI contestuale rapida legata allo stato drive/sport.
     Senza configurazione valida non mostra nulla.
ENG: Quick contextual AI button tied to drive/sport state.
     Renders nothing unless AI assistant is configured. */
fun AiQuickButton(
    state:    GpsRenderState,
    type:     AppSettings.VehicleType,
    modifier: Modifier = Modifier,
    size:     Dp       = 44.dp
) {
    val ctx = LocalContext.current
    if (!AppSettings.aiAssistantEnabled) return
    if (!AiKeyStore.INSTANCE.hasAnyKey(ctx))       return

    // Only BICYCLE and PEDESTRIAN count as sport mode, and any other vehicle type falls to drive
    // status.
    val isSport = type == AppSettings.VehicleType.BICYCLE ||
            type == AppSettings.VehicleType.PEDESTRIAN
    val featureOn = if (isSport) AppSettings.aiFeatureSportCoach
    else            AppSettings.aiFeatureDriveStatus
    if (!featureOn) return

    val scope = rememberCoroutineScope()
    // Read by both the click handler and the content: it stays true from the tap until the request
    // ends, which blocks repeat taps.
    val pending = remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(Color(0xCC1A1A1A))
            .clickable(enabled = !pending.value) {
                pending.value = true; scope.launch {
                fireContextualAi(ctx, state, isSport, type)
                // Holds the spinner 350 ms after the call returns, so even a request that ends at
                // once still shows visible feedback.
                delay(350)
                pending.value = false
            }
            },
        contentAlignment = Alignment.Center
    ) {
        if (pending.value) {
            CircularProgressIndicator(
                modifier    = Modifier.size(size * 0.5f),
                color       = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            // The label comes from settings and falls back to a fixed text when blank.
            Icon( Icons.Filled.AutoAwesome,
                contentDescription = AppSettings.label("ai_quick_btn_cd")
                    .ifBlank { "Assistant IA" },
                modifier           = Modifier.size(size * 0.55f),
                tint               = Color.White
            )
        }
    }
}

/**
 * Picks the feature key and its prompt by mode, asks the assistant, then hands the reply text to
 * the sound manager to be spoken.
 */
suspend fun fireContextualAi(ctx: Context, state: GpsRenderState, isSportMode: Boolean, type: AppSettings.VehicleType) {
    val (feature, prompt) = if (isSportMode) {
        "sport_coach" to aiSportCoachPrompt(state, type)
    } else {
        "drive_status" to aiDriveStatusPrompt(state)
    }
    // A blank prompt, a null reply or a missing sound manager each end the call silently, with
    // nothing spoken.
    if (prompt.isBlank()) return
    val res = AiAssistant.ask(ctx, feature, prompt) ?: return
    AlertSoundManager.getInstance()?.speak(res.text)
}
