/*
 * Renders a non-negative integer as a row of digit cells, each animating its own changes in one of
 * four ways and drawing its digit in one of three glyph styles. AnimatedSpeedDigits splits the
 * number into characters and hands each to DigitCell, which picks the animation. Every animation
 * ends in DigitGlyph, which can clip to the top or bottom half and then draws text, a 5x7 dot grid
 * or a seven-segment figure. Only the flap animation keeps its own state, stacking four
 * half-glyphs and rotating two of them in sequence. The dot and segment styles size a canvas from
 * the font size and look up the digit in a table.
 */
package com.eltatec.app.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.times

// =============================================================================
// Animated decimal digit component
// Supports 4 animation styles × 3 font styles.
// =============================================================================


@Composable
fun AnimatedSpeedDigits(
    value: Int,
    fontSize: TextUnit,
    color: Color,
    animation: DigitAnimation,
    style: DigitStyle,
    modifier: Modifier = Modifier,
) {
    // Negative values are clamped to zero, so -5 renders as a single 0; the string then holds only
    // decimal digits, which is what lets digitToInt read each character.
    val text = value.coerceAtLeast(0).toString()
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        text.forEachIndexed { i, ch ->
            // Keyed by place from the right so each place keeps its state when the length changes.
            val position = text.length - 1 - i
            val digit = ch.digitToInt()
            // For 120 the cells are keyed 2, 1, 0; dropping to 99 disposes key 2 and keeps keys 1
            // and 0 with their animation state, so the tens cell animates from 2 to 9 instead of
            // being created anew.
            key(position) {
                DigitCell(digit, fontSize, color, animation, style)
            }
        }
    }
}

@Composable
private fun DigitCell(
    digit: Int,
    fontSize: TextUnit,
    color: Color,
    animation: DigitAnimation,
    style: DigitStyle,
) {
    // Switching the animation mode swaps the composable in this cell, so state held by the
    // previous mode, such as the flap's remembered digits, is discarded.
    when (animation) {
        DigitAnimation.STATIC   -> StaticDigit(digit, fontSize, color, style)
        DigitAnimation.ODOMETER -> OdometerDigit(digit, fontSize, color, style)
        DigitAnimation.FLAP     -> FlapDigit(digit, fontSize, color, style)
        DigitAnimation.FALL     -> FallDigit(digit, fontSize, color, style)
    }
}

// ─── 1. Static ────────────────────────────────────────────────────────────────

@Composable
private fun StaticDigit(
    digit: Int,
    fontSize: TextUnit,
    color: Color,
    style: DigitStyle,
) {
    // No transition: the glyph simply recomposes with the new digit.
    DigitGlyph(digit, fontSize, color, style)
}

// ─── 2. Odometer ──────────────────────────────────────────────────────────────

@Composable
private fun OdometerDigit(
    digit: Int,
    fontSize: TextUnit,
    color: Color,
    style: DigitStyle,
) {
    // The new digit slides in from one full height below while the old one leaves upward, over 320
    // ms, whether the value rose or fell.
    AnimatedContent(
        targetState = digit,
        transitionSpec = {
            slideInVertically(animationSpec = tween(320)) { it } togetherWith
                slideOutVertically(animationSpec = tween(320)) { -it }
        },
        label = "odo",
    ) { d ->
        DigitGlyph(d, fontSize, color, style)
    }
}

// ─── 3. Flap ───────────────────────────────────────────────────────────────────

