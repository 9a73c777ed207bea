/*
 * Draws a round analog speedometer on a Compose Canvas with a bezel and dial face, ticks and
 * labels from 0 to 200, country limit marks, an overspeed arc, a needle and a digital readout box,
 * plus extra decoration chosen by the theme id. The composable turns the incoming speed into one
 * animated value, `displayed`. For the "retro" theme it adds random needle jitter and lamp flicker
 * from coroutine loops, and the needle, arcs, tactical bar and overspeed overlays are drawn from
 * `displayed`. Drawing happens in layers inside one Canvas block, so later calls paint over
 * earlier ones, and the private DrawScope helpers for readout, needle glow, needle and lamps are
 * called from there. The Android Paint objects and needle Paths are remembered across
 * recompositions and mutated on every draw, so each use sets color, size and shadow before
 * drawing.
 */
package com.eltatec.app.ui.components

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.CountrySpeedLimitsKt.findSpeedProfile
import com.eltatec.app.ui.theme.ErrRed
import com.eltatec.app.ui.theme.WarnYellow
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import unnamed.en0
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

// ── Constants ────────────────────────────────────────────────────────────────

private const val MAX_SPEED = 200f
/**
 * Angles follow Compose's convention of degrees clockwise from 3 o'clock with y pointing down. A
 * speed v maps to 135 + v/200·270, so 0 sits lower-left, 100 km/h lands at 270° (straight up) and
 * 200 at 405°, which is lower-right.
 */
private const val START_ANGLE = 135f   // clock position: start of arc (lower-left)
private const val SWEEP_ANGLE = 270f   // sweep 270° clockwise

/**
 * Ticks come every MINOR_STEP, with a medium tick at each half major step and a label at each
 * major step. For 0..200 that gives 41 ticks: 11 major, 10 medium and 20 small.
 */
private const val MAJOR_STEP = 20
private const val MINOR_STEP = 5

// ── Composable ───────────────────────────────────────────────────────────────

/**
 * A tachometer-style analog speedometer.
 *
 * Pass [themeId] to override the theme, otherwise it is read from [AppSettings].
 */
