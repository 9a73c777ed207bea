/*
 * Renders a driving dashboard: a square map panel flanked by two slanted pods that show the
 * current and average speed as vertical bars and text. MapDialGauge clamps both speeds to a scale
 * chosen by country, animates them, and passes the animated values to two HexBladePod canvases and
 * one CenterMapPanel, laid out in one row or with the map stacked above the pods. CenterMapPanel
 * layers a map or a placeholder, a ring, the truncated speed and an optional limit sign. The pods
 * draw shapes with Compose DrawScope and text with Android native Paint, converting sp sizes
 * through the ambient density.
 */
package com.eltatec.app.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.theme.ErrRed
import com.eltatec.app.ui.theme.WarnYellow
import java.util.Locale

/**
 * [MapDialGauge]: a bird's-eye map of the live GPS position in a center panel,
 * flanked by two hex blade pods (current speed and average speed), laid out
 * either in one row or as the map above the two pods.
 */
// Dashboard dial palette.
private val ClusterBg = Color(0xFF050810)
/**
 * BladeFill forms the outer stops and ClusterBg the middle stop of each flap's vertical gradient;
 * BladeStroke outlines the flap.
 */
private val BladeFill = Color(0xFF0B1424)
private val BladeStroke = Color(0xFF1B2C4A)
/**
 * CyanBlade fills non-warning bars and, at 55% alpha, the panel ring; CyanBladeDim draws the bar
 * track and the tick marks.
 */
private val CyanBlade = Color(0xFF22D3EE)
private val CyanBladeDim = Color(0xFF0E7490)
/**
 * InkLight is used for pod titles and the panel speed; InkDimLight for tick labels, the distance
 * subtitle and the GPS placeholder.
 */
private val InkLight = Color(0xFFE0F2FE)
private val InkDimLight = Color(0xFF7FA5C9)

/**
 * The color argument always tints the pod value text, but it reaches the speed bar fill only when
 * it equals ErrRed or WarnYellow.
 */