@Composable
private fun FlapDigit(
    digit: Int,
    fontSize: TextUnit,
    color: Color,
    style: DigitStyle,
) {
    // Resting halves and moving flaps each hold a digit; between changes all four equal the
    // current digit, and during a change they differ so old and new halves show at once.
    var shownTop    by remember { mutableIntStateOf(digit) }
    var shownBottom by remember { mutableIntStateOf(digit) }
    var flapTop     by remember { mutableIntStateOf(digit) }
    var flapBottom  by remember { mutableIntStateOf(digit) }

    // Rotations are in degrees around the X axis: the top flap rests flat at 0 and folds to -90,
    // and the bottom flap rests edge-on at 90, where it is invisible, and unfolds to 0.
    val topRotation    = remember { Animatable(0f) }
    val bottomRotation = remember { Animatable(90f) }

    // Restarts on every new digit, cancelling any fold in progress; shownBottom changes only at
    // the very end, so it holds the last digit that fully settled and each new run folds from
    // that.
    LaunchedEffect(digit) {
        // Covers first composition and a change back to the settled digit before a fold finished:
        // all layers are reset to it without animating.
        if (digit == shownBottom) {
            shownTop = digit
            flapTop = digit
            flapBottom = digit
            topRotation.snapTo(0f)
            bottomRotation.snapTo(90f)
            return@LaunchedEffect
        }

        // Upper flap shows the old digit and folds down, revealing the new top half.
        flapTop = shownBottom
        // For 3 to 4, the flap still shows 3 on top while the resting top half beneath already
        // shows 4, so folding the flap away reveals the new top half over 180 ms.
        shownTop = digit
        topRotation.snapTo(0f)
        topRotation.animateTo(-90f, animationSpec = tween(180, easing = EaseIn))

        // Lower flap with the new digit unfolds over the old bottom half.
        flapBottom = digit
        // The bottom flap starts edge-on showing 4 and swings down over 180 ms to cover the
        // resting bottom half, which still shows 3; the whole change takes 360 ms.
        bottomRotation.snapTo(90f)
        bottomRotation.animateTo(0f, animationSpec = tween(180, easing = EaseOut))

        // Settle: both halves show the new digit, flaps reset.
        shownBottom = digit
        flapTop = digit
        topRotation.snapTo(0f)
        bottomRotation.snapTo(90f)
    }

    // Children draw in order, so the flaps paint over the resting halves; at rest the top flap
    // matches the top half and the bottom flap is edge-on.
    Box {
        // resting halves
        DigitGlyph(shownTop, fontSize, color, style, ClipHalf.TOP)
        DigitGlyph(shownBottom, fontSize, color, style, ClipHalf.BOTTOM)
        // upper flap
        DigitGlyph(
            flapTop, fontSize, color, style, ClipHalf.TOP,
            Modifier.graphicsLayer {
                rotationX = topRotation.value
                // Each flap is clipped to one half, so pivoting at the vertical center turns the
                // line between the halves into the hinge.
                transformOrigin = TransformOrigin(0.5f, 0.5f)
                // cameraDistance is in pixels, so scaling it by density keeps the same perspective
                // depth across screen densities.
                cameraDistance  = density * 24f
            },
        )
        // lower flap
        DigitGlyph(
            flapBottom, fontSize, color, style, ClipHalf.BOTTOM,
            Modifier.graphicsLayer {
                rotationX = bottomRotation.value
                transformOrigin = TransformOrigin(0.5f, 0.5f)
                cameraDistance  = density * 24f
            },
        )
    }
}

// ─── 4. Fall ───────────────────────────────────────────────────────────────────

@Composable
private fun FallDigit(
    digit: Int,
    fontSize: TextUnit,
    color: Color,
    style: DigitStyle,
) {
    // The new digit drops in from one height above while fading in, and the old one falls out
    // below while fading out, both over 280 ms.
    AnimatedContent(
        targetState = digit,
        transitionSpec = {
            (slideInVertically(animationSpec = tween(280)) { -it } +
             fadeIn(animationSpec = tween(280))) togetherWith
            (slideOutVertically(animationSpec = tween(280)) { it } +
             fadeOut(animationSpec = tween(280)))
        },
        label = "fall",
    ) { d ->
        DigitGlyph(d, fontSize, color, style)
    }
}

// ─── Glyph router ─────────────────────────────────────────────────────────────

@Composable
private fun DigitGlyph(
    digit: Int,
    fontSize: TextUnit,
    color: Color,
    style: DigitStyle,
    clipHalf: ClipHalf = ClipHalf.NONE,
    modifier: Modifier = Modifier,
) {
    // The half clip is applied before routing on style, so every glyph style can be cut into
    // halves the same way for the flap animation.
    val m = halfClip(modifier, clipHalf)
    when (style) {
        DigitStyle.NORMAL  -> NormalGlyph(digit, fontSize, color, m)
        DigitStyle.PIXEL   -> PixelGlyph(digit, fontSize, color, m)
        DigitStyle.SEGMENT -> SegmentGlyph(digit, fontSize, color, m)
    }
}


