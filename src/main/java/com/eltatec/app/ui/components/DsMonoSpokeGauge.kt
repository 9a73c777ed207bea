/*
 * Shows a speed as a large monospace number above a horizontal bar gauge, with a summary line of
 * limit, average and trip figures below. The composable clamps the speed to a country-dependent
 * maximum and animates it. It then hands the animated State to drawGauge, which paints the track,
 * a gradient fill, a limit marker, ticks and a triangular needle on a Canvas. Colours come from
 * gaugeThemeById, and an explicit themeId takes precedence over AppSettings.gaugeTheme.
 */
package com.eltatec.app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.theme.ErrRed
import com.eltatec.app.ui.theme.WarnYellow

@Composable
fun DsMonoSpokeGauge(
    speed: Float,
    limit: Int?,
    color: Color,
    avgSpeed: Float = 0f, country: String? = null, tripKm: Float = 0f,
    themeId: String? = null,
    modifier: Modifier = Modifier
) {
    val theme = gaugeThemeById(themeId ?: AppSettings.gaugeTheme)
    val maxSpeed = countryMaxSpeed(country)
    val clamped = speed.coerceIn(0f, maxSpeed.toFloat())
    // Holds the previous target across recompositions. The LaunchedEffect updates it only after
    // composition, so during the recomposition caused by a new speed, accelerating compares the
    // new target against the old one: from 80 to 95 it is true and picks the spring. An equal
    // value also counts as rising.
    var lastTarget by remember { mutableStateOf(clamped) }
    val accelerating = clamped >= lastTarget
    // Keyed on clamped, so the effect runs once for each distinct target.
    LaunchedEffect(clamped) {
        lastTarget = clamped
    }
    // Spring while the target rises, tween while it falls
    val animSpeed = animateFloatAsState(
        targetValue = clamped,
        animationSpec = if (accelerating) spring(dampingRatio = 0.7f, stiffness = 60f) else tween(durationMillis = 400, easing = LinearEasing),
        label = "ds_speed"
    )

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = AppSettings.formatSpeed(animSpeed.value),
            fontFamily = FontFamily.Monospace,
            fontSize = 96.sp,
            fontWeight = FontWeight.Bold,
            color = color
        )
        Text(
            text = AppSettings.speedUnit(),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            color = theme.unitLabelColor
        )
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp).height(56.dp)
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // drawGauge reads animSpeed.value itself while drawing, so the bar follows each
                // animation frame.
                drawGauge(maxSpeed, limit, theme, color, animSpeed)
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
        ) {
            // A separator is added only when an earlier segment exists, and the text is empty when
            // none applies. With no limit, avg 42.7 and trip 12.34, it gives the avg label plus
            // "42  ·  TRIP 12.3 km". toInt truncates the average, and format uses the default
            // locale's decimal separator.
            val sub = buildString {
                if (limit != null) append("LIM $limit")
                if (avgSpeed > 0f) append("${if (isNotEmpty()) "  ·  " else ""}${AppSettings.label("avg_label")} ${avgSpeed.toInt()}")
                if (tripKm > 0f) {
                    if (isNotEmpty()) append("  ·  ")
                    append("TRIP ${"%.1f".format(tripKm)} km")
                }
            }
            Text(
                text = sub,
                modifier = Modifier.align(Alignment.Center),
                fontFamily = FontFamily.SansSerif,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = theme.unitLabelColor
            )
        }
    }
}

private fun DrawScope.drawGauge(
    maxSpeed: Int,
    limit: Int?,
    theme: GaugeTheme,
    color: Color,
    animSpeed: State<Float>
) {
    val w = size.width
    val h = size.height
    // The bar occupies the middle 40% of the canvas height, leaving room above for the needle and
    // below for the ticks.
    val barTop = h * 0.3f
    val barBottom = h * 0.7f
    val barHeight = barBottom - barTop

    val trackColor = Color(0xFF1E293B)
    drawRoundedRect(
        color = trackColor,
        topLeft = Offset(0f, barTop),
        size = Size(w, barHeight),
        radius = barHeight * 0.5f
    )

    // Shared by the fill and the needle. With max 200 and a speed of 150 it is 0.75, so both reach
    // three quarters of the width.
    val normalized = (animSpeed.value / maxSpeed).coerceIn(0f, 1f)
    val filledWidth = normalized * w
    // At zero speed the fill is skipped and only the track shows.
    if (filledWidth > 0f) {
        // The gradient spans the whole bar, so the fill reveals it progressively
        val gradient = Brush.horizontalGradient(
            0f to Color(0xFF22C55E),
            0.55f to Color(0xFFFACC15),
            1f to Color(0xFFEF4444),
            startX = 0f,
            endX = w
        )
        drawRoundedRect(
            brush = gradient,
            topLeft = Offset(0f, barTop),
            size = Size(filledWidth, barHeight),
            radius = barHeight * 0.5f
        )
    }

    if (limit != null) {
        // A limit above the maximum is pinned to the right edge: 300 against a max of 250 lands at
        // w. The marker extends 6px past both bar edges.
        val limX = (limit.toFloat() / maxSpeed).coerceIn(0f, 1f) * w
        drawLine(
            color = Color.White,
            start = Offset(limX, barTop - 6f),
            end = Offset(limX, barBottom + 6f),
            strokeWidth = 3f,
            cap = StrokeCap.Round
        )
    }

    // Ticks start at 0 and advance by 20 while they do not exceed the maximum. Max 200 gives 11
    // ticks including the right end. Max 250 gives 13 ticks ending at 240, so the end of the bar
    // has no tick.
    val step = 20
    var t = 0
    while (t <= maxSpeed) {
        val tx = (t.toFloat() / maxSpeed) * w
        drawLine(
            color = theme.tickColor.copy(alpha = 0.6f),
            start = Offset(tx, barBottom + 8f),
            end = Offset(tx, barBottom + 14f),
            strokeWidth = 1.5f
        )
        t += step
    }

    val needleX = normalized * w
    // The caller's colour is used for the needle only when it equals ErrRed or WarnYellow; any
    // other colour falls back to the theme's needle colour.
    val needleCol = if (color == ErrRed || color == WarnYellow) color else theme.needleColor
    // A downward triangle whose tip sits 4px above the bar, with a 16px-wide base 18px above the
    // bar.
    val needlePath = Path().apply {
        moveTo(needleX, barTop - 4f)
        lineTo(needleX - 8f, barTop - 18f)
        lineTo(needleX + 8f, barTop - 18f)
        close()
    }
    drawPath(needlePath, needleCol)
}

/**
 * Matching ignores case. A null or unrecognised country gives 200.
 */
private fun countryMaxSpeed(country: String?): Int {
    return when (country?.uppercase()) {
        "DE", "GERMANY", "DEUTSCHLAND" -> 250
        else -> 200
    }
}

/**
 * Gradient overload used for the fill. It uses the same radius on both axes, so half the bar
 * height rounds the ends fully.
 */
private fun DrawScope.drawRoundedRect(brush: Brush, topLeft: Offset, size: Size, radius: Float) {
    drawRoundRect(
        brush = brush,
        topLeft = topLeft,
        size = size,
        cornerRadius = CornerRadius(radius, radius)
    )
}

/**
 * Solid-colour overload used for the track.
 */
private fun DrawScope.drawRoundedRect(color: Color, topLeft: Offset, size: Size, radius: Float) {
    drawRoundRect(
        color = color,
        topLeft = topLeft,
        size = size,
        cornerRadius = CornerRadius(radius, radius)
    )
}
