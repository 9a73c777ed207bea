/*
 * Draws a dashboard of three skeuomorphic round dials on Compose canvases: an average-speed dial
 * with a trip-distance readout, a speedometer with green/yellow/red zones and a speed-limit sign,
 * and a tachometer whose RPM and gear are synthesised from speed. TripleDialGauge clamps and
 * animates the incoming values, derives gear and RPM from the animated speed through
 * computeRpmTriple, and passes the results to the three pod composables. Each pod sizes itself
 * from the smaller half of its canvas and first paints the shared bezel and cream face via
 * drawBezelAndFace. The pods then layer their own scales, text and a needle on top. The speed unit
 * string picks between a 220 and a 260 km/h scale and the matching gear table.
 */
package com.eltatec.app.ui.components

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.theme.errRed
import com.eltatec.app.ui.theme.warnYellow
import kotlin.math.cos
import kotlin.math.sin

// ═══════════════════════════════════════════════════════════════
//  TRIPLE DIAL GAUGE — 3 separate analog gauges
//   (1) Avg speed + Trip km (digital readout in analog body)
//   (2) Speedometer with color band (green/yellow/red)
//   (3) Tachometer with red zone + gear (synthetic RPM)
// ═══════════════════════════════════════════════════════════════

private val ChromeOuter = Color(0xFF1A1A1A)
/**
 * The chrome shades form the bezel layers painted by drawBezelAndFace, and ChromeMid is also
 * reused for the speedometer hub cap.
 */
private val ChromeMid   = Color(0xFF8A8A8A)
private val ChromeHi    = Color(0xFFE0E0E0)
/**
 * FaceCream and FaceShadow are the stops of the radial face gradient, so the dial edge darkens
 * toward FaceShadow.
 */
private val FaceCream   = Color(0xFFF6F2E4)
private val FaceShadow  = Color(0xFFD8D2BE)
private val InkBlack    = Color(0xFF111111)
private val InkDim      = Color(0xFF555555)
private val ZoneGreen   = Color(0xFF22A845)
private val ZoneYellow  = Color(0xFFE9B91C)
private val ZoneRed     = Color(0xFFE53935)
private val NeedleRed   = Color(0xFFC62828)
private val NeedleGray  = Color(0xFF1F2933)
private val AmberAccent = Color(0xFFFFB300)

/**
 * Three dials sit side by side in landscape and a big speedometer sits over a row of two in
 * portrait; every dial is square because of aspectRatio(1f).
 */
