/*
 * Draws a round sport dashboard for cycling or walking: a speed ring around a bird's-eye map, a
 * speed or pace readout over the map, and a row of four stat tiles below. SportMapGauge picks one
 * of two SportPalette color sets and a full-scale speed from the pedestrian flag, animates the
 * clamped speed, and passes the fraction of full scale to SportRing, which paints on a Canvas. The
 * map zoom is shared through AppSettings.sportMapZoom: SportZoomColumn changes it in steps of one,
 * and SportMapGauge passes it to BirdEyeMapView. Labels, speed text and units come from
 * AppSettings, except in walking mode, where formatPace turns the speed into a pace.
 */
package com.eltatec.app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DirectionsWalk
import androidx.compose.material.icons.automirrored.filled.TrendingDown
import androidx.compose.material.icons.automirrored.filled.TrendingFlat
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DirectionsBike
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Straighten
import androidx.compose.material.icons.filled.Terrain
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The thirteen colors are passed by position, so their order decides which SportPalette role each
 * one fills; this set uses green tones for cycling.
 */
private val BicyclePalette = SportPalette(
    Color(0xFF66BB6A),
    Color(0xFF0F1F12),
    Color(0xFF1B3A22),
    Color(0xFF66BB6A),
    Color(0xFFC5E1A5),
    Color(0xFFA8E6B0),
    Color(0xFF3E5C44),
    Color(0xFFE8F5E9),
    Color(0xFF7FB07F),
    Color(0xFF81C784),
    Color(0xFFFFD54F),
    Color(0xFFFFB74D),
    Color(0xFF9CCC65),
)

/**
 * Same positional order as the cycling palette, with blue tones for walking.
 */
private val PedestrianPalette = SportPalette(
    Color(0xFF42A5F5),
    Color(0xFF0E1A26),
    Color(0xFF1B3A52),
    Color(0xFF42A5F5),
    Color(0xFF80DEEA),
    Color(0xFF9FCFFF),
    Color(0xFF3E5874),
    Color(0xFFE3F2FD),
    Color(0xFF7FA5C9),
    Color(0xFF64B5F6),
    Color(0xFFFFD54F),
    Color(0xFFFFB74D),
    Color(0xFF80DEEA),
)

