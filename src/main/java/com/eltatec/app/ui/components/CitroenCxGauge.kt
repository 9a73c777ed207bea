/*
 * Draws a wide speedometer panel on a Compose canvas: a gold speed drum on the left, a trip
 * odometer with the current speed in figures in the middle, and an average-speed drum on the
 * right. The composable animates the two drum values, caches four native Paint objects, and splits
 * the width among three helpers. drawCxDrum turns a value into scrolling, size-graded digits, and
 * drawOdometer builds digit windows through drawDrumDigitWindow. The helpers change textSize and
 * alignment on the shared Paints during each draw, so every drawing step sets what it needs before
 * it draws text.
 */
package com.eltatec.app.ui.components

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.theme.ErrRed
import com.eltatec.app.ui.theme.WarnYellow
import java.util.Locale
import kotlin.math.abs

/**
 * Skin "Citroën Drum": tablero ancho horizontal con un tambor de velocidad a la
 * izquierda, el odómetro de viaje al centro (con la velocidad actual en cifras
 * debajo) y un tambor de velocidad media a la derecha.
 */
@Composable
fun CitroenCxGauge(
    speedKmh: Float,
    overspeedKmh: Int?,
    token: Color,
    avgKmh: Float = 0f,
    odometerKm: Float = 0f,
    themeId: String? = null,
    modifier: Modifier = Modifier,
) {
    // An explicit themeId takes priority; with null the theme comes from the stored
    // AppSettings.gaugeTheme.
    val theme = gaugeThemeById(themeId ?: AppSettings.gaugeTheme)
    // Remembered so the drum keeps its animated position across recompositions; it starts at 0 on
    // first composition.
    val drum = remember { Animatable(0f) }
    // Sube rápido y baja despacio, como un tambor con amortiguación.
    LaunchedEffect(speedKmh) {
        // Clamped to the same 0..260 range as the drum's maxValue, so the drum never scrolls past
        // its last number.
        val target = speedKmh.coerceIn(0f, 260f)
        // Compared against the current animated value rather than the previous target, so a speed
        // change during an animation picks its direction from where the drum is now.
        val rising = target >= drum.value
        drum.animateTo(
            target,
            tween(
                durationMillis = if (rising) 320 else 1300,
                easing = if (rising) LinearOutSlowInEasing else FastOutSlowInEasing,
            ),
        )
    }
    // Reading the Animatable's value in composition makes every animation frame recompose and
    // redraw the canvas.
    val shownSpeed = drum.value

    // Clamped to 0..260 like the speed drum, but with one fixed 600 ms curve in both directions.
    val avgAnim by animateFloatAsState(
        targetValue = avgKmh.coerceIn(0f, 260f),
        animationSpec = tween(durationMillis = 600, easing = LinearOutSlowInEasing),
        label = "cx-drum-avg",
    )

    // Paints cacheados.
    val digitPaint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.SERIF, Typeface.BOLD)
            color = android.graphics.Color.BLACK
        }
    }
    val bigDigitPaint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)
            color = android.graphics.Color.WHITE
        }
    }
    // Keyed on theme so a theme change rebuilds the Paint with the new unit-label colour; the two
    // Paints above have no key and are built once.
    val labelPaint = remember(theme) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.SERIF, Typeface.BOLD)
            color = theme.unitLabelColor.toArgb()
        }
    }
    // Also keyed on theme; its size, alignment and colour are reset on every draw below.
    val avgText = remember(theme) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.LEFT
            typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
            color = theme.avgColor.toArgb()
        }
    }

    // Clipping to the same 8 dp rounding keeps the square canvas corners from showing.
    Box(modifier.clip(RoundedCornerShape(8.dp))) {
        Canvas(Modifier.fillMaxSize()) {
            val w = size.width
            val h = size.height

            // Placa de fondo
            drawRoundRect(
                brush = Brush.verticalGradient(
                    colors = listOf(Color(0xFF6B4A36), Color(0xFF553924), Color(0xFF3F2A1A)),
                    startY = 0f,
                    endY = h,
                ),
                topLeft = Offset.Zero,
                size = Size(w, h),
                cornerRadius = CornerRadius(8f, 8f),
            )
            drawRoundRect(
                color = Color(0xFF2A1B11),
                topLeft = Offset(2f, 2f),
                size = Size(w - 4f, h - 4f),
                cornerRadius = CornerRadius(6f, 6f),
                style = Stroke(width = 1.4f),
            )

            // Reparto: tambor de velocidad, odómetro y tambor de media
            val boxH = h - 6f - 4f
            // The drums and odometer sit inside 8 px side margins, 6 px at the top and 4 px at the
            // bottom (boxH = h − 10).
            val innerW = w - 16f
            val drumW = innerW * 0.34f
            val odoW = 0.22f * innerW
            // The two drums take 68% and the odometer 22% of innerW, which leaves 5% for each of
            // the two gaps; e.g. w = 416 gives innerW 400, drums 136, odometer 88 and gaps 20.
            val gap = (innerW - 2f * drumW - odoW) / 2f
            // With w = 416 the odometer starts at 164 and the second drum at 164 + 88 + 20 = 272,
            // ending at 408, which is the right margin.
            val odoX = drumW + 8f + gap

            // Tambor 1: velocímetro (paso de 10)
            drawCxDrum(
                boxX = 8f,
                boxY = 6f,
                boxW = drumW,
                boxH = boxH,
                value = shownSpeed,
                maxValue = 260,
                step = 10,
                label = AppSettings.speedUnit().uppercase(Locale.ROOT),
                targetSpeed = overspeedKmh,
                digitPaint = digitPaint,
                labelPaint = labelPaint,
            )

            // Odómetro de viaje
            drawOdometer(
                odoX = odoX,
                odoY = 6f,
                odoW = odoW,
                odoH = boxH,
                km = odometerKm,
                textPaint = bigDigitPaint,
            )

            // Tambor 2: velocidad media
            drawCxDrum(
                boxX = odoX + odoW + gap,
                boxY = 6f,
                boxW = drumW,
                boxH = boxH,
                value = avgAnim,
                maxValue = 260,
                step = 10,
                label = AppSettings.label("gauge_avg_short"),
                targetSpeed = null,
                digitPaint = digitPaint,
                labelPaint = labelPaint,
            )

            // Velocidad actual en cifras bajo el odómetro
            val displayScale = when {
                // White while there is no limit or the speed is at or under it, red above limit +
                // overspeedRedThresholdKmh, and yellow in between; with a limit of 50 and a
                // threshold of 10, 55 is yellow and 61 is red.
                overspeedKmh == null || speedKmh <= overspeedKmh -> Color.White
                speedKmh > AppSettings.overspeedRedThresholdKmh + overspeedKmh -> ErrRed
                else -> WarnYellow
            }
            // This uses the raw speedKmh, not the animated drum value, so the figures change at
            // once while the drum is still scrolling.
            avgText.textSize = 0.18f * boxH
            avgText.textAlign = Paint.Align.CENTER
            avgText.color = displayScale.toArgb()
            drawIntoCanvas { c ->
                c.nativeCanvas.drawText(
                    AppSettings.formatSpeed(speedKmh),
                    odoX + odoW / 2f,
                    6f + boxH * 0.95f,
                    avgText,
                )
            }
            // avgText is a remembered Paint, so the alignment set for this text is put back to
            // LEFT after drawing.
            avgText.textAlign = Paint.Align.LEFT
            // Marco de alerta cuando hay exceso
            if (overspeedKmh != null && speedKmh > overspeedKmh) {
                // Same condition as the red case above, so the frame and the speed figures always
                // share a colour.
                val isBright = speedKmh > AppSettings.overspeedRedThresholdKmh + overspeedKmh
                drawRoundRect(
                    color = (if (isBright) ErrRed else WarnYellow).copy(alpha = 0.6f),
                    topLeft = Offset.Zero,
                    size = Size(w, h),
                    cornerRadius = CornerRadius(8f, 8f),
                    style = Stroke(width = 3f),
                )
            }
        }
    }
}