@Composable
fun AnalogGauge(
    speedKmh: Float,
    speedLimitKmh: Int?,
    speedColor: Color,
    avgSpeedKmh: Float = 0f,
    countryCode: String? = null,
    distanceKm: Float = 0f,
    themeId: String? = null,
    modifier: Modifier = Modifier
) {
    // An explicit themeId wins, and null falls back to the stored setting.
    val theme = gaugeThemeById(themeId ?: AppSettings.gaugeTheme)
    // The clamp keeps the needle on the arc: 230 becomes 200 and a negative speed becomes 0.
    val target = speedKmh.coerceIn(0f, MAX_SPEED)

    // Springy when the speed rises, eased when it falls.
    var lastTarget by remember { mutableStateOf(target) }
    // This is read during composition, before the effect below stores the new target. So it
    // compares the previous target with the new one, and an unchanged target counts as rising.
    val rising = target >= lastTarget
    LaunchedEffect(target) {
        lastTarget = target
    }
    // The spec in force when the target changes drives that run. Rising speeds use an underdamped
    // spring that can overshoot, and falling speeds use a 600 ms tween.
    val anim by animateFloatAsState(
        targetValue = target,
        animationSpec = if (rising) spring(dampingRatio = 0.55f, stiffness = 35f) else tween(durationMillis = 600, easing = en0.d),
        label = "needle"
    )

    // Retro theme: the needle wobbles slightly.
    val isRetro = theme.id == "retro"
    var jitter by remember { mutableStateOf(0f) }
    // The effect is keyed on the target too, so every new speed cancels and restarts the loop.
    // Outside retro it zeroes the jitter once and exits.
    LaunchedEffect(isRetro, target) {
        if (!isRetro) {
            jitter = 0f
            return@LaunchedEffect
        }
        val amplitude = 5f
        while (isActive) {
            // Each 50 ms tick draws a fresh offset in the range -5 to just under +5 km/h.
            jitter = (Random.nextFloat() - 0.5f) * 2f * amplitude
            delay(50L)
        }
    }
    // The second clamp stops jitter from pushing past the scale, so 198 plus a jitter of 4 shows
    // 200.
    val displayed = if (isRetro) (anim + jitter).coerceIn(0f, MAX_SPEED) else anim

    // Retro theme: the warning lamps flicker at random.
    var oilOn by remember { mutableStateOf(false) }
    var engineOn by remember { mutableStateOf(false) }
    var lightsOn by remember { mutableStateOf(false) }
    // This effect is keyed only on the theme, so the lamps keep flickering through speed changes
    // and are switched off when leaving retro.
    LaunchedEffect(isRetro) {
        if (!isRetro) {
            oilOn = false
            engineOn = false
            lightsOn = false
            return@LaunchedEffect
        }
        while (isActive) {
            // Each pass decides the lamps independently: oil is on about 85% of the time, engine
            // about 20% and lights about 45%.
            oilOn = Random.nextFloat() > 0.15f
            engineOn = Random.nextFloat() > 0.8f
            lightsOn = Random.nextFloat() > 0.55f
            // The pause between flickers falls between 200 and 899 ms.
            delay(Random.nextLong(0L, 700L) + 200L)
        }
    }

    // Paints
    val digitalPaint = remember { Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD) } }
    // These remembered paints are shared mutable state across frames, which is why every drawing
    // step below sets color, textSize and shadow before it draws text.
    val unitPaint = remember { Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL) } }
    val digitalDemiPaint = remember { Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; typeface = Typeface.MONOSPACE } }
    // digitalDemiUnitPaint serves both the average line inside the readout box and the trip
    // distance under it, and each of those sets its own color and size first.
    val digitalDemiUnitPaint = remember { Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL) } }
    val digitalSemiPaint = remember { Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD) } }

    // Paths reused by the needle
    val needlePath = remember { Path() }
    // drawNeedle resets both paths before rebuilding them, so a frame never adds to the previous
    // frame's outline.
    val shadowPath = remember { Path() }

    // The lookup re-runs only when the country code changes, and a null profile simply skips the
    // limit marks.
    val profile = remember(countryCode) { findSpeedProfile(countryCode) }

    // Theme-specific colors
    val isNeon = theme.id == "neon"
    val isHud = theme.id == "hud"
    val isTactical = theme.id == "tactical"
    val isViolet = theme.id == "violet"
    val isAqua = theme.id == "aqua"
    // Only neon and aqua draw the continuous speed arc, and only neon, hud and violet give tick
    // labels and unit text a shadow glow.
    val showSpeedArc = isNeon || isAqua
    val glowEnabled = isNeon || isHud || isViolet
    val aquaColors = remember { listOf(Color(0xFFB2EBF2), Color(0xFF4DD0E1), Color(0xFF00BCD4)) }
    val neonColors = remember { listOf(Color(0xFF00D9FF), Color(0xFF00FFD1), Color(0xFFFF2D92)) }
    val aquaGlow = remember { Color(0xFF4DD0E1) }
    val neonGlow = remember { Color(0xFF00D9FF) }

    val unit = AppSettings.speedUnit()
    // The leading space lets the limit part append directly after the unit. A null limit adds
    // nothing.
    val limitText = speedLimitKmh?.let { " ${AppSettings.label("speed_limit_enabled")} ${AppSettings.formatSpeed(it)} $unit" }
    // Uses the raw speed in the chosen unit, not the animated needle value.
    val description = "${AppSettings.formatSpeed(speedKmh)} $unit${limitText ?: ""}"

    // Merging descendants under one contentDescription gives accessibility services a single
    // spoken value for the whole gauge.
    Canvas(
        modifier = modifier.semantics(mergeDescendants = true) {
            contentDescription = description
        }
    ) {
        val cx = size.width / 2f
        val cy = size.height / 2f
        // As an example, a 400×300 canvas gives cx 200, cy 150 and radius 138.24, which is 96% of
        // the smaller half-side.
        val radius = minOf(cx, cy) * 0.96f

        // ── Outer shell ─────────────────────────────────────────────────────────
        drawCircle(color = theme.bezelOuter, radius = radius, center = Offset(cx, cy))
        if (theme.hasBezelGradient) {
            drawCircle(
                brush = Brush.radialGradient(
                    listOf(theme.bezelHighlight, theme.faceBg),
                    center = Offset(cx, cy - radius * 0.3f), radius = radius * 2f
                ),
                radius = radius, center = Offset(cx, cy)
            )
        }

        // Radii nest from the outside in: the face is 0.88 of the shell, and the dial used for
        // ticks and needle is 0.92 of the face. A 144 radius gives faceR 126.72 and dialR about
        // 116.6.
        val faceR = radius * 0.88f

        // Glowing bezel for some themes
        val glowBezel = isNeon || isHud || isTactical || isViolet || isAqua
        // Glowing themes get a faint wide ring 8 px outside the face plus a thin sharp ring. Other
        // themes get a single 3 px ring.
        if (glowBezel) {
            drawCircle(
                color = theme.bezelHighlight.copy(alpha = 0.22f),
                radius = faceR + 8f,
                center = Offset(cx, cy),
                style = Stroke(width = 6f)
            )
            drawCircle(
                color = theme.bezelHighlight,
                radius = faceR + 2f,
                center = Offset(cx, cy),
                style = Stroke(width = 1.2f)
            )
        } else {
            drawCircle(
                color = theme.bezelHighlight,
                radius = faceR + 2f,
                center = Offset(cx, cy),
                style = Stroke(width = 3f)
            )
        }

        // Dial face
        drawCircle(color = theme.faceBg, radius = faceR, center = Offset(cx, cy))
        // This overlay darkens the face toward its rim, and it is drawn for every theme.
        drawCircle(
            brush = Brush.radialGradient(
                listOf(Color(0x00000000), Color(0x40000000)),
                center = Offset(cx, cy), radius = faceR
            ),
            radius = faceR, center = Offset(cx, cy)
        )

        // Inner tint for the glowing themes
        if (glowBezel) {
            // The tint is chosen per theme and fades to transparent at 85% of the face radius.
            val tint = if (isNeon) 0x1400D9FF else if (isHud) 0x1481D4FA else if (isTactical) 0x18FF3D00 else if (isViolet) 0x18E040FB else if (isAqua) 0x184DD0E1 else 0
            val innerGlow = faceR * 0.85f
            drawCircle(
                brush = Brush.radialGradient(
                    listOf(Color(tint), Color(0x00000000)),
                    center = Offset(cx, cy), radius = innerGlow
                ),
                radius = innerGlow, center = Offset(cx, cy)
            )
        }

        // Violet theme: sheen lines and diagonal stripes
        if (isViolet) {
            val lineColor = Color(0xFFE040FB).copy(alpha = 0.3f)
            val sheenTop = cy + faceR * 0.3f
            for (i in 1..6) {
                val disp = i / 6f
                // Squaring the step spaces the sheen lines further apart toward the bottom. The
                // first sits about 0.315·faceR below center and the sixth at 0.85·faceR, with
                // alpha falling from about 0.27 to 0.1.
                val y = sheenTop + disp * disp * (0.55f * faceR)
                if (y >= cy + faceR * 0.9f) break
                drawLine(
                    color = lineColor.copy(alpha = 0.3f - disp * 0.2f),
                    start = Offset(cx - faceR * 0.8f, y),
                    end = Offset(cx + faceR * 0.8f, y),
                    strokeWidth = 1f
                )
            }
            // This gives six stripes, skipping i = 0. Each runs from 0.08·i·faceR off center at
            // the sheen top to 0.18·i·faceR near the bottom, so they fan outward.
            for (i in -3..3) {
                if (i == 0) continue
                val offset = i * faceR
                drawLine(
                    color = lineColor.copy(alpha = 0.18f),
                    start = Offset(cx + offset * 0.08f, sheenTop),
                    end = Offset(cx + offset * 0.18f, cy + faceR * 0.85f),
                    strokeWidth = 1f
                )
            }
        }

        // HUD theme: corner brackets and scan lines
        if (isHud) {
            val bracketLen = faceR * 0.1f
            val hudColor = Color(0xFF4FC3F7)
            // Each bracket corner sits about 0.58·faceR from center on both axes, so the four
            // corners form a square inside the dial.
            val d = 0.82f * faceR * 0.707f
            val left = cx - d
            val top = cy - d
            val right = cx + d
            val bottom = cy + d
            // Each direction pair points one arm along x and one along y, toward the center, so
            // every bracket opens inward.
            val corners = listOf(
                Offset(left, top) to (1f to 1f),
                Offset(right, top) to (-1f to 1f),
                Offset(left, bottom) to (1f to -1f),
                Offset(right, bottom) to (-1f to -1f)
            )
            for ((corner, dir) in corners) {
                drawLine(
                    color = hudColor,
                    start = corner,
                    end = Offset(corner.x + dir.first * bracketLen, corner.y),
                    strokeWidth = 2.5f,
                    cap = StrokeCap.Round
                )
                drawLine(
                    color = hudColor,
                    start = corner,
                    end = Offset(corner.x, corner.y + dir.second * bracketLen),
                    strokeWidth = 2.5f,
                    cap = StrokeCap.Round
                )
            }
            val scanHalf = faceR * 0.8f
            var y = cy - scanHalf
            // Scan lines are 6 px apart across 1.6·faceR, so their count depends on pixel size. A
            // faceR of 126.72 gives 34 lines.
            while (y < cy + scanHalf) {
                drawLine(
                    color = Color(0xFF4FC3F7).copy(alpha = 0.05f),
                    start = Offset(cx - 0.78f * faceR, y),
                    end = Offset(cx + 0.78f * faceR, y),
                    strokeWidth = 0.8f
                )
                y += 6f
            }
        }

        val dialR = faceR * 0.92f

        // Neon and aqua themes: glowing speed arc
        if (showSpeedArc && displayed > 1f) {
            val arcR = dialR * 1.02f
            val arcW = dialR * 0.08f
            // The arc grows with the displayed speed, so 50 km/h sweeps 67.5° from the start
            // angle.
            val sweep = (displayed / MAX_SPEED).coerceAtMost(1f) * SWEEP_ANGLE
            val (glow, arcBrush) = if (isAqua) {
                aquaGlow to Brush.sweepGradient(aquaColors, center = Offset(cx, cy))
            } else {
                neonGlow to Brush.sweepGradient(neonColors, center = Offset(cx, cy))
            }
            // The arc is drawn in three passes from wide and faint to narrow with the gradient,
            // which builds the glow around a bright core.
            drawArc(
                color = glow.copy(alpha = 0.18f), startAngle = START_ANGLE, sweepAngle = sweep, useCenter = false,
                topLeft = Offset(cx - arcR, cy - arcR), size = Size(arcR * 2f, arcR * 2f),
                style = Stroke(width = arcW * 2.6f, cap = StrokeCap.Round)
            )
            drawArc(
                color = glow.copy(alpha = 0.35f), startAngle = START_ANGLE, sweepAngle = sweep, useCenter = false,
                topLeft = Offset(cx - arcR, cy - arcR), size = Size(arcR * 2f, arcR * 2f),
                style = Stroke(width = arcW * 1.6f, cap = StrokeCap.Round)
            )
            drawArc(
                brush = arcBrush, startAngle = START_ANGLE, sweepAngle = sweep, useCenter = false,
                topLeft = Offset(cx - arcR, cy - arcR), size = Size(arcR * 2f, arcR * 2f),
                style = Stroke(width = arcW * 0.7f, cap = StrokeCap.Round)
            )
        }

        // Tactical theme: segmented speed bar, one segment per 10 km/h
        if (isTactical && displayed > 1f) {
            val arcR = dialR * 1.02f
            val segW = dialR * 0.065f
            // One segment is drawn per full 10 km/h, capped at 20, so 57 km/h lights 5 segments.
            val count = (displayed / 10f).toInt().coerceAtMost(20)
            for (i in 0 until count) {
                // Each 10 km/h step covers a 13.5° slot. Starting 0.75° in and sweeping 12° leaves
                // a 1.5° gap between neighbouring segments.
                val start = i * 10f / MAX_SPEED * SWEEP_ANGLE + START_ANGLE + 0.75f
                // Segments are colored by index: the first four (up to 40) are green, indexes 4 to
                // 11 (up to 120) are orange, and the rest are red.
                val segColor = if (i < 4) {
                    Color(0xFF4CAF50)
                } else if (i < 12) {
                    Color(0xFFFF9100)
                } else {
                    Color(0xFFFF1744)
                }
                drawArc(
                    color = segColor.copy(alpha = 0.45f), startAngle = start, sweepAngle = 12f, useCenter = false,
                    topLeft = Offset(cx - arcR, cy - arcR), size = Size(arcR * 2f, arcR * 2f),
                    style = Stroke(width = segW * 2f, cap = StrokeCap.Butt)
                )
                drawArc(
                    color = segColor, startAngle = start, sweepAngle = 12f, useCenter = false,
                    topLeft = Offset(cx - arcR, cy - arcR), size = Size(arcR * 2f, arcR * 2f),
                    style = Stroke(width = segW, cap = StrokeCap.Butt)
                )
            }
        }

        // ── Major + minor ticks ─────────────────────────────────────────────────
        val majorLen = 0.15f * dialR
        val minorLen = dialR * 0.1f
        val micro = 0.06f * dialR

        digitalPaint.color = theme.tickLabelColor.toArgb()
        digitalPaint.textSize = 0.16f * dialR
        if (glowEnabled) {
            // The shadow is set or cleared on every draw because the paint outlives theme changes.
            // Without the clear, a glow from a previous theme would stay on the labels.
            digitalPaint.setShadowLayer(dialR * 0.05f, 0f, 0f, if (isNeon) 0xFF00D9FF.toInt() else if (isHud) 0xFF4FC3F7.toInt() else if (isViolet) 0xFFE040FB.toInt() else 0)
        } else {
            digitalPaint.clearShadowLayer()
        }

        for (speed in 0..MAX_SPEED.toInt() step MINOR_STEP) {
            val rad = Math.toRadians((START_ANGLE + speed / MAX_SPEED * SWEEP_ANGLE).toDouble())
            val cosA = cos(rad).toFloat()
            val sinA = sin(rad).toFloat()
            val isMajor = speed % MAJOR_STEP == 0
            // A medium tick falls on multiples of 10 that are not multiples of 20, such as 10, 30
            // and 50.
            val isMid = speed % (MAJOR_STEP / 2) == 0 && !isMajor
            val strokeW = when {
                isMajor -> 3.5f
                isMid -> 2f
                else -> 1.2f
            }
            val tickLen = when {
                isMajor -> majorLen
                isMid -> minorLen
                else -> micro
            }
            // Every tick starts at the dial edge and runs inward by its length, so longer ticks
            // reach further toward the center.
            val innerR = dialR - tickLen
            drawLine(
                color = theme.tickColor,
                start = Offset(dialR * cosA + cx, dialR * sinA + cy),
                end = Offset(innerR * cosA + cx, innerR * sinA + cy),
                strokeWidth = strokeW
            )

            if (isMajor) {
                val labelR = dialR - majorLen - 0.09f * dialR
                // drawText places its baseline at y, so shifting down by 0.38 of the text size
                // roughly centers the digits on the label point. The paint's CENTER alignment
                // handles x.
                val labelY = labelR * sinA + cy + digitalPaint.textSize * 0.38f
                drawContext.canvas.nativeCanvas.drawText(speed.toString(), cosA * labelR + cx, labelY, digitalPaint)
            }
        }

        // ── Speed limit marks from the country profile ──────────────────────────
        if (profile != null) {
            // The set removes duplicate limits. Values of 0 or less and values above 200 are
            // skipped, so each distinct limit on the scale gets one mark.
            for (limit in setOf(profile.urban, profile.rural, profile.expressway, profile.motorway)) {
                if (limit > 0 && limit <= MAX_SPEED.toInt()) {
                    val rad = Math.toRadians((START_ANGLE + limit / MAX_SPEED * SWEEP_ANGLE).toDouble())
                    val cosA = cos(rad).toFloat()
                    val sinA = sin(rad).toFloat()
                    val outerR = dialR + 2f
                    // Each mark runs from 2 px outside the dial to just past a major tick's length
                    // inside it.
                    val innerR = dialR - 1.1f * majorLen
                    drawLine(
                        color = theme.redZone,
                        start = Offset(outerR * cosA + cx, outerR * sinA + cy),
                        end = Offset(cosA * innerR + cx, innerR * sinA + cy),
                        strokeWidth = 3.5f,
                        cap = StrokeCap.Round
                    )
                }
            }
        }

        // ── Overspeed arc from the limit to the needle ───────────────────────────
        if (speedLimitKmh != null && displayed > speedLimitKmh) {
            // The arc turns red only beyond the configured margin. With a limit of 50 and a margin
            // of 10, 65 km/h is red and 58 km/h is yellow.
            val alertColor = if (displayed > AppSettings.overspeedRedThresholdKmh + speedLimitKmh) ErrRed else WarnYellow
            val startA = START_ANGLE + speedLimitKmh / MAX_SPEED * SWEEP_ANGLE
            // For a limit of 50 and a displayed speed of 65, the arc starts at 202.5°, ends at
            // 222.75° and sweeps 20.25°.
            val endA = START_ANGLE + displayed.coerceAtMost(MAX_SPEED) / MAX_SPEED * SWEEP_ANGLE
            val arcR = dialR * 0.97f
            drawArc(
                color = alertColor.copy(alpha = 0.35f), startAngle = startA, sweepAngle = endA - startA,
                useCenter = false, topLeft = Offset(cx - arcR, cy - arcR), size = Size(arcR * 2f, arcR * 2f),
                style = Stroke(width = 2.5f * micro, cap = StrokeCap.Butt)
            )
            drawArc(
                color = alertColor.copy(alpha = 0.85f), startAngle = startA, sweepAngle = endA - startA,
                useCenter = false, topLeft = Offset(cx - arcR, cy - arcR), size = Size(arcR * 2f, arcR * 2f),
                style = Stroke(width = micro, cap = StrokeCap.Butt)
            )
        }

        // ── Unit label ───────────────────────────────────────────────────────────
        unitPaint.color = theme.unitLabelColor.toArgb()
        // The unit text is as tall as a medium tick and sits just above the center cap.
        unitPaint.textSize = minorLen
        if (glowEnabled) {
            unitPaint.setShadowLayer(micro, 0f, 0f, if (isNeon) 0xFF00D9FF.toInt() else if (isHud) 0xFF4FC3F7.toInt() else if (isViolet) 0xFFE040FB.toInt() else 0)
        } else {
            unitPaint.clearShadowLayer()
        }
        drawContext.canvas.nativeCanvas.drawText(AppSettings.speedUnit(), cx, cy - dialR * 0.08f, unitPaint)

        // ── Needle ───────────────────────────────────────────────────────────────
        if (isNeon || isHud || isViolet || isTactical) {
            // The glow is drawn before the needle body so the body paints over it.
            drawNeedleGlow(cx, cy, dialR, displayed, theme)
        }
        drawNeedle(cx, cy, dialR, displayed, needlePath, shadowPath, theme)

        // Center cap
        val capR = dialR * 0.065f
        drawCircle(color = theme.centerCapColor, radius = capR, center = Offset(cx, cy))
        // A smaller highlight disc, with its gradient origin 2 px up and left, sits on the cap to
        // give it a lit top edge.
        drawCircle(
            brush = Brush.radialGradient(
                listOf(theme.centerCapHighlight, theme.centerCapColor),
                center = Offset(cx - 2f, cy - 2f), radius = capR
            ),
            radius = micro, center = Offset(cx, cy)
        )
        if (isRetro) {
            // The lamps are drawn after the cap and before the readout box, inside the lower half
            // of the dial.
            drawRetroWarningLamps(cx, cy, dialR, oilOn, engineOn, lightsOn, digitalSemiPaint)
        }

        // ── Digital readout box ──────────────────────────────────────────────────
        drawDigitalBox(
            cx, dialR * 0.72f + cy, dialR, speedKmh, speedColor,
            avgSpeedKmh, digitalDemiPaint, digitalDemiUnitPaint, theme
        )

        // ── Trip distance (below digital box) ────────────────────────────────────
        if (distanceKm > 0f) {
            // distY matches the readout box's bottom edge: 0.72 + 0.18 dialR when the average is
            // shown and 0.72 + 0.12 dialR otherwise. The text baseline then sits 1.35 text sizes
            // below it.
            val distY = dialR * (if (AppSettings.showAverageSpeed && avgSpeedKmh > 0f) 0.9f else 0.84f) + cy
            digitalDemiUnitPaint.color = theme.avgColor.toArgb()
            digitalDemiUnitPaint.textSize = 0.085f * dialR
            drawContext.canvas.nativeCanvas.drawText(
                String.format("⏱ %.1f km", distanceKm),
                cx, digitalDemiUnitPaint.textSize * 1.35f + distY, digitalDemiUnitPaint
            )
        }

        // ── Overspeed flash ring ─────────────────────────────────────────────────
        if (speedLimitKmh != null && displayed > speedLimitKmh) {
            // Unlike the arc, the ring uses a fixed 5 km/h margin, so a limit of 50 turns red
            // above 55.
            val flashColor = if (displayed > speedLimitKmh + 5) ErrRed else WarnYellow
            drawCircle(
                color = flashColor.copy(alpha = 0.12f),
                radius = radius + 4f, center = Offset(cx, cy),
                style = Stroke(width = 8f)
            )
        }
    }
}

