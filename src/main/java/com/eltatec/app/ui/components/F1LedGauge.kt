/*
 * Draws a race-style dashboard gauge on a Compose canvas with a strip of fifteen shift LEDs, a
 * three-section digit plaque for speed, computed gear and average speed, and an optional numbered
 * badge. The composable clamps and animates the incoming speeds and derives a gear and
 * engine-speed value from the animated speed through a per-country gear table. It then animates
 * that engine-speed value again and passes everything to the drawing routine on each frame. An
 * infinite fast transition supplies the phase that makes the top LEDs flash at the shift point,
 * and all geometry is proportional to the canvas size.
 */
package com.eltatec.app.ui.components

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.theme.errRed
import com.eltatec.app.ui.theme.warnYellow

// ── F1 LED Gauge paint constants ─────
private val F1Body = Color(0xFF0A0A0A)
private val F1Body2 = Color(0xFF1B1B1B)
private val F1Bezel = Color(0xFF2A2A2A)
private val F1Bolt = Color(0xFF4A4A4A)
private val F1BoltHi = Color(0xFF888888)
private val F1Plaque = Color(0xFF050505)
private val F1RedDigit = Color(0xFFFF1A1A)
private val F1RedGlow = Color(0xFFFF4040)
private val F1OrangeDigit = Color(0xFFFF8A1F)
private val F1OrangeGlow = Color(0xFFFFB266)
private val F1LedGreen = Color(0xFF22DD33)
private val F1LedRed = Color(0xFFFF1A1A)
private val F1LedBlue = Color(0xFF1F8AFF)
private val F1LedOff = Color(0xFF1A1A1A)
private val F1Brand = Color(0xFFB8B8B8)

/**
 * The color argument only matters when it equals errRed or warnYellow, where it tints the speed
 * digits. The gearNumber argument is shown in its own badge and has no effect on the gear printed
 * on the plaque.
 */
@Composable
fun F1LedGauge(
    speedKmh: Float, gearNumber: Int?, color: Color,
    avgSpeed: Float = 0f, extra: Float = 0f, country: String? = null,
    modifier: Modifier = Modifier
) {
    // A null country becomes an empty string, so it gets the 240 km/h scale and the shorter gear
    // table. Only "DE", in any letter case, selects the 320 km/h scale.
    val countryUpper = country?.uppercase() ?: ""
    val maxKmh = when (countryUpper) { "DE" -> 320f; else -> 240f }
    val targetSpeed = speedKmh.coerceIn(0f, maxKmh)

    // The effect writes lastSpeed only after composition, so while a new target is composed it
    // still holds the previous target. Rising speed therefore gets the soft spring, and falling
    // speed gets the 600 ms ease.
    var lastSpeed by remember { mutableStateOf(targetSpeed) }
    LaunchedEffect(targetSpeed) { lastSpeed = targetSpeed }
    val accelerating = targetSpeed >= lastSpeed

    val animatedSpeed by animateFloatAsState(
        targetValue = targetSpeed,
        animationSpec = if (accelerating) spring(dampingRatio = 0.55f, stiffness = 35f)
        else tween(600, easing = FastOutSlowInEasing),
        label = "f1_speed"
    )

    val animatedAvg by animateFloatAsState(
        targetValue = avgSpeed.coerceIn(0f, maxKmh),
        animationSpec = spring(dampingRatio = 0.7f, stiffness = 50f),
        label = "f1_avg"
    )

    // Gear ranges overlap, and the lookup picks the highest gear whose minimum has been reached.
    // For example, 40 km/h on the default table gives gear 2 even though gear 1 runs to 50.
    val gears = when (countryUpper) {
        "DE" -> listOf(F1Gear(1, 0f, 55f), F1Gear(2, 40f, 85f), F1Gear(3, 70f, 130f),
            F1Gear(4, 110f, 180f), F1Gear(5, 160f, 240f), F1Gear(6, 215f, 320f))
        else -> listOf(F1Gear(1, 0f, 50f), F1Gear(2, 35f, 75f), F1Gear(3, 60f, 110f),
            F1Gear(4, 90f, 155f), F1Gear(5, 130f, 200f), F1Gear(6, 175f, 280f))
    }

    // The gear follows the animated speed directly. The engine-speed value is sprung a second
    // time, so the LED strip lags behind it.
    val gearRpm = computeRpmF1(animatedSpeed, gears)
    val gear = gearRpm.first

    val animatedRpm by animateFloatAsState(
        targetValue = gearRpm.second,
        animationSpec = spring(dampingRatio = 0.55f, stiffness = 110f),
        label = "f1_rpm"
    )

    // Each 125 ms cycle ramps blinkAlpha from 0 to 1 and then restarts. The drawing code treats
    // values below 0.5 as the off phase.
    val blinkTransition = rememberInfiniteTransition(label = "f1_blink")
    val blinkAlpha by blinkTransition.animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(125, easing = FastOutSlowInEasing)),
        label = "f1_blink_t"
    )

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawF1Housing(animatedSpeed.toInt(), animatedAvg.toInt(),
                gear, animatedRpm, blinkAlpha, color, gearNumber)
        }
    }
}

