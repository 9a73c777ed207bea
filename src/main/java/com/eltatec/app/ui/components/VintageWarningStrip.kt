/*
 * Draws a six-cell dashboard warning strip on a Canvas inside a box clipped to rounded corners,
 * over a housing gradient picked by style. A produceState coroutine drives decorative lighting of
 * the first four cells. All four light for 1.4 s at start and then go dark. After that, one random
 * cell lights every 6–18 s for 1.5–3 s. The caller's flags light headlights, cold and rec, and
 * headlights is ORed with the decorative state. drawCell layers glass, bevel, border and an
 * optional glow, then hands off to a per-cell wire-frame glyph helper.
 */
package com.eltatec.app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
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
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

@Composable
fun VintageWarningStrip(
    modifier: Modifier = Modifier,
    style: VintageWarningStripStyle,
    headlightsOn: Boolean = false,
    coldOn: Boolean = false,
    recOn: Boolean = false,
) {
    // Bulb check at start, then an occasional random decorative flicker.
    val decorativeLit by produceState(initialValue = emptySet<Cell>()) {
        // Cold and Rec are left out, so the flicker never lights them and they follow only the
        // caller's flags.
        val cells = listOf(Cell.Oil, Cell.Battery, Cell.Headlights, Cell.Engine)
        value = cells.toSet()
        delay(1400L)
        value = emptySet()
        delay(400L)
        // Seeding from the clock gives a different flicker sequence each time the producer starts.
        val rng = Random(System.currentTimeMillis())
        while (true) {
            // The loop never ends by itself; it stops when produceState cancels its coroutine on
            // leaving composition, at one of these delays.
            delay(rng.nextLong(6000, 18000))
            // At most one cell is lit during flicker, and the same cell may be picked twice in a
            // row.
            value = setOf(cells.random(rng))
            delay(rng.nextLong(1500, 3000))
            value = emptySet()
        }
    }
    // The clip trims anything drawn outside the box's 6 dp corners, including cell glows that
    // spill past the housing.
    Box(modifier = modifier.clip(RoundedCornerShape(6.dp))) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val w = size.width
            val h = size.height

            // Housing palette per style.
            val (top, mid, bot) = when (style) {
                VintageWarningStripStyle.Cx -> Triple(
                    Color(0xFF6B4A36),
                    Color(0xFF553924),
                    Color(0xFF3F2A1A),
                )
                VintageWarningStripStyle.P304 -> Triple(
                    Color(0xFF1F1B14),
                    Color(0xFF14110C),
                    Color(0xFF0C0A06),
                )
            }
            drawRoundRect(
                brush = Brush.verticalGradient(
                    listOf(top, mid, bot),
                    startY = 0f,
                    endY = h,
                ),
                topLeft = Offset.Zero,
                size = Size(w, h),
                cornerRadius = CornerRadius(6f),
            )

            // Indicator cells.
            val padX = 4f
            val padY = 4f
            // Cells fill the height minus 4 px of padding at the top and bottom.
            val innerH = h - padY * 2
            val spacing = 3f
            val cells = listOf(
                Cell.Oil to (decorativeLit.contains(Cell.Oil)),
                Cell.Battery to (decorativeLit.contains(Cell.Battery)),
                Cell.Headlights to (headlightsOn || decorativeLit.contains(Cell.Headlights)),
                Cell.Engine to (decorativeLit.contains(Cell.Engine)),
                Cell.Cold to coldOn,
                Cell.Rec to recOn,
            )
            // Must equal the size of the cells list, or the cell widths will not fill the strip.
            val totalCells = 6
            // Each cell gets an equal share of the width left after padding and the five gaps,
            // e.g. w = 300 gives (300 − 8 − 15) / 6 ≈ 46.17 px.
            val cellW = (w - padX * 2 - spacing * (totalCells - 1)) / totalCells
            // Cells are laid left to right in list order, e.g. with cellW 46.17 the third cell (i
            // = 2) starts at 4 + 2 × 49.17 ≈ 102.33.
            cells.forEachIndexed { i, (cell, lit) ->
                val cx = padX + i * (cellW + spacing)
                drawCell(cx, padY, cellW, innerH, cell, lit)
            }
        }
    }
}

/**
 * The layers are painted in order, each over the last: dark glass, bevel, border, glow, then the
 * glyph on top.
 */
