/*
 * Draws a full-screen translucent overlay for a voice session from two states the caller owns. The
 * phase picks the circle's color, icon, pulse and heading, and the text state adds a line below
 * when it is not blank. Writing a new value to either state redraws the overlay. When the phase
 * becomes SPEAKING or ERROR, a four-second timer starts and then finishes the hosting
 * VoiceCommandActivity, and any later phase change cancels that pending timer.
 */
package com.eltatec.app.ui.voice

import android.content.Context
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings

@Composable
fun VoiceCommandUi(
    textState: MutableState<String>,
    phaseState: MutableState<VoiceCommandActivity.Phase>
) {
    val context: Context = LocalContext.current
    // Reading each state's value here makes the overlay recompose whenever the caller writes a new
    // value.
    val text = textState.value
    val phase = phaseState.value

    // The pulse runs in every phase and goes from 1 to 1.18 over 900 ms, then back, so one full
    // beat takes 1.8 s; only LISTENING and SPEAKING make use of it.
    val pulse = rememberInfiniteTransition(label = "vox-pulse")
    val pulseScale by pulse.animateFloat(
        initialValue = 1f,
        targetValue = 1.18f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 900),
            repeatMode = RepeatMode.Reverse
        ),
        label = "vox-pulse-scale"
    )
    // In other phases the target is 1, so the circle eases back to normal size instead of
    // snapping. While pulsing, the target changes every frame and this value follows it with a
    // slight lag.
    val animScale by animateFloatAsState(
        targetValue = when (phase) {
            VoiceCommandActivity.Phase.LISTENING -> pulseScale
            VoiceCommandActivity.Phase.SPEAKING -> pulseScale
            else -> 1f
        },
        label = "vox-scale"
    )

    // These three `when` expressions have no else branch, so a new Phase constant will not compile
    // until each of them handles it.
    val tint = when (phase) {
        VoiceCommandActivity.Phase.LISTENING -> Color(0xFF0891B2)
        VoiceCommandActivity.Phase.SPEAKING -> Color(0xFF10B981)
        VoiceCommandActivity.Phase.THINKING -> Color(0xFF7C3AED)
        VoiceCommandActivity.Phase.ERROR -> Color(0xFFEF4444)
    }

    val tickerKey = when (phase) {
        VoiceCommandActivity.Phase.LISTENING -> "voice_phase_listening"
        VoiceCommandActivity.Phase.SPEAKING -> "voice_phase_speaking"
        VoiceCommandActivity.Phase.THINKING -> "voice_phase_thinking"
        VoiceCommandActivity.Phase.ERROR -> "voice_phase_error"
    }
    // Shown when no label is configured for the phase
    val fallbackLabel = when (phase) {
        VoiceCommandActivity.Phase.LISTENING -> "Je t'\u00e9coute\u2026"
        VoiceCommandActivity.Phase.SPEAKING -> "Voil\u00e0 :"
        VoiceCommandActivity.Phase.THINKING -> "Je r\u00e9fl\u00e9chis\u2026"
        VoiceCommandActivity.Phase.ERROR -> "Hum\u2026"
    }
    // A blank result, whether empty or only whitespace, falls back to the built-in wording, so a
    // configured value of "  " still shows the default text.
    val label = AppSettings.label(tickerKey).ifBlank { fallbackLabel }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xCC0F1B2A)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Scaling only changes how the circle is drawn, not its 140 dp layout slot, so the
            // pulse never pushes the heading or text below it.
            Box(
                modifier = Modifier
                    .size(140.dp)
                    .scale(animScale)
                    .clip(CircleShape)
                    .background(tint.copy(alpha = 0.85f)),
                contentAlignment = Alignment.Center
            ) {
                // The heading doubles as the content description, so screen readers announce the
                // current phase.
                Icon(
                    imageVector = if (phase == VoiceCommandActivity.Phase.SPEAKING) {
                        Icons.Filled.GraphicEq
                    } else {
                        Icons.Filled.Mic
                    },
                    contentDescription = label,
                    tint = Color.White,
                    modifier = Modifier.size(60.dp)
                )
            }

            Spacer(Modifier.height(28.dp))

            Text(
                text = label,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )

            // When the text is blank, both the spacer and the text are left out, so the heading
            // sits directly under the 28 dp gap.
            if (text.isNotBlank()) {
                Spacer(Modifier.height(14.dp))
                Text(
                    text = text,
                    color = Color.White.copy(alpha = 0.85f),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    // Close the overlay a few seconds after an answer or an error
    LaunchedEffect(phase) {
        // The effect restarts each time the phase changes, which cancels any running delay. A
        // change from SPEAKING to ERROR restarts the full 4 s, and a change back to LISTENING or
        // THINKING stops the close.
        if (phase == VoiceCommandActivity.Phase.ERROR || phase == VoiceCommandActivity.Phase.SPEAKING) {
            kotlinx.coroutines.delay(4_000L)
            // In any other host, such as a preview, the delay ends and nothing is closed.
            if (context is VoiceCommandActivity) context.finish()
        }
    }
}