// ── Digital readout ─────────────────────────────────────────────────────────

private fun DrawScope.drawDigitalBox(
    cx: Float, cy: Float, dialR: Float,
    speedKmh: Float,
    speedColor: Color,
    avgSpeedKmh: Float,
    valuePaint: Paint,
    avgPaint: Paint,
    theme: GaugeTheme
) {
    val showAvg = AppSettings.showAverageSpeed && avgSpeedKmh > 0f
    // With a dialR of 116.6, the box is about 84×42 px when the average is shown and about 72×28
    // px when it is not.
    val boxW = (if (showAvg) 0.72f else 0.62f) * dialR
    val boxH = (if (showAvg) 0.36f else 0.24f) * dialR

    // The alert styling is chosen by exact color equality with the two alert constants. Any other
    // speedColor uses the theme's readout colors.
    val isErr = speedColor == ErrRed
    val isWarn = speedColor == WarnYellow
    val bgColor = if (isErr) Color(0xFF2A1010) else if (isWarn) Color(0xFF2A2A10) else theme.digitalBg
    val borderColor = when {
        isErr -> Color(0xFF3A0A0A)
        isWarn -> Color(0xFF3A3A0A)
        else -> theme.digitalBorder
    }

    val left = cx - boxW / 2f
    val top = cy - boxH / 2f

    drawRoundRect(
        color = borderColor,
        topLeft = Offset(left, top),
        size = Size(boxW, boxH),
        cornerRadius = CornerRadius(4f, 4f)
    )
    // The border is a full rounded rect with the fill drawn 1.5 px inset on top of it, which
    // leaves a 1.5 px frame.
    drawRoundRect(
        color = bgColor,
        topLeft = Offset(left + 1.5f, top + 1.5f),
        size = Size(boxW - 3f, boxH - 3f),
        cornerRadius = CornerRadius(3f, 3f)
    )

    // Main digital readout
    val digitColor = if (isErr) Color(0xFFFF6666) else if (isWarn) Color(0xFFCCCC66) else theme.digitalText
    // Without the average, the value's baseline sits a quarter box height below center so the
    // large digits are centered. With the average, the value moves up to leave room for the second
    // line.
    val textY = if (showAvg) cy - 0.1f * boxH else 0.25f * boxH + cy
    valuePaint.color = digitColor.toArgb()
    valuePaint.textSize = (if (showAvg) 0.52f else 0.75f) * boxH
    // This is the raw speed passed to AnalogGauge, not the animated value, so the digits update at
    // once while the needle is still moving.
    drawContext.canvas.nativeCanvas.drawText(AppSettings.formatSpeed(speedKmh), cx, textY, valuePaint)

    // Average speed below a divider line
    if (showAvg) {
        // The divider sits just below the box center, and the average text's baseline sits one
        // text height below center.
        val lineY = 0.07f * boxH + cy
        val halfLine = boxW * 0.38f
        drawLine(
            color = borderColor.copy(alpha = 0.6f),
            start = Offset(cx - halfLine, lineY),
            end = Offset(cx + halfLine, lineY),
            strokeWidth = 1f
        )
        avgPaint.color = theme.avgColor.toArgb()
        val avgSize = boxH * 0.35f
        avgPaint.textSize = avgSize
        val avgText = AppSettings.label("avg_label") + " " + AppSettings.formatSpeed(avgSpeedKmh)
        drawContext.canvas.nativeCanvas.drawText(avgText, cx, cy + avgSize, avgPaint)
    }
}

