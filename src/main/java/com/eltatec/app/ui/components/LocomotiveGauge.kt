/*
 * Draws a steam-locomotive-style speedometer in Jetpack Compose. The incoming speed is clamped to
 * a maximum that depends on the country, then animated toward the needle: a spring while it rises
 * and a tween while it falls. A separate endless transition drives the smoke. Everything is
 * painted in one Canvas pass in a fixed order (rim and rivets, face, major and minor ticks,
 * engraved text, optional trip, smoke, needle, central rivet), so later layers cover earlier ones.
 * All geometry scales from one radius, and the smoke's height and spread grow with the animated
 * speed.
 */
package com.eltatec.app.ui.components

import android.graphics.Typeface
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.theme.errRed
import com.eltatec.app.ui.theme.warnYellow
import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Manomètre de locomotive vapeur :
 * - Anneau laiton riveté
 * - Face et graduations selon le thème
 * - Texte gravé serif gras italique
 * - Fumée animée au-dessus du cadran
 * - Aiguille trapézoïdale avec contrepoids
 */
@Composable
fun LocomotiveGauge(
    value: Float,
    themeId: Int?,
    needleColor: Color,
    acceleration: Float = 0f,
    countryCode: String? = null,
    tripKm: Float = 0f,
    // null = thème des réglages
    gaugeThemeId: String? = null,
    modifier: Modifier = Modifier,
) {
    // An explicit gaugeThemeId takes priority, and the stored setting from AppSettings is read
    // only when it is null.
    val gaugeTheme = gaugeThemeById(gaugeThemeId ?: AppSettings.getGaugeTheme())
    // Maximum selon le code pays
    val country = countryCode?.uppercase(Locale.ROOT) ?: ""
    // Only "DE", matched case-insensitively through the ROOT uppercase, gets a 250 scale; any
    // other code, and null (which becomes ""), gets 200. For example, 230 with "fr" is clamped to
    // 200, and any negative speed becomes 0.
    val effectiveMax = if (country == "DE") 250f else 200f
    val clampedValue = value.coerceIn(0f, effectiveMax)
    // Holds the previous clamped speed across recompositions, so the direction of change can be
    // detected.
    var lastValue by remember { mutableStateOf(clampedValue) }
    // This compares against the old value, because the LaunchedEffect below only updates lastValue
    // after the composition. Equal values count as accelerating, and a drop such as 80 to 60
    // selects the tween.
    val isAccelerating = clampedValue >= lastValue
    LaunchedEffect(clampedValue) { lastValue = clampedValue }

    // Animation de la vitesse (ressort réaliste)
    val animatedValue by animateFloatAsState(
        targetValue = clampedValue,
        animationSpec = if (isAccelerating) {
            // A damping ratio below 1 makes the needle overshoot slightly and settle, and the low
            // stiffness keeps the rise slow.
            spring(dampingRatio = 0.55f, stiffness = 35f)
        } else {
            tween(durationMillis = 600, easing = FastOutSlowInEasing)
        },
        label = "loco_speed"
    )

    // Rauch — Endlosschleife
    val infiniteTransition = rememberInfiniteTransition(label = "loco_smoke")
    // Runs from 0 to 1 every 3500 ms and then jumps back to 0; the puffs below turn this single
    // phase into staggered motion.
    val smokeTime by infiniteTransition.animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(3500, easing = FastOutSlowInEasing), RepeatMode.Restart),
        label = "smoke_t"
    )

    // Pression des chaudières
    val pressureNorm = (animatedValue / effectiveMax).coerceIn(0.15f, 1f)

    // Density pour le texte Canvas
    val density = LocalDensity.current

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // At 48% of the smaller side, the rim drawn at 1.05 × radius is 1.008 of that side
            // wide, so it just touches or slightly exceeds the short edges.
            val radius = size.minDimension * 0.48f
            val cx = size.width / 2f
            val cy = size.height / 2f
            val center = Offset(cx, cy)

            // ── Anneau laiton externe ──────────────────────────────────────
            val rimBrush = Brush.radialGradient(
                colors = listOf(
                    Color(0xFFB8956A), Color(0xFF8B6F4E), Color(0xFF5C4A3A)
                ),
                center = center,
                radius = radius * 1.1f
            )
            drawCircle(brush = rimBrush, radius = radius * 1.05f, center = center)

            // Rivets laiton sur l'anneau
            for (i in 0 until 12) {
                // Twelve rivets sit 30° apart at 0.99 × radius, on the brass band between the face
                // (0.93) and the rim edge (1.05). Each rivet is a dark base, a brass disc and a
                // small highlight offset up and left.
                val angle = Math.toRadians((i * 30.0))
                val rx = cx + cos(angle).toFloat() * (radius * 0.99f)
                val ry = cy + (radius * 0.99f) * sin(angle).toFloat()
                drawCircle(Color(0xFF2A1F15), radius * 0.03f, Offset(rx, ry))
                drawCircle(Color(0xFFB8956A), radius * 0.018f, Offset(rx, ry))
                drawCircle(Color(0xFFE8D2A0).copy(alpha = 0.7f), radius * 0.008f,
                    Offset(rx - radius * 0.005f, ry - radius * 0.005f))
            }

            // ── Face ───────────────────────────────────────────────────────
            drawCircle(gaugeTheme.faceBg, radius * 0.93f, center)
            // Anneau décoratif fin
            drawCircle(Color(0xFFC4B498), radius * 0.85f, center, style = Stroke(width = 1.5f))

            // ── Échelle des ticks ──────────────────────────────────────────
            val startAngle = 135f; val sweepAngle = 270f

            // Ticks
            val gaugeTicks = effectiveMax.toInt()
            // Angles use Compose's y-down coordinates, so 135° is lower-left and the 270° sweep
            // runs clockwise over the top to lower-right. With a max of 200, tick 100 gives frac
            // 0.5 and 270°, straight up.
            for (tick in 0..gaugeTicks step 20) {
                val frac = tick.toFloat() / effectiveMax
                val tickAngle = Math.toRadians((startAngle + frac * sweepAngle).toDouble())
                val cosA = cos(tickAngle).toFloat(); val sinA = sin(tickAngle).toFloat()
                // The last 40 units are red. For max 200 that is ticks 160, 180 and 200. For max
                // 250 the major ticks stop at 240, because 250 is not a multiple of 20, so only
                // 220 and 240 are red.
                val isRed = tick >= (effectiveMax.toInt() - 40)
                val color = if (isRed) Color(0xFF8B0000) else gaugeTheme.tickColor
                val inner = radius * 0.71f; val outer = radius * 0.85f
                drawLine(
                    color,
                    Offset(cx + inner * cosA, cy + inner * sinA),
                    Offset(cx + outer * cosA, cy + outer * sinA),
                    strokeWidth = 3f
                )
                // Zahlen
                val labelR = radius * 0.6f
                val lx = cx + labelR * cosA; val ly = cy + labelR * sinA
                drawIntoCanvas { canvas ->
                    val paint = android.graphics.Paint().apply {
                        // Label colors are fixed to dark red or black and do not follow
                        // gaugeTheme.
                        this.color = if (isRed) android.graphics.Color.rgb(139, 0, 0) else android.graphics.Color.BLACK
                        textSize = with(density) { 13.sp.toPx() }
                        textAlign = android.graphics.Paint.Align.CENTER
                        isAntiAlias = true
                        typeface = android.graphics.Typeface.create(
                            android.graphics.Typeface.SERIF, android.graphics.Typeface.BOLD
                        )
                    }
                    // Adding a third of the text size to the baseline roughly centres the number
                    // vertically on its radial point at 0.6 × radius.
                    canvas.nativeCanvas.drawText("$tick", lx, ly + paint.textSize / 3f, paint)
                }
            }
            // Ticks interm.
            for (tick in 0..gaugeTicks.toInt() step 5) {
                // Multiples of 20 already have a major tick. With max 250 the loop still reaches
                // 250, so the scale ends on a minor tick past the last number, 240.
                if (tick % 20 == 0) continue
                val frac = tick.toFloat() / effectiveMax
                val tickAngle = Math.toRadians((startAngle + frac * sweepAngle).toDouble())
                val cosA = cos(tickAngle).toFloat(); val sinA = sin(tickAngle).toFloat()
                drawLine(gaugeTheme.tickColor.copy(alpha = 0.7f),
                    Offset(cx + (radius * 0.78f) * cosA, cy + (radius * 0.78f) * sinA),
                    Offset(cx + (radius * 0.85f) * cosA, cy + (radius * 0.85f) * sinA),
                    strokeWidth = 1.5f)
            }

            // ── Texte engraved ─────────────────────────────────────────────
            drawIntoCanvas { canvas ->
                val paint = android.graphics.Paint().apply {
                    color = android.graphics.Color.argb(220, 90, 70, 50)
                    textSize = with(density) { 10.sp.toPx() }
                    textAlign = android.graphics.Paint.Align.CENTER
                    isAntiAlias = true
                    letterSpacing = 0.3f
                    typeface = Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC)
                }
                // The unit line is centred below the hub at +0.32 × radius, where it sits clear of
                // the needle's rest position at the lower left.
                canvas.nativeCanvas.drawText("KILOMÈTRES PAR HEURE", cx,
                    cy + radius * 0.32f, paint)
                // Paint(paint) starts from the unit paint's settings, so the maker line keeps its
                // color, font and centring and changes only size and spacing.
                val paintSmall = android.graphics.Paint(paint).apply {
                    textSize = with(density) { 8.sp.toPx() }
                    letterSpacing = 0.18f
                }
                canvas.nativeCanvas.drawText("⚙ EltaTec Manufactory ⚙", cx,
                    cy - radius * 0.26f, paintSmall)
            }

            // Trip (si disponible)
            if (tripKm > 0f) {
                drawIntoCanvas { canvas ->
                    val paint = android.graphics.Paint().apply {
                        color = android.graphics.Color.argb(220, 60, 40, 25)
                        textSize = with(density) { 9.sp.toPx() }
                        textAlign = android.graphics.Paint.Align.CENTER
                        isAntiAlias = true
                        letterSpacing = 0.2f
                        typeface = Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC)
                    }
                    // Below 100 km one decimal is shown, for example 12.34 becomes "12.3"; from
                    // 100 on, the value is truncated, so 150.9 becomes "150". String.format uses
                    // the default locale, so the decimal separator follows it.
                    val tripText = "TRIP ${if (tripKm < 100) "%.1f".format(tripKm) else tripKm.toInt()} km"
                    canvas.nativeCanvas.drawText(tripText, cx, cy + radius * 0.44f, paint)
                }
            }

            // ── Rauch échappement ──────────────────────────────────────────
            val smokeY0 = cy - radius * 0.96f
            // pressureNorm has a floor of 0.15, so the smoke still moves at standstill. At full
            // pressure the puff size factor is 1.6, the wobble 1.8, the rise 1.45 and the peak
            // opacity 0.7.
            val rAnim = 1f + pressureNorm * 0.6f; val vAnim = 1f + pressureNorm * 0.8f
            val aAnim = 0.95f + pressureNorm * 0.5f; val rzAnim = 0.4f + pressureNorm * 0.3f
            for (i in 0 until 14) {
                // Each of the 14 puffs is offset by 1/14 of the cycle. For example, smokeTime 0.9
                // and i = 3 give 1.114, which wraps to 0.114, so a fresh puff always appears as
                // another fades.
                val dt = (smokeTime + i.toFloat() / 14f) % 1f
                // The first term sways with time; the second is a fixed per-puff offset whose
                // reach grows from 0.3 to 1.0 with pressure.
                val wobble = sin(i * 1.3f + dt * 5f) * radius * 0.06f * vAnim +
                    (0.3f + pressureNorm * 0.7f) * (sin(i * 0.97f) * radius * 0.04f)
                val sx = cx + wobble
                // Each puff rises linearly with its phase, reaching 1.1 × aAnim × radius above the
                // chimney point at dt = 1.
                val sy = smokeY0 - aAnim * 1.1f * (dt * radius)
                val sr = radius * (0.04f + 0.14f * dt) * rAnim
                // sin(dt·π) is zero at birth and at wrap-around, so puffs fade in and out without
                // popping, and they peak at dt = 0.5.
                val alpha = sin((dt * PI).toFloat()) * rzAnim
                // Three concentric discs with decreasing radius and rising opacity give each puff
                // a soft edge.
                drawCircle(Color(0xFF6B6258).copy(alpha = alpha * 0.3f), sr * 2.0f, Offset(sx, sy))
                drawCircle(Color(0xFF8A8074).copy(alpha = alpha * 0.55f), sr * 1.4f, Offset(sx, sy))
                drawCircle(Color(0xFFC9C0B0).copy(alpha = alpha), sr, Offset(sx, sy))
            }

            // Point d'origine de la fumée
            drawCircle(Color(0xFF2A1F15), radius * 0.03f, Offset(cx, smokeY0))

            // ── Aiguille ───────────────────────────────────────────────────
            val currentAngle = startAngle + (animatedValue / effectiveMax).coerceIn(0f, 1f) * sweepAngle
            // Seules les couleurs d'alerte remplacent la couleur du thème
            val nc = if (needleColor == errRed || needleColor == warnYellow) needleColor else gaugeTheme.needleColor

            // The needle is built pointing up, which is 270° in this angle system. Adding 90 makes
            // the rotation a full 360° at 270° (straight up) and 225° at the 135° start.
            withTransform({ rotate(currentAngle + 90f, Offset(cx, cy)) }) {
                // Corps trapézoïdal
                val needlePath = Path().apply {
                    // The body tapers from 0.05 × radius wide just behind the hub to 0.024 ×
                    // radius at 0.65 × radius.
                    moveTo(cx - radius * 0.025f, cy + radius * 0.03f)
                    lineTo(cx + radius * 0.025f, cy + radius * 0.03f)
                    lineTo(cx + radius * 0.012f, cy - radius * 0.65f)
                    lineTo(cx - radius * 0.012f, cy - radius * 0.65f)
                    close()
                }
                // nc is the passed needleColor only when it equals errRed or warnYellow; any other
                // color is replaced by the theme's needle color.
                drawPath(needlePath, nc)
                // Pointe triangulaire
                val tipPath = Path().apply {
                    // The notch at 0.74 × radius between the side points at 0.70 turns the tip
                    // into a chevron ending at 0.83, just short of the tick ring at 0.85.
                    moveTo(cx, cy - radius * 0.83f)
                    lineTo(cx - radius * 0.045f, cy - radius * 0.7f)
                    lineTo(cx, cy - radius * 0.74f)
                    lineTo(cx + radius * 0.045f, cy - radius * 0.7f)
                    close()
                }
                drawPath(tipPath, nc)
                // Contrepoids
                drawCircle(nc, radius * 0.05f, Offset(cx, cy + radius * 0.13f))
            }

            // Rivet central
            drawCircle(Color(0xFF5C4A3A), radius * 0.08f, center)
            // The hub is drawn after the needle so it covers the needle's base and counterweight
            // joint.
            drawCircle(Color(0xFFB8956A), radius * 0.045f, center)
            drawCircle(Color(0xFFE8D2A0).copy(alpha = 0.7f), radius * 0.02f, Offset(cx - radius * 0.012f, cy - radius * 0.012f))
        }
    }
}
