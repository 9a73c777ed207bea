/*
 * Draws a two-dial instrument cluster: a tachometer showing a synthetic RPM and gear, and a
 * speedometer with a needle, a band from the speed limit to the end of the scale, average speed
 * and trip distance. Porsche911Gauge clamps the incoming speed to a region-dependent scale and
 * animates it, with a spring when it rises and a linear tween when it falls. It maps that animated
 * speed through a fixed gear table in computeRpm to a gear and RPM, springs the RPM again, and
 * hands both values to TachoPod and SpeedPod, laid out in a Row or a Column. Each dial sweeps 270°
 * clockwise from 135° (lower left) and draws its text through the platform native canvas. SmallPod
 * draws a titled progress ring on the same face style.
 */
package com.eltatec.app.ui.components

import android.graphics.Typeface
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.theme.errRed
import com.eltatec.app.ui.theme.warnYellow
import kotlin.math.cos
import kotlin.math.sin

/**
 * Instrumento de dos potes estilo Porsche 911.
 *
 * Tacómetro — marcha + ×1000 RPM
 * Velocímetro — aguja, franja desde el límite, velocidad media y trip
 */
@Composable
fun Porsche911Gauge(
    speed: Float,
    limit: Int?,
    accent: Color,
    avgSpeed: Float = 0f,
    bearing: Double = Double.NaN,
    extra: Float = 0f,
    tripKm: Float = 0f,
    altitude: Long = 0L,
    region: String? = null,
    swapPods: Boolean = true,
    themeId: String? = null,
    modifier: Modifier = Modifier,
) {
    // An explicit themeId takes precedence; when it is null the theme comes from
    // AppSettings.gaugeTheme.
    val theme = gaugeThemeById(themeId ?: AppSettings.gaugeTheme)
    // Límite de velocidad del velocímetro:
    //   DE → 320 km/h    resto → 200 km/h
    val normalized = region?.uppercase() ?: ""
    // Only region "DE" gets the 320 scale, in any letter case since it is uppercased. A null or
    // any other region gives 200. maxSpeed bounds both the animation target and the speedometer
    // scale.
    val maxSpeed = if (normalized == "DE") 320f else 200f
    // Interpolación asimétrica: resorte al subir, tween lineal de 600 ms al
    // bajar. La velocidad animada alimenta la marcha + RPM de abajo.
    val target = speed.coerceIn(0f, maxSpeed)
    // Holds the previous target across recompositions, so the direction of change can be detected.
    var last by remember { mutableStateOf(target) }
    // Equal values count as climbing. This comparison runs during composition, before the effect
    // below updates last, so it sees the old target.
    val climbing = target >= last
    // Runs after the composition that introduced a new target. The next change is therefore
    // compared against this one.
    LaunchedEffect(target) {
        last = target
    }
    // The spec chosen when the target changes drives the animation toward that target. Rises
    // overshoot slightly, because the damping ratio is below 1; falls reach the target in 600 ms.
    val animatedSpeed by animateFloatAsState(
        targetValue   = target,
        animationSpec = if (climbing)
            spring(dampingRatio = 0.55f, stiffness = 35f)
        else
            tween(durationMillis = 600, easing = LinearEasing),
        label = "p911_speed",
    )

    // The speed ranges overlap, and computeRpm picks the highest gear whose minimum has been
    // reached. For example, 70 km/h is past gear 3's minimum of 60 but below gear 4's 90, so it
    // shows gear 3. The list must stay ordered by minKmh for that lookup.
    val gears = listOf(
        Gear(1,   0f,  50f),
        Gear(2,  35f,  75f),
        Gear(3,  60f, 110f),
        Gear(4,  90f, 155f),
        Gear(5, 130f, 210f),
        Gear(6, 175f, 320f),
    )
    // Uses the animated speed rather than the raw speed, so gear and RPM follow the needle instead
    // of jumping with each new reading.
    val (computedGear, computedRpm) = computeRpm(animatedSpeed, gears)
    val rpm = computedRpm
    val gear = computedGear

    // Smooths the RPM drop at a gear change. At 34.9 km/h gear 1 gives about 6 584 RPM (34.9/50 of
    // the 8 000 span plus 1 000), while at 35 km/h gear 2 starts at 1 000 RPM. Without this spring
    // the tach needle would snap between the two.
    val animRpm by animateFloatAsState(
        targetValue   = rpm,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 80f),
        label         = "p911_rpm",
    )

    // swapPods defaults to true and places the dials side by side; false stacks them.
    if (swapPods) {
        // Pods lado a lado, repartidos por peso.
        Row(
            modifier              = modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
            verticalAlignment     = Alignment.CenterVertically,
        ) {
            // maxRpm of 9000 matches both the top of computeRpm's range and the dial's 0..9 marks,
            // so a gear's ceiling puts the needle at the last mark.
            TachoPod(
                rpm       = animRpm,
                gear      = gear,
                maxRpm    = 9000f,
                theme     = theme,
                modifier  = Modifier.weight(0.55f).aspectRatio(1f),
            )
            // The weights 0.55 and 0.42 split the Row's width, and aspectRatio keeps each dial
            // square. The speedometer is therefore the smaller of the two.
            SpeedPod(
                speed    = animatedSpeed,
                limit    = limit,
                accent   = accent,
                maxSpeed = maxSpeed,
                avgSpeed = avgSpeed,
                tripKm   = tripKm,
                theme    = theme,
                modifier = Modifier.weight(0.42f).aspectRatio(1f),
            )
        }
    } else {
        // Pods apilados verticalmente.
        Column(
            modifier            = modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // In the column, the tachometer takes 92% of the available height, kept square.
            TachoPod(
                rpm       = animRpm,
                gear      = gear,
                maxRpm    = 9000f,
                theme     = theme,
                modifier  = Modifier.fillMaxHeight(0.92f).aspectRatio(1f),
            )
            // The speedometer takes 72% of the available height, so it again appears smaller than
            // the tachometer.
            SpeedPod(
                speed    = animatedSpeed,
                limit    = limit,
                accent   = accent,
                maxSpeed = maxSpeed,
                avgSpeed = avgSpeed,
                tripKm   = tripKm,
                theme    = theme,
                modifier = Modifier.fillMaxHeight(0.72f).aspectRatio(1f),
            )
        }
    }
}