@Composable
fun TripleDialGauge(
    speedKmh: Float,
    redlineKmh: Int?,
    accentColor: Color,
    avgSpeedKmh: Float = 0f,
    tripKm: Float = 0f,
    speedUnit: String? = null,
    landscape: Boolean = true,
    modifier: Modifier = Modifier
) {
    // A null unit or any value other than "DE" (case-insensitive) gives the 220 km/h scale, and
    // the same test selects the gear table below.
    val maxKmh = if (speedUnit?.uppercase() == "DE") 260f else 220f
    // Clamping keeps every needle and the synthetic RPM inside the dial, so 250 km/h on the 220
    // scale animates toward 220.
    val target = speedKmh.coerceIn(0f, maxKmh)
    // Holds the previous target. It is updated only by the effect below, after composition, so the
    // comparison on the next line sees last frame's value.
    val animatedSpeed = remember { mutableFloatStateOf(target) }
    // An unchanged target also counts as accelerating; for example, a previous 50 and a new 60
    // picks the spring, while 60 then 40 picks the linear tween.
    val isAccelerating = target >= animatedSpeed.floatValue

    // Runs only when target changes and stores it, which makes it the baseline for the next
    // acceleration check.
    LaunchedEffect(target) { animatedSpeed.floatValue = target }

    // Springy when speeding up, steady tween when slowing down
    val sS: AnimationSpec<Float> = if (isAccelerating) spring(
        dampingRatio = 0.55f,
        stiffness = 35f
    ) else tween(
        durationMillis = 600,
        easing = LinearEasing
    )
    // The spec chosen above applies when the target changes, so rises overshoot softly and falls
    // ease down over 600 ms.
    val animSpeed by animateFloatAsState(target, sS, label = "triple_speed")

    // The average needle gets its own softer spring, independent of the speed direction, and uses
    // the same clamp as the speed.
    val animAvg by animateFloatAsState(
        targetValue = avgSpeedKmh.coerceIn(0f, maxKmh),
        animationSpec = spring(dampingRatio = 0.7f, stiffness = 50f), label = "triple_avg"
    )

    // Synthetic RPM via gear simulation
    // DE scale (260 km/h) uses longer gear bands than the default scale (220 km/h)
    val virtualGears = if (speedUnit?.uppercase() == "DE") listOf(
        TripleGear(1, 0f,   55f),
        TripleGear(2, 40f,  85f),
        TripleGear(3, 70f,  130f),
        TripleGear(4, 110f, 180f),
        TripleGear(5, 160f, 240f),
        TripleGear(6, 215f, 320f),
    ) else listOf(
        TripleGear(1, 0f,   50f),
        TripleGear(2, 35f,  75f),
        TripleGear(3, 60f,  110f),
        TripleGear(4, 90f,  155f),
        TripleGear(5, 130f, 200f),
        TripleGear(6, 175f, 280f),
    )
    // Fed with the animated speed rather than the raw target, so the gear digit and RPM follow the
    // visible needle and shifts happen as it sweeps.
    val (currentGear, syntheticRpm) = computeRpmTriple(animSpeed, virtualGears)

    // This spring smooths the jump of the RPM value at a gear change into a visible needle drop
    // instead of a snap.
    val animatedRpm by animateFloatAsState(
        targetValue = syntheticRpm,
        animationSpec = spring(dampingRatio = 0.55f, stiffness = 110f),
        label = "triple_rpm"
    )

    // The weights 0.30, 0.45 and 0.30 make the middle speedometer the widest; the row then centres
    // the three squares with 12 dp gaps.
    if (landscape) {
        // Avg+Trip | Color-band speedo | RPM+Gear
        Row(
            modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avg dial receives maxKmh because its scale is derived from it, not from its own
            // range.
            AvgTripPod(animAvg, tripKm, maxKmh, Modifier.weight(0.30f).aspectRatio(1f))
            ColorBandSpeedPod(animSpeed, redlineKmh, accentColor, maxKmh,
                Modifier.weight(0.45f).aspectRatio(1f))
            // RPM mit 6-Gang Gear-Position
            TachoPodInline(animatedRpm, currentGear,
                Modifier
                    .weight(0.30f)
                    .aspectRatio(1f))
        }
    } else {
        // Portrait: stacked
        Column(
            modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In portrait the speedometer takes 78% of the width, and the two smaller dials share
            // the row beneath it equally.
            ColorBandSpeedPod(animSpeed, redlineKmh, accentColor, maxKmh,
                Modifier.fillMaxWidth(0.78f).aspectRatio(1f))
            // Horizontal padding keeps the two small square dials off the screen edges.
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically) {
                AvgTripPod(animAvg, tripKm, maxKmh,
                    Modifier.weight(1f).aspectRatio(1f))
                TachoPodInline(animatedRpm, currentGear,
                    Modifier.weight(1f).aspectRatio(1f))
            }
        }
    }
}


/**
 * Returns the gear number and an RPM in 1000..9000 found by linear interpolation inside that
 * gear's speed band.
 */
private fun computeRpmTriple(speedKmh: Float, gears: List<TripleGear>): Pair<Int, Float> {
    // Below 1 km/h the gauge shows first gear at idle, whatever the table holds.
    if (speedKmh < 1f) return 1 to 1000f
    // Picks the highest gear whose lower bound has been reached. Example on the 220 table at 80
    // km/h: gears 1, 2 and 3 qualify (0, 35, 60), so gear 3 is chosen. Since the first gear starts
    // at 0, the fallback is not reached for speeds of 1 km/h and above.
    val g = gears.lastOrNull { speedKmh >= it.minKmh } ?: gears.last()
    val range = g.maxKmh - g.minKmh
    // Progress through the band is clamped, so a speed above the top gear's maximum pins the
    // needle at 9000 RPM.
    val p = ((speedKmh - g.minKmh) / range).coerceIn(0f, 1f)
    // All gears: 1000 idle → 9000 max (linear)
    // Gear zones differ per speed range so upshifts always show RPM drop
    val rpm = 1000f + p * 8000f
    // Continuing the 80 km/h example, p = (80 − 60) / 50 = 0.4, which gives 1000 + 0.4 × 8000 =
    // 4200 RPM in gear 3; just under 60 km/h, gear 2 gives about 5980 RPM, so the upshift drops it
    // to 1000.
    return g.number to rpm
}