@Composable
fun SportMapGauge(
    speed: Float,
    avgSpeed: Float,
    distanceKm: Float,
    elevationGain: Int,
    slope: Float,
    latitude: Double,
    longitude: Double,
    pedestrian: Boolean,
    modifier: Modifier = Modifier,
) {
    val palette = if (pedestrian) PedestrianPalette else BicyclePalette
    // Full scale of the ring, in the same unit as speed; for example a walking speed of 15 gives
    // 15 / 20 = 0.75, which is a 270° arc.
    val maxSpeed = if (pedestrian) 20f else 60f
    // Negative speeds are clamped to zero for the ring and animation only; the text overlay
    // further down still formats the raw speed.
    val target = speed.coerceAtLeast(0f)

    // last holds the target from the previous change, because the LaunchedEffect below only
    // overwrites it after this composition, so the comparison on the next line sees the old value.
    var last by remember { mutableStateOf(target) }
    val accelerating = target >= last
    LaunchedEffect(target) { last = target }

    // A rising or unchanged speed uses a loose spring (damping 0.6, so it can overshoot), and a
    // falling speed uses a 500 ms linear tween; for example a change from 20 to 25 picks the
    // spring, and a change from 25 to 20 picks the tween.
    val animated by animateFloatAsState(
        targetValue = target,
        animationSpec = if (accelerating) spring(dampingRatio = 0.6f, stiffness = 60f)
        else tween(durationMillis = 500, easing = LinearEasing),
        label = "sport_speed",
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ActivityChip(
            icon = if (pedestrian) Icons.AutoMirrored.Filled.DirectionsWalk else Icons.Filled.DirectionsBike,
            label = AppSettings.label(if (pedestrian) "vehicle_pedestrian" else "vehicle_bicycle"),
            color = palette.accent,
        )

        Box(
            modifier = Modifier.fillMaxWidth(0.78f).aspectRatio(1f),
            contentAlignment = Alignment.Center,
        ) {
            // The animated value is clamped again, because the spring can overshoot past full
            // scale.
            SportRing(
                progress = (animated / maxSpeed).coerceIn(0f, 1f),
                palette = palette,
                modifier = Modifier.fillMaxSize(),
            )

            Box(
                modifier = Modifier
                    .fillMaxSize(0.82f)
                    .clip(CircleShape)
                    .background(palette.mapBg),
                contentAlignment = Alignment.Center,
            ) {
                // Either coordinate being exactly 0.0 counts as having no position yet, so a
                // placeholder is shown instead of the map.
                if (latitude == 0.0 || longitude == 0.0) {
                    Text(
                        text = "GPS \u2026",
                        color = palette.dim,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.SansSerif,
                    )
                } else {
                    // The zoom comes from the shared setting that SportZoomColumn changes.
                    BirdEyeMapView(
                        latitude,
                        longitude,
                        AppSettings.sportMapZoom.toDouble(),
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }

            // Speed (or pace) overlay on top of the map
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 52.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color(0xFF000000).copy(alpha = 0.42f))
                    .padding(horizontal = 14.dp, vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Walking mode shows pace rather than speed; for example 5 km/h gives "12:00"
                // min/km.
                if (pedestrian) {
                    Text(
                        text = formatPace(speed),
                        color = palette.heroInk,
                        fontSize = 44.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = FontFamily.SansSerif,
                    )
                    Text(
                        text = "min/km",
                        color = palette.heroInk.copy(alpha = 0.78f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                    )
                } else {
                    // Cycling mode takes both the number and its unit label from AppSettings.
                    Text(
                        text = AppSettings.formatSpeed(speed),
                        color = palette.heroInk,
                        fontSize = 50.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = FontFamily.SansSerif,
                    )
                    Text(
                        text = AppSettings.speedUnit(),
                        color = palette.heroInk.copy(alpha = 0.78f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                    )
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(0.94f),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Distance is shown with one decimal, for example 12.345 becomes "12.3".
            StatTile(
                icon = Icons.Filled.Straighten,
                value = "%.1f".format(distanceKm),
                unit = "km",
                color = palette.statDistance,
                modifier = Modifier.weight(1f),
            )
            // If the translated label for the average is blank, "moy" is shown instead.
            StatTile(
                icon = Icons.Filled.Speed,
                value = "%.1f".format(avgSpeed),
                unit = AppSettings.label("avg_label").ifBlank { "moy" },
                color = palette.statAvg,
                modifier = Modifier.weight(1f),
            )
            // Elevation gain always gets a leading plus sign, including "+0".
            StatTile(
                icon = Icons.Filled.Terrain,
                value = "+$elevationGain",
                unit = "m",
                color = palette.statElevation,
                modifier = Modifier.weight(1f),
            )
            // The icon switches at ±0.5 and the color at ±3; for example a slope of 2 shows a
            // rising icon in the palette color, 4 shows a rising icon in orange, -4 shows a
            // falling icon in cyan, and 0.3 shows the flat icon.
            val slopeIcon = when {
                slope > 0.5f -> Icons.AutoMirrored.Filled.TrendingUp
                slope < -0.5f -> Icons.AutoMirrored.Filled.TrendingDown
                else -> Icons.AutoMirrored.Filled.TrendingFlat
            }
            StatTile(
                icon = slopeIcon,
                value = "%+.1f".format(slope),
                unit = "%",
                color = when {
                    slope > 3f -> Color(0xFFFF7043)
                    slope < -3f -> Color(0xFF26C6DA)
                    else -> palette.statSlope
                },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Two buttons that move the shared map zoom by one level; each button is disabled once the zoom
 * reaches its bound, 19 when zooming in and 14 when zooming out.
 */
@Composable
fun SportZoomColumn(
    pedestrian: Boolean,
    modifier: Modifier = Modifier,
) {
    // Only the accent color of the matching palette is used here.
    val accent = (if (pedestrian) PedestrianPalette else BicyclePalette).accent
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The button is enabled below 19; starting from 18 one tap gives 19, and the button then
        // turns off.
        ZoomChip(
            icon = Icons.Filled.Add,
            tint = accent,
            enabled = AppSettings.sportMapZoom < 19f,
            onClick = { AppSettings.sportMapZoom = AppSettings.sportMapZoom + 1f },
        )
        // The button is enabled above 14; starting from 15 one tap gives 14, and the button then
        // turns off.
        ZoomChip(
            icon = Icons.Filled.Remove,
            tint = accent,
            enabled = AppSettings.sportMapZoom > 14f,
            onClick = { AppSettings.sportMapZoom = AppSettings.sportMapZoom - 1f },
        )
    }
}

/**
 * A pill that tints its background with the same color at 16% alpha and shows the label in upper
 * case.
 */
@Composable
private fun ActivityChip(icon: ImageVector, label: String, color: Color) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(color.copy(alpha = 0.16f))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color,
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = label.uppercase(),
            color = color,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.12.em,
        )
    }
}

/**
 * Every size is a fraction of the canvas width, so the ring scales with the square Box it is
 * given; for example at w = 300, tickLen is 7.5, r is 142.5 and the progress stroke is 13.8.
 */
@Composable
private fun SportRing(progress: Float, palette: SportPalette, modifier: Modifier = Modifier) {
    Canvas(modifier = modifier) {
        val w = size.width
        val h = size.height
        val c = Offset(w / 2f, h / 2f)
        val outer = min(w, h) / 2f
        val tickLen = 0.025f * w
        // The ring sits one tick length inside the outer radius.
        val r = outer - tickLen
        val stroke = 0.046f * w

        // Soft glow behind the ring
        val glowRadius = r * 1.18f
        // A radial gradient from 18% accent alpha to transparent, reaching 1.18 × r, so the glow
        // extends past the ring.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(palette.accent.copy(alpha = 0.18f), palette.accent.copy(alpha = 0f)),
                center = c,
                radius = glowRadius,
            ),
            radius = glowRadius,
            center = c,
        )

        // A full background track sits under the progress arc and is slightly thinner (0.03 w
        // against 0.046 w).
        drawCircle(
            color = palette.ringBg,
            radius = r,
            center = c,
            style = Stroke(width = 0.03f * w),
        )

        val sweep = progress.coerceIn(0f, 1f) * 360f
        // Arcs below half a degree are skipped, so that at about zero speed the round cap does not
        // leave a dot at the top.
        if (sweep > 0.5f) {
            // The arc starts at 12 o'clock (-90°) and runs clockwise; the gradient begins and ends
            // with ringStart, so its colors join smoothly where the sweep wraps around.
            drawArc(
                brush = Brush.sweepGradient(
                    colors = listOf(palette.ringStart, palette.ringEnd, palette.ringStart),
                    center = c,
                ),
                startAngle = -90f,
                sweepAngle = sweep,
                useCenter = false,
                topLeft = Offset(c.x - r, c.y - r),
                size = Size(r * 2f, r * 2f),
                style = Stroke(width = stroke, cap = StrokeCap.Round),
            )
        }

        // 12 ticks, every third one is a major tick
        for (i in 0 until 12) {
            // Subtracting 90° puts tick 0 at the top; with steps of 30°, ticks 0, 3, 6 and 9 fall
            // at the top, right, bottom and left.
            val rad = Math.toRadians((i * 30f - 90f).toDouble())
            val major = i % 3 == 0
            // Major ticks reach 0.045 w inward and minor ticks reach tickLen (0.025 w); both end
            // 0.005 w inside the ring radius.
            val inner = r - (if (major) 0.045f * w else tickLen)
            val end = r - 0.005f * w
            val start = Offset(
                (cos(rad) * inner + c.x).toFloat(),
                (sin(rad) * inner + c.y).toFloat(),
            )
            val stop = Offset(
                (cos(rad) * end + c.x).toFloat(),
                (sin(rad) * end + c.y).toFloat(),
            )
            drawLine(
                color = if (major) palette.tickMajor else palette.tickMinor,
                start = start,
                end = stop,
                strokeWidth = (if (major) 0.01f else 0.006f) * w,
                cap = StrokeCap.Round,
            )
        }
    }
}

/**
 * A tile with a tinted icon, a bold white value and a small grey unit; its width comes from the
 * weight passed in through the modifier.
 */
@Composable
private fun StatTile(
    icon: ImageVector,
    value: String,
    unit: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xFF101822))
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color,
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = value,
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
        )
        Text(
            text = unit,
            color = Color(0xFF8B98A8),
            fontSize = 9.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
        )
    }
}

