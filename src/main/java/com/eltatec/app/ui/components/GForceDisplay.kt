/*
 * Draws a circular G-force meter that maps longitudinal and lateral acceleration to a moving dot,
 * with a fading motion trail, a decaying peak marker and a large numeric readout underneath.
 * Inputs are clamped and spring-animated, and the drawing lambda uses only the animated values,
 * except for the magnitude readout and accent colour, which use the raw inputs. A keyed effect
 * raises the peak whenever the animated values change. A looping effect on an 80 ms tick decays
 * that peak and ages, trims and appends entries in a fixed-size ring buffer, which the Canvas then
 * walks oldest to newest.
 */
package com.eltatec.app.ui.components

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.delay
import kotlin.math.hypot

/**
 * Full-scale value: a clamped input of ±MAX_G lands exactly on the dial face edge (dialR), so 0.3
 * G sits halfway out.
 */
private const val MAX_G = 0.6f

private val BgBlack    = Color(0xFF070707)
private val BgBlackMid = Color(0xFF0E0E10)
private val BezelOuter = Color(0xFF2A2A2E)
private val BezelMid   = Color(0xFF5C5C63)
private val BezelHi    = Color(0xFFB8B8BE)
private val DialDark   = Color(0xFF0A0A0C)
private val DialEdge   = Color(0xFF16171A)
private val White      = Color(0xFFFFFFFF)
private val WhiteDim   = Color(0xFFCFCFCF)
private val WhiteFaint = Color(0x66FFFFFF)
private val AccentRed  = Color(0xFFE53935)
private val AccentAmber= Color(0xFFFFB300)

// Trail settings
private const val TRAIL_MAX_AGE_MS = 1200L
/**
 * Every slot is reused in place; with pushes on alternate 80 ms ticks and a 1200 ms lifetime,
 * about eight entries are typically alive, so the buffer does not fill up in practice.
 */
private const val TRAIL_CAPACITY   = 24

// Concentric ring positions in G
private val RING_G = listOf(0.2f, 0.4f, 0.6f)