// ── AVERAGE + TRIP pod ─────────────────────────────────────────
@Composable
private fun AvgTripPod(
    avgKmh: Float, tripKm: Float, maxKmh: Float, modifier: Modifier = Modifier
) {
    // The whole dial is painted in one Canvas, so it redraws whenever avgKmh or tripKm changes.
    Box(modifier) {
        Canvas(Modifier.fillMaxSize()) {
            val cx = size.width / 2f
            val cy = size.height / 2f
            // The radius is the smaller half-dimension less 2 px, which keeps the bezel inside the
            // canvas on a non-square layout.
            val r = minOf(cx, cy) - 2f
            drawBezelAndFace(Offset(cx, cy), r)

            // Scale marks use 86% of the bezel radius, slightly inside the 88% face that
            // drawBezelAndFace paints.
            val innerR = r * 0.86f
            // The avg scale covers only 60% of the speed range: 132 km/h on the 220 scale and 156
            // on the 260 scale.
            val scaleMax = maxKmh * 0.6f

            // Scale: 4 labelled sections over 60% of the speed range
            for (v in 0..scaleMax.toInt() step (scaleMax / 4f).toInt()) {
                // Angles are measured clockwise from the positive x axis with y pointing down, so
                // 135° is lower left and 135 + 270 = 405° is lower right. With a 132 scale the
                // step is 33, giving labels 0, 33, 66, 99 and 132.
                val ang = Math.toRadians((135f + v / scaleMax * 270f).toDouble())
                val cosA = cos(ang).toFloat()
                val sinA = sin(ang).toFloat()
                drawLine(InkBlack,
                    Offset(cx + innerR * 0.78f * cosA, cy + innerR * 0.78f * sinA),
                    Offset(cx + innerR * 0.92f * cosA, cy + innerR * 0.92f * sinA),
                    strokeWidth = innerR * 0.022f)
                drawContext.canvas.nativeCanvas.apply {
                    val pText = Paint().apply {
                        color = InkBlack.toArgb()
                        textSize = innerR * 0.16f
                        textAlign = Paint.Align.CENTER
                        isAntiAlias = true
                        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                    }
                    // Adding a third of the text size to the baseline roughly centres each numeral
                    // vertically on its spoke.
                    drawText("$v", cx + innerR * 0.62f * cosA,
                        cy + innerR * 0.62f * sinA + pText.textSize / 3f, pText)
                }
            }

            // Header "AVG"
            drawContext.canvas.nativeCanvas.apply {
                val pH = Paint().apply {
                    color = InkBlack.toArgb()
                    textSize = innerR * 0.14f
                    textAlign = Paint.Align.CENTER
                    isAntiAlias = true
                    letterSpacing = 0.28f
                    typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                }
                // Falls back to "AVG" when the settings label comes back blank.
                val avgLabelText = AppSettings.label("avg_label").uppercase()
                drawText(avgLabelText.ifBlank { "AVG" }, cx, cy - innerR * 0.28f, pH)
            }

            // Digital LCD
            val lcdW = innerR * 0.95f
            // The LCD box spans 95% of the inner radius and sits just below centre, under the hub,
            // so the needle pivot does not cover the digits.
            val lcdH = innerR * 0.30f
            val lcdTop = cy + innerR * 0.18f
            drawRect(
                Color(0xFF1A1A1A),
                topLeft = Offset(cx - lcdW/2, lcdTop),
                size = Size(lcdW, lcdH)
            )
            drawRect(
                Color(0xFF333333),
                topLeft = Offset(cx - lcdW/2, lcdTop),
                size = Size(lcdW, lcdH),
                style = Stroke(width = innerR * 0.01f)
            )
            drawContext.canvas.nativeCanvas.apply {
                val nixieP = Paint().apply {
                    color = AmberAccent.toArgb()
                    textSize = innerR * 0.20f
                    textAlign = Paint.Align.CENTER
                    isAntiAlias = true
                    letterSpacing = 0.05f
                    typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)
                }
                // Trip distance: one decimal below 100 km, whole kilometres above
                val tripStr = if (tripKm < 100f) "%05.1f".format(tripKm) else "%05d".format(tripKm.toInt())
                // Zero-padded to five characters: 12.3 km becomes "012.3" and 150.7 km becomes
                // "00150", which keeps the readout width steady when the format switches at 100
                // km.
                drawText(tripStr, cx, cy + innerR * 0.39f, nixieP)

                // Copying nixieP keeps its centring and anti-aliasing, while only the colour,
                // size, typeface and spacing of the smaller unit label change.
                val tripP = Paint(nixieP).apply {
                    color = Color(0xFFE0E0E0).toArgb()
                    textSize = innerR * 0.10f
                    typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                    letterSpacing = 0.2f
                }
                drawText("km", cx + lcdW * 0.42f, cy + innerR * 0.40f, tripP)
            }

            // Pointer
            val sweepAngle = 270f
            val startAngle = 135f
            // An average above the scale maximum pins the pointer at the end stop instead of
            // wrapping past it.
            val frac = (avgKmh / scaleMax).coerceIn(0f, 1f)
            val ptrAngle = startAngle + frac * sweepAngle
            // The needle path is built pointing straight up (270°), so rotating by ptrAngle + 90
            // brings it to ptrAngle modulo 360; for example, a zero average lands at 135°.
            withTransform({ rotate(ptrAngle + 90f, Offset(cx, cy)) }) {
                // The base starts 10% below centre to form a short counterweight tail, and the
                // triangle narrows to a point at 72% of the inner radius.
                val path = Path().apply {
                    moveTo(cx, cy + innerR * 0.10f)
                    lineTo(cx - innerR * 0.025f, cy - innerR * 0.72f)
                    lineTo(cx + innerR * 0.025f, cy - innerR * 0.72f)
                    close()
                }
                drawPath(path, NeedleGray)
            }
            // The hub is drawn after the needle so it covers the pivot point.
            drawCircle(InkBlack, innerR * 0.06f, Offset(cx, cy))
        }
    }
}