private fun DrawScope.drawCell(x: Float, y: Float, cw: Float, ch: Float, cell: Cell, lit: Boolean) {
    // Cell background (flat dark glass)
    drawRoundRect(
        color = Color(0xFF0A0908),
        topLeft = Offset(x, y),
        size = Size(cw, ch),
        cornerRadius = CornerRadius(2f),
    )
    // Top-half bevel highlight
    drawRoundRect(
        brush = Brush.verticalGradient(
            listOf(Color.White.copy(alpha = 0.06f), Color.Transparent),
            startY = y,
            endY = y + ch * 0.4f,
        ),
        topLeft = Offset(x, y),
        size = Size(cw, ch * 0.4f),
        cornerRadius = CornerRadius(2f),
    )
    // Border stroke
    drawRoundRect(
        color = Color.Black.copy(alpha = 0.6f),
        topLeft = Offset(x, y),
        size = Size(cw, ch),
        cornerRadius = CornerRadius(2f),
        style = Stroke(0.8f),
    )

    // Indicator colors (lit, dim)
    val (litColor, dimColor) = when (cell) {
        // This when is used as a value, so it must cover every Cell; a new cell needs a color pair
        // here and a branch in the glyph dispatch below.
        Cell.Oil -> Color(0xFFE53935) to Color(0xFF302D2A)
        Cell.Battery -> Color(0xFFE53935) to Color(0xFF302D2A)
        Cell.Headlights -> Color(0xFF4FC3F7) to Color(0xFF2A2D30)
        Cell.Engine -> Color(0xFFFFB300) to Color(0xFF302D2A)
        Cell.Cold -> Color(0xFF80DEEA) to Color(0xFF2A2D30)
        Cell.Rec -> Color(0xFFEF4444) to Color(0xFF302D2A)
    }
    // Unlit cells still draw their glyph, but in the dim color, so the outline stays faintly
    // visible.
    val accentColor = if (lit) litColor else dimColor

    // Lit glow
    if (lit) {
        // The glow spans a radius of 0.7 × cw, which is wider than the half-cell, so it bleeds
        // over the neighbouring cells and the housing.
        val glowColor = litColor.copy(alpha = 0.55f)
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(glowColor, Color.Transparent),
                center = Offset(x + cw / 2, y + ch / 2),
                radius = cw * 0.7f,
            ),
            radius = cw * 0.7f,
            center = Offset(x + cw / 2, y + ch / 2),
        )
    }

    // Wire-frame glyph
    val glyphSize = minOf(cw, ch) * 0.65f
    // Every glyph is centered on the cell, e.g. cw 46 and ch 40 give a glyph size of 40 × 0.65 =
    // 26.
    val cx = x + cw / 2
    val cy = y + ch / 2

    when (cell) {
        Cell.Oil -> drawOilCanGlyph(cx, cy, glyphSize, accentColor)
        Cell.Battery -> drawBatteryGlyph(cx, cy, glyphSize, accentColor)
        Cell.Headlights -> drawHeadlightGlyph(cx, cy, glyphSize, accentColor)
        Cell.Engine -> drawEngineGlyph(cx, cy, glyphSize, accentColor)
        Cell.Cold -> drawSnowflakeGlyph(cx, cy, glyphSize, accentColor)
        Cell.Rec -> drawRecGlyph(cx, cy, glyphSize, accentColor)
    }
}

// --- Wire-frame glyph helpers ---

private fun DrawScope.drawOilCanGlyph(cx: Float, cy: Float, size: Float, color: Color) {
    // Coordinates are fractions of s around the center, so the glyph scales with the cell. The
    // closed outline forms the can body with a spout slanting to the left.
    val s = size
    val path = Path().apply {
        // Basic oil can outline
        moveTo(cx - s * 0.45f, cy - s * 0.1f)
        lineTo(cx - s * 0.2f, cy - s * 0.2f)
        lineTo(cx - s * 0.2f, cy - s * 0.3f)
        lineTo(cx + s * 0.3f, cy - s * 0.3f)
        lineTo(cx + s * 0.3f, cy + s * 0.3f)
        lineTo(cx - s * 0.3f, cy + s * 0.3f)
        lineTo(cx - s * 0.3f, cy + s * 0.05f)
        close()
    }
    // The outline is stroked, not filled, which keeps the wire-frame look.
    drawPath(path, color, style = Stroke(1.6f))
    // Drip
    drawCircle(color, s * 0.07f, Offset(cx - s * 0.42f, cy + s * 0.1f))
}

