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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.eltatec.app.data.AchievementTier
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.theme.CardDark
import com.eltatec.app.ui.theme.TextPrimary
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

// ── Constants ─────────────────────────────────────────────────────────────────
private const val MILESTONE_DISPLAY_DURATION_MS = 45_000L
private const val WREATH_GROW_DURATION_MS       = 1_200L

// ── Public entry point ────────────────────────────────────────────────────────

/**
 * Milestone card shown in a dialog with:
 *  • Animated laurel wreath around the percentage
 *  • Card fade and scale in at the start and out at the end
 *  • 45 s auto-dismiss countdown shown on the close button
 *
 * [milestoneKm] determines tier colour, the displayed percentage and the description.
 * [onDismiss]   is called when the countdown ends, the close button is pressed,
 *               the dialog is dismissed, or the overlay leaves early.
 */
@Composable
fun MilestoneOverlay(
    milestoneKm        : Int,
    onDismiss          : () -> Unit,
) {
    // Any milestoneKm other than 25, 50, 75 or 100 falls back to the gold tier.
    val tier = when (milestoneKm) {
        25   -> AchievementTier.BRONZE
        50   -> AchievementTier.SILVER
        75   -> AchievementTier.GOLD
        100  -> AchievementTier.DIAMOND
        else -> AchievementTier.GOLD
    }
    val tColor = tierColorOf(tier)

    // ── Animation state ───────────────────────────────────────────────────────
    val growth       = remember { Animatable(0f) }
    val cardProgress = remember { Animatable(0f) }

    // 45 000 ms gives 45 seconds.
    val totalSeconds = (MILESTONE_DISPLAY_DURATION_MS / 1_000L).toInt()

    // Countdown seconds remaining (shown on the close button)
    var remainingSec by remember(milestoneKm) { mutableStateOf(totalSeconds) }

    // The caller hears of each milestone's dismissal once, whichever of the paths below comes first.
    val dismissed = remember(milestoneKm) { booleanArrayOf(false) }
    val dismissOnce = { if (!dismissed[0]) { dismissed[0] = true; onDismiss() } }

    // ── Animation sequence ────────────────────────────────────────────────────
    LaunchedEffect(milestoneKm) {
        // The Animatables are remembered without a key, so a new milestoneKm would otherwise
        // continue from the previous values.
        growth.snapTo(0f)
        cardProgress.snapTo(0f)
        remainingSec = totalSeconds
        // Wreath grows in
        launch {
            growth.animateTo(
                targetValue   = 1f,
                animationSpec = tween(
                    durationMillis = WREATH_GROW_DURATION_MS.toInt(),
                    easing         = LinearEasing,
                ),
            )
        }
        // Countdown ticker
        launch {
            // The ticker counts 44 down to 0, one step per second, so it reaches 0 at about the 45
            // s mark when cardProgress ends.
            for (sec in totalSeconds - 1 downTo 0) {
                delay(1_000L)
                remainingSec = sec
            }
        }
        // Card progress runs over the whole display time, then the overlay closes
        cardProgress.animateTo(
            targetValue   = 1f,
            animationSpec = tween(
                durationMillis = MILESTONE_DISPLAY_DURATION_MS.toInt(),
                easing         = LinearEasing,
            ),
        )
        // This is reached only if animateTo completes. If the effect is cancelled on leaving
        // composition or on a milestoneKm change, this line never runs and the DisposableEffect
        // below covers that case.
        dismissOnce()
    }

    // If the overlay leaves composition before the display time is over,
    // still notify the caller.
    DisposableEffect(milestoneKm) {
        onDispose {
            // The check skips the call once the timed run has reached 1, because the effect above
            // has already called onDismiss. Because the effect is keyed on milestoneKm, a new
            // milestone disposes the old one and notifies for it if it was unfinished.
            if (cardProgress.value < 1f) {
                dismissOnce()
            }
        }
    }

    // ── Card fade in during the first 2 % and out during the last 3 % ─────────
    val progress = cardProgress.value
    val fade = when {
        // Over a 45 s run, the fade-in takes 0.9 s and the fade-out takes the last 1.35 s. At
        // progress 0.985, fade is 0.5.
        progress < 0.02f -> progress / 0.02f
        // The lower clamp keeps alpha from going negative if progress lands a hair above 1.
        progress > 0.97f -> ((1f - progress) / 0.03f).coerceAtLeast(0f)
        else             -> 1f
    }
    // The scale maps fade 0..1 onto 0.85..1.0.
    val scale = fade.coerceIn(0f, 1f) * 0.15f + 0.85f

    // A back press or an outside tap also calls onDismiss through onDismissRequest.
    Dialog(
        onDismissRequest = dismissOnce,
        properties       = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // ── Card content ──────────────────────────────────────────────────
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.78f)
                    .graphicsLayer {
                        alpha  = fade
                        scaleX = scale
                        scaleY = scale
                    }
                    .background(CardDark.copy(alpha = 0.93f), RoundedCornerShape(22.dp))
                    .border(3.dp, tColor, RoundedCornerShape(22.dp))
                    .padding(horizontal = 24.dp, vertical = 22.dp),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text       = AppSettings.label("milestone_title"),
                        color      = tColor,
                        fontSize   = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    Spacer(modifier = Modifier.height(14.dp))

                    // Wreath with the percentage in its centre
                    Box(
                        modifier         = Modifier.fillMaxWidth().height(180.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Canvas(
                            modifier = Modifier.fillMaxSize(),
                        ) {
                            drawLaurelWreath(
                                gold     = tColor,
                                progress = growth.value,
                            )
                        }
                        Text(
                            text       = "$milestoneKm%",
                            color      = tColor,
                            fontSize   = 48.sp,
                            fontWeight = FontWeight.ExtraBold,
                        )
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    // The label key is built from milestoneKm, so each shown value needs a
                    // matching label.
                    Text(
                        text       = AppSettings.label("milestone_desc_$milestoneKm"),
                        color      = TextPrimary,
                        fontSize   = 14.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign  = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    TextButton(onClick = dismissOnce) {
                        Text(
                            text       = AppSettings.label("info_close") + " (" + remainingSec + "s)",
                            color      = tColor,
                            fontSize   = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}

// ── Wreath drawing ────────────────────────────────────────────────────────────

/**
 * Draws two mirrored laurel branches around the centre of the canvas,
 * joined by two stems below the centre.
 *
 * Leaves appear one by one as [progress] goes from 0 to 1; sparkle dots
 * fade in over the last 40 %.
 */
private fun DrawScope.drawLaurelWreath(
    gold     : Color,
    progress : Float,
) {
    val width  = size.width
    val height = size.height
    val cx = width / 2f
    val cy = height / 2f

    // For a 180-high canvas that is wider than tall, radius is 75.6, leafLength is 34.0 and
    // leafWidth is 14.3.
    val radius     = min(width, height) * 0.42f
    val leafLength = 0.45f * radius
    val leafWidth  = 0.42f * leafLength

    // Arc of each branch: starts just past the top centre and sweeps to the side
    val startAngle = -1.6507964f
    // Angles are in radians with y pointing down. The arc runs from 0.08 rad past straight up
    // (-π/2) to -2.8916, which is about 0.25 rad above the left horizontal.
    val sweep      = -1.2407963f
    val leavesPerSide = 9

    // ── Stems from below the wreath up towards each branch ────────────────────
    val stemBottomY = height * 0.04f + (cy + radius)
    val stemTopY    = 0.72f * radius + cy
    val stemOffsetX = radius * 0.18f
    val stemWidth   = width * 0.012f

    val leftPath = Path().apply {
        moveTo(cx, stemBottomY)
        lineTo(cx - stemOffsetX, stemTopY)
    }
    drawPath(leftPath, color = gold, style = Stroke(width = stemWidth))

    val rightPath = Path().apply {
        moveTo(cx, stemBottomY)
        lineTo(cx + stemOffsetX, stemTopY)
    }
    drawPath(rightPath, color = gold, style = Stroke(width = stemWidth))

    // ── Left leaves ──────────────────────────────────────────────────────────
    for (i in 0 until leavesPerSide) {
        // Leaf i starts blooming at progress i/9 and reaches full size 1/9 later, so leaf 0 starts
        // at 0 and leaf 8 starts at about 0.889 and finishes exactly at 1.
        val threshold = (i + 1) / 9f - 0.11111111f
        if (progress < threshold) continue
        val leafBloom = ((progress - threshold) * 9f).coerceIn(0f, 1f)

        // Evenly spaced positions along the branch arc
        val angle = i / 8f * sweep + startAngle

        val x = cos(angle) * radius + cx
        val y = sin(angle) * radius + cy

        // Leaf follows the arc tangent
        val tangentDeg = Math.toDegrees((angle + PI.toFloat() / 2f).toDouble()).toFloat()

        drawLeaf(
            topLeft   = Offset(x, y),
            length    = leafLength * leafBloom,
            width     = leafWidth * leafBloom,
            angle     = tangentDeg - 18f,
            color     = gold,
        )
    }

    // ── Right leaves (mirrored) ───────────────────────────────────────────────
    for (i in 0 until leavesPerSide) {
        val threshold = (i + 1) / 9f - 0.11111111f
        if (progress < threshold) continue
        val leafBloom = ((progress - threshold) * 9f).coerceIn(0f, 1f)

        val angle = i / 8f * sweep + startAngle

        val x = cx - cos(angle) * radius
        val y = sin(angle) * radius + cy

        val tangentDeg = Math.toDegrees((angle + PI.toFloat() / 2f).toDouble()).toFloat()

        drawLeaf(
            topLeft   = Offset(x, y),
            length    = leafLength * leafBloom,
            width     = leafWidth * leafBloom,
            angle     = -(tangentDeg - 18f),
            color     = gold,
        )
    }

    // ── Sparkle dots along both branches ──────────────────────────────────────
    val shimmer = Color(0xFFB5170F).copy(alpha = 0.85f)
    // The dots appear from progress 0.6 and reach full size at 1; at 0.8, shimmerAlpha is 0.5.
    val shimmerAlpha = ((progress - 0.6f) / 0.4f).coerceIn(0f, 1f)
    if (shimmerAlpha > 0f) {
        val fractions = listOf(0.25f, 0.55f, 0.8f)
        for (side in listOf(-1f, 1f)) {
            for (fraction in fractions) {
                val midAngle = fraction * sweep + startAngle
                // At 0.88 × radius the dots sit just inside the leaf ring.
                val dotX = side * radius * 0.88f * cos(midAngle) + cx
                val dotY = radius * 0.88f * sin(midAngle) + cy
                // The dot radius grows with shimmerAlpha up to stemWidth.
                drawCircle(shimmer, stemWidth * shimmerAlpha, Offset(dotX, dotY))
            }
        }
    }
}

/**
 * Draws a single laurel leaf shape.
 *
 * The leaf is two cubic Bezier curves centred on [topLeft] with a
 * centre vein; [angle] rotates it around that point.
 */
private fun DrawScope.drawLeaf(
    topLeft : Offset,
    length  : Float,
    width   : Float,
    angle   : Float,   // degrees
    color   : Color,
) {
    // This skips leaves shorter than half a pixel, such as those in the first frames of a bloom.
    if (length <= 0.5f) return
    withTransform({
        rotate(degrees = angle, pivot = topLeft)
    }) {
        // The leaf spans length centred on topLeft, not starting from it.
        val hw = length / 2f
        val leafPath = Path().apply {
            moveTo(topLeft.x - hw, topLeft.y)
            // With both control points at 0.9 × width, each curve bulges 0.675 × width at its
            // midpoint, so a leaf is about 1.35 × width thick overall.
            cubicTo(topLeft.x - hw * 0.2f, topLeft.y - width * 0.9f,
                    topLeft.x + hw * 0.2f, topLeft.y - width * 0.9f,
                    topLeft.x + hw,        topLeft.y)
            cubicTo(topLeft.x + hw * 0.2f, topLeft.y + width * 0.9f,
                    topLeft.x - hw * 0.2f, topLeft.y + width * 0.9f,
                    topLeft.x - hw,        topLeft.y)
            close()
        }
        drawPath(leafPath, color = color, style = Fill)

        // Centre vein
        val veinStart = topLeft.copy(x = topLeft.x - hw)
        val veinEnd   = topLeft.copy(x = topLeft.x + hw)
        drawLine(
            color       = color.copy(alpha = 0.35f),
            start       = veinStart,
            end         = veinEnd,
            strokeWidth = 1f,
        )
    }
}
