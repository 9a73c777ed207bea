package com.eltatec.app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.R
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.TurnByTurnEngine
import com.eltatec.app.engine.GpsRenderState
import com.eltatec.app.ui.components.DestinationLine
import com.eltatec.app.ui.components.DirectionArrow
import com.eltatec.app.ui.components.DirectionPanel
import com.eltatec.app.ui.components.DirectionPanelKind
import com.eltatec.app.ui.components.DirectionPanelKt
import com.eltatec.app.ui.components.GantryPanel
import com.eltatec.app.ui.components.LaneGantryPanelKt
import com.eltatec.app.ui.components.LaneIndicatorBar
import com.eltatec.app.ui.components.MotorwayDirectionSignKt
import com.eltatec.app.ui.components.MotorwaySign
import com.eltatec.app.ui.components.SubPanel
import com.eltatec.app.ui.theme.Accent
import com.eltatec.app.ui.theme.CardDark
import com.eltatec.app.ui.theme.ErrRed
import com.eltatec.app.ui.theme.TextMuted
import com.eltatec.app.ui.theme.TextPrimary
import unnamed.ComposerImpl
import unnamed.Modifier2

/**
 * The guidance of the active route on the main screen: the next maneuver with its distance, road
 * and lanes, once it is near enough to matter, and its direction panel; under it the direction sign
 * of a road that carries one, and the lane gantry of the junction ahead (as near as the road context
 * finds one) on a road with turn lanes.
 */
@Composable
fun NavGuidance(state: GpsRenderState, modifier: Modifier = Modifier) {
    val step by TurnByTurnEngine.activeStep.collectAsState()
    val instructions by AppSettings.showNavInstructionsFlow.collectAsState()
    val gantry by AppSettings.showJunctionGantryFlow.collectAsState()
    val shown = step?.takeIf { instructions && !it.tooFarForCadre }
    val kind = if (state.isHighway) DirectionPanelKind.MOTORWAY else DirectionPanelKind.PRIMARY
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        shown?.let { ManeuverFrame(it) }
        shown?.roadName?.let {
            val panel = DirectionPanel(kind, stepArrow(shown), DirectionPanelKt.parseOsmDestinations(null, it))
            DirectionPanelKt.DirectionPanel(panel, Modifier2.of(Modifier.width(280.dp)), null, ComposerImpl.of(currentComposer), 0, 4)
        }
        if (state.currentDestinations.isNotEmpty()) DirectionSign(state, shown)
        val junction = state.nextJunction
        if (gantry && junction != null && state.currentTurnLanes.isNotEmpty()) {
            val lanes = LaneGantryPanelKt.parseTurnLanes(state.currentTurnLanes.joinToString("|") { it.joinToString(";") })
            val title = listOfNotNull(junction.ref, junction.exitTo?.replace(";", " / ") ?: junction.name).joinToString(" · ")
            LaneGantryPanelKt.LaneGantryPanel(GantryPanel(kind, lanes, title), Modifier2.of(Modifier.width(280.dp)), null, ComposerImpl.of(currentComposer), 0, 4)
        }
    }
}

/** The arrow of a step's turn, ahead when it has none. */
private fun stepArrow(step: TurnByTurnEngine.ActiveStep?): DirectionArrow =
    step?.maneuverModifier?.let { MotorwayDirectionSignKt.osmTurnTokenToArrow(it.replace("straight", "through").replace(' ', '_')) }
        ?: DirectionArrow.AHEAD

/**
 * The sign of the road driven (its destination, destination:ref and turn:lanes), pointing the way
 * of the route's next maneuver, which its sub-panel names with its distance.
 */
@Composable
private fun DirectionSign(state: GpsRenderState, step: TurnByTurnEngine.ActiveStep?) {
    val arrow = stepArrow(step)
    val sign = MotorwaySign(
        kind = if (state.isHighway) DirectionPanelKind.MOTORWAY else DirectionPanelKind.PRIMARY,
        refs = state.currentDestinationRefs,
        primary = DestinationLine(state.currentDestinations.first()),
        secondary = state.currentDestinations.drop(1).map { DestinationLine(it) },
        laneCount = state.currentTurnLanes.size.coerceAtLeast(1),
        arrow = arrow,
        subPanel = step?.let { SubPanel(it.roadName.orEmpty(), distanceText(it.distanceM), arrow) },
        perLaneArrows = state.currentTurnLanes.map { lane -> lane.mapNotNull { MotorwayDirectionSignKt.osmTurnTokenToArrow(it) }.toSet() },
    )
    MotorwayDirectionSignKt.MotorwayDirectionSign(sign, null, Modifier2.of(Modifier.width(280.dp)), ComposerImpl.of(currentComposer), 0, 2)
}

/** The next maneuver's frame: its arrow (red when going the wrong way), distance and road, the lanes under it. */
@Composable
private fun ManeuverFrame(step: TurnByTurnEngine.ActiveStep) {
    Column(Modifier.clip(RoundedCornerShape(12.dp)).background(CardDark).padding(10.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val icon = maneuverDrawable(step.maneuverType, step.maneuverModifier)
            if (icon != 0) {
                Image(
                    painterResource(icon), step.maneuverModifier ?: step.maneuverType, Modifier.size(40.dp).padding(end = 8.dp),
                    colorFilter = ColorFilter.tint(if (step.wrongDirection) ErrRed else Accent),
                )
            }
            Column {
                Text(distanceText(step.distanceM), color = TextPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                step.roadName?.let { Text(it, color = TextMuted, fontSize = 13.sp, maxLines = 1) }
            }
        }
        if (step.lanes.isNotEmpty()) LaneIndicatorBar(step.lanes)
    }
}

/** Metres below 1 km (to the nearest ten), then km with one decimal. */
private fun distanceText(m: Int): String =
    if (m < 1000) "${(m + 5) / 10 * 10} m" else "%.1f km".format(m / 1000.0).replace(',', '.')

/**
 * The arrow of an OSRM maneuver: `direction_<type>_<modifier>` (spaces as underscores), else the
 * type's own, else the plain turn of that modifier, else the modifier's own (`direction_uturn`); 0
 * when none is drawn.
 */
fun maneuverDrawable(type: String, modifier: String?): Int {
    val t = type.replace(' ', '_')
    val m = modifier?.replace(' ', '_')
    return listOfNotNull(m?.let { "direction_${t}_$it" }, "direction_$t", m?.let { "direction_turn_$it" }, m?.let { "direction_$it" })
        .firstNotNullOfOrNull { name -> runCatching { R.drawable::class.java.getField(name).getInt(null) }.getOrNull() } ?: 0
}