// ── Needle ──────────────────────────────────────────────────────────────────

private fun DrawScope.drawNeedle(
    cx: Float, cy: Float, dialR: Float, value: Float,
    needlePath: Path, shadowPath: Path, theme: GaugeTheme
) {
    val rad = Math.toRadians((START_ANGLE + value / MAX_SPEED * SWEEP_ANGLE).toDouble())
    val cosA = cos(rad).toFloat()
    val sinA = sin(rad).toFloat()
    val needleLen = 0.78f * dialR
    val needleTail = 0.15f * dialR
    val needleW = 0.018f * dialR
    val tipX = needleLen * cosA + cx
    val tipY = needleLen * sinA + cy
    val tailX = cx - needleTail * cosA
    val tailY = cy - needleTail * sinA

    // (perpX, perpY) is the needle direction rotated 90° and scaled to needleW. The base points
    // lie 3·needleW to either side of the center.
    val perpX = -sinA * needleW
    val perpY = cosA * needleW
    val baseLX = cx + perpX * 3f
    val baseLY = cy + perpY * 3f
    val baseRX = cx - perpX * 3f
    val baseRY = cy - perpY * 3f

    // Shadow, offset by 2px
    shadowPath.reset()
    // The shadow is a four-point outline (tip, left base, tail point, right base) shifted 2 px
    // down and right.
    shadowPath.moveTo(tipX + 2f, tipY + 2f)
    shadowPath.lineTo(baseLX + 2f, baseLY + 2f)
    shadowPath.lineTo(tailX + 2f, tailY + 2f)
    shadowPath.lineTo(baseRX + 2f, baseRY + 2f)
    shadowPath.close()
    drawPath(shadowPath, color = Color(0x40000000))

    // Needle body
    val tailHalfX = perpX * 1.5f
    val tailHalfY = perpY * 1.5f
    // The body is a five-point outline whose tail is a short edge 3·needleW wide rather than a
    // point.
    needlePath.reset()
    needlePath.moveTo(tipX, tipY)
    needlePath.lineTo(baseLX, baseLY)
    needlePath.lineTo(tailX + tailHalfX, tailY + tailHalfY)
    needlePath.lineTo(tailX - tailHalfX, tailY - tailHalfY)
    needlePath.lineTo(baseRX, baseRY)
    needlePath.close()
    drawPath(needlePath, color = theme.needleColor)

    // A thin highlight runs from the center to the tip, over the body.
    drawLine(
        color = theme.needleHighlight, strokeWidth = 1.5f,
        start = Offset(cx, cy), end = Offset(tipX, tipY)
    )
}