/**
 * Clipping happens only when drawing, so the glyph keeps its full measured size; at 100 px height
 * TOP draws 0 to 50 and BOTTOM 50 to 100, which meet exactly when stacked in one Box.
 */
private fun halfClip(m: Modifier, half: ClipHalf): Modifier = when (half) {
    ClipHalf.NONE   -> m
    ClipHalf.TOP    -> m.drawWithContent {
        clipRect(0f, 0f, size.width, size.height / 2f) { this@drawWithContent.drawContent() }
    }
    ClipHalf.BOTTOM -> m.drawWithContent {
        clipRect(0f, size.height / 2f, size.width, size.height) { this@drawWithContent.drawContent() }
    }
}

// ---- Normal ------------------------------------------------------------------

@Composable
private fun NormalGlyph(
    digit: Int,
    fontSize: TextUnit,
    color: Color,
    modifier: Modifier,
) {
    // Heavy weight with no wrapping keeps each digit on a single line inside its cell.
    Text(
        text       = digit.toString(),
        modifier   = modifier,
        color      = color,
        fontSize   = fontSize,
        fontWeight = FontWeight.Black,
        softWrap   = false,
        maxLines   = 1,
    )
}

// ---- Pixel (5×7 bitmap) ------------------------------------------------------

@Composable
private fun PixelGlyph(
    digit: Int,
    fontSize: TextUnit,
    color: Color,
    modifier: Modifier,
) {
    // The font size is converted to dp so the canvas box, 0.55 times as wide as it is tall, scales
    // with the requested text size.
    val fs = with(LocalDensity.current) { fontSize.toDp() }
    Canvas(modifier = modifier.size(width = 0.55f * fs, height = fs)) {
        // Digits outside 0 to 9 are clamped to the nearest table entry, so the lookup never
        // indexes past the ten rows.
        val rows = PIXEL_FONT_5x7[digit.coerceIn(0, 9)]
        val gridW = 5f; val gridH = 7f
        val maxH = size.height * 0.77f
        // Cell pitch fits the 5x7 grid within 95% of the width and 77% of the height; for a 55 x
        // 100 px canvas that is min(10.45, 11) = 10.45, giving offsets of about 1.4 and 13.4 px.
        val pitch = minOf(size.width * 0.95f / gridW, maxH / gridH)
        val ox = (size.width  - gridW * pitch) / 2f
        val oy = (size.height - gridH * pitch) / 2f
        // Each dot is shrunk by 14% of the pitch and shifted by half that, leaving an even gap
        // around it; at pitch 10.45 a dot is about 9 px square.
        val gap = 0.14f * pitch
        val r   = pitch - gap
        for (row in 0 until 7) {
            val bits = rows[row]
            for (col in 0 until 5) {
                // Bit 4 of each row value is the leftmost column and bit 0 the rightmost, so only
                // the low five bits are read.
                if ((bits shr (4 - col)) and 1 == 1) {
                    drawRect(color = color,
                        topLeft = Offset(col * pitch + ox + gap / 2f, row * pitch + oy + gap / 2f),
                        size    = Size(r, r))
                }
            }
        }
    }
}

// ---- Segment (7-seg) ---------------------------------------------------------

private val SEGMENT_MASKS = intArrayOf(
    0b0111111, // 0
    0b0000110, // 1
    0b1011011, // 2
    0b1001111, // 3
    0b1100110, // 4
    0b1101101, // 5
    0b1111101, // 6
    0b0000111, // 7
    0b1111111, // 8
    0b1101111, // 9
)

/**
 * Draws a seven-segment figure as round-capped strokes in a canvas sized like the dot style,
 * lighting the segments whose bits are set in the digit's mask.
 */
