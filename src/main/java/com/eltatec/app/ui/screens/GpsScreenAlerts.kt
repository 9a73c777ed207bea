/*
 * Draws the alert and toll parts of the GPS screen from engine state: a card for the road alert
 * ahead, a toll cost row and a toll-road panel placed in a BoxScope. RoadAlertBanner hands the
 * sign to AlertSign. AlertSign draws a road-sign panel for three kinds and a tinted Material icon
 * for every other kind. Each composable reads only its argument, plus the screen orientation for
 * the toll panel. Each one draws nothing when its state has nothing to show.
 */
package com.eltatec.app.ui.screens

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AcUnit
import androidx.compose.material.icons.filled.GpsFixed
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Toll
import androidx.compose.material.icons.filled.Train
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.TollEstimator
import com.eltatec.app.engine.GpsRenderState
import com.eltatec.app.engine.RoadAlertState
import com.eltatec.app.ui.components.RoadSignPanelsKt
import com.eltatec.app.ui.theme.CardDark
import com.eltatec.app.ui.theme.ErrRed
import com.eltatec.app.ui.theme.TextMuted
import com.eltatec.app.ui.theme.TextPrimary
import com.eltatec.app.ui.theme.WarnYellow
import kotlin.math.roundToInt
import unnamed.ComposerImpl
import unnamed.Modifier2

/** The road alert being approached: its sign, its label and how far it is. */
@Composable
fun RoadAlertBanner(alert: RoadAlertState) {
    Row(
        Modifier.padding(top = 12.dp).clip(RoundedCornerShape(12.dp)).background(CardDark)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // AlertSign picks the sign by kind alone, so the label and details below are the same
        // whatever sign is drawn.
        AlertSign(alert.kind)
        Spacer(Modifier.width(10.dp))
        Column {
            Text(alert.label, color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // Place name and distance are each optional, and a distance of 0 or less is dropped.
            // An alert 250 m away with no place name shows "250 m". One with a place name and 0 m
            // shows only the name. With both, they are joined by a middle dot.
            val detail = listOfNotNull(alert.placeName, alert.distanceM.takeIf { it > 0 }?.let { "$it m" })
            // When both parts are missing, the second line is left out rather than drawn empty.
            if (detail.isNotEmpty()) Text(detail.joinToString(" · "), color = TextMuted, fontSize = 13.sp)
        }
    }
}

/** The sign of each alert kind, as the icon legend shows them. */
@Composable
private fun AlertSign(kind: RoadAlertState.Kind) {
    val composer = ComposerImpl.of(currentComposer)
    // Three kinds get drawn road-sign panels, and every other kind falls through to the icon
    // branch.
    when (kind) {
        RoadAlertState.Kind.DANGEROUS_CURVE -> RoadSignPanelsKt.DangerousCurvePanel(Modifier2.of(Modifier.size(36.dp)), composer, 0, 0)
        RoadAlertState.Kind.STOP_SIGN -> RoadSignPanelsKt.StopSignPanel(Modifier2.of(Modifier.size(36.dp)), composer, 0, 0)
        // The traffic light panel is 18 by 36 dp, half as wide as the square 36 dp used by the
        // other signs.
        RoadAlertState.Kind.TRAFFIC_SIGNAL ->
            RoadSignPanelsKt.TrafficLightPanel(Modifier2.of(Modifier.size(18.dp, 36.dp)), composer, 0, 0)
        else -> {
            // Any kind not matched here gets the warning icon tinted ErrRed.
            val (icon, tint) = when (kind) {
                RoadAlertState.Kind.SPEED_CAMERA -> Icons.Filled.PhotoCamera to ErrRed
                RoadAlertState.Kind.LEVEL_CROSSING -> Icons.Filled.Train to Color(0xFFFF9800)
                RoadAlertState.Kind.SPEED_DROP -> Icons.Filled.Speed to WarnYellow
                RoadAlertState.Kind.OVERSPEED -> Icons.Filled.Speed to ErrRed
                RoadAlertState.Kind.ICE_RISK -> Icons.Filled.AcUnit to Color(0xFF1E88E5)
                RoadAlertState.Kind.TOLL_PROXIMITY -> Icons.Filled.Toll to Color(0xFF2196F3)
                RoadAlertState.Kind.SCHOOL -> Icons.Filled.Warning to Color(0xFFFF9800)
                else -> Icons.Filled.Warning to ErrRed
            }
            // The icon has no content description, so only the label text beside it names the
            // alert for accessibility.
            Icon(icon, contentDescription = null, modifier = Modifier.size(36.dp), tint = tint)
        }
    }
}

/** The toll cost of the session: the plain estimate on a toll road, the gates' precise total once known. */
@Composable
fun TollCost(state: GpsRenderState) {
    // With no estimate, the row is not drawn at all.
    val cost = state.tollEstimatedCost ?: return
    // The row shows while on a toll road, or afterwards once the total is precise. An estimate
    // that is not precise disappears as soon as isTollRoad turns false.
    if (!state.isTollRoad && !state.tollIsPrecise) return
    Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Toll, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color(0xFF2196F3))
        Spacer(Modifier.width(6.dp))
        Text(TollEstimator.formatCost(cost), color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // The GpsFixed marker tells a precise total apart from a plain estimate.
        if (state.tollIsPrecise) {
            Spacer(Modifier.width(6.dp))
            Icon(Icons.Filled.GpsFixed, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color(0xFF00FF88))
        }
    }
}

/** The toll-road banner at the top of the screen while on a toll road, with the distance driven on it. */
@Composable
fun BoxScope.TollRoadPanel(state: GpsRenderState) {
    // The panel exists only while isTollRoad is true, so its distance is shown only for the
    // current toll road.
    if (!state.isTollRoad) return
    val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The distance is passed in whole metres. For example, 12.3456 km becomes 12345.6 and rounds
    // to 12346. The landscape flag comes from the current configuration, so the panel is
    // recomposed when the orientation changes.
    TollPanelKt.`TollPanel_FJfuzF0`(
        unnamed.BoxScope.of(this), (state.tollDistanceKm * 1000).roundToInt(), landscape, false, 0f,
        ComposerImpl.of(currentComposer), 0, 8,
    )
}