private fun DrawScope.drawNeedleGlow(cx: Float, cy: Float, dialR: Float, value: Float, theme: GaugeTheme) {
    val rad = Math.toRadians((START_ANGLE + value / MAX_SPEED * SWEEP_ANGLE).toDouble())
    val needleLen = 0.78f * dialR
    // The glow ends at the same tip point as the needle body, 0.78·dialR out along the same angle.
    val tip = Offset(cos(rad).toFloat() * needleLen + cx, needleLen * sin(rad).toFloat() + cy)
    // Two round-capped lines, 0.1 and 0.055 dialR wide, stack to form a soft halo around the
    // needle.
    drawLine(color = theme.needleColor.copy(alpha = 0.22f), start = Offset(cx, cy), end = tip, strokeWidth = dialR * 0.1f, cap = StrokeCap.Round)
    drawLine(color = theme.needleColor.copy(alpha = 0.45f), start = Offset(cx, cy), end = tip, strokeWidth = dialR * 0.055f, cap = StrokeCap.Round)
}

// ── Retro ───────────────────────────────────────────────────────────────────

private fun DrawScope.drawRetroWarningLamps(
    cx: Float, cy: Float, dialR: Float,
    oilOn: Boolean, engineOn: Boolean, lightsOn: Boolean, labelPaint: Paint
) {
    val lr = dialR * 0.038f
    // The lamps sit on a ring of radius 0.4·dialR around the center.
    val ringR = 0.4f * dialR

    data class Lamp(val deg: Double, val on: Boolean, val onColor: Color, val label: String)

    // With y pointing down, these angles place the lamps below the center in a row: OIL left, ENG
    // straight down, LGT right. OIL is offset about -0.10·dialR in x.
    val lamps = listOf(
        Lamp(105.0, oilOn, Color(0xFFFFB300), "OIL"),
        Lamp(90.0, engineOn, Color(0xFFFF3D00), "ENG"),
        Lamp(75.0, lightsOn, Color(0xFF64B5F6), "LGT")
    )
    for (lamp in lamps) {
        val rad = Math.toRadians(lamp.deg)
        val x = cos(rad).toFloat() * ringR + cx
        val y = sin(rad).toFloat() * ringR + cy
        /**
         * A lit lamp is three concentric discs of rising opacity plus a small white dot offset up
         * and left.
         */
        if (lamp.on) {
            drawCircle(color = lamp.onColor.copy(alpha = 0.28f), radius = lr * 2.8f, center = Offset(x, y))
            drawCircle(color = lamp.onColor.copy(alpha = 0.55f), radius = lr * 1.7f, center = Offset(x, y))
            drawCircle(color = lamp.onColor, radius = lr, center = Offset(x, y))
            drawCircle(color = Color.White.copy(alpha = 0.55f), radius = lr * 0.35f, center = Offset(x - 0.25f * lr, y - 0.25f * lr))
        } else {
            // An unlit lamp shows only a faint fill and an outline at the lamp radius.
            drawCircle(color = lamp.onColor.copy(alpha = 0.18f), radius = lr, center = Offset(x, y))
            drawCircle(color = lamp.onColor.copy(alpha = 0.35f), radius = lr, center = Offset(x, y), style = Stroke(width = 1f))
        }
        labelPaint.color = if (lamp.on) lamp.onColor.toArgb() else 0x66BFA06B
        labelPaint.textSize = 1.5f * lr
        /**
         * The label's baseline sits 2.5 lamp radii below the lamp center plus about a third of the
         * text size, which puts it under the halo.
         */
        drawContext.canvas.nativeCanvas.drawText(lamp.label, x, labelPaint.textSize * 0.35f + (2.5f * lr + y), labelPaint)
    }
}