// Compute per-gear RPM based on range within current gear
private fun computeRpmF1(speed: Float, gears: List<F1Gear>): Pair<Int, Float> {
    // Below 1 km/h the result is fixed at gear 1 and 1000.
    if (speed < 1f) return Pair(1, 1000f)
    // The fallback covers a table whose first minimum is above the speed. It still throws if the
    // list is empty.
    val gear = gears.lastOrNull { speed >= it.minKmh } ?: gears.first()
    // The position within the gear's range maps onto 1000..9000. At 80 km/h on the default table,
    // gear 3 (60–110) gives (80-60)/50 = 0.4, so 0.4 * 8000 + 1000 = 4200. Speeds past the gear's
    // maximum pin at 9000.
    val rpm = ((speed - gear.minKmh) / (gear.maxKmh - gear.minKmh)).coerceIn(0f, 1f) * 8000f + 1000f
    return Pair(gear.number, rpm)
}

/**
 * Layers are painted back to front, so later draws cover earlier ones. Text goes through the
 * platform canvas so that Paint shadow layers can produce the glow.
 */
private fun DrawScope.drawF1Housing(
    speed: Int, avg: Int, gear: Int, rpm: Float,
    blinkAlpha: Float, color: Color, gearNumber: Int?
) {
    val w = size.width
    val h = size.height
    // The body is inset 4% of the width at each side and 10% of the height at top and bottom,
    // which leaves an 80% tall housing.
    val rx = h * 0.22f
    val pad = w * 0.04f
    val x = pad
    val y = h * 0.1f
    val iw = w - pad * 2
    val ih = h - y * 2
    drawRoundRect(
        brush = Brush.verticalGradient(listOf(F1Body2, F1Body, F1Body2)),
        topLeft = Offset(x, y), size = Size(iw, ih),
        cornerRadius = CornerRadius(rx)
    )
    drawRoundRect(
        color = F1Bezel, topLeft = Offset(x, y), size = Size(iw, ih),
        cornerRadius = CornerRadius(rx),
        style = Stroke(h * 0.012f)
    )
    val boltR = h * 0.045f
    val pad2 = h * 0.13f
    val bolts = listOf(
        Offset(x + pad2, y + pad2), Offset(x + iw - pad2, y + pad2),
        Offset(x + pad2, y + ih - pad2), Offset(x + iw - pad2, y + ih - pad2)
    )
    // Each bolt is built from four stacked circles: a bezel ring, the head, a highlight shifted up
    // and to the left, and a dark center.
    for (bolt in bolts) {
        drawCircle(color = F1Bezel, radius = boltR * 1.2f, center = bolt)
        drawCircle(color = F1Bolt, radius = boltR, center = bolt)
        drawCircle(color = F1BoltHi.copy(alpha = 0.5f), radius = boltR * 0.45f,
            center = Offset(bolt.x - boltR * 0.2f, bolt.y - boltR * 0.2f))
        drawCircle(color = F1Body, radius = boltR * 0.3f, center = bolt)
    }
    val ledY = y + h * 0.1f
    val ledH = h * 0.18f
    val ledX0 = x + iw * 0.16f
    val ledX1 = x + iw * 0.84f
    val ledCy = ledY + ledH / 2f
    val ledR = ledH * 0.3f
    val ledW = ledX1 - ledX0
    // The lit count is the floor of rpm / 9000 * 15. For example, 5000 gives 8.33, so LEDs 0 to 7
    // light up.
    val led_count = ((rpm / 9000f).coerceIn(0f, 1f) * 15f).toInt()
    val shift = rpm >= 8500f
    // At 8500 or more the count is at least 14. LEDs 12 and 13, plus LED 14 from 9000, go dark
    // whenever blinkAlpha is below 0.5.
    val shiftBlink = blinkAlpha < 0.5f
    for (i in 0 until 15) {
        // Dividing by 14 places the first LED on ledX0 and the fifteenth on ledX1. The colors run
        // five green, five red, then five blue.
        val lx = ledX0 + ledW * (i / 14f)
        val ledColor = when {
            i < 5 -> F1LedGreen
            i < 10 -> F1LedRed
            else -> F1LedBlue
        }
        // Top shift LEDs blink once the RPM reaches the shift point
        val ledActive = i < led_count && !(shift && i >= 12 && !shiftBlink)
        val c = if (ledActive) ledColor else F1LedOff
        // A lit LED gets two translucent halos under its core and a white highlight over it. An
        // unlit LED draws only its core, in F1LedOff.
        if (ledActive) {
            drawCircle(color = c.copy(alpha = 0.35f),
                radius = ledR * 2.4f, center = Offset(lx, ledCy))
            drawCircle(color = c.copy(alpha = 0.6f), radius = ledR * 1.5f,
                center = Offset(lx, ledCy))
        }
        drawCircle(color = c, radius = ledR,
            center = Offset(lx, ledCy))
        if (ledActive) {
            drawCircle(color = Color.White.copy(alpha = 0.45f), radius = ledR * 0.3f,
                center = Offset(lx - ledR * 0.25f, ledCy - ledR * 0.25f))
        }
    }
    val plaqueY0 = ledY + ledH + h * 0.06f
    val plaqueYEnd = y + ih - h * 0.16f
    val plaX = x + iw * 0.1f
    val plaX1 = x + iw * 0.9f
    val plaW = plaX1 - plaX
    val plaH = plaqueYEnd - plaqueY0
    drawRoundRect(color = F1Plaque, topLeft = Offset(plaX, plaqueY0),
        size = Size(plaW, plaH), cornerRadius = CornerRadius(plaH * 0.12f))
    drawRoundRect(color = F1Bezel, topLeft = Offset(plaX, plaqueY0),
        size = Size(plaW, plaH), cornerRadius = CornerRadius(plaH * 0.12f),
        style = Stroke(h * 0.008f))
    val digitY_center = (plaqueY0 + plaqueYEnd) / 2f
    // The three equal sections are centered at 0.5, 1.5 and 2.5 section widths and hold speed,
    // gear and average in that order.
    val sectionW = plaW / 3f
    // The glow stays red even when errRed or warnYellow replaces the digit color.
    val speedDigitColor = if (color != errRed && color != warnYellow) F1RedDigit else color
    // Every unit label shares this baseline, which sits below the plaque.
    val labelY = plaqueYEnd + plaH * 0.18f

    // Speed section
    val speedX = plaX + sectionW * 0.5f
    val speedCanvas = drawContext.canvas.nativeCanvas
    val speedPaint = Paint().apply {
        this.color = speedDigitColor.toArgb()
        setShadowLayer(plaH * 0.18f, 0f, 0f, F1RedGlow.toArgb())
        textSize = plaH * 0.55f
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        letterSpacing = 0.15f
        typeface = Typeface.MONOSPACE
    }
    // The formatted speed is parsed back to an integer and zero-padded, so 7 becomes "007". If
    // parsing fails, the raw speed is padded instead. Adding a third of the text size to the
    // center lowers the baseline so the glyphs sit roughly centered.
    speedCanvas.drawText(
        "%03d".format(AppSettings.formatSpeed(speed).toIntOrNull() ?: speed),
        speedX, speedPaint.textSize / 3f + digitY_center, speedPaint)
    val speedUnitPaint = Paint().apply {
        this.color = F1RedDigit.copy(alpha = 0.55f).toArgb()
        textSize = plaH * 0.14f
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        letterSpacing = 0.18f
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    }
    speedCanvas.drawText(AppSettings.speedUnit(), speedX, labelY, speedUnitPaint)

    // Gear section
    val gearX = plaX + sectionW * 1.5f
    val gearCanvas = drawContext.canvas.nativeCanvas
    val gearPaint = Paint().apply {
        this.color = F1OrangeDigit.toArgb()
        setShadowLayer(plaH * 0.3f, 0f, 0f, F1OrangeGlow.toArgb())
        textSize = plaH * 0.92f
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    }
    // This digit is the gear computed from the speed table, not gearNumber.
    gearCanvas.drawText(gear.toString(), gearX, gearPaint.textSize / 3f + digitY_center, gearPaint)
    val gearLabelPaint = Paint().apply {
        this.color = F1OrangeDigit.copy(alpha = 0.55f).toArgb()
        textSize = plaH * 0.14f
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        letterSpacing = 0.2f
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    }
    gearCanvas.drawText("GEAR", gearX, labelY, gearLabelPaint)

    // Average section
    val avgX = plaX + sectionW * 2.5f
    val avgCanvas = drawContext.canvas.nativeCanvas
    val avgPaint = Paint().apply {
        this.color = F1RedDigit.toArgb()
        setShadowLayer(plaH * 0.18f, 0f, 0f, F1RedGlow.toArgb())
        textSize = plaH * 0.45f
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        letterSpacing = 0.15f
        typeface = Typeface.MONOSPACE
    }
    // maxOf(0, avg) stops a spring undershoot from printing a negative value. These digits sit
    // higher than the speed digits to leave room for the label beneath them.
    avgCanvas.drawText(
        "%03d".format(AppSettings.formatSpeed(maxOf(0, avg)).toIntOrNull() ?: maxOf(0, avg)),
        avgX, avgPaint.textSize / 3f + (digitY_center - plaH * 0.05f), avgPaint)
    val avgLabelPaint = Paint().apply {
        this.color = F1RedDigit.copy(alpha = 0.7f).toArgb()
        textSize = plaH * 0.18f
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        letterSpacing = 0.22f
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    }
    // A blank label falls back to AVG.
    avgCanvas.drawText(AppSettings.label("avg_label").uppercase().ifBlank { "AVG" },
        avgX, digitY_center + plaH * 0.3f, avgLabelPaint)
    // The copy keeps the label's alignment, typeface, spacing and anti-aliasing, and only the size
    // and color change.
    val avgUnitPaint = Paint(avgLabelPaint).apply {
        textSize = plaH * 0.12f
        this.color = F1RedDigit.copy(alpha = 0.55f).toArgb()
    }
    avgCanvas.drawText(AppSettings.speedUnit(), avgX, labelY, avgUnitPaint)

    // The badge is a white disc with a red ring at 92% of its radius, placed at 32% of the inner
    // width near the bottom.
    if (gearNumber != null) {
        val gearCircX = x + iw * 0.32f
        val gearCircY2 = y + ih - h * 0.06f
        drawCircle(color = Color.White, radius = h * 0.09f, center = Offset(gearCircX, gearCircY2))
        drawCircle(color = F1RedDigit, radius = h * 0.09f * 0.92f,
            center = Offset(gearCircX, gearCircY2), style = Stroke(h * 0.09f * 0.22f))
        val numberPaint = Paint().apply {
            this.color = Color.Black.toArgb()
            textSize = h * 0.09f * 1.05f
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        }
        drawContext.canvas.nativeCanvas.drawText(gearNumber.toString(), gearCircX,
            numberPaint.textSize / 3f + gearCircY2, numberPaint)
    }
    // When a badge is shown, the brand text moves right to 62% of the inner width so the two don't
    // overlap.
    val brandX = if (gearNumber != null) x + iw * 0.62f else x + iw / 2f
    val brandY = y + ih - h * 0.04f
    drawContext.canvas.nativeCanvas.drawText("EltaTec · F1", brandX, brandY,
        Paint().apply {
            this.color = F1Brand.toArgb()
            textSize = h * 0.06f
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            letterSpacing = 0.3f
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        })
}