@Composable
fun MapDialGauge(
    value: Float,
    speedLimit: Int?,
    color: Color,
    avgValue: Float = 0f,
    distanceKm: Float = 0f,
    centerLat: Double,
    centerLng: Double,
    country: String? = null,
    /** True for the single-row layout (pod | map | pod); false stacks the map above the pods. */
    landscape: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // Dynamic scale: 180 km/h for non-DE, 240 km/h for DE.
    val countryCode = country?.uppercase(Locale.ROOT) ?: ""
    // Country matching ignores case: "de" becomes "DE" and gives 240, while null becomes "" and
    // falls back to 180.
    val maxValue: Float = if (countryCode == "DE") 240f else 180f
    // Out-of-range input is clamped before it is animated, e.g. 250 on a 240 scale becomes 240 and
    // -3 becomes 0.
    val safeValue = value.coerceIn(0f, maxValue)
    // last still holds the previous target during this composition, because the effect updates it
    // only after composition, so increasing compares the new value with the old one; an unchanged
    // value counts as increasing.
    var last by remember { mutableStateOf(safeValue) }
    val increasing = safeValue >= last
    LaunchedEffect(safeValue) { last = safeValue }
    // Rising speed uses a soft, bouncy spring, while falling speed eases down over 600 ms.
    val animatedValue by animateFloatAsState(
        targetValue = safeValue,
        animationSpec = if (increasing) {
            spring(dampingRatio = 0.55f, stiffness = 35f)
        } else {
            tween(durationMillis = 600, easing = FastOutSlowInEasing)
        },
        label = "map_speed",
    )
    // The average always uses a more damped spring, whichever way it moves, and is clamped to the
    // same scale.
    val animAvg by animateFloatAsState(
        targetValue = avgValue.coerceIn(0f, maxValue),
        animationSpec = spring(dampingRatio = 0.7f, stiffness = 50f),
        label = "map_avg",
    )

    // Warning colors stay on the speed bar; anything else is drawn in cyan.
    val readColor = if (color == ErrRed || color == WarnYellow) color else CyanBlade

    // The row weights 0.34 + 0.32 + 0.34 add up to the full width, so both pods get equal space
    // around the map.
    if (landscape) {
        // Main row: speed pod | map panel | AVG pod
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With either scale (180 or 240) all five ticks pass the filter, since the highest
            // tick is 150.
            HexBladePod(
                label = AppSettings.speedUnit(), value = animatedValue, maxValue = maxValue,
                ticks = listOf(30, 60, 90, 120, 150).filter { it <= maxValue.toInt() },
                fillColor = readColor, textColor = color,
                mirrored = true, isActive = true,
                modifier = Modifier.fillMaxHeight().weight(0.34f),
            )
            // The panel inside takes the padded height and is made square by aspectRatio(1f).
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.32f)
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                CenterMapPanel(
                    lat = centerLat, lng = centerLng, speed = animatedValue,
                    speedLimit = speedLimit,
                    modifier = Modifier.fillMaxHeight().aspectRatio(1f),
                )
            }
            // A blank label, whether empty or only spaces, falls back to "AVG".
            val avgLabel = AppSettings.label("avg_label").uppercase(Locale.ROOT).ifBlank { "AVG" }
            // The subtitle appears only for a positive distance, e.g. 12.345 is shown as "12.3 km"
            // using the default locale's number format.
            HexBladePod(
                label = avgLabel, value = animAvg, maxValue = maxValue,
                ticks = listOf(0, 25, 50, 75, 100).filter { it <= maxValue.toInt() },
                fillColor = CyanBlade, textColor = color,
                mirrored = true, isActive = false,
                unitSubtitle = if (distanceKm > 0f) String.format("%.1f km", distanceKm) else null,
                modifier = Modifier.fillMaxHeight().weight(0.34f),
            )
        }
    } else {
        // Map on top, the two pods side by side below it
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The map row takes 55% and the pod row 45% of the height left after the 6 dp spacing.
            Row(
                modifier = Modifier.fillMaxWidth().weight(0.55f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CenterMapPanel(
                    lat = centerLat, lng = centerLng, speed = animatedValue,
                    speedLimit = speedLimit,
                    modifier = Modifier.fillMaxHeight().aspectRatio(1f),
                )
            }
            // Both pods get weight 1f, so they split the row width equally.
            Row(
                modifier = Modifier.fillMaxWidth().weight(0.45f),
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Same arguments as the landscape speed pod, so both layouts draw identical bars
                // and ticks.
                HexBladePod(
                    label = AppSettings.speedUnit(), value = animatedValue, maxValue = maxValue,
                    ticks = listOf(30, 60, 90, 120, 150).filter { it <= maxValue.toInt() },
                    fillColor = readColor, textColor = color,
                    mirrored = true, isActive = true,
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                )
                val avgLabel = AppSettings.label("avg_label").uppercase(Locale.ROOT).ifBlank { "AVG" }
                HexBladePod(
                    label = avgLabel, value = animAvg, maxValue = maxValue,
                    ticks = listOf(0, 25, 50, 75, 100).filter { it <= maxValue.toInt() },
                    fillColor = CyanBlade, textColor = color,
                    mirrored = true, isActive = false,
                    unitSubtitle = if (distanceKm > 0f) String.format("%.1f km", distanceKm) else null,
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                )
            }
        }
    }
}

/**
 * Center GPS panel: dark rounded background hosting BirdEyeMapView centered on
 * the live lat/lng, a cyan ring, the current speed on top and an optional
 * speed-limit sign in the bottom-left corner.
 */