// ── RPM sintético por marcha ──────────────────────────────────────────────────


private fun computeRpm(speed: Float, gears: List<Gear>): Pair<Int, Float> {
    // Below 1 km/h the result is gear 1 at idle (1 000 RPM), regardless of the table.
    if (speed < 1f) return 1 to 1_000f
    // The list must not be empty, because last() throws on an empty list. With the table above,
    // gear 1's minimum of 0 is always reached for any speed of 1 or more, so the fallback only
    // comes into play with other tables.
    val g = gears.lastOrNull { speed >= it.minKmh } ?: gears.last()
    // Position within the chosen gear's range, clamped to 0..1. For example, 100 km/h in gear 3
    // (60..110) gives t = 40/50 = 0.8, which is 7 400 RPM. Speeds past gear 6's 320 stay at 9 000.
    val t     = ((speed - g.minKmh) / (g.maxKmh - g.minKmh)).coerceIn(0f, 1f)
    val rpm   = 1_000f + t * 8_000f   // idle 1 000 → 9 000 RPM por marcha
    return g.number to rpm
}

// ── Pod tacómetro ─────────────────────────────────────────────────────────────

@Composable
private fun TachoPod(
    rpm: Float,
    gear: Int,
    maxRpm: Float,
    theme: GaugeTheme,
    modifier: Modifier = Modifier,
) {
    // Needed inside the Canvas to convert sp text sizes to pixels for the native Paint objects.
    val density = LocalDensity.current
    Box(
        modifier          = modifier,
        contentAlignment  = Alignment.Center,
    ) {
        Canvas(Modifier.fillMaxSize()) {
            // The 0.48 factor leaves room for the outer ring, drawn at 1.02 × radius, inside the
            // square.
            val radius = size.minDimension * 0.48f
            val c      = center

            // Anillo exterior
            drawCircle(Color(0xFFF9D11C), radius * 1.02f, c, style = Stroke(4f))
            // Fondo del tacómetro
            drawCircle(theme.faceBg, radius, c)

            // Marcas 0..9 (× 1 000 RPM)
            for (i in 0..9) {
                // Mark i sits at 135° + 30°·i in canvas angles, where y points down and angles run
                // clockwise from the +x axis. So 0 is at the lower left, 4.5 would be at the top
                // (270°), and 9 is at 405° (45°, lower right).
                val angle = i / 9f * 270f + 135f
                val rad   = Math.toRadians(angle.toDouble())
                val cosA  = cos(rad).toFloat()
                val sinA  = sin(rad).toFloat()
                // Marks 8 and 9 are drawn in red, for both the tick and the number.
                val isRed = i >= 8   // zona roja 8k-9k

                drawLine(
                    color       = if (isRed) Color(0xFFDC2626) else Color(0xFFF8F4E9),
                    start       = Offset(c.x + radius * 0.78f * cosA, c.y + radius * 0.78f * sinA),
                    end         = Offset(c.x + radius * 0.92f * cosA, c.y + radius * 0.92f * sinA),
                    strokeWidth = 3.5f,
                )

                // A new Paint is built for every mark on every draw pass.
                val nativeCanvas = drawContext.canvas.nativeCanvas
                val numberPaint = android.graphics.Paint().apply {
                    color     = if (isRed) android.graphics.Color.argb(255, 220, 38, 38)
                                else       android.graphics.Color.argb(255, 0xF8, 0xF4, 0xE9)
                    textSize  = with(density) { 14.sp.toPx() }
                    textAlign = android.graphics.Paint.Align.CENTER
                    isAntiAlias = true
                    typeface  = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                }
                // Baseline desplazada un tercio del tamaño para centrar el número.
                nativeCanvas.drawText(
                    "$i",
                    c.x + radius * 0.65f * cosA,
                    c.y + radius * 0.65f * sinA + numberPaint.textSize / 3f,
                    numberPaint
                )
            }

            // Leyenda "× 1000 RPM"
            drawContext.canvas.nativeCanvas.drawText(
                "× 1000 RPM",
                c.x, c.y - radius * 0.32f,
                android.graphics.Paint().apply {
                    // An alpha of 180 dims the legend against the full-opacity numbers.
                    color     = android.graphics.Color.argb(180, 0xF8, 0xF4, 0xE9)
                    textSize  = with(density) { 8.sp.toPx() }
                    textAlign = android.graphics.Paint.Align.CENTER
                    isAntiAlias = true
                    letterSpacing = 0.2f
                }
            )

            // Número de marcha central
            val gearPaint = android.graphics.Paint().apply {
                color     = android.graphics.Color.argb(255, 0xF9, 0xD1, 0x1C)
                textSize  = with(density) { 36.sp.toPx() }
                textAlign = android.graphics.Paint.Align.CENTER
                isAntiAlias = true
                typeface  = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            }
            // Draws the gear computed by computeRpm, which is 1 at standstill.
            drawContext.canvas.nativeCanvas.drawText(
                "$gear",
                c.x, c.y + radius * 0.18f,
                gearPaint
            )
            drawContext.canvas.nativeCanvas.drawText(
                "GEAR",
                c.x, c.y + radius * 0.36f,
                android.graphics.Paint(gearPaint).apply {
                    textSize  = with(density) { 9.sp.toPx() }
                    color     = android.graphics.Color.argb(180, 0xF8, 0xF4, 0xE9)
                }
            )

            // Aguja RPM
            val needleAngle = 135f + 270f * (rpm / maxRpm).coerceIn(0f, 1f)
            // The path is built pointing down (+y, which is 90°), so rotating by angle − 90 turns
            // the tip to the dial angle.
            rotate(needleAngle - 90f, c) {
                val needlePath = Path().apply {
                    moveTo(c.x, c.y + radius * 0.85f)
                    // The base is 0.05 × radius wide and sits 0.10 × radius behind the centre,
                    // forming a short tail opposite the tip.
                    lineTo(c.x - radius * 0.025f, c.y - radius * 0.10f)
                    lineTo(c.x + radius * 0.025f, c.y - radius * 0.10f)
                    close()
                }
                drawPath(needlePath, Color(0xFFDC2626))
            }
            // Eje central
            drawCircle(Color(0xFF1A1A1A), radius * 0.07f, c)
            // A small yellow cap over the dark hub.
            drawCircle(Color(0xFFF9D11C), radius * 0.025f, c)
        }
    }
}