@Composable
fun GForceDisplay(
    gLon: Float,
    gLat: Float,
    modifier: Modifier = Modifier
) {
    // Clamping keeps the dot and trail inside the dial; the readout further down uses the
    // unclamped inputs, so gLon = 0.8 puts the dot on the top edge while the text says 0.80G.
    val clampedLon = gLon.coerceIn(-MAX_G, MAX_G)
    val clampedLat = gLat.coerceIn(-MAX_G, MAX_G)

    // Underdamped spring (0.65), so the animated value can briefly overshoot the clamp before
    // settling.
    val animLon by animateFloatAsState(clampedLon, spring(dampingRatio = 0.65f, stiffness = 180f), label = "gLon")
    val animLat by animateFloatAsState(clampedLat, spring(dampingRatio = 0.65f, stiffness = 180f), label = "gLat")

    // Peak-hold
    var peakMag by remember { mutableFloatStateOf(0f) }
    // Peak position is stored with its magnitude so the ghost marker is drawn where the peak
    // happened, not just how large it was.
    var peakLon by remember { mutableFloatStateOf(0f) }
    var peakLat by remember { mutableFloatStateOf(0f) }

    // Trail ring buffer
    val trailLat = remember { FloatArray(TRAIL_CAPACITY) }
    // Plain arrays are not observed by Compose; the trail repaints only when state the drawing
    // reads (head, count, peak, animations) changes.
    val trailLon = remember { FloatArray(TRAIL_CAPACITY) }
    val trailAge = remember { LongArray(TRAIL_CAPACITY)  }
    // trailHead is the next slot to write; the oldest live entry is trailCount slots behind it,
    // modulo capacity.
    var trailHead by remember { mutableIntStateOf(0) }
    var trailCount by remember { mutableIntStateOf(0) }

    // Update peak
    LaunchedEffect(animLon, animLat) {
        // Runs again whenever either animated value changes, so the peak follows the animation
        // frame by frame rather than the raw input.
        val mag = hypot(animLon, animLat)
        if (mag > peakMag) {
            peakMag = mag; peakLon = animLon; peakLat = animLat
        }
    }

    // Drive decay + trail (80 ms tick)
    LaunchedEffect(Unit) {
        // Starting at 0 makes the first qualifying sample push immediately.
        var lastTrailMs = 0L
        while (true) {
            delay(80)
            peakMag *= 0.97f
            peakLon *= 0.97f
            peakLat *= 0.97f
            // Decay is 0.97 per tick; a 0.6 peak falls below the 0.12 marker threshold after about
            // 53 ticks (roughly 4.2 s), and snapping to zero below 0.05 stops endless tiny
            // multiplications.
            if (peakMag < 0.05f) { peakMag = 0f; peakLon = 0f; peakLat = 0f }

            val now = System.currentTimeMillis()
            // age
            if (trailCount > 0) {
                // Adding capacity before the modulo keeps the index non-negative when the head has
                // wrapped, e.g. head 2, count 5, capacity 24 gives start 21.
                val start = (trailHead - trailCount + TRAIL_CAPACITY) % TRAIL_CAPACITY
                repeat(trailCount) { k -> trailAge[(start + k) % TRAIL_CAPACITY] += 80 }
                // trim expired entries, oldest first
                val firstAlive = trailCount
                // Walks from the oldest entry toward the newest, dropping entries whose age has
                // reached 1200 ms (15 ticks) and stopping at the first younger one, since ages
                // only grow toward the tail.
                var keep = firstAlive
                while (keep > 0) {
                    val idx = (trailHead - keep + TRAIL_CAPACITY) % TRAIL_CAPACITY
                    if (trailAge[idx] < TRAIL_MAX_AGE_MS) break
                    keep--
                }
                // Shrinking the count alone discards old entries; their slots are overwritten by
                // later pushes.
                trailCount = keep
            }

            // push
            val mag = hypot(animLon, animLat)
            // The 100 ms spacing against an 80 ms tick means samples are usually taken every
            // second tick (about 160 ms apart), and near-zero motion below 0.05 G leaves no trail.
            if (now - lastTrailMs >= 100 && mag > 0.05f) {
                trailLon[trailHead] = animLon
                trailLat[trailHead] = animLat
                trailAge[trailHead] = 0
                trailHead = (trailHead + 1) % TRAIL_CAPACITY
                // When full, the head has already moved past the oldest slot, so the write
                // replaced it and the count stays at capacity.
                if (trailCount < TRAIL_CAPACITY) trailCount++
                lastTrailMs = now
            }
        }
    }

    // G labels at ring positions
    val labelPaint = remember {
        // Paints are remembered across frames; textSize is reassigned on every draw because it
        // scales with the dial radius.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            typeface  = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
            color     = WhiteDim.toArgb()
        }
    }
    // Axis labels
    val axisPaint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            typeface  = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            color     = WhiteDim.toArgb()
            letterSpacing = 0.15f
        }
    }
    // Numeric values on the longitudinal axis
    val valuePaint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            typeface  = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
            color     = White.toArgb()
        }
    }
    // Big G readout below dial
    val readoutPaint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            typeface  = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            color     = White.toArgb()
        }
    }
    // Wordmark
    val wordmarkPaint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            typeface  = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            color     = WhiteDim.toArgb()
            letterSpacing = 0.2f
        }
    }

    // The dial takes the top 80 percent of the height and the readout the bottom 20 percent; e.g.
    // 400 x 500 gives dialH 400, bezelW 12, outerR 188, rimR 169.2, dialR 165.44.
    Canvas(modifier = modifier) {
        val w = size.width
        val h = size.height

        // Dial on top; lower area reserved for the readout text.
        val textHeight = h * 0.20f
        val dialH = h - textHeight
        val cx = w / 2f
        val cy = dialH / 2f

        val bezelW    = Math.min(w, dialH) * 0.03f
        val outerR    = (Math.min(w, dialH) - bezelW * 2f) / 2f
        val rimR      = outerR * 0.9f
        val dialR     = rimR - outerR * 0.02f

        // ── Bezel + backdrop (pixel-style, subtle) ─────────────
        // Outer dark background
        drawCircle(
            brush = Brush.radialGradient(
                listOf(BgBlackMid, BgBlack),
                center = Offset(cx, cy), radius = outerR * 1.02f
            ), radius = outerR * 1.02f, center = Offset(cx, cy)
        )
        // Bezel ring
        drawCircle(
            brush = Brush.radialGradient(
                listOf(BezelMid, BezelOuter),
                center = Offset(cx, cy), radius = outerR
            ), radius = outerR, center = Offset(cx, cy)
        )
        drawCircle(
            brush = Brush.linearGradient(
                listOf(BezelHi, BezelOuter, BezelHi),
                start = Offset(cx - outerR, cy - outerR),
                end   = Offset(cx + outerR, cy + outerR)
            ), radius = outerR * 0.95f, center = Offset(cx, cy)
        )
        // Dark rim inside the bezel
        drawCircle(color = BezelOuter, radius = rimR, center = Offset(cx, cy))

        // Dial face gradient
        drawCircle(
            brush = Brush.radialGradient(
                listOf(DialEdge, DialDark, BgBlack),
                center = Offset(cx, cy), radius = dialR
            ), radius = dialR, center = Offset(cx, cy)
        )

        val centerHubR = dialR * 0.065f

        // ── Tick marks: every 5 degrees; longer every 30 degrees ─────────
        for (deg in 0 until 360 step 5) {
            // 72 ticks in total, 12 of them major; angle 0 points right and increases clockwise
            // because screen y grows downward.
            val isMajor  = (deg % 30) == 0
            val iR       = if (isMajor) rimR - outerR * 0.065f else rimR - outerR * 0.04f
            val oR       = rimR - 1f
            val rad      = Math.toRadians(deg.toDouble()).toFloat()
            val sx = cx + kotlin.math.cos(rad) * iR
            val sy = cy + kotlin.math.sin(rad) * iR
            val ex = cx + kotlin.math.cos(rad) * oR
            val ey = cy + kotlin.math.sin(rad) * oR
            drawLine(
                color = if (isMajor) White.copy(alpha = 0.9f) else WhiteFaint,
                start = Offset(sx, sy), end = Offset(ex, ey),
                strokeWidth = if (isMajor) 1.6f else 0.8f
            )
        }

        // ── Concentric G-rings (0.2 / 0.4 / 0.6G) ──────────────
        RING_G.forEach { g ->
            val r = (g / MAX_G) * dialR
            // Alpha steps down for rings at or above 1.0 and 1.5 G; with the current RING_G list
            // every ring gets 0.55.
            val alpha = when {
                g >= 1.5f -> 0.35f
                g >= 1.0f -> 0.45f
                else      -> 0.55f
            }
            drawCircle(
                color  = White.copy(alpha = alpha),
                radius = r,
                center = Offset(cx, cy),
                style  = Stroke(width = 1f)
            )
        }

        // G labels at ring positions
        labelPaint.textSize = Math.max(8f, dialR * 0.10f)
        RING_G.forEach { g ->
            val r = (g / MAX_G) * dialR
            // Each label is set just inside the top of its ring and shifted right of the vertical
            // crosshair so the two do not overlap.
            drawContext.canvas.nativeCanvas.drawText(
                "%.1f".format(g),
                cx + dialR * 0.12f, cy - r + labelPaint.textSize * 0.88f,
                labelPaint
            )
        }

        // ── Crosshairs (dashed) ────────────────────────────────
        // Horizontal (lateral axis: L/R)
        drawDashedLine(WhiteFaint, Offset(cx - dialR, cy), Offset(cx + dialR, cy), 1f, 6f, 5f)
        // Vertical (longitudinal axis: ACC/BRK)
        drawDashedLine(WhiteFaint, Offset(cx, cy - dialR), Offset(cx, cy + dialR), 1f, 6f, 5f)

        // Axis labels
        axisPaint.textSize = Math.max(8f, dialR * 0.11f)
        // Acceleration is drawn upward and braking downward, matching the sign convention used for
        // the dot, trail and peak marker.
        drawContext.canvas.nativeCanvas.drawText("ACC", cx, cy - rimR - axisPaint.textSize * 0.25f, axisPaint)
        drawContext.canvas.nativeCanvas.drawText("BRK", cx, cy + rimR + axisPaint.textSize * 1.05f, axisPaint)
        drawContext.canvas.nativeCanvas.drawText("L", cx - rimR - axisPaint.textSize * 0.65f, cy + axisPaint.textSize * 0.35f, axisPaint)
        drawContext.canvas.nativeCanvas.drawText("R", cx + rimR + axisPaint.textSize * 0.65f, cy + axisPaint.textSize * 0.35f, axisPaint)

        // Numeric values on the longitudinal axis
        valuePaint.textSize = Math.max(9f, dialR * 0.12f)
        // Only one of the two values is non-zero at a time: the top shows the current positive
        // longitudinal G and the bottom the size of a negative one, e.g. animLon -0.25 shows 0.00
        // on top and 0.25 below.
        val maxAccel = animLon.coerceAtLeast(0f)
        val maxBrake = (-animLon).coerceAtLeast(0f)
        drawContext.canvas.nativeCanvas.drawText(
            "%.2f".format(maxAccel),
            cx, cy - dialR + valuePaint.textSize * 1.1f, valuePaint
        )
        drawContext.canvas.nativeCanvas.drawText(
            "%.2f".format(maxBrake),
            cx, cy + dialR - valuePaint.textSize * 0.25f, valuePaint
        )

        // ── Motion trail ────────────────────────────────────────
        if (trailCount > 0) {
            val start = (trailHead - trailCount + TRAIL_CAPACITY) % TRAIL_CAPACITY
            for (k in 0 until trailCount) {
                val idx = (start + k) % TRAIL_CAPACITY
                val age = trailAge[idx]
                // Linear fade over the lifetime, e.g. 600 ms old gives lifeAlpha 0.5, which halves
                // both the dot's opacity and its radius (floored at 1 px).
                val lifeAlpha = 1f - age / TRAIL_MAX_AGE_MS.toFloat()
                if (lifeAlpha <= 0f) continue
                val tx = trailLon[idx]; val ty = trailLat[idx]
                val mag = hypot(tx, ty)
                // Thresholds match the needle colouring, but here they are applied to the clamped,
                // animated sample rather than the raw input.
                val dotColor = when {
                    mag >= 1.0f -> AccentRed
                    mag >= 0.5f -> AccentAmber
                    else        -> White
                }
                // Lateral maps to x (right positive), longitudinal to y inverted so positive
                // values move up.
                val px = cx + (ty / MAX_G) * dialR
                val py = cy - (tx / MAX_G) * dialR
                val fade = lifeAlpha
                drawCircle(
                    color  = dotColor.copy(alpha = 0.45f * fade),
                    radius = Math.max(1f, dialR * 0.03f * fade),
                    center = Offset(px, py)
                )
            }
        }

        // ── Peak G ghost marker ─────────────────────────────────
        if (peakMag > 0.12f) {
            // The marker is a small cross whose arm half-length is 5 percent of the dial radius,
            // centred on the stored peak position.
            val gcx = cx + (peakLat / MAX_G) * dialR
            val gcy = cy - (peakLon / MAX_G) * dialR
            val gr  = dialR * 0.05f
            drawLine(White.copy(alpha = 0.75f), Offset(gcx - gr, gcy), Offset(gcx + gr, gcy), strokeWidth = 1.4f)
            drawLine(White.copy(alpha = 0.75f), Offset(gcx, gcy - gr), Offset(gcx, gcy + gr), strokeWidth = 1.4f)
        }

        // ── Needle (glow + hub + element) ─────────────────────
        val px = cx + (animLat / MAX_G) * dialR
        val py = cy - (animLon / MAX_G) * dialR
        // Uses the raw, unclamped inputs, so colour and readout can show values beyond what the
        // dot position can express.
        val mag = hypot(gLon, gLat)
        val accentColor = when {
            mag >= 1.0f -> AccentRed
            mag >= 0.5f -> AccentAmber
            else        -> White
        }

        // Hub highlight (under-lit)
        val hubGrad = Brush.radialGradient(
            listOf(accentColor.copy(alpha = 0.55f), Color.Transparent),
            center = Offset(px, py), radius = dialR * 0.18f
        )
        drawCircle(brush = hubGrad, radius = dialR * 0.18f, center = Offset(px, py))
        drawCircle(color = accentColor, radius = centerHubR, center = Offset(px, py))

        // Drop shadow for needle element (pixel style offset)
        val shOx = dialR * 0.02f; val shOy = dialR * 0.02f
        // The shadow circle is offset up and left by 2 percent of the dial radius and drawn after
        // the hub, so it sits on top of it.
        drawCircle(color = Color.Black.copy(alpha = 0.85f), radius = dialR * 0.025f, center = Offset(px - shOx, py - shOy))

        // ── Wordmark ──────────────────────────────────────────
        wordmarkPaint.textSize = Math.max(7f, dialR * 0.09f)
        drawContext.canvas.nativeCanvas.drawText("/// Trackline", cx, cy + dialR * 0.55f, wordmarkPaint)

        // Big G readout below dial
        readoutPaint.color = if (mag >= 1f) AccentRed.toArgb() else if (mag >= 0.5f) AccentAmber.toArgb() else White.toArgb()
        // Colour is set each frame from the raw magnitude; the text size floor keeps the readout
        // legible on small canvases.
        readoutPaint.textSize = Math.max(14f, textHeight * 0.62f)
        readoutPaint.setShadowLayer(14f, 0f, 0f, BgBlack.toArgb())
        // Baseline at 72 percent of the text band keeps descenders within the reserved bottom
        // area.
        drawContext.canvas.nativeCanvas.drawText(
            "%.2fG".format(mag),
            cx, dialH + textHeight * 0.72f,
            readoutPaint
        )
    }
}

