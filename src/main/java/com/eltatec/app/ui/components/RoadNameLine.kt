/*
 * Lets Kotlin code call RoadBadgeKt's road-name line with ordinary Compose arguments. Each
 * argument is converted to the type that function takes, and the current composer is passed along
 * with it.
 */
package com.eltatec.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import unnamed.ComposerImpl
import unnamed.Modifier2
import unnamed.TextUnits
import unnamed.az0

/** RoadBadgeKt's road name line (a road-number badge and the rest of the name) as Kotlin calls it. */
@Composable
fun RoadNameLine(
    text: String?,
    countryCode: String?,
    color: Color,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.SemiBold,
    maxLines: Int = 2,
) {
    // Color.value is a ULong; toLong keeps its bits unchanged for the Long parameter.
    RoadBadgeKt.`RoadNameLine_McwmS_E`(
        text, countryCode, color.value.toLong(), Modifier2.of(modifier), TextUnits.bits(fontSize), az0.of(fontWeight),
        maxLines, ComposerImpl.of(currentComposer), 0, 0,
    )
}
