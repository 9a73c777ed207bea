/*
 * Draws one 26 dp rounded tile per lane, in list order, with 3 dp between tiles. Each tile's
 * background and text colour depend only on the lane's valid flag. Its text is one arrow per
 * indication, mapped by laneArrow.
 */
package com.eltatec.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.OsrmRouter
import com.eltatec.app.ui.theme.Accent

/** The lanes at the next maneuver, left to right: the ones that lead on stand out. */
@Composable
fun LaneIndicatorBar(lanes: List<OsrmRouter.Lane>) {
    Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        for (lane in lanes) {
            Box(
                Modifier.size(26.dp).clip(RoundedCornerShape(4.dp)).background(if (lane.valid) Accent else Color(0x33FFFFFF)),
                contentAlignment = Alignment.Center,
            ) {
                // Several indications share one tile. For example, [left, straight] gives "←↑",
                // because "straight" matches no case and falls to the default. An empty list still
                // shows "↑", so no tile is blank, and maxLines = 1 keeps every tile one line tall.
                Text(
                    lane.indications.joinToString("") { laneArrow(it) }.ifEmpty { "↑" },
                    color = if (lane.valid) Color.White else Color(0x99FFFFFF),
                    fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1,
                )
            }
        }
    }
}

/** An OSRM lane indication as an arrow glyph. */
private fun laneArrow(indication: String): String = when (indication) {
    "left" -> "←"
    "slight left" -> "↖"
    "sharp left" -> "↙"
    "right" -> "→"
    "slight right" -> "↗"
    "sharp right" -> "↘"
    "uturn" -> "↶"
    else -> "↑"
}