@Composable
fun GForceDisplay(
    gLon: Float,
    modifier: Modifier = Modifier
) {
    // Single-axis form: lateral is fixed at 0, so the dot moves only up and down.
    GForceDisplay(gLon, 0f, modifier)
}

/**
 * Splits a straight segment into dashes by stepping along its unit direction; e.g. length 20 with
 * dash 6 and gap 5 draws 0–6 and 11–17, then stops at 22.
 */
private fun DrawScope.drawDashedLine(
    color: Color, start: Offset, end: Offset,
    strokeWidth: Float, dash: Float, gap: Float
) {
    val dx = end.x - start.x; val dy = end.y - start.y
    val dist = hypot(dx, dy)
    // Lines shorter than half a pixel are skipped, which also avoids dividing by a near-zero
    // length.
    if (dist < 0.5f) return
    val ux = dx / dist; val uy = dy / dist
    var pos = 0f
    while (pos < dist) {
        // The last dash is cut at the segment end so it never overshoots end.
        val seg = (pos + dash).coerceAtMost(dist)
        drawLine(
            color = color,
            start = Offset(start.x + ux * pos, start.y + uy * pos),
            end   = Offset(start.x + ux * seg, start.y + uy * seg),
            strokeWidth = strokeWidth
        )
        // Each step advances past the drawn dash plus the gap, so the loop ends once the next
        // start reaches the length.
        pos = seg + gap
    }
}