/**
 * Tambor dorado con cifras que crecen hacia el centro, una aguja roja fija en
 * el centro y, opcionalmente, una marca triangular en el valor objetivo.
 */
private fun DrawScope.drawCxDrum(
    boxX: Float,
    boxY: Float,
    boxW: Float,
    boxH: Float,
    value: Float,
    maxValue: Int,
    step: Int,
    label: String,
    targetSpeed: Int?,
    digitPaint: Paint,
    labelPaint: Paint,
) {
    // Vertical centre of the drum; digits, sheen and needle are all placed from cy and cx.
    val cy = boxY + boxH / 2f

    // Sombra del marco
    drawRoundRect(
        color = Color.Black.copy(alpha = 0.7f),
        topLeft = Offset(boxX - 2f, boxY - 2f),
        size = Size(boxW + 4f, boxH + 4f),
        cornerRadius = CornerRadius(8f, 8f),
    )
    val cx = boxX + boxW / 2f

    // Cuerpo del tambor
    drawRoundRect(
        brush = Brush.verticalGradient(
            colors = listOf(Color(0xFFE8C94B), Color(0xFFE8B82E), Color(0xFFB58820)),
            startY = boxY,
            endY = boxY + boxH,
        ),
        topLeft = Offset(boxX, boxY),
        size = Size(boxW, boxH),
        cornerRadius = CornerRadius(6f, 6f),
    )

    // Números del tambor: cada cifra escala según su distancia al centro
    val spacing = boxW / 16f
    // Digits shrink from 0.7·boxH at the centre down to this size at the edge of the visible
    // range.
    val minDigitSize = boxH * 0.18f
    // One value unit moves a digit boxW/16, so this half width shows numbers within 6.4 units of
    // the value; with step 10, at most two numbers are visible at once.
    val halfRange = 0.4f * boxW
    val digitSize = boxH * 0.7f

    // The clip keeps large digits and the target mark inside the drum body, 1 px in from each
    // edge.
    clipRect(boxX + 1f, boxY + 1f, boxX + boxW - 1f, boxY + boxH - 1f) {
        // Integer division truncates toward zero; for value 47 the loop runs 20, 30 … 70, and for
        // a value under 20 it can start below zero, which the 0..maxValue check filters out.
        val startNum = (value - 20f).toInt() / step * step
        val endNum = ((value + 20f).toInt() / step + 1) * step
        for (num in startNum..endNum step step) {
            if (num in 0..maxValue) {
                // A number sits (num − value)·boxW/16 from the centre, so at value 47 the 50 sits
                // 3·boxW/16 to the right.
                val nx = cx + (num - value) * spacing
                val dist = abs(nx - cx)
                // Numbers farther than halfRange from the centre are skipped; e.g. at value 47 the
                // 40 is 7 units away and is not drawn.
                if (!(dist > halfRange)) {
                    val norm = 1f - (dist / halfRange).coerceIn(0f, 1f)
                    // The square makes size fall off quickly near the centre; for 50 at value 47,
                    // norm ≈ 0.53 and the size is about 0.18 + 0.52·0.28 ≈ 0.33·boxH.
                    val ySize = minDigitSize + (digitSize - minDigitSize) * (norm * norm)
                    digitPaint.textSize = ySize
                    // The baseline is dropped by 35% of the text size so the glyphs look
                    // vertically centred on cy.
                    drawIntoCanvas { c ->
                        c.nativeCanvas.drawText(num.toString(), nx, cy + ySize * 0.35f, digitPaint)
                    }
                }
            }
        }

        // Marca triangular del valor objetivo, desde la línea superior
        if (targetSpeed != null && targetSpeed > 0) {
            // Uses the same value-to-x mapping as the digits, so the mark lines up with the
            // printed number for targetSpeed.
            val tx = cx + (targetSpeed - value) * spacing
            // The drum is boxW/16 px per unit, so the mark appears only when the target is within
            // 8 units of the shown value.
            if (boxX <= tx && tx <= boxX + boxW) {
                // A downward triangle 10 px wide and 7 px tall, hanging from just below the top
                // edge.
                val needlePath = Path().apply {
                    moveTo(tx - 5f, boxY + 2f)
                    lineTo(tx + 5f, boxY + 2f)
                    lineTo(tx, boxY + 9f)
                    close()
                }
                drawPath(needlePath, Color(0xFFE53935))
            }
        }
    }

    // Sombreado lateral que simula la curvatura del tambor
    drawRoundRect(
        brush = Brush.horizontalGradient(
            colors = listOf(
                Color.Black.copy(alpha = 0.35f), Color.Transparent, Color.Transparent, Color.Black.copy(alpha = 0.35f),
            ),
            startX = boxX,
            endX = boxX + boxW,
        ),
        topLeft = Offset(boxX, boxY),
        size = Size(boxW, boxH),
        cornerRadius = CornerRadius(6f, 6f),
    )

    // Reflejo radial en el centro
    val sheenRadius = 0.65f * boxW
    drawCircle(
        brush = Brush.radialGradient(
            colors = listOf(Color.White.copy(alpha = 0.18f), Color.Transparent, Color.Black.copy(alpha = 0.2f)),
            center = Offset(cx, cy),
            radius = sheenRadius,
        ),
        radius = sheenRadius,
        center = Offset(cx, cy),
    )

    // Brillo superior — franja de luz
    val glowH = boxH * 0.35f
    // These overlays are drawn after the digits so the side shading, sheen and glow darken and
    // light the numbers too.
    drawRoundRect(
        brush = Brush.verticalGradient(
            colors = listOf(Color.White.copy(alpha = 0.3f), Color.Transparent),
            startY = boxY,
            endY = boxY + glowH,
        ),
        topLeft = Offset(boxX, boxY),
        size = Size(boxW, glowH),
        cornerRadius = CornerRadius(6f, 6f),
    )

    // Aguja fija central con su reflejo
    val needleTop = boxY + 4f
    val needleBottom = boxY + boxH - 4f
    // The needle is fixed at cx; the number under it is the one whose value matches the shown
    // value.
    drawLine(
        color = Color(0xFFD32F2F),
        start = Offset(cx, needleTop),
        end = Offset(cx, needleBottom),
        strokeWidth = 2.5f,
    )
    drawLine(
        color = Color(0xFFFFC8C2).copy(alpha = 0.7f),
        start = Offset(cx - 0.8f, needleTop),
        end = Offset(cx - 0.8f, needleBottom),
        strokeWidth = 0.7f,
    )

    // Etiqueta unidad (pequeña inferior)
    labelPaint.textSize = boxH * 0.1f
    // The label's baseline is the needle's bottom end, so the text sits over the lower part of the
    // needle.
    drawIntoCanvas { c ->
        c.nativeCanvas.drawText(label, cx, needleBottom, labelPaint)
    }

    // Borde del tambor
    drawRoundRect(
        color = Color.Black.copy(alpha = 0.6f),
        topLeft = Offset(boxX, boxY),
        size = Size(boxW, boxH),
        cornerRadius = CornerRadius(6f, 6f),
        style = Stroke(width = 1.2f),
    )
}