// ── COLOR-BAND SPEED pod ──────────────────────────────────────
// Green up to the redline (half scale without one), yellow 20% beyond it, red to the end
@Composable
private fun ColorBandSpeedPod(
    speedKmh: Float, redlineKmh: Int?, accentColor: Color,
    maxKmh: Float, modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    Box(modifier) {
        Canvas(Modifier.fillMaxSize()) {
            val cx = size.width / 2f
            val cy = size.height / 2f
            val r = minOf(cx, cy) - 2f
            drawBezelAndFace(Offset(cx, cy), r)

            val innerR = r * 0.86f
            val arcStroke = innerR * 0.13f
            val sweepStart = 135f
            val sweepTotal = 270f

            // Color band zone fractions
            val greenEnd = redlineKmh?.let { (it / maxKmh).coerceIn(0.1f, 0.9f) } ?: 0.5f
            // The green zone ends at redline / maxKmh, clamped to 10..90% of the sweep, or at half
            // the scale when there is no redline. Yellow adds 0.2 of the sweep, capped at 0.9: a
            // redline of 100 on 220 gives 0.455 and 0.655, and a redline of 200 clamps both to
            // 0.9, which leaves no yellow arc.
            val yellowEnd = (greenEnd + 0.2f).coerceAtMost(0.9f)

            // The three arcs are placed end to end by accumulating their start angles, so together
            // they always fill the full 270° sweep.
            drawArc(ZoneGreen, sweepStart, greenEnd * sweepTotal, false,
                Offset(cx - innerR, cy - innerR), Size(innerR*2, innerR*2),
                style = Stroke(width = arcStroke, cap = StrokeCap.Butt))
            drawArc(ZoneYellow, sweepStart + greenEnd * sweepTotal, (yellowEnd - greenEnd) * sweepTotal, false,
                Offset(cx - innerR, cy - innerR), Size(innerR*2, innerR*2),
                style = Stroke(width = arcStroke, cap = StrokeCap.Butt))
            // The red zone takes whatever part of the sweep remains after yellow, up to the end of
            // the scale.
            drawArc(ZoneRed, sweepStart + yellowEnd * sweepTotal, (1f - yellowEnd) * sweepTotal, false,
                Offset(cx - innerR, cy - innerR), Size(innerR*2, innerR*2),
                style = Stroke(width = arcStroke, cap = StrokeCap.Butt))

            // Major ticks with labels every 20 km/h
            for (v in 0..maxKmh.toInt() step 20) {
                // The inclusive range with step 20 labels the top value too, since both 220 and
                // 260 are multiples of 20.
                val ang = Math.toRadians((sweepStart + v / maxKmh * sweepTotal).toDouble())
                val cosA = cos(ang).toFloat()
                val sinA = sin(ang).toFloat()
                drawLine(InkBlack,
                    Offset(cx + innerR * 0.74f * cosA, cy + innerR * 0.74f * sinA),
                    Offset(cx + innerR * 0.86f * cosA, cy + innerR * 0.86f * sinA),
                    strokeWidth = innerR * 0.018f)
                drawContext.canvas.nativeCanvas.apply {
                    val pText = Paint().apply {
                        color = InkBlack.toArgb()
                        textSize = arcStroke
                        textAlign = Paint.Align.CENTER
                        isAntiAlias = true
                        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                    }
                    val tx = cx + innerR * 0.62f * cosA
                    val ty = cy + innerR * 0.62f * sinA + pText.textSize/3f
                    drawText("$v", tx, ty, pText)
                }
            }

            // Minor ticks every 10 km/h between the labelled ones
            for (v in 0..maxKmh.toInt() step 10) {
                // Skips multiples of 20 so the minor ticks never overdraw the major ticks drawn
                // above.
                if (v % 20 != 0) {
                    val ang = Math.toRadians((sweepStart + v / maxKmh * sweepTotal).toDouble())
                    val cosA = cos(ang).toFloat()
                    val sinA = sin(ang).toFloat()
                    drawLine(InkBlack.copy(alpha = 0.7f),
                        Offset(cx + innerR * 0.8f * cosA, cy + innerR * 0.8f * sinA),
                        Offset(cx + innerR * 0.86f * cosA, cy + innerR * 0.86f * sinA),
                        strokeWidth = innerR * 0.01f)
                }
            }

            // Unit header + face label
            drawContext.canvas.nativeCanvas.apply {
                val pUnit = Paint().apply {
                    color = InkBlack.toArgb()
                    textSize = innerR * 0.11f
                    textAlign = Paint.Align.CENTER
                    letterSpacing = 0.3f
                    isAntiAlias = true
                    typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                }
                // The unit text comes from AppSettings at draw time, independently of the
                // speedUnit parameter that chose the scale.
                drawText(AppSettings.speedUnit(), cx, cy - innerR * 0.34f, pUnit)
                val pBrand = Paint(pUnit).apply {
                    textSize = innerR * 0.08f
                    color = InkDim.toArgb()
                    letterSpacing = 0.22f
                    typeface = Typeface.create(Typeface.SERIF, Typeface.ITALIC)
                }
                drawText("EltaTec \u00b7 CLASSIC", cx, cy - innerR * 0.2f, pBrand)
            }

            // Speed-limit sign and redline mark on the scale
            if (redlineKmh != null) {
                // The speed-limit sign sits in the lower-left part of the face and appears only
                // when a redline is given.
                val signR = innerR * 0.16f
                val signCenter = Offset(cx - innerR * 0.34f, cy + innerR * 0.66f)
                drawCircle(Color.White, signR, signCenter)
                drawCircle(ZoneRed, signR * 0.92f, signCenter, style = Stroke(width = signR * 0.22f))
                drawContext.canvas.nativeCanvas.apply {
                    val pSign = Paint().apply {
                        color = InkBlack.toArgb()
                        textSize = signR * 0.95f
                        textAlign = Paint.Align.CENTER
                        isAntiAlias = true
                        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                    }
                    drawText("$redlineKmh", signCenter.x, signCenter.y + pSign.textSize / 3f, pSign)
                }
                // The mark uses its own 0..1 clamp rather than the band's 0.1..0.9, so for a
                // redline of 10 on 220 it sits at 4.5% of the sweep while the green band still
                // ends at 10%.
                val redAng = Math.toRadians(((redlineKmh / maxKmh).coerceIn(0f, 1f) * sweepTotal + sweepStart).toDouble())
                val cosR = cos(redAng).toFloat()
                val sinR = sin(redAng).toFloat()
                drawLine(ZoneRed,
                    Offset(cx + innerR * 0.74f * cosR, cy + innerR * 0.74f * sinR),
                    Offset(cx + innerR * 0.97f * cosR, cy + innerR * 0.97f * sinR),
                    strokeWidth = innerR * 0.03f)
            }

            // Big digital readout
            drawContext.canvas.nativeCanvas.apply {
                val digiP = Paint().apply {
                    color = accentColor.toArgb()
                    textSize = innerR * 0.34f
                    textAlign = Paint.Align.CENTER
                    isAntiAlias = true
                    typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                }
                // The readout shows the animated speed and is always tinted with accentColor,
                // unlike the needle.
                drawText(AppSettings.formatSpeed(speedKmh), cx, cy + innerR * 0.66f, digiP)
            }

            // Pointer: takes the accent color only for the warning/error states
            val frac = (speedKmh / maxKmh).coerceIn(0f, 1f)
            val ptrAngle = sweepStart + frac * sweepTotal
            // The needle takes accentColor only when it equals errRed or warnYellow; any other
            // accent leaves it NeedleRed.
            val needleColor = if (accentColor == errRed || accentColor == warnYellow) accentColor else NeedleRed
            // The same rotate-by-angle-plus-90 trick as on the avg dial; the short thick line
            // below the hub adds a counterweight.
            withTransform({ rotate(ptrAngle + 90f, Offset(cx, cy)) }) {
                val path = Path().apply {
                    moveTo(cx, cy + innerR * 0.25f)
                    lineTo(cx - innerR * 0.02f, cy - innerR * 0.78f)
                    lineTo(cx + innerR * 0.02f, cy - innerR * 0.78f)
                    close()
                }
                drawPath(path, needleColor)
                drawLine(needleColor,
                    Offset(cx, cy + innerR * 0.05f),
                    Offset(cx, cy + innerR * 0.18f),
                    strokeWidth = innerR * 0.05f)
            }
            drawCircle(InkBlack, innerR * 0.07f, Offset(cx, cy))
            drawCircle(ChromeMid, innerR * 0.03f, Offset(cx, cy))
        }
    }
}

