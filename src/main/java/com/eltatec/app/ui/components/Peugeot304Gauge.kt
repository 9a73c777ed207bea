/*
 * Draws a speed gauge on a Compose Canvas: a shallow arc cut from a circle much larger than the
 * view, with ticks, a red band from the speed limit to the scale end, a needle that animates
 * toward the current speed, a bitmap logo, a speed-unit label, an odometer box of digit cells and
 * an optional average-speed line. Everything is painted in one draw pass in order, so later shapes
 * cover earlier ones. Paint objects are remembered across recompositions, and their text size and
 * alignment are set again on each pass from the canvas size. drawOdoDigit draws each odometer
 * cell.
 */
package com.eltatec.app.ui.components

import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.theme.errRed
import com.eltatec.app.ui.theme.warnYellow
import kotlin.math.cos
import kotlin.math.sin

/**
 * Top of the scale, mapped to 288°. The needle target may go 10 past it.
 */
private const val MAX_SPEED_SHOWN = 160
/**
 * Bottom of the scale, mapped to 252°.
 */
private const val MIN_SPEED_SHOWN = 20

// ══════════════════════════════════════════════════════════════════════════════
// DISEÑO B — PEUGEOT 304 INSTRUMENT CLUSTER
// Segmento de arco 252°→288° de un círculo grande, logo centrado bajo el arco
// Odómetro (parcial + total) en un recuadro en la parte inferior
// ══════════════════════════════════════════════════════════════════════════════
@Composable
fun Peugeot304Gauge(
    speed: Float,
    speedLimit: Int?,
    color: Color,
    averageSpeed: Float = 0f,
    odometerKm: Float = 0f,
    modifier: Modifier = Modifier
) {
    // The target is clamped to 0..170, so the needle stops just past the last tick. Changes glide
    // over 320 ms instead of jumping.
    val animSpeed by animateFloatAsState(
        speed.coerceIn(0f, MAX_SPEED_SHOWN.toFloat() + 10f),
        tween(320, easing = FastOutSlowInEasing), label = "p304-needle")

    val context = LocalContext.current
    // Decoded once per context. A missing resource (id 0) or any failure inside runCatching leaves
    // the logo null, and then it is simply not drawn.
    val logoImage = remember(context) {
        val resId = context.resources.getIdentifier("peugeot_logo", "drawable", context.packageName)
        if (resId == 0) null
        else runCatching {
            // The first pass reads only the image bounds and allocates no pixels.
            val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeResource(context.resources, resId, o)
            val w0 = o.outWidth; val h0 = o.outHeight
            if (w0 <= 0 || h0 <= 0) return@runCatching null
            val maxD = maxOf(w0, h0); var s = 1
            // Doubles the sample size while the halved longest side stays at least 512 px. A 2000
            // px image stops at s = 2 (2000/4 = 500) and decodes at about 1000 px. Any image under
            // 1024 px uses s = 1.
            while (maxD / (s * 2) >= 512) s *= 2
            BitmapFactory.decodeResource(context.resources, resId, BitmapFactory.Options().apply {
                inSampleSize = s; inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888
            })?.asImageBitmap()
        }.getOrNull()
    }

    // These paints are remembered, so changes made while drawing (textSize, textAlign) carry over
    // into the next frame.
    val textPaint    = remember { Paint().apply { isAntiAlias = true; textAlign = Paint.Align.CENTER; typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD); this.color = android.graphics.Color.BLACK } }
    val odoPaint     = remember { Paint().apply { isAntiAlias = true; textAlign = Paint.Align.CENTER; typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD); this.color = android.graphics.Color.WHITE } }
    val odoKmPaint   = remember { Paint().apply { isAntiAlias = true; textAlign = Paint.Align.CENTER; typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD); this.color = android.graphics.Color.rgb(208, 45, 42) } }
    val unitPaint    = remember { Paint().apply { isAntiAlias = true; textAlign = Paint.Align.RIGHT;  typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD); this.color = android.graphics.Color.BLACK; letterSpacing = 0.08f } }
    val labelPaint   = remember { Paint().apply { isAntiAlias = true; textAlign = Paint.Align.CENTER; typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD); this.color = android.graphics.Color.rgb(48, 48, 48) } }

    Canvas(modifier.clip(RoundedCornerShape(6.dp))) {
        // Fondo
        drawRoundRect(Color(0xFF1A1713L), cornerRadius = CornerRadius(6f, 6f))

        // Carrocería
        val bodyBrush = Brush.verticalGradient(listOf(
            Color(0xFFEFE8D6L), Color(0xFFDCD2B8L), Color(0xFFCFC2A0L)), 4f, size.height - 4f)
        // The body panel is inset 4 px, so the dark background shows as a frame.
        drawRoundRect(bodyBrush, Offset(4f, 4f), Size(size.width - 8f, size.height - 8f), CornerRadius(3f, 3f))

        // ── Geometría del arco ──────────────────────────────────────
        // Línea base a 0.62h; el centro real del círculo (radio 2.8h) queda muy por debajo
        val arcY    = size.height * 0.62f
        val arcL    = size.width * 0.06f
        val arcRgt  = size.width - arcL
        val arcCX   = (arcL + arcRgt) / 2f
        val arcR    = size.height * 2.8f
        // With radius 2.8h the centre lands at 3.02h, far below the view. The top of the circle
        // (270°) is at 0.22h, and the 252° end is at about 0.36h.
        val arcCY   = arcY + arcR - size.height * 0.4f
        // Screen y grows downward, so 270° points straight up. The 36° sweep is centred on it.
        val galS    = 252f; val galSweep = 36f   // 252°→288°, por arriba del centro

        // Maps 20..160 linearly onto 252..288, with the fraction clamped to -0.1..1.1. So 90 gives
        // 270°, 10 gives about 249.4°, and 0 is clamped to 248.4°.
        fun angleDeg(mph: Float) = galS + galSweep * ((mph - MIN_SPEED_SHOWN) / (MAX_SPEED_SHOWN - MIN_SPEED_SHOWN).toFloat()).coerceIn(-0.1f, 1.1f)
        // Returns the point on the circle for a speed. A positive offset moves it outward (up on
        // screen); a negative offset moves it toward the centre.
        fun pt(mph: Float, offset: Float = 0f): Offset {
            val a = Math.toRadians(angleDeg(mph).toDouble()).toFloat()
            val r = arcR + offset
            return Offset(arcCX + cos(a) * r, arcCY + sin(a) * r)
        }

        // ── Ticks ───────────────────────────────────────────────────
        textPaint.textSize = size.height * 0.15f
        // Ticks run every 5 from 10 to 170. The 8 values 20, 40 … 160 are major and get labels,
        // the other tens are minor, and the rest are short.
        for (i in 10..170 step 5) {
            val major = i % 20 == 0 && i >= MIN_SPEED_SHOWN && i <= MAX_SPEED_SHOWN
            val minor = i % 10 == 0 && !major
            val len   = if (major) size.height * 0.085f else (if (minor) 0.055f else 0.033f) * size.height
            drawLine(Color.Black, pt(i.toFloat()), pt(i.toFloat(), len),
                strokeWidth = if (major) 1.8f else 1f)
            if (major)
                // The label sits beyond the tick. Its baseline is lowered by 0.3 of the text size
                // to roughly centre the digits on that point.
                drawIntoCanvas { c ->
                    val lp = pt(i.toFloat(), size.height * 0.04f + len)
                    c.nativeCanvas.drawText("$i", lp.x, lp.y + textPaint.textSize * 0.30f, textPaint)
                }
        }

        // ── Zona de limite — corta y DENTRO del arco ────────────────
        // Franja roja desde el límite (130 si no hay) hasta el final de la escala
        val limitVal   = speedLimit?.toFloat() ?: 130f
        // A limit above 160 draws no band. A limit below 20 starts the band at the clamped -0.1
        // position.
        if (limitVal <= MAX_SPEED_SHOWN) {
            var prev: Offset? = null
            // The band is 24 straight segments through 25 points, approximating the curve slightly
            // inside the arc.
            for (i in 0..24) {
                val p = pt(limitVal + (i / 24f) * (MAX_SPEED_SHOWN - limitVal), -size.height * 0.015f)
                prev?.let { drawLine(Color(0xFFC62828L), it, p, strokeWidth = size.height * 0.035f) }
                prev = p
            }
        }

        // ── Logo 304 CENTRADO ───────────────────────────────────────
        logoImage?.let { image ->
            // Logo centrado horizontalmente en el arco y verticalmente en la mitad del indicador
            val logoH  = size.height * 0.32f
            // The width comes from the bitmap's aspect ratio, so the logo is not stretched.
            val logoW  = image.asAndroidBitmap().let { it.width.toFloat() / it.height * logoH }
            drawImage(image,
                dstOffset = IntOffset((arcCX - logoW / 2f).toInt(), (size.height * 0.5f - logoH / 2f).toInt()),
                dstSize   = IntSize(logoW.toInt(), logoH.toInt()))
        }

        // ── Aguja ───────────────────────────────────────────────────
        val nc = pt(animSpeed, -size.height * 0.35f)
        val ne = pt(animSpeed, size.height * 0.15f)
        val na = angleDeg(animSpeed)
        val nr = Math.toRadians(na.toDouble()).toFloat()
        // (-sin, cos) is perpendicular to the radial direction (cos, sin). It offsets the needle's
        // edges sideways.
        val ndx = -sin(nr); val ndy = cos(nr)
        val nw = size.height * 0.014f; val nt = size.height * 0.003f

        // A tapered quad with half-width nw at the base and nt at the tip.
        drawPath(Path().apply {
            moveTo(nc.x + ndx * nw, nc.y + ndy * nw); lineTo(ne.x + ndx * nt, ne.y + ndy * nt)
            lineTo(ne.x - ndx * nt, ne.y - ndy * nt); lineTo(nc.x - ndx * nw, nc.y - ndy * nw); close()
        }, Brush.linearGradient(listOf(Color(0xFFE53935L), Color(0xFFB71C1CL)), nc, ne))

        // A darker line from the arc to the tip, drawn over the filled needle.
        drawLine(Color(0xFFB71C1CL).copy(alpha = 0.65f), pt(animSpeed), pt(animSpeed, size.height * 0.15f),
            strokeWidth = 2.4f)

        // ── Unidad de velocidad, abajo a la derecha del arco ────────
        unitPaint.textSize = size.height * 0.10f
        // Right-aligned, so the text ends just inside the arc's right end, with its baseline at
        // 0.60h.
        drawIntoCanvas { c ->
            c.nativeCanvas.drawText(AppSettings.speedUnit(), arcRgt - size.width * 0.02f, arcY - size.height * 0.02f, unitPaint)
        }

        // ── Odómetro en la parte inferior ───────────────────────────
        val odoTopY     = size.height * 0.80f
        val odoBottomY  = size.height * 0.92f
        val odoMarginX  = size.width * 0.30f
        val odoH        = odoBottomY - odoTopY
        // The box spans the middle 40% of the width.
        val odoWidth    = size.width - odoMarginX - odoMarginX

        // Sombra del recuadro
        drawRoundRect(Color(0xFF0F0D0AL),
            Offset(odoMarginX - 3f, odoTopY - 3f), Size(odoWidth + 6f, odoH + 6f),
            CornerRadius(2f, 2f))
        // Fondo del recuadro
        drawRoundRect(Color(0xFF1A1510L),
            Offset(odoMarginX, odoTopY), Size(odoWidth, odoH),
            CornerRadius(2f, 2f))

        val baseDigH   = odoH * 0.78f
        val baseDigW   = odoH * 0.58f
        val baseDigGap = baseDigW * 0.18f
        val baseKmDigW = baseDigW * 0.80f
        // Escala para que todo quepa en el recuadro (nunca agranda)
        val fit     = (odoWidth - 20f - baseKmDigW) /
            (baseDigW * 0.2f + (3f * baseDigGap + 4f * baseDigW) + baseDigW + baseDigGap + (4f * baseDigGap + 5f * baseDigW))
        // The denominator of fit is the unscaled width of every cell and gap: four trip digits,
        // the separator space, the decimal digit and five total digits. The room is the box width
        // less 20 px and the unscaled trip/total gap. Example with h=200 and w=400: odoH=24, room
        // 128.9 over 162.0, scale about 0.80. The cap at 1 keeps cells from growing past base
        // size.
        val scale   = if (fit > 1f) 1f else fit
        val digW    = baseDigW * scale
        val digGap  = baseDigGap * scale
        val kmDigW  = baseKmDigW * scale
        val spcW    = digW * 0.20f
        val tripW   = 3f * digGap + 4f * digW + spcW + digW + digGap
        val totW    = 4f * digGap + 5f * digW
        // Centres the trip block, the blank kmDigW gap and the total block inside the box.
        val startX  = (odoWidth - (tripW + kmDigW + totW)) / 2f + odoMarginX
        val midY    = (odoTopY + odoBottomY) / 2f
        val digH    = baseDigH * scale

        // The text height follows the scaled cell height at 0.78 of it.
        odoPaint.textSize   = 0.78f * baseDigH * scale
        odoKmPaint.textSize = 0.78f * baseDigH * scale

        // TRIP — 4 dígitos + 1 decimal
        val odoInt4 = odometerKm.toInt().coerceAtLeast(0)
        // Tenths digit: 123.47 gives 1234 % 10 = 4. A negative reading gives a negative remainder,
        // which is clamped to 0.
        val odoDec1 = ((odometerKm * 10f).toInt() % 10).coerceAtLeast(0)
        // takeLast keeps only the lowest four digits, so 12345 shows as 2345.
        val oi4 = odoInt4.toString().padStart(4, '0').takeLast(4)
        for (i in 0 until 4)
            drawOdoDigit(startX + i * (digW + digGap), midY, digW, digH, oi4[i], odoPaint)
        // Coma
        val decX = startX + 4 * (digW + digGap)
        drawLine(Color(0xFFD02D2AL),
            Offset(decX + digW * 0.08f, midY - digH * 0.35f),
            Offset(decX + digW * 0.08f, midY + digH * 0.35f),
            1.8f)
        // Decimal en rojo
        drawOdoDigit(decX + spcW, midY, digW, digH, odoDec1.digitToChar(), odoKmPaint)

        // TOTAL — 5 dígitos
        val totalStartX = startX + tripW + kmDigW
        val oi5 = odoInt4.toString().padStart(5, '0').takeLast(5)
        for (i in 0 until 5)
            drawOdoDigit(totalStartX + i * (digW + digGap), midY, digW, digH, oi5[i], odoPaint)

        // Labels TRIP / TOTAL
        labelPaint.textSize = odoH * 0.24f
        labelPaint.textAlign = Paint.Align.CENTER
        // Each label is centred above its block, with its baseline 2 px above the box.
        drawIntoCanvas { c ->
            c.nativeCanvas.drawText(AppSettings.label("gauge_trip_short"), startX + tripW / 2f, odoTopY - 2f, labelPaint)
            c.nativeCanvas.drawText(AppSettings.label("gauge_total_short"), totalStartX + totW / 2f, odoTopY - 2f, labelPaint)
        }
        labelPaint.textAlign = Paint.Align.CENTER

        // ── Velocidad media ─────────────────────────────────────────
        if (AppSettings.showAverageSpeed && averageSpeed > 0f) {
            // Left-aligned at the arc's left end, with the baseline just below arcY at 0.64h.
            labelPaint.textSize  = size.height * 0.085f
            labelPaint.textAlign = Paint.Align.LEFT
            drawIntoCanvas { c ->
                c.nativeCanvas.drawText("${AppSettings.label("avg_label")} ${AppSettings.formatSpeed(averageSpeed)}", size.width * 0.06f + 2f, arcY + size.height * 0.02f, labelPaint)
            }
            // Restores centre alignment on the shared paint, which persists into the next frame.
            labelPaint.textAlign = Paint.Align.CENTER
        }

        // ── Borde de color si hay exceso ─────────────────────────────
        if (speedLimit != null && speed > speedLimit) {
            // Uses the raw speed, not the animated one, so the border reacts at once. It turns red
            // above the limit plus AppSettings.overspeedRedThresholdKmh and yellow otherwise.
            val barColor = if (speed > speedLimit + AppSettings.overspeedRedThresholdKmh) errRed else warnYellow
            drawRoundRect(barColor.copy(alpha = 0.65f), Offset.Zero, Size(size.width, size.height), CornerRadius(6f, 6f), Stroke(3f))
        }
    }
}

private fun DrawScope.drawOdoDigit(cx: Float, midY: Float, dW: Float, dH: Float, ch: Char, paint: Paint) {
    drawRoundRect(Color(0xFF0A0A0AL), Offset(cx, midY - dH / 2f), Size(dW, dH), CornerRadius(1.5f, 1.5f))
    drawLine(Color.White.copy(alpha = 0.08f),
        Offset(cx + 1f, midY - dH * 0.15f), Offset(cx + dW - 1f, midY - dH * 0.15f), strokeWidth = 1f)
    drawIntoCanvas { c -> c.nativeCanvas.drawText(ch.toString(), cx + dW / 2f, midY + paint.textSize * 0.35f, paint) }
}