@Composable
private fun SegmentGlyph(
    digit: Int,
    fontSize: TextUnit,
    color: Color,
    modifier: Modifier,
) {
    val fs = with(LocalDensity.current) { fontSize.toDp() }
    Canvas(modifier = modifier.size(width = 0.55f * fs, height = fs)) {
        val mask = SEGMENT_MASKS[digit.coerceIn(0, 9)]
        val w = size.width * 0.75f
        val h = size.height * 0.8f
        val ox = (size.width - w) / 2f
        val oy = (size.height - h) / 2f
        // Stroke thickness is 15% of the figure width and the gap between segment ends a fifth of
        // that; on a 55 x 100 px canvas the figure is 41.25 x 80 px, t is about 6.2 and g about
        // 1.2.
        val t  = w * 0.15f
        val g  = t * 0.2f

        // Bits 0 to 6 map, in order, to the segments drawn below: top, top-right, bottom-right,
        // bottom, bottom-left, top-left, middle. Endpoints are inset by t/2 so the round caps stay
        // inside the figure, and by g so neighbouring segments do not touch.
        fun isOn(bit: Int) = (mask shr bit) and 1 == 1

        // top horizontal
        if (isOn(0)) drawLine(color, Offset(ox + t / 2 + g, oy + t / 2), Offset(ox + w - t / 2 - g, oy + t / 2), strokeWidth = t, cap = StrokeCap.Round)
        // top-right vertical
        if (isOn(1)) drawLine(color, Offset(ox + w - t / 2, oy + t / 2 + g), Offset(ox + w - t / 2, oy + h / 2 - t / 2 - g), strokeWidth = t, cap = StrokeCap.Round)
        // bottom-right vertical
        if (isOn(2)) drawLine(color, Offset(ox + w - t / 2, oy + h / 2 + t / 2 + g), Offset(ox + w - t / 2, oy + h - t / 2 - g), strokeWidth = t, cap = StrokeCap.Round)
        // bottom horizontal
        if (isOn(3)) drawLine(color, Offset(ox + t / 2 + g, oy + h - t / 2), Offset(ox + w - t / 2 - g, oy + h - t / 2), strokeWidth = t, cap = StrokeCap.Round)
        // bottom-left vertical
        if (isOn(4)) drawLine(color, Offset(ox + t / 2, oy + h / 2 + t / 2 + g), Offset(ox + t / 2, oy + h - t / 2 - g), strokeWidth = t, cap = StrokeCap.Round)
        // top-left vertical
        if (isOn(5)) drawLine(color, Offset(ox + t / 2, oy + t / 2 + g), Offset(ox + t / 2, oy + h / 2 - t / 2 - g), strokeWidth = t, cap = StrokeCap.Round)
        // middle horizontal
        if (isOn(6)) drawLine(color, Offset(ox + t / 2 + g, oy + h / 2), Offset(ox + w - t / 2 - g, oy + h / 2), strokeWidth = t, cap = StrokeCap.Round)
    }
}

// ─── Pixel 5×7 bitmask table ───────────────────────────────────────────────────

private val PIXEL_FONT_5x7: Array<IntArray> = arrayOf(
    intArrayOf(0x0E, 0x11, 0x13, 0x15, 0x19, 0x11, 0x0E), // 0
    intArrayOf(0x04, 0x0C, 0x04, 0x04, 0x04, 0x04, 0x0E), // 1
    intArrayOf(0x0E, 0x11, 0x01, 0x02, 0x04, 0x08, 0x1F), // 2
    intArrayOf(0x1E, 0x01, 0x01, 0x0E, 0x01, 0x01, 0x1E), // 3
    intArrayOf(0x02, 0x06, 0x0A, 0x12, 0x1F, 0x02, 0x02), // 4
    intArrayOf(0x1F, 0x10, 0x1E, 0x01, 0x01, 0x11, 0x0E), // 5
    intArrayOf(0x06, 0x08, 0x10, 0x1E, 0x11, 0x11, 0x0E), // 6
    intArrayOf(0x1F, 0x01, 0x02, 0x04, 0x08, 0x08, 0x08), // 7
    intArrayOf(0x0E, 0x11, 0x11, 0x0E, 0x11, 0x11, 0x0E), // 8
    intArrayOf(0x0E, 0x11, 0x11, 0x0F, 0x01, 0x02, 0x0C), // 9
)