// ── TACHOMETER — synthetic RPM + GEAR display ───────────────────
@Composable
private fun TachoPodInline(rpm: Float, gear: Int, modifier: Modifier = Modifier) {
    Box(modifier) {
        Canvas(Modifier.fillMaxSize()) {
            val cx = size.width / 2f
            val cy = size.height / 2f
            val r = minOf(cx, cy) - 2f
            drawBezelAndFace(Offset(cx, cy), r)

            val innerR = r * 0.86f
            val arcStroke = innerR * 0.13f
            val sweepStart = 135f
            val sweepTotal = 270f

            // Red zone — from 7 to 9 (× 1000 RPM)
            val redStart = sweepStart + sweepTotal * 7f / 9f
            val redSweep = sweepTotal * (1f - 7f / 9f)
            drawArc(ZoneRed, redStart, redSweep, false,
                Offset(cx - innerR, cy - innerR), Size(innerR*2, innerR*2),
                style = Stroke(width = arcStroke, cap = StrokeCap.Butt))

            // Ten ticks give labels 0 to 9 at ninths of the sweep, so label i stands for i × 1000
            // RPM and 9 matches the 9000 maximum from computeRpmTriple.
            val tickCount = 10
            for (i in 0 until tickCount) {
                val tFrac = i.toFloat() / (tickCount - 1)
                val ang = Math.toRadians((sweepStart + tFrac * sweepTotal).toDouble())
                val cosA = cos(ang).toFloat()
                val sinA = sin(ang).toFloat()
                // Red from tick 7
                val isRed = i >= 7
                // Ticks and labels 7, 8 and 9 are drawn red to match the red arc that starts at
                // 7/9 of the sweep.
                drawLine(if (isRed) ZoneRed else InkBlack,
                    Offset(cx + innerR * 0.74f * cosA, cy + innerR * 0.74f * sinA),
                    Offset(cx + innerR * 0.86f * cosA, cy + innerR * 0.86f * sinA),
                    strokeWidth = innerR * 0.022f)
                drawContext.canvas.nativeCanvas.apply {
                    val pText = Paint().apply {
                        color = if (isRed) ZoneRed.toArgb() else InkBlack.toArgb()
                        textSize = innerR * 0.16f
                        textAlign = Paint.Align.CENTER
                        isAntiAlias = true
                        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                    }
                    drawText("$i", cx + innerR*0.6f*cosA,
                        cy + innerR*0.6f*sinA + pText.textSize/3f, pText)
                }
            }

            // Header
            drawContext.canvas.nativeCanvas.apply {
                val pH = Paint().apply {
                    color = InkBlack.toArgb()
                    textSize = innerR * 0.11f
                    textAlign = Paint.Align.CENTER
                    isAntiAlias = true
                    letterSpacing = 0.22f
                    typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                }
                drawText("× 1000 RPM", cx, cy - innerR * 0.32f, pH)

                // GEAR display
                val gearP = Paint(pH).apply {
                    // Copies of pH inherit its centring, bold face and letter spacing, so only the
                    // size and colour are changed for the gear digit and its caption.
                    textSize = innerR * 0.42f
                    color = NeedleRed.toArgb()
                }
                drawText("$gear", cx, cy + innerR*0.18f, gearP)
                val gearLbl = Paint(pH).apply {
                    textSize = innerR * 0.10f
                    color = InkDim.toArgb()
                }
                drawText("GEAR", cx, cy + innerR*0.37f, gearLbl)
            }

            // Pointer
            val frac = (rpm / 9000f).coerceIn(0f, 1f)
            // An idle 1000 RPM gives frac 1/9, so the needle rests 30° past the start at the "1"
            // tick.
            val ptrAngle = sweepStart + frac * sweepTotal
            // Drawn pointing up and rotated by the angle plus 90, like the other needles.
            withTransform({ rotate(ptrAngle + 90f, Offset(cx, cy)) }) {
                val path = Path().apply {
                    moveTo(cx, cy + innerR * 0.18f) // Short tail below center
                    lineTo(cx - innerR * 0.025f, cy - innerR * 0.78f)
                    lineTo(cx + innerR * 0.025f, cy - innerR * 0.78f)
                    close()
                }
                drawPath(path, NeedleGray)
            }
            drawCircle(InkBlack, innerR * 0.06f, Offset(cx, cy))
        }
    }
}