@Composable
private fun CenterMapPanel(
    lat: Double,
    lng: Double,
    speed: Float,
    speedLimit: Int?,
    modifier: Modifier = Modifier,
) {
    // Without any fix yet (0/0) a placeholder is shown instead of the map.
    val hasAnyFix = lat != 0.0 && lng != 0.0
    // Children are drawn in order, so the ring, the speed text and the limit sign sit on top of
    // the map, and all of them are clipped to the 14 dp rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(ClusterBg, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The placeholder is shown whenever either coordinate is exactly 0.0.
        if (!hasAnyFix) {
            Text("GPS …",
                color = InkDimLight,
                fontSize = 14.sp, fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif)
        } else {
            BirdEyeMapView(
                lat, lng, 16.5,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // The ring is drawn after the map so that it overlays the map's edge.
        Canvas(modifier = Modifier.fillMaxSize()) { drawCenterPanelRing() }
        // Current speed, pinned to the top of the panel
        Box(
            modifier = Modifier.fillMaxSize().padding(top = 12.dp),
            contentAlignment = Alignment.TopCenter,
        ) {
            // toInt truncates instead of rounding, e.g. 87.9 is shown as "87 km/h".
            Text("${speed.toInt()} km/h",
                color = InkLight.copy(alpha = 0.92f),
                fontWeight = FontWeight.Bold, fontSize = 22.sp,
                fontFamily = FontFamily.SansSerif)
        }
        // The sign is a 36 dp square in the bottom-left corner, with the number drawn over the
        // painted disc.
        if (speedLimit != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                contentAlignment = Alignment.BottomStart,
            ) {
                Box(
                    modifier = Modifier.size(36.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Canvas(modifier = Modifier.fillMaxSize()) { drawSpeedLimitSign() }
                    Text(speedLimit.toString(),
                        color = Color.Black,
                        fontWeight = FontWeight.Bold, fontSize = 13.sp)
                }
            }
        }
    }
}

// Cyan rounded ring around the center panel.
private fun DrawScope.drawCenterPanelRing() {
    // The radius matches the panel's 14 dp clip; the 2 px stroke is centered on the canvas edge,
    // so its outer half is cut off by that clip.
    val radius = 14.dp.toPx()
    drawRoundRect(
        color = CyanBlade.copy(alpha = 0.55f),
        topLeft = Offset.Zero,
        size = size,
        cornerRadius = CornerRadius(radius, radius),
        style = Stroke(width = 2f),
    )
}

// Speed-limit sign: white disc with a red ring.
private fun DrawScope.drawSpeedLimitSign() {
    // The red ring sits at 0.92r with width 0.16r, so it spans 0.84r to exactly r and reaches the
    // edge of the white disc.
    val radius = size.minDimension / 2f
    val middle = Offset(size.width / 2f, size.height / 2f)
    drawCircle(Color.White, radius = radius, center = middle)
    drawCircle(Color(0xFFE53935), radius = radius * 0.92f, center = middle,
        style = Stroke(width = radius * 0.16f))
}

// Hex blade pod: trapezoid flap with a vertical bar, tick labels, a title,
// the value and an optional subtitle.
@Composable
private fun HexBladePod(
    label: String,
    value: Float,
    maxValue: Float,
    ticks: List<Int>,
    fillColor: Color,
    textColor: Color,
    mirrored: Boolean,
    isActive: Boolean,
    unitSubtitle: String? = null,
    modifier: Modifier = Modifier,
) {
    // The density converts the sp text sizes to pixels for the native Paint objects, which take
    // raw pixel sizes.
    val density = LocalDensity.current
    Box(modifier = modifier) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val w = size.width
            val h = size.height
            // With mirrored = true, as at every call site here, mirror equals isActive: the speed
            // pod points left and the average pod points right.
            val mirror = if (mirrored) isActive else !isActive
            // The slant is 20% of the width; the bezel leaves 22% of the height empty above and
            // below the flap, and that space holds the title and the subtitle.
            val slant = w * 0.20f
            val bezel = h * 0.22f
            val nestGap = w * 0.04f
            // A mirrored flap is shifted 4% in from the left and runs to the right edge; otherwise
            // it starts at 0 and stops at 96% of the width.
            val dx = if (mirror) nestGap else 0f
            val dw = if (mirror) w else w * 0.96f
            // The flap has five points, with its tip at mid-height, e.g. mirrored with w=200 and
            // h=300 it starts at (8,150) and runs through (48,66), (200,66), (200,234) and
            // (48,234).
            val flap = Path().apply {
                if (mirror) {
                    moveTo(dx, h * 0.5f); lineTo(dx + slant, bezel); lineTo(dw, bezel)
                    lineTo(dw, h - bezel); lineTo(dx + slant, h - bezel); close()
                } else {
                    moveTo(dw, h * 0.5f); lineTo(dw - slant, bezel); lineTo(dx, bezel)
                    lineTo(dx, h - bezel); lineTo(dw - slant, h - bezel); close()
                }
            }
            // The gradient fill is drawn first and the outline second, so the outline is not
            // covered; its width is 1.4% of the height.
            drawPath(flap, Brush.verticalGradient(listOf(BladeFill, ClusterBg, BladeFill)))
            drawPath(flap, BladeStroke, style = Stroke(width = h * 0.014f))
            // Bar: dim track plus the filled part up to the current value
            val barX = if (isActive) dw - w * 0.06f else dx + w * 0.06f
            val barTop = bezel + h * 0.06f
            val barBottom = h - bezel - h * 0.06f
            val barRange = barBottom - barTop
            // For example, h=300 gives a bar from 84 to 216 (range 132); 90 on a 180 scale gives a
            // ratio of 0.5, so the fill starts at y=150.
            val fillRatio = (value / maxValue).coerceIn(0f, 1f)
            val yFill = barBottom - fillRatio * barRange
            drawLine(CyanBladeDim, Offset(barX, barTop), Offset(barX, barBottom),
                strokeWidth = w * 0.04f)
            drawLine(fillColor, Offset(barX, yFill), Offset(barX, barBottom),
                strokeWidth = w * 0.04f)
            // Tick marks + value labels, on the side facing away from the bar's edge
            val tickDir = (if (isActive) -1.0f else 1.0f) * w
            val tickLabelX = 0.1f * tickDir + barX
            val tickAlign = if (isActive) android.graphics.Paint.Align.RIGHT else android.graphics.Paint.Align.LEFT
            for (t in ticks) {
                // Ticks use the same mapping as the bar fill, e.g. 150 on a 240 scale sits 62.5%
                // of the way up the bar.
                val yT = barBottom - (t / maxValue).coerceIn(0f, 1f) * barRange
                drawLine(CyanBladeDim, Offset(0.025f * tickDir + barX, yT), Offset(tickDir * 0.06f + barX, yT),
                    strokeWidth = w * 0.012f)
                val p2 = android.graphics.Paint().apply {
                    color = InkDimLight.toArgb(); textSize = with(density) { 11.sp.toPx() }
                    textAlign = tickAlign; isAntiAlias = true
                    typeface = android.graphics.Typeface.create(android.graphics.Typeface.SANS_SERIF, android.graphics.Typeface.BOLD)
                }
                // Adding a third of the text size to the baseline roughly centers each label on
                // its tick line.
                drawContext.canvas.nativeCanvas.drawText(t.toString(), tickLabelX, p2.textSize / 3f + yT, p2)
            }

            // Horizontal center of the flap body
            val tcx = if (mirror) (dx + slant + dw) / 2f else (dw - slant + dx) / 2f

            // Bold uppercase label
            drawContext.canvas.nativeCanvas.run {
                // The title is centered on tcx, the middle of the flap's rectangular body (e.g.
                // (8+40+200)/2 = 124 for w=200), with its baseline at 65% of the top bezel, above
                // the flap.
                val p = android.graphics.Paint().apply {
                    color = InkLight.toArgb(); textSize = with(density) { 12.sp.toPx() }
                    textAlign = android.graphics.Paint.Align.CENTER
                    letterSpacing = 0.18f; isAntiAlias = true
                    typeface = android.graphics.Typeface.create(android.graphics.Typeface.SANS_SERIF, android.graphics.Typeface.BOLD)
                }
                drawText(label, tcx, bezel * 0.65f, p)
            }

            // Value
            drawContext.canvas.nativeCanvas.run {
                // The value uses textColor, the caller's color, rather than the bar fill, so a
                // cyan bar can still show a colored number.
                val p = android.graphics.Paint().apply {
                    color = textColor.toArgb()
                    textSize = with(density) { 36.sp.toPx() }
                    textAlign = android.graphics.Paint.Align.CENTER
                    isAntiAlias = true
                    typeface = android.graphics.Typeface.create(android.graphics.Typeface.SANS_SERIF, android.graphics.Typeface.BOLD)
                }
                // The animated value is formatted by AppSettings.formatSpeed and drawn so that it
                // sits centered on the flap's mid-height.
                drawText(AppSettings.formatSpeed(value), tcx, p.textSize / 3f + h / 2f, p)
            }

            // Optional subtitle near the bottom of the flap (dim)
            if (unitSubtitle != null) {
                drawContext.canvas.nativeCanvas.run {
                    // The subtitle's baseline at h - 0.4·bezel lies in the bottom margin, below
                    // the flap, which ends at h - bezel.
                    val p = android.graphics.Paint().apply {
                        color = InkDimLight.toArgb(); textSize = with(density) { 11.sp.toPx() }
                        textAlign = android.graphics.Paint.Align.CENTER; letterSpacing = 0.14f
                        isAntiAlias = true
                        typeface = android.graphics.Typeface.MONOSPACE
                    }
                    drawText(unitSubtitle, tcx, h - bezel * 0.4f, p)
                }
            }
        }
    }
}