/**
 * A disabled chip fades to 35% alpha on both its background and its icon, and it gets no click
 * handler, so taps do nothing.
 */
@Composable
private fun ZoomChip(icon: ImageVector, tint: Color, enabled: Boolean, onClick: () -> Unit) {
    val alpha = if (enabled) 1f else 0.35f
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(Color(0xFF101822).copy(alpha = 0.92f * alpha))
            .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = tint.copy(alpha = alpha),
        )
    }
}

// ── Helpers ─────────────────────────────────────────────────────────

private fun absSlope(slope: Float): Float = abs(slope)

// Speed in km/h to a "m:ss" pace per km
private fun formatPace(kmh: Float): String {
    // At 0.5 km/h or slower the pace is shown as "--:--"; a slower speed would mean more than 120
    // minutes per km, and a speed of zero would mean dividing by zero.
    if (kmh <= 0.5f) return "--:--"
    // Seconds per km, rounded down; for example 10 km/h gives 360 s, shown as "6:00", and 12.5
    // km/h gives 288 s, shown as "4:48".
    val totalSec = (3600f / kmh).toInt()
    // Minutes are capped at 99 so the text stays within two digits; for example 0.55 km/h gives
    // 6545 s, which is 109 minutes capped to 99, plus 5 seconds, shown as "99:05".
    val m = (totalSec / 60).coerceAtMost(99)
    val s = totalSec % 60
    return "%d:%02d".format(m, s)
}
