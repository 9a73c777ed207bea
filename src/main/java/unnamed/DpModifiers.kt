/*
 * Each function turns the incoming chain back into a library Modifier, appends one element and
 * wraps the new chain with Modifier2.of, so Java can nest calls as in padding(size(null, 24f),
 * 8f). When the chain is null, or Modifier2.unwrap gives null, it starts from the empty Modifier.
 * Order matters as in Compose: padding applied before background leaves the padding area
 * unpainted.
 */
@file:JvmName("DpModifiers")

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Not one of the decompiled names: the modifier functions whose JVM names Kotlin mangles (Dp and
// Color parameters), with plain floats and colour bits, for the Java adapters (ly2, xd, ou1, z62, fd1).

private fun of(modifier: Modifier?): Modifier = Modifier2.unwrap(modifier) ?: Modifier

/**
 * The fraction is of the incoming maximum: 1f fills it all and 0.5f takes half.
 */
fun fillMaxSize(modifier: Modifier?, fraction: Float): Modifier2 = Modifier2.of(of(modifier).fillMaxSize(fraction))
fun fillMaxWidth(modifier: Modifier?, fraction: Float): Modifier2 = Modifier2.of(of(modifier).fillMaxWidth(fraction))
fun height(modifier: Modifier?, dp: Float): Modifier2 = Modifier2.of(of(modifier).height(dp.dp))
fun width(modifier: Modifier?, dp: Float): Modifier2 = Modifier2.of(of(modifier).width(dp.dp))
/**
 * Only the minimum is set, and the maximum stays unbounded; heightIn below works the same.
 */
fun widthIn(modifier: Modifier?, min: Float): Modifier2 = Modifier2.of(of(modifier).widthIn(min = min.dp))
fun heightIn(modifier: Modifier?, min: Float): Modifier2 = Modifier2.of(of(modifier).heightIn(min = min.dp))
/**
 * The Long holds a Color's raw packed bits read as unsigned, not an ARGB int. Opaque red in sRGB
 * is 0xFFFF000000000000, with the ARGB value in the high 32 bits.
 */
fun border(modifier: Modifier?, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier2 =
    Modifier2.of(of(modifier).border(width.dp, Color(color.toULong()), shape))
fun size(modifier: Modifier?, dp: Float): Modifier2 = Modifier2.of(of(modifier).size(dp.dp))
fun padding(modifier: Modifier?, all: Float): Modifier2 = Modifier2.of(of(modifier).padding(all.dp))
/**
 * The horizontal value goes to both start and end, and the vertical value to top and bottom. So
 * padding(m, 8f, 4f) adds 16 dp of width and 8 dp of height.
 */
fun padding(modifier: Modifier?, horizontal: Float, vertical: Float): Modifier2 =
    Modifier2.of(of(modifier).padding(horizontal.dp, vertical.dp))
/**
 * Start and end follow the layout direction, so in right-to-left layouts start is the right side.
 */
fun padding(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float): Modifier2 =
    Modifier2.of(of(modifier).padding(start.dp, top.dp, end.dp, bottom.dp))
fun background(modifier: Modifier?, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier2 =
    Modifier2.of(of(modifier).background(Color(color.toULong()), shape))
fun clip(modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape): Modifier2 = Modifier2.of(of(modifier).clip(shape))
/**
 * With enabled false the state still holds its position, but drag gestures do not scroll.
 */
fun verticalScroll(modifier: Modifier?, state: ScrollState, enabled: Boolean): Modifier2 =
    Modifier2.of(of(modifier).verticalScroll(state, enabled))
fun statusBarsPadding(modifier: Modifier?): Modifier2 = Modifier2.of(of(modifier).statusBarsPadding())
/**
 * Sets width and height separately, for non-square sizes, where size(m, dp) above makes a square.
 */
fun size(modifier: Modifier?, width: Float, height: Float): Modifier2 = Modifier2.of(of(modifier).size(width.dp, height.dp))
fun offset(modifier: Modifier?, x: Float, y: Float): Modifier2 = Modifier2.of(of(modifier).offset(x.dp, y.dp))
