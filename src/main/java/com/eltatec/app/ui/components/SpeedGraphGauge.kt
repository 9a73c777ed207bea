/*
 * Draws a rounded speed panel: the current speed, its unit, an optional average and an optional
 * distance sit in the left third, and a bar graph of recent speeds fills the right. The bar graph
 * has dashed grid lines at 50, 100 and 150, an optional speed-limit line and a highlighted newest
 * bar. The speed history is a remembered FloatArray ring buffer with a write index and a count. A
 * coroutine loop writes to it, and the Canvas reads it on every draw. The index and count are
 * Compose state, so each sample written causes a redraw.
 */
package com.eltatec.app.ui.components

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.theme.ErrRed
import com.eltatec.app.ui.theme.WarnYellow
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Sets both the ring buffer size and the number of bar slots across the graph, so at one sample
 * per second the graph covers the last 60 seconds.
 */
private const val MAX_SAMPLES = 60
/**
 * Sets the top of the graph's vertical scale. Samples are clamped to it, and a limit above it gets
 * no limit line.
 */
private const val GRAPH_MAX_SPEED = 200f

@Composable
fun SpeedGraphGauge(
    speedKmh: Float,
    speedLimitKmh: Int?,
    lineColor: Color,
    avgSpeedKmh: Float = 0f,
    drivenKm: Float = 0f,
    gaugeTheme: String? = null,
    modifier: Modifier = Modifier,
) {
    // An explicit gaugeTheme argument takes precedence over the global AppSettings theme.
    val theme = gaugeThemeById(gaugeTheme ?: AppSettings.gaugeTheme)
    val speedSamples = remember { FloatArray(MAX_SAMPLES) }
    // sampleIndex is the next slot to write. sampleCount rises to MAX_SAMPLES and then stays
    // there.
    var sampleIndex by remember { mutableIntStateOf(0) }
    var sampleCount by remember { mutableIntStateOf(0) }
    // The long-running effect reads this, so it always sees the latest speed without restarting.
    // Negative speeds are stored as 0.
    val currentSpeed by rememberUpdatedState(if (speedKmh < 0) 0f else speedKmh)
    // Samples the latest speed once per second into a ring buffer of MAX_SAMPLES entries.
    LaunchedEffect(Unit) {
        // Keyed on Unit, the loop starts once when the gauge enters composition and is cancelled
        // when it leaves.
        while (isActive) {
            speedSamples[sampleIndex] = currentSpeed
            // Wraps from 59 back to 0, so once the buffer is full each new sample overwrites the
            // oldest one.
            sampleIndex = (sampleIndex + 1) % MAX_SAMPLES
            if (sampleCount < MAX_SAMPLES) sampleCount++
            delay(1000L)
        }
    }

    // The Paint objects are remembered to avoid allocating them on every frame. Their colour and
    // text size are reassigned inside the draw block before each use.
    val mainPaint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.LEFT; typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }
    val labelPaint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.LEFT; typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }
    val monoPaint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.LEFT; typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
        }
    }
    val monoRightPaint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.RIGHT; typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
        }
    }
    val dashPaint = remember { PathEffect.dashPathEffect(floatArrayOf(4f, 4f), 0f) }
    val speedColor = remember(theme) { theme.bezelHighlight.copy(alpha = 0.5f) }
    val avgColor = remember(theme) { theme.bezelHighlight.copy(alpha = 0.3f) }
    val faceColor = remember(theme) { theme.faceBg.copy(alpha = 0.5f) }
    val gridColor = remember(theme) { theme.tickColor.copy(alpha = 0.15f) }
    val limitColor = remember { Color(0xFFE53935).copy(alpha = 0.6f) }
    val lineColorDim = remember(lineColor) { lineColor.copy(alpha = 0.35f) }
    val errRed = remember { ErrRed.copy(alpha = 0.6f) }
    val warnYellow = remember { WarnYellow.copy(alpha = 0.6f) }
    // The accessibility text is the speed and its unit, followed by the limit label, value and
    // unit only when a limit is given.
    val contentDescription = buildString {
        append("${AppSettings.formatSpeed(speedKmh)} ")
        append(AppSettings.speedUnit())
        if (speedLimitKmh != null) {
            append(" ");append(AppSettings.label("speed_limit_enabled"))
            append(" ${AppSettings.formatSpeed(speedLimitKmh)} ")
            append(AppSettings.speedUnit())
        }
    }

    Canvas(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .semantics(mergeDescendants = true) {
                this.contentDescription = contentDescription
            }
    ) {
        // The left 32% of the width holds the text. The graph starts 8 pixels right of the divider
        // and spans from 22% to 84% of the height.
        val w = size.width; val h = size.height; val pad = 8f
        val dividerX = w * 0.32f; val graphLeft = dividerX + pad; val graphW = w - graphLeft - pad
        val graphRight = graphLeft + graphW; val graphTop = h * 0.22f; val graphH = h * 0.62f
        val graphBottom = graphTop + graphH
        val unitTextSize = h * 0.12f

        drawRoundRect(color = theme.faceBg, size = Size(w, h), cornerRadius = CornerRadius(14f))
        drawRoundRect(color = speedColor, topLeft = Offset(1f, 1f), size = Size(w - 2f, h - 2f), cornerRadius = CornerRadius(13f), style = Stroke(width = 1.2f))

        mainPaint.color = lineColor.toArgb()
        mainPaint.textSize = h * 0.42f
        drawContext.canvas.nativeCanvas.drawText(AppSettings.formatSpeed(speedKmh), 12f, h * 0.56f, mainPaint)
        labelPaint.color = theme.unitLabelColor.toArgb()
        labelPaint.textSize = unitTextSize
        drawContext.canvas.nativeCanvas.drawText(AppSettings.speedUnit(), 14f, h * 0.72f, labelPaint)

        if (AppSettings.showAverageSpeed && avgSpeedKmh > 0) {
            monoPaint.color = theme.avgColor.toArgb()
            monoPaint.textSize = h * 0.10f
            drawContext.canvas.nativeCanvas.drawText("${AppSettings.label("avg_label")} ${AppSettings.formatSpeed(avgSpeedKmh)}", 14f, h * 0.89f, monoPaint)
        }

        if (drivenKm > 0f) {
            monoPaint.color = theme.avgColor.toArgb()
            monoPaint.textSize = h * 0.09f
            // monoPaint is shared with the average-speed text, so its alignment is set back to
            // LEFT afterwards to keep the next frame's average text left-aligned.
            monoPaint.textAlign = Paint.Align.RIGHT
            drawContext.canvas.nativeCanvas.drawText("⏱ %.1f km".format(drivenKm), w - 10f, h * 0.11f, monoPaint)
            monoPaint.textAlign = Paint.Align.LEFT
        }

        drawLine(color = avgColor, start = Offset(dividerX, unitTextSize), end = Offset(dividerX, h * 0.88f), strokeWidth = 1f)
        drawRect(color = faceColor, topLeft = Offset(graphLeft, graphTop), size = Size(graphW, graphH))

        listOf(50, 100, 150).forEach { level ->
            val y = graphTop + graphH * (1f - level.toFloat() / GRAPH_MAX_SPEED)
            drawLine(color = gridColor, start = Offset(graphLeft, y), end = Offset(graphRight, y), strokeWidth = 0.8f, pathEffect = dashPaint)
            monoRightPaint.color = theme.tickLabelColor.toArgb()
            monoRightPaint.textSize = h * 0.09f
            drawContext.canvas.nativeCanvas.drawText(level.toString(), graphRight - 4f, y - 2f, monoRightPaint)
        }

        // A limit of zero or less, or one above 200, draws no line because it would fall outside
        // the graph.
        if (speedLimitKmh != null && speedLimitKmh > 0 && speedLimitKmh <= GRAPH_MAX_SPEED) {
            val limitY = graphTop + graphH * (1f - speedLimitKmh.toFloat() / GRAPH_MAX_SPEED)
            drawLine(color = limitColor, start = Offset(graphLeft, limitY), end = Offset(graphRight, limitY), strokeWidth = 1.5f)
        }

        if (sampleCount >= 1) {
            // gap is the width of one slot. Each bar is 1.5 pixels narrower than its slot but
            // never narrower than 1 pixel.
            val gap = graphW / MAX_SAMPLES; val barW = (gap - 1.5f).coerceAtLeast(1f)
            // Bars are pushed right so the newest sample always fills the rightmost slot. For
            // example, with 10 samples skip is 50, so the bars occupy slots 50 to 59.
            val skip = (MAX_SAMPLES - sampleCount).coerceAtLeast(0)
            // Finds the oldest stored sample. For example, index 10 with count 10 gives slot 0,
            // and a full buffer with index 5 starts at slot 5.
            val startIdx = (sampleIndex - sampleCount + MAX_SAMPLES) % MAX_SAMPLES
            repeat(sampleCount) { i ->
                val idx = (startIdx + i) % MAX_SAMPLES; val kmh = speedSamples[idx].coerceIn(0f, GRAPH_MAX_SPEED)
                // Bars are at least 2 pixels tall, so a speed of zero still shows as a visible
                // bar.
                val barH = (kmh / GRAPH_MAX_SPEED * graphH).coerceAtLeast(2f)
                val x = graphLeft + (skip + i) * gap
                drawRect(color = speedBarColor(kmh, GRAPH_MAX_SPEED), topLeft = Offset(x, graphBottom - barH), size = Size(barW, barH))
            }
            // The newest sample sits in the slot just before sampleIndex. Its bar is drawn again
            // in lineColor over a dimmed halo that extends 1 pixel beyond it on every side.
            val dotIdx = (sampleIndex + MAX_SAMPLES - 1) % MAX_SAMPLES
            val dotKmh = speedSamples[dotIdx].coerceIn(0f, GRAPH_MAX_SPEED)
            val dotH = (dotKmh / GRAPH_MAX_SPEED * graphH).coerceAtLeast(2f)
            val dotX = graphLeft + (skip + sampleCount - 1) * gap
            drawRect(color = lineColorDim, topLeft = Offset(dotX - 1f, graphBottom - dotH - 1f), size = Size(barW + 2f, dotH + 2f))
            drawRect(color = lineColor, topLeft = Offset(dotX, graphBottom - dotH), size = Size(barW, dotH))
        }

        // Above the limit, the border turns red when the excess is larger than
        // overspeedRedThresholdKmh and yellow otherwise. For example, with a limit of 50 and a
        // threshold of 10, 65 gives red and 55 gives yellow.
        if (speedLimitKmh != null && speedKmh > speedLimitKmh) {
            val edgeColor = if (speedKmh > AppSettings.overspeedRedThresholdKmh + speedLimitKmh) errRed else warnYellow
            drawRoundRect(color = edgeColor, size = Size(w, h), cornerRadius = CornerRadius(14f), style = Stroke(width = 3f))
        }
    }
}

/**
 * Returns a green-to-red colour for a speed bar based on where kmh falls between 0 and maxSpeed.
 */
private fun speedBarColor(kmh: Float, maxSpeed: Float): Color {
    // Hue runs linearly from 120 at 0 km/h to 0 at maxSpeed. For example, 100 of 200 gives 60.
    val hue = (1f - (kmh / maxSpeed).coerceIn(0f, 1f)) * 120f
    // Saturation and brightness are fixed, so only the hue changes with speed.
    return Color.hsv(hue, 0.88f, 0.95f)
}