private fun DrawScope.drawBatteryGlyph(cx: Float, cy: Float, size: Float, color: Color) {
    val s = size
    drawRoundRect(
        color = color,
        topLeft = Offset(cx - s * 0.4f, cy - s * 0.25f),
        size = Size(s * 0.8f, s * 0.5f),
        cornerRadius = CornerRadius(1f),
        style = Stroke(1.6f),
    )
    // Terminal bumps
    drawRect(color, Offset(cx - s * 0.3f, cy - s * 0.32f), Size(s * 0.1f, s * 0.07f))
    drawRect(color, Offset(cx + s * 0.2f, cy - s * 0.32f), Size(s * 0.1f, s * 0.07f))
    // + and - signs
    drawLine(color, Offset(cx - s * 0.22f, cy), Offset(cx - s * 0.1f, cy), 1.4f)
    // This vertical stroke crosses the first horizontal stroke at its midpoint, −0.16s, to make
    // the plus. The next line stands alone as the minus.
    drawLine(color, Offset(cx - s * 0.16f, cy - s * 0.06f), Offset(cx - s * 0.16f, cy + s * 0.06f), 1.4f)
    drawLine(color, Offset(cx + s * 0.1f, cy), Offset(cx + s * 0.22f, cy), 1.4f)
}

private fun DrawScope.drawHeadlightGlyph(cx: Float, cy: Float, size: Float, color: Color) {
    val s = size
    val path = Path().apply {
        // The curve runs from the top point to the bottom point, bulging left to −0.55s.
        moveTo(cx - s * 0.2f, cy - s * 0.3f)
        // Lamp outline: curve bulging to the left, rays going right
        cubicTo(cx - s * 0.55f, cy - s * 0.2f, cx - s * 0.55f, cy + s * 0.2f, cx - s * 0.2f, cy + s * 0.3f)
        // Closing the path adds the straight vertical edge at cx − 0.2s, which completes the lamp.
        close()
    }
    drawPath(path, color, style = Stroke(1.6f))
    // Rays
    listOf(-0.2f, -0.05f, 0.1f).forEach { dy ->
        drawLine(
            color,
            Offset(cx - s * 0.05f, cy + dy * s),
            Offset(cx + s * 0.3f, cy + dy * s),
            strokeWidth = 1.4f,
        )
    }
}

/**
 * A single closed outline whose top edge steps up into two raised blocks, from −0.25s to −0.05s
 * and from 0.1s to 0.3s.
 */
private fun DrawScope.drawEngineGlyph(cx: Float, cy: Float, size: Float, color: Color) {
    val s = size
    val path = Path().apply {
        moveTo(cx - s * 0.35f, cy - s * 0.1f)
        lineTo(cx - s * 0.25f, cy - s * 0.1f)
        lineTo(cx - s * 0.25f, cy - s * 0.25f)
        lineTo(cx - s * 0.05f, cy - s * 0.25f)
        lineTo(cx - s * 0.05f, cy - s * 0.1f)
        lineTo(cx + s * 0.1f, cy - s * 0.1f)
        lineTo(cx + s * 0.1f, cy - s * 0.25f)
        lineTo(cx + s * 0.3f, cy - s * 0.25f)
        lineTo(cx + s * 0.3f, cy - s * 0.1f)
        lineTo(cx + s * 0.4f, cy - s * 0.1f)
        lineTo(cx + s * 0.4f, cy + s * 0.3f)
        lineTo(cx - s * 0.35f, cy + s * 0.3f)
        close()
    }
    drawPath(path, color, style = Stroke(1.6f))
}

private fun DrawScope.drawSnowflakeGlyph(cx: Float, cy: Float, size: Float, color: Color) {
    val s = size
    // Each arm reaches 45% of the glyph size from the center.
    val arm = s * 0.45f
    repeat(6) { i ->
        val angle = Math.toRadians((i * 60.0)).toFloat()
        // The angles are 0°, 60° and so on up to 300°. The y axis points down, so 60° points to
        // the lower right.
        val ex = cx + arm * cos(angle)
        val ey = cy + arm * sin(angle)
        drawLine(color, Offset(cx, cy), Offset(ex, ey), 1.6f)
        // Sub-ticks
        val tick = arm * 0.3f
        // Each tick runs back toward the center at ±0.5 rad off the arm, so the pair forms a V at
        // the arm's tip.
        listOf(-1f, 1f).forEach { dir ->
            val a2 = angle + dir * 0.5f
            drawLine(
                color,
                Offset(ex, ey),
                Offset(ex - tick * cos(a2), ey - tick * sin(a2)),
                1.2f,
            )
        }
    }
}

private fun DrawScope.drawRecGlyph(cx: Float, cy: Float, size: Float, color: Color) {
    // A filled dot, unlike the stroked glyphs, with a diameter of 60% of the glyph size.
    val dotR = size * 0.3f
    drawCircle(color, dotR, Offset(cx, cy))
}