// ── SHARED Helper functions ────────────────────────────────────
private fun DrawScope.drawBezelAndFace(center: Offset, r: Float) {
    // Layers are painted back to front: a dark disc, a diagonal chrome ring, a grey rim disc, then
    // the face, with each layer covering the centre of the one before.
    drawCircle(ChromeOuter, r, center)
    // The stroke is centred at 0.97r and is 0.05r wide, so it covers roughly 0.945r to 0.995r and
    // leaves a thin dark edge outside it.
    drawCircle(
        brush = Brush.linearGradient(
            listOf(ChromeHi, ChromeMid, ChromeOuter),
            start = Offset(center.x - r, center.y - r),
            end = Offset(center.x + r, center.y + r)
        ),
        radius = r * 0.97f, center = center,
        style = Stroke(width = r * 0.05f)
    )
    // Only the band between 0.88r and 0.92r of this grey disc stays visible once the face is drawn
    // on top.
    drawCircle(ChromeMid, r * 0.92f, center)
    // Stretching the gradient to 1.05 × the face radius means the rim shows a mix of cream and
    // shadow rather than the pure shadow colour.
    val innerR = r * 0.88f
    drawCircle(
        brush = Brush.radialGradient(
            listOf(FaceCream, FaceCream, FaceShadow),
            center = center, radius = innerR * 1.05f
        ),
        radius = innerR, center = center
    )
}
