/*
 * Shows a modal dialog celebrating an unlocked achievement, with falling, spinning confetti drawn
 * on a canvas behind a card holding the badge emoji, name, optional tier and a close button with a
 * seconds countdown. One effect keyed on the achievement's id and tier resets and drives three
 * clocks together: a 7-second confetti progress, a once-per-second countdown, and a 60-second card
 * progress whose end calls onDismiss. Each frame is computed from the two animation values, so
 * confetti positions and card fade/scale need no other state. The close button and the end of the
 * card animation both call onDismiss.
 */
package com.eltatec.app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.eltatec.app.data.Achievement
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.theme.getCardDark
import com.eltatec.app.ui.theme.getTextMuted
import com.eltatec.app.ui.theme.getTextPrimary
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Sets both the card animation length and the countdown start: 60_000 / 1000 gives 60 seconds.
 */
const val BADGE_DISPLAY_DURATION_MS = 60_000L
/**
 * Confetti finishes after 7 of the 60 seconds, after which its canvas is removed from the tree.
 */
private const val CONFETTI_DURATION_MS = 7_000L
private const val CONFETTI_PARTICLE_COUNT = 90

private val CONFETTI_COLORS =
    listOf(
        Color(0xFFFFD700),
        Color(0xFFFFB300),
        Color(0xFFFF7043),
        Color(0xFFE53935),
        Color(0xFFEC407A),
        Color(0xFF8E24AA),
        Color(0xFF1E88E5),
        Color(0xFF00ACC1),
        Color(0xFF43A047),
        Color(0xFFFFFFFF),
    )

@Composable
fun BadgeUnlockOverlay(
    achievement: Achievement,
    onDismiss: () -> Unit,
) {
    val tier = achievement.tier
    // Keyed like the effect below, so a different achievement or tier gets a fresh random set.
    // Ranges: yStart from -0.4 to -0.15 of the height (above the top edge), drift ±0.225 of the
    // width, fallSpeed 0.85 to 1.55 heights over the whole run, total spin ±360°, size 14 to 32
    // px.
    val particles =
        remember(achievement.id, tier) {
            List(CONFETTI_PARTICLE_COUNT) {
                ConfettiParticle(
                    xFraction = Random.nextFloat(),
                    yStartFraction = -0.15f - Random.nextFloat() * 0.25f,
                    drift = (Random.nextFloat() - 0.5f) * 0.45f,
                    fallSpeed = 0.85f + Random.nextFloat() * 0.7f,
                    color = CONFETTI_COLORS[Random.nextInt(CONFETTI_COLORS.size)],
                    rotStart = Random.nextFloat() * 360f,
                    rotSpeed = (Random.nextFloat() - 0.5f) * 720f,
                    sizePx = 14f + Random.nextFloat() * 18f,
                )
            }
        }

    // Remembered without keys; the effect snaps both back to 0 whenever it restarts.
    val confettiProgress = remember { Animatable(0f) }
    val cardProgress = remember { Animatable(0f) }
    val totalSeconds = (BADGE_DISPLAY_DURATION_MS / 1000).toInt()
    var remainingSec by remember(achievement.id, achievement.tier) { mutableStateOf(totalSeconds) }

    // A change of id or tier cancels the running children and the pending card animation, so the
    // previous badge's timeout never reaches onDismiss.
    LaunchedEffect(achievement.id, achievement.tier) {
        confettiProgress.snapTo(0f)
        cardProgress.snapTo(0f)
        remainingSec = totalSeconds

        launch {
            confettiProgress.animateTo(1f, tween(durationMillis = CONFETTI_DURATION_MS.toInt(), easing = LinearEasing))
        }
        // Counts 59 down to 0, one delay per second, so it reaches 0 at roughly the moment the
        // 60-second card animation completes.
        launch {
            for (seconds in totalSeconds - 1 downTo 0) {
                delay(1000L)
                remainingSec = seconds
            }
        }

        // Suspends the effect body for the full display time; onDismiss runs only if this
        // completes without cancellation.
        cardProgress.animateTo(1f, tween(durationMillis = BADGE_DISPLAY_DURATION_MS.toInt(), easing = LinearEasing))
        onDismiss()
    }

    // Reading the values here makes the composable recompose on every animation frame.
    val confettiFraction = confettiProgress.value
    val cardFraction = cardProgress.value
    // The same color is reused for the border, header, tier label and button text.
    val tierColor = tierColorOf(achievement.tier, getTextMuted())

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            if (confettiFraction < 1f) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    val w = size.width
                    val h = size.height
                    for (p in particles) {
                        // Example: xFraction 0.5, drift 0.2 at progress 0.5 gives 0.6 of the
                        // width; yStart -0.2 with fallSpeed 1.0 gives 0.3 of the height.
                        val x = (p.xFraction + p.drift * confettiFraction) * w
                        val y = (p.yStartFraction + p.fallSpeed * confettiFraction) * h
                        // Particles more than 40 px outside the vertical bounds are not drawn.
                        if (y < -40f || y > h + 40f) continue

                        val rot = p.rotStart + p.rotSpeed * confettiFraction
                        // Rotates about the particle's own centre; the rectangle is sizePx wide
                        // and half as tall, centred on (x, y).
                        rotate(degrees = rot, pivot = Offset(x, y)) {
                            drawRect(
                                color = p.color,
                                topLeft = Offset(x - p.sizePx / 2f, y - p.sizePx / 4f),
                                size = Size(p.sizePx, p.sizePx / 2f),
                            )
                        }
                    }
                }
            }

            // Fades in over the first 2% and out over the last 3% of the display time.
            val fadeOut = ((1f - cardFraction) / 0.03f).coerceAtLeast(0f)
            // Example: at cardFraction 0.01 alpha is 0.5; at 0.985 it is 0.015 / 0.03 = 0.5. Over
            // 60 seconds that is a 1.2 s fade-in and a 1.8 s fade-out.
            val cardAlpha = if (cardFraction < 0.02f) cardFraction / 0.02f else if (cardFraction > 0.97f) fadeOut else 1f
            // Grows from 85% to full size as alpha rises, and shrinks again during the fade-out.
            val scale = 0.85f + 0.15f * cardAlpha.coerceIn(0f, 1f)

            Box(
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .graphicsLayer {
                            alpha = cardAlpha
                            scaleX = scale
                            scaleY = scale
                        }
                        .background(
                            getCardDark().copy(alpha = 0.93f),
                            RoundedCornerShape(20.dp),
                        )
                        .border(3.dp, tierColor, RoundedCornerShape(20.dp))
                        .padding(horizontal = 28.dp, vertical = 22.dp),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        AppSettings.label("badge_unlocked_toast"),
                        color = tierColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.height(10.dp))
                    Text(achievement.emoji, fontSize = 56.sp)
                    Spacer(Modifier.height(6.dp))
                    Text(
                        AppSettings.label(achievement.nameKey),
                        color = getTextPrimary(),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Center,
                    )
                    // The tier line appears only when a tier exists; its label key is built from
                    // the lowercase enum name.
                    achievement.tier?.let { t ->
                        Spacer(Modifier.height(6.dp))
                        Text(
                            AppSettings.label("ach_tier_${t.name.lowercase()}"),
                            color = tierColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                    // Lets the user close before the timeout; the label shows the live countdown
                    // from remainingSec.
                    TextButton(onClick = onDismiss) {
                        Text(
                            "${AppSettings.label("info_close")} (${remainingSec}s)",
                            color = tierColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}
