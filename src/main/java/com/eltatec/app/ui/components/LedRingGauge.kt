/*
 * Draws a speedometer as a ring of 60 dots along a 270° arc, with the speed as large text in the
 * middle and an optional info line below it. The incoming speed is clamped to a region-dependent
 * maximum. The gauge animates toward it with a spring when the speed rises and a tween when it
 * falls. That one animated value sets both how many dots are lit and the number shown. A non-null
 * limit paints one dot white. A warning color passed in replaces the green-yellow-red spectrum on
 * lit dots.
 */
package com.eltatec.app.ui.components

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.theme.ErrRed
import com.eltatec.app.ui.theme.WarnYellow
import kotlin.math.cos
import kotlin.math.sin

/**
 * Advanced Speedometer with LED spectrum ticks, soft animation and limit warnings.
 */
@Composable
fun LedRingGauge(
    speed: Float,
    limit: Int?,
    color: Color,
    avgSpeed: Float = 0f,
    region: String? = null,
    tripDistance: Float = 0f,
    themeId: String? = null,
    modifier: Modifier = Modifier
) {
    val theme = gaugeThemeById(themeId ?: AppSettings.gaugeTheme)
    // The region is upper-cased before the check, so "de" also selects the 250 maximum; a null or
    // any other region gives 200.
    val isDe = region?.uppercase() == "DE"
    val maxSpeed = if (isDe) 250f else 200f
    val safeSpeed = speed.coerceIn(0f, maxSpeed)
    // The effect below writes this only after the composition that sees a new speed, so the spec
    // choice still compares against the previous target and can tell rising from falling.
    var lastTarget by remember { mutableStateOf(safeSpeed) }

    LaunchedEffect(safeSpeed) {
        lastTarget = safeSpeed
    }

    // Spring beim Beschleunigen, Tween beim Abbremsen
    val animatedValue by animateFloatAsState(
        targetValue = safeSpeed,
        animationSpec = if (safeSpeed >= lastTarget) {
            spring(dampingRatio = 0.65f, stiffness = 50f)
        } else {
            tween(durationMillis = 500, easing = LinearOutSlowInEasing)
        },
        label = "led_speed"
    )

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val startAngle = 135f
            val sweepAngle = 270f
            val totalTicks = 60

            val radius = size.minDimension * 0.46f
            val cx = size.width / 2f
            val cy = size.height / 2f

            // Dot radius, at least 2.5px
            val strokeW = (size.minDimension * 0.022f).coerceAtLeast(2.5f)

            // The ratio is truncated to whole dots, so 120 against a maximum of 200 gives 0.6 × 60
            // = 36 lit dots (indices 0–35).
            val speedRatio = (animatedValue / maxSpeed).coerceIn(0f, 1f)
            val fillTicks = (speedRatio * totalTicks).toInt()
            // A limit of 100 with maximum 200 marks dot 30. A limit at or above the maximum maps
            // to 60, past the last index 59, so no dot turns white.
            val limitTick = limit?.let {
                (it.toFloat() / maxSpeed).coerceIn(0f, 1f) * totalTicks
            }?.toInt()

            // Warning colors replace the spectrum on filled ticks
            val isLimitColor = color == ErrRed || color == WarnYellow

            // Ticks als einzelne Kreise zeichnen
            val tickRadius = strokeW
            for (i in 0 until totalTicks) {
                val fraction = i.toFloat() / totalTicks
                // Dividing by 59 rather than 60 puts the last dot exactly at 405°, closing the
                // full 270° sweep, while the color fraction below divides by 60.
                val angleDeg = startAngle + (i.toFloat() / (totalTicks - 1)) * sweepAngle
                val angleRad = Math.toRadians(angleDeg.toDouble())
                val x = cx + (cos(angleRad) * radius).toFloat()
                val y = cy + (sin(angleRad) * radius).toFloat()

                // The limit dot wins over the fill state, so it stays white even when the speed
                // passes it.
                val tickColor = when {
                    limitTick != null && i == limitTick -> Color.White
                    i < fillTicks && !isLimitColor -> when {
                        // The bands follow dot position, not speed: i=32 gives 0.533 (green), i=40
                        // gives 0.667 (yellow), i=50 gives 0.833 (red).
                        fraction < 0.55f -> Color(0xFF22C55E)
                        fraction < 0.80f -> Color(0xFFFACC15)
                        else -> Color(0xFFEF4444)
                    }
                    i < fillTicks -> color
                    else -> theme.tickColor.copy(alpha = 0.2f)
                }

                // Glow behind filled ticks
                if (i < fillTicks && i != limitTick) {
                    drawCircle(
                        color = tickColor.copy(alpha = 0.35f),
                        radius = tickRadius * 2.4f,
                        center = Offset(x, y)
                    )
                }
                drawCircle(
                    color = tickColor,
                    radius = tickRadius,
                    center = Offset(x, y)
                )
            }
        }

        // Center Content
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This shows the animated value rather than the target, so the number moves in step
            // with the ring.
            Text(
                text = AppSettings.formatSpeed(animatedValue),
                fontSize = 88.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                color = color
            )
            Text(
                text = AppSettings.speedUnit(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                color = theme.unitLabelColor
            )

            // Info line: limit · avg · trip
            val infoParts = buildString {
                // The limit appears whenever it is non-null, even at 0, while average and trip
                // need values above zero.
                limit?.let { append("LIM ${AppSettings.formatSpeed(it)}") }
                if (avgSpeed > 0f) {
                    // The separator is added only when text already precedes it, so a part never
                    // starts with a dot.
                    if (isNotEmpty()) append("  ·  ")
                    append("${AppSettings.label("avg_label")} ${AppSettings.formatSpeed(avgSpeed)}")
                }
                if (tripDistance > 0f) {
                    if (isNotEmpty()) append("  ·  ")
                    // The distance is formatted to one decimal with the default locale, so the
                    // decimal mark can be a comma.
                    append("TRIP ${"%.1f".format(tripDistance)}")
                }
            }
            // With nothing to show, the third line is left out entirely instead of drawing empty
            // text.
            if (infoParts.isNotEmpty()) {
                Text(
                    text = infoParts,
                    fontSize = 11.sp,
                    fontFamily = FontFamily.Serif,
                    color = theme.avgColor
                )
            }
        }
    }
}