// ── Pod velocímetro ───────────────────────────────────────────────────────────

@Composable
private fun SpeedPod(
    speed: Float,
    limit: Int?,
    accent: Color,
    maxSpeed: Float,
    avgSpeed: Float,
    tripKm: Float,
    theme: GaugeTheme,
    modifier: Modifier = Modifier,
) {
    // Density used for the sp-to-pixel text sizes below.
    val budget    = LocalDensity.current
    Box(
        modifier          = modifier,
        contentAlignment  = Alignment.Center,
    ) {
        Canvas(Modifier.fillMaxSize()) {
            val radius   = size.minDimension * 0.48f
            val c        = center
            val strokePx = 2.5f

            // Limit state is inferred only by comparing the accent with the theme's errRed and
            // warnYellow. Any other accent gives the default yellow bezel and a red needle.
            val isOverSpeed    = accent == errRed
            val isNearLimit    = accent == warnYellow
            // In either warning state the bezel thickens from 2.5 to 4.5 px and takes the accent
            // colour.
            val mainStroke     = if (isOverSpeed || isNearLimit) 4.5f else strokePx
            val mainStrokeColor = if (isOverSpeed || isNearLimit) accent
                                  else Color(0xFFF9D11C)

            // ── Bisel + fondo ─────────────────────────────────────────────────────
            drawCircle(mainStrokeColor, radius * 1.02f, c, style = Stroke(mainStroke))
            // The face is painted over the inner half of the bezel stroke.
            drawCircle(theme.faceBg, radius, c)

            // ── Marcas cada 20 km/h 0..maxSpeed ────────────────────────────────
            for (kmh in 0..maxSpeed.toInt() step 20) {
                // Same 270° mapping as the tachometer, so maxSpeed lands at 405°, the lower right.
                val angle = kmh / maxSpeed * 270f + 135f
                val rad   = Math.toRadians(angle.toDouble())
                val cosA  = cos(rad).toFloat()
                val sinA  = sin(rad).toFloat()

                drawLine(
                    color       = Color(0xFFF8F4E9),
                    start       = Offset(c.x + radius * 0.78f * cosA, c.y + radius * 0.78f * sinA),
                    end         = Offset(c.x + radius * 0.92f * cosA, c.y + radius * 0.92f * sinA),
                    strokeWidth = strokePx,
                )

                val numberPaint = android.graphics.Paint().apply {
                    color        = android.graphics.Color.argb(255, 0xF8, 0xF4, 0xE9)
                    // Labels are smaller than the tachometer's 14 sp because there are more of
                    // them.
                    textSize     = with(budget) { 11.sp.toPx() }
                    textAlign    = android.graphics.Paint.Align.CENTER
                    isAntiAlias  = true
                    typeface     = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                }
                // Baseline desplazada un tercio del tamaño para centrar el número.
                drawContext.canvas.nativeCanvas.drawText(
                    "$kmh",
                    c.x + radius * 0.66f * cosA,
                    c.y + radius * 0.66f * sinA + numberPaint.textSize / 3f,
                    numberPaint
                )
            }

            // ── Franja desde el límite hasta el máximo ───────────────────────────
            if (limit != null) {
                // Clamping keeps a limit above the scale from overrunning the dial's end.
                val limitFrac  = (limit.toFloat() / maxSpeed).coerceIn(0f, 1f)
                val limitAngle = 135f + limitFrac * 270f
                // The sweep runs from the limit to the end of the scale at 405°. For example, a
                // limit of 120 on the 200 scale gives frac 0.6, a start of 297° and a sweep of
                // 108°. A limit at or above maxSpeed gives an empty band.
                val stripLen   = 405f - limitAngle

                // The arc is centred on a 0.92 × radius circle with a stroke of 0.1 × radius, so
                // it overlaps the outer part of the tick band. drawArc measures angles the same
                // way as the tick maths.
                drawArc(
                    color       = Color(0xFF1C6AD4).copy(alpha = 0.25f),
                    startAngle  = limitAngle,
                    sweepAngle  = stripLen,
                    useCenter   = false,
                    topLeft     = Offset(c.x - radius * 0.92f, c.y - radius * 0.92f),
                    size        = Size(radius * 1.84f, radius * 1.84f),
                    style       = Stroke(radius * 0.1f),
                )
            }

            // ── Aguja ─────────────────────────────────────────────────────────────
            val speedFrac  = (speed / maxSpeed).coerceIn(0f, 1f)
            // Uses the same mapping as the ticks, so the needle lines up with the labels.
            val needleAngle = 135f + speedFrac * 270f
            // The needle takes the accent colour in warning states and is otherwise red.
            val needleColor = if (isOverSpeed || isNearLimit) accent else Color(0xFFDC2626)

            // Same rotation scheme as the tachometer needle: the path is built pointing down and
            // then rotated by angle − 90.
            rotate(needleAngle - 90f, c) {
                val needlePath = Path().apply {
                    moveTo(c.x, c.y + radius * 0.85f)
                    // This needle is narrower than the tachometer's (0.036 vs 0.05 × radius at the
                    // base).
                    lineTo(c.x - radius * 0.018f, c.y - radius * 0.10f)
                    lineTo(c.x + radius * 0.018f, c.y - radius * 0.10f)
                    close()
                }
                // The hub drawn next covers the needle's base.
                drawPath(needlePath, needleColor)
            }

            // ── Hub central ───────────────────────────────────────────────────────
            drawCircle(Color(0xFF1A1A1A), radius * 0.06f, c)

            // ── Unidad de velocidad ───────────────────────────────────────────────
            val unitPaint = android.graphics.Paint().apply {
                color         = android.graphics.Color.argb(220, 0xF8, 0xF4, 0xE9)
                textSize      = with(budget) { 10.sp.toPx() }
                textAlign     = android.graphics.Paint.Align.CENTER
                letterSpacing = 0.25f
                isAntiAlias   = true
                typeface      = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            }
            // The unit label comes from AppSettings and sits below the hub.
            drawContext.canvas.nativeCanvas.drawText(
                AppSettings.speedUnit(),
                c.x, c.y + radius * 0.4f,
                unitPaint
            )

            // Velocidad media
            if (avgSpeed > 0f) {
                // Shown only when avgSpeed is positive. The Paint copy keeps the unit label's
                // style but is smaller and dimmer.
                drawContext.canvas.nativeCanvas.drawText(
                    "AVG ${AppSettings.formatSpeed(avgSpeed)}",
                    c.x, c.y + radius * 0.55f,
                    android.graphics.Paint(unitPaint).apply {
                        textSize     = with(budget) { 8.sp.toPx() }
                        color        = android.graphics.Color.argb(170, 0xF8, 0xF4, 0xE9)
                    }
                )
            }

            // Distancia de trip
            if (tripKm > 0f) {
                // Below 100 km one decimal is shown, so 12.34 reads "TRIP 12.3 km", with the
                // decimal separator following the default locale. From 100 the value is truncated,
                // so 156.9 reads "TRIP 156 km". Zero or negative values hide the line.
                drawContext.canvas.nativeCanvas.drawText(
                    if (tripKm < 100) "TRIP %.1f km".format(tripKm)
                    else             "TRIP ${tripKm.toInt()} km",
                    c.x, c.y + radius * 0.68f,
                    android.graphics.Paint(unitPaint).apply {
                        textSize     = with(budget) { 8.sp.toPx() }
                        color        = android.graphics.Color.argb(170, 0xF8, 0xF4, 0xE9)
                    }
                )
            }

        }
    }
}