/**
 * Ventanita de un dígito del odómetro, centrada verticalmente en [boxY].
 */
private fun DrawScope.drawDrumDigitWindow(
    boxX: Float, boxY: Float, boxW: Float, boxH: Float, d: Char, textPaint: Paint,
) {
    // Marco del número
    drawRoundRect(
        color = Color(0xFF0A0A0A),
        topLeft = Offset(boxX, boxY - boxH / 2f),
        size = Size(boxW, boxH),
        cornerRadius = CornerRadius(1.5f, 1.5f),
    )
    // Línea horizontal tenue sobre el dígito
    drawLine(
        color = Color.White.copy(alpha = 0.08f),
        start = Offset(boxX + 1f, boxY - boxH * 0.15f),
        end = Offset(boxX + boxW - 1f, boxY - boxH * 0.15f),
        strokeWidth = 1f,
    )
    // Vertically centred text: the baseline is 35% of the text size below the window's centre
    // line.
    drawIntoCanvas { c ->
        c.nativeCanvas.drawText(d.toString(), boxX + boxW / 2f, boxY + textPaint.textSize * 0.35f, textPaint)
    }
}

/**
 * Odómetro: cuatro dígitos enteros, separador y una décima en rojo.
 */
private fun DrawScope.drawOdometer(
    odoX: Float, odoY: Float, odoW: Float, odoH: Float, km: Float, textPaint: Paint,
) {
    // Marco impreso
    drawRoundRect(
        color = Color(0xFF1A1109),
        topLeft = Offset(odoX, odoY),
        size = Size(odoW, odoH),
        cornerRadius = CornerRadius(4f, 4f),
    )
    drawRoundRect(
        color = Color.Black.copy(alpha = 0.7f),
        topLeft = Offset(odoX, odoY),
        size = Size(odoW, odoH),
        cornerRadius = CornerRadius(4f, 4f),
        style = Stroke(width = 1.5f),
    )

    // Five digit widths plus the gaps add up to 5.7 widths (see totalW), so the row fills 88% of
    // the odometer width.
    val each = 0.88f * odoW / 5.7f
    val digitBoxW = each
    val digitBoxH = digitBoxW / 0.62f // aspecto vertical del número
    val maxDigitH = 0.45f * odoH
    // Digits are 1/0.62 times as tall as wide, but never more than 45% of the box height; only the
    // height is capped and the width stays the same.
    val useDigitH = if (digitBoxH > maxDigitH) maxDigitH else digitBoxH
    val actualBoxW = digitBoxW

    // Layout: [d][d][d][d] separador [décima]
    val gap = actualBoxW * 0.16f
    val decGap = actualBoxW * 0.22f
    val totalDigits = 4
    // Equals 4 + 1 digits + 3·0.16 + 0.22 = 5.7 box widths, that is 0.88·odoW, so startX leaves a
    // 6% margin on each side.
    val totalW = 3f * gap + totalDigits * actualBoxW + decGap + actualBoxW
    val startX = odoX + (odoW - totalW) / 2f
    val centerY = odoY + 0.62f * odoH

    // toInt truncates, so 123.9 km shows 0123; negative distances show as 0000.
    val intKm = km.toInt().coerceAtLeast(0)
    // For 123.47 km this gives 1234 % 10 = 4; a negative result is raised to 0, so digitToChar
    // always gets 0..9.
    val frac = ((km * 10f).toInt() % 10).coerceAtLeast(0)

    // A new Paint copied from textPaint each draw, so the tenths digit shares its typeface but is
    // red.
    val redPaint = Paint(textPaint).apply { color = android.graphics.Color.rgb(208, 45, 42) }

    val digitTextSize = 0.78f * useDigitH
    // textPaint is the composable's shared bigDigitPaint, so its size and alignment are set here
    // on every draw.
    textPaint.textSize = digitTextSize
    textPaint.textAlign = Paint.Align.CENTER
    redPaint.textSize = digitTextSize
    redPaint.textAlign = Paint.Align.CENTER

    // Pads to four digits. Values above 9999 keep their last four digits, so 12345 shows as 2345.
    val intStr = intKm.toString().padStart(totalDigits, '0')
    val digits = intStr.takeLast(totalDigits)

    // Dígitos
    for (i in 0 until totalDigits) {
        drawDrumDigitWindow(
            boxX = startX + i * (actualBoxW + gap),
            boxY = centerY, boxW = actualBoxW, boxH = useDigitH, d = digits[i], textPaint = textPaint,
        )
    }

    // Separador decimal
    val decX = startX + totalDigits * actualBoxW + (totalDigits - 1) * gap
    // decX is the right edge of the fourth digit; the separator sits 40% of the way into the
    // decimal gap.
    val sepX = decX + decGap * 0.4f
    // The separator covers 80% of the digit height, centred on the digit row.
    val sepHalf = 0.4f * useDigitH
    drawLine(
        color = Color(0xFFD02D2A),
        start = Offset(sepX, centerY - sepHalf),
        end = Offset(sepX, centerY + sepHalf),
        strokeWidth = 1.8f,
    )

    // Décimas
    drawDrumDigitWindow(
        boxX = decX + decGap,
        boxY = centerY, boxW = actualBoxW, boxH = useDigitH, d = frac.digitToChar(), textPaint = redPaint,
    )

    // Etiqueta del odómetro
    textPaint.textSize = 0.14f * odoH
    textPaint.textAlign = Paint.Align.CENTER
    // The trip label keeps textPaint's white colour and sits above the digit row, which is centred
    // at 62% of the height.
    drawIntoCanvas { c ->
        c.nativeCanvas.drawText(AppSettings.label("gauge_trip_short"), odoX + odoW / 2f, odoY + odoH * 0.22f, textPaint)
    }
    // Leaves the shared Paint left-aligned; the next draw sets CENTER again before drawing digits.
    textPaint.textAlign = Paint.Align.LEFT
}