// ── Pod pequeño ──────────────────────────────────────────────────────────────

@Composable
private fun SmallPod(
    title: String,
    value: String,
    subtitle: String,
    fraction: Float,
    accent: Color,
    theme: GaugeTheme,
    modifier: Modifier = Modifier,
) {
    // Density used for converting text sizes to pixels.
    val density = LocalDensity.current
    Box(
        modifier         = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Canvas(Modifier.fillMaxSize()) {
            // At 0.46, this face is slightly smaller relative to its box than the main dials.
            val radius = size.minDimension * 0.46f
            val c = center
            // A thinner, semi-transparent yellow ring than on the main dials.
            drawCircle(Color(0xFFF9D11C).copy(alpha = 0.6f), radius * 1.02f, c, style = Stroke(1.8f))
            // The progress arc after this starts at 135° like the big dials. The fraction is
            // clamped, so 0.5 sweeps 135° and values outside 0..1 draw empty or full. The round
            // caps extend each end by half the stroke width.
            drawCircle(theme.faceBg, radius, c)

            // Anillo de progreso
            drawArc(
                color       = accent.copy(alpha = 0.85f),
                startAngle  = 135f,
                sweepAngle  = 270f * fraction.coerceIn(0f, 1f),
                useCenter   = false,
                topLeft     = Offset(c.x - radius * 0.78f, c.y - radius * 0.78f),
                size        = Size(radius * 1.56f, radius * 1.56f),
                style       = Stroke(radius * 0.16f, cap = StrokeCap.Round),
            )

            // This paint is also the base for the subtitle, which inherits its alignment, letter
            // spacing and typeface.
            val titlePaint = android.graphics.Paint().apply {
                color        = android.graphics.Color.argb(255, 0xF9, 0xD1, 0x1C)
                textSize     = with(density) { 9.sp.toPx() }
                textAlign    = android.graphics.Paint.Align.CENTER
                letterSpacing = 0.22f
                isAntiAlias  = true
                typeface     = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            }
            // The title sits above the centre; the value and subtitle follow below it.
            drawContext.canvas.nativeCanvas.drawText(
                title, c.x, c.y - radius * 0.20f,
                titlePaint
            )

            // The value uses the largest text in the small dial, at 18 sp.
            drawContext.canvas.nativeCanvas.drawText(
                value, c.x, c.y + radius * 0.10f,
                android.graphics.Paint().apply {
                    color       = android.graphics.Color.argb(255, 0xF8, 0xF4, 0xE9)
                    textSize    = with(density) { 18.sp.toPx() }
                    textAlign   = android.graphics.Paint.Align.CENTER
                    isAntiAlias = true
                    typeface    = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                }
            )

            // The subtitle keeps the title's letter spacing but is smaller and uses the dimmed
            // off-white.
            drawContext.canvas.nativeCanvas.drawText(
                subtitle, c.x, c.y + radius * 0.32f,
                android.graphics.Paint(titlePaint).apply {
                    textSize     = with(density) { 8.sp.toPx() }
                    color        = android.graphics.Color.argb(180, 0xF8, 0xF4, 0xE9)
                }
            )
        }
    }
}
