/*
 * Draws a vertical strip of upcoming road events within 20 km and feeds it from live state.
 * LivePredictionBar picks an event list and hands it to PredictionBar: upcoming events first, then
 * fallback events, then a list that buildEventsFromState makes from the road context and nearby
 * POIs. PredictionBar passes the list through coalesceForBar, which filters it by the bar
 * settings, sorts it by distance and merges close neighbours into BarSlot entries. It then stacks
 * the slots farthest first with weighted spacers and draws each one with EventDot. The only local
 * state is the key of the expanded marker, which a timer clears; the formatting, glyph, label,
 * colour and rank helpers are plain lookups.
 */
package com.eltatec.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.NearbyPoiSnapshot
import com.eltatec.app.data.RoadAlert
import com.eltatec.app.data.RoadContext
import com.eltatec.app.data.UpcomingEvents
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

/** Events closer than this (in metres) to the previous slot are merged into it. */
private const val DISPLAY_PROXIMITY_M = 150

/** Returns the colour for an event severity. */
private fun colorForSeverity(s: UpcomingEvents.Severity): Color = when (s) {
    UpcomingEvents.Severity.CRITICAL -> Color(0xFFB91C1C)
    UpcomingEvents.Severity.DANGER   -> Color(0xFFEF4444)
    UpcomingEvents.Severity.WARN     -> Color(0xFFFBBF24)
    UpcomingEvents.Severity.INFO     -> Color(0xFF3B82F6)
}

/**
 * Single event marker on the bar.
 *
 * Collapsed: a coloured dot with the kind glyph, an optional merged-count
 * badge and the short distance below it. Expanded: a pill with the label,
 * the long distance and the dot.
 */
@Composable
private fun EventDot(
    slot: BarSlot,
    isExpanded: Boolean,
    onClick: () -> Unit
) {
    val event = slot.event
    if (isExpanded) {
        // Expanded form: wrapContentWidth with unbounded = true lets the pill measure wider than
        // the 46 dp bar column and aligns it to the end, so it extends past the bar instead of
        // being squeezed into it.
        Row(
            modifier = Modifier
                .height(32.dp)
                .wrapContentWidth(Alignment.End, unbounded = true)
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xCC1E293B))
                .clickable(onClick = onClick)
                .padding(horizontal = 8.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The settings label key is built from the lowercased kind name, and Locale.ROOT keeps
            // that lowercasing independent of the device language. A blank result falls back to
            // the built-in text from labelForKindFallback.
            val label = AppSettings.label(
                "predict_label_" + event.kind.name.lowercase(Locale.ROOT)
            )
            Text(
                text = if (label.isBlank()) labelForKindFallback(event.kind) else label,
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = formatDistanceLong(event.distanceM),
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 10.sp
            )
            Spacer(Modifier.width(8.dp))
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(shapeForKind(event.kind))
                    .background(colorForSeverity(event.severity)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = glyphForKind(event.kind),
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // Early return, so only one of the two layouts is emitted for a slot.
        return
    }

    // Collapsed form: the whole column of dot, badge and distance is one tap target.
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TopEnd alignment together with the badge offset places the badge over the dot's upper
        // right corner.
        Box(contentAlignment = Alignment.TopEnd) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(shapeForKind(event.kind))
                    .background(colorForSeverity(event.severity)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = glyphForKind(event.kind),
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Badge with the number of events merged into this slot.
            if (slot.mergedCount > 1) {
                // At most two characters fit the 13 dp badge, so counts from 10 upward show as 9+;
                // a slot of 12 merged events reads 9+.
                val count = if (slot.mergedCount > 9) "9+" else slot.mergedCount.toString()
                Box(
                    modifier = Modifier
                        .offset(3.dp, (-3).dp)
                        .size(13.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFDC2626))
                        .padding(horizontal = 2.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = count,
                        color = Color.White,
                        fontSize = 8.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                }
            }
        }
        // Uses the compact format, so 1240 m shows as 1.2km.
        Text(
            text = formatDistanceShort(event.distanceM),
            modifier = Modifier.padding(top = 1.dp),
            color = Color.White.copy(alpha = 0.85f),
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Vertical prediction bar covering the next 20 km: the farthest events sit
 * at the top, the current position ("•") at the bottom, and the gaps between
 * markers are proportional to the distances between them.
 *
 * Tapping a marker expands it; it collapses again after 5 seconds.
 */
@Composable
fun PredictionBar(
    events: List<UpcomingEvents.UpcomingEvent>,
    modifier: Modifier = Modifier,
    onBriefClick: (() -> Unit)? = null,
    isBriefLoading: Boolean = false
) {
    // An empty input draws nothing at all. A non-empty input whose events are all filtered out by
    // coalesceForBar still draws the empty bar, with its top label and position dot.
    if (events.isEmpty()) return

    // Slots are recomputed only when the events list changes by equality, not on every
    // recomposition.
    val slots = remember(events) { coalesceForBar(events) }
    // Key of the expanded marker, or null when all markers are collapsed; at most one marker is
    // expanded at a time.
    var expandedKey by remember { mutableStateOf<String?>(null) }

    // Keyed on expandedKey, so each change restarts the effect. Tapping another marker restarts
    // the 5 second countdown, and collapsing by tap cancels the pending reset.
    LaunchedEffect(expandedKey) {
        if (expandedKey != null) {
            delay(5000L)
            expandedKey = null
        }
    }

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0x731E293B))
            .padding(horizontal = 6.dp, vertical = 8.dp)
            .width(46.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The brief button appears only when a callback is given, and no tap is delivered while
        // the spinner shows.
        if (onBriefClick != null) {
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(Color(0xCC1E3A8A))
                    .clickable(enabled = !isBriefLoading, onClick = onBriefClick),
                contentAlignment = Alignment.Center
            ) {
                if (isBriefLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Icon(
                        imageVector = Icons.Filled.AutoAwesome,
                        contentDescription = "AI brief",
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                }
            }
            Spacer(Modifier.height(2.dp))
        }

        // Top label marking the 20 km end of the scale that the weights below are computed
        // against.
        Text(
            text = "20km",
            color = Color.White.copy(alpha = 0.45f),
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        // Sorted farthest first, so the loop walks down the bar from 20 km toward the current
        // position.
        val sorted = slots.sortedByDescending { it.event.distanceM }
        var previousDistance = 20000f
        for (slot in sorted) {
            // Each spacer weight is the gap to the previous marker as a share of 20 km. With
            // events at 15000 m and 5000 m the weights are 0.25 and 0.5, and the tail spacer below
            // adds 0.25. An event beyond 20 km gives a negative gap, which is clamped to 0.
            val fraction = ((previousDistance - slot.event.distanceM) / 20000f).coerceIn(0f, 1f)
            // Compose rejects a weight of zero. Gaps of 200 m or less (fraction 0.01) are skipped
            // as well, which leaves the markers separated only by the 4 dp column spacing.
            if (fraction > 0.01f) {
                Spacer(Modifier.weight(fraction).fillMaxWidth())
            }
            // After coalescing, slot distances strictly increase, so kind plus distance identifies
            // a slot uniquely. The same key survives a new events list if a slot keeps its kind
            // and distance.
            val key = "${slot.event.kind}_${slot.event.distanceM}"
            EventDot(
                slot = slot,
                isExpanded = expandedKey == key,
                onClick = { expandedKey = if (expandedKey == key) null else key }
            )
            previousDistance = slot.event.distanceM.toFloat()
        }
        // Tail spacer for the distance between the nearest marker and the current position. With
        // no slots it covers the whole 20 km (weight 1). A nearest marker at 0 m or less leaves no
        // tail, because a weight must be positive.
        if (previousDistance > 0f) {
            Spacer(Modifier.weight(previousDistance / 20000f).fillMaxWidth())
        }

        // Current position marker at the bottom of the scale.
        Text(
            text = "\u2022",
            color = Color(0xFF4ADE80),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Live driver: uses the upcoming events when available, then the fallback
 * events, and otherwise builds events from the road context and nearby POIs.
 */
@Composable
fun LivePredictionBar(
    roadContext: StateFlow<RoadContext>,
    nearbyPoi: StateFlow<NearbyPoiSnapshot>,
    upcomingEvents: StateFlow<List<UpcomingEvents.UpcomingEvent>>? = null,
    fallbackEvents: StateFlow<List<UpcomingEvents.UpcomingEvent>>? = null,
    modifier: Modifier = Modifier,
    onBriefClick: (() -> Unit)? = null,
    isBriefLoading: Boolean = false
) {
    // Each StateFlow is collected as Compose state, so any emission recomposes this function and
    // re-runs the choice of source.
    val context by roadContext.collectAsState()
    val snapshot by nearbyPoi.collectAsState()
    // The optional flows are collected only when given; a missing flow reads as null, which the
    // checks below treat like an empty list.
    val upcoming = upcomingEvents?.collectAsState()?.value
    val fallback = fallbackEvents?.collectAsState()?.value

    // A non-empty upcoming list wins, then a non-empty fallback list, then events built from the
    // road context and POIs. A non-empty list is used even if the bar settings later filter all of
    // it out; the lower-priority sources are then not consulted.
    val events = if (!upcoming.isNullOrEmpty()) {
        upcoming
    } else if (!fallback.isNullOrEmpty()) {
        fallback
    } else {
        // The built list is cached until the context or snapshot value changes by equality.
        remember(context, snapshot) { buildEventsFromState(context, snapshot) }
    }

    PredictionBar(events, modifier, onBriefClick, isBriefLoading)
}

/** Builds bar events from the current road alert, next junction and nearby fuel / charging POIs. */
fun buildEventsFromState(
    context: RoadContext,
    snapshot: NearbyPoiSnapshot
): List<UpcomingEvents.UpcomingEvent> {
    // Events are appended unsorted; coalesceForBar sorts them by distance.
    val list = ArrayList<UpcomingEvents.UpcomingEvent>()

    val alert = context.alert
    // Only distances from 0 up to 20000 m inclusive are kept, matching the bar's 20 km scale; the
    // same range test applies to every source below.
    if (alert != null && alert.distanceM >= 0 && alert.distanceM < 20001) {
        // Maps each road alert kind to a bar kind and severity, and kinds without a matching bar
        // kind become OTHER. The when is exhaustive over RoadAlert.Kind, so a new alert kind needs
        // a row here.
        val (kind, severity) = when (alert.kind) {
            RoadAlert.Kind.SPEED_CAMERA    -> UpcomingEvents.Kind.SPEED_CAMERA to UpcomingEvents.Severity.DANGER
            RoadAlert.Kind.SCHOOL          -> UpcomingEvents.Kind.SCHOOL to UpcomingEvents.Severity.WARN
            RoadAlert.Kind.HAZARD          -> UpcomingEvents.Kind.COMMUNITY_HAZARD to UpcomingEvents.Severity.DANGER
            RoadAlert.Kind.DANGEROUS_CURVE -> UpcomingEvents.Kind.DANGEROUS_CURVE to UpcomingEvents.Severity.WARN
            RoadAlert.Kind.TRAFFIC_SIGNAL  -> UpcomingEvents.Kind.SPEED_CAMERA to UpcomingEvents.Severity.WARN
            RoadAlert.Kind.LEVEL_CROSSING  -> UpcomingEvents.Kind.OTHER to UpcomingEvents.Severity.WARN
            RoadAlert.Kind.STOP_SIGN       -> UpcomingEvents.Kind.OTHER to UpcomingEvents.Severity.WARN
            RoadAlert.Kind.SPEED_DROP      -> UpcomingEvents.Kind.CONTROL_ZONE to UpcomingEvents.Severity.WARN
            RoadAlert.Kind.OVERSPEED       -> UpcomingEvents.Kind.CONTROL_ZONE to UpcomingEvents.Severity.CRITICAL
            RoadAlert.Kind.HEIGHT_LIMIT    -> UpcomingEvents.Kind.OTHER to UpcomingEvents.Severity.WARN
            RoadAlert.Kind.WEIGHT_LIMIT    -> UpcomingEvents.Kind.OTHER to UpcomingEvents.Severity.WARN
        }
        list.add(UpcomingEvents.UpcomingEvent(alert.distanceM, kind, severity, alert.label))
    }

    // The junction label takes the first non-null of exitTo, name and ref, and falls back to a
    // fixed text when all three are null.
    val junction = context.nextJunction
    if (junction != null && junction.distanceM >= 0 && junction.distanceM < 20001) {
        list.add(
            UpcomingEvents.UpcomingEvent(
                junction.distanceM,
                UpcomingEvents.Kind.MOTORWAY_JUNCTION,
                UpcomingEvents.Severity.INFO,
                junction.exitTo ?: junction.name ?: junction.ref ?: "Sortie"
            )
        )
    }

    // Only the first three entries of each POI list are examined, and an entry out of range is
    // dropped rather than replaced by a fourth. Fuel and charging POIs both become OTHER events at
    // INFO severity, so their visibility follows the other-POI setting.
    for (entry in snapshot.fuel.take(3)) {
        if (entry.distanceM >= 0 && entry.distanceM < 20001) {
            list.add(
                UpcomingEvents.UpcomingEvent(
                    entry.distanceM,
                    UpcomingEvents.Kind.OTHER,
                    UpcomingEvents.Severity.INFO,
                    entry.name
                )
            )
        }
    }
    for (entry in snapshot.charging.take(3)) {
        if (entry.distanceM >= 0 && entry.distanceM < 20001) {
            list.add(
                UpcomingEvents.UpcomingEvent(
                    entry.distanceM,
                    UpcomingEvents.Kind.OTHER,
                    UpcomingEvents.Severity.INFO,
                    entry.name
                )
            )
        }
    }
    return list
}

/**
 * Keeps the events enabled for the bar and merges events that are within
 * [DISPLAY_PROXIMITY_M] of each other or show the same short distance; a
 * merged slot keeps its most severe event.
 */
fun coalesceForBar(events: List<UpcomingEvents.UpcomingEvent>): List<BarSlot> {
    // Filtering happens before the single-event shortcut, so a lone event hidden by the settings
    // yields no slot.
    val important = events.filter { isImportantForBar(it) }
    if (important.isEmpty()) return emptyList()
    if (important.size == 1) return listOf(BarSlot(important[0], 1))

    // Sorting nearest first means each event needs to be compared only with the last slot.
    val sorted = important.sortedBy { it.distanceM }
    val slots = ArrayList<BarSlot>(sorted.size)
    for (event in sorted) {
        val last = slots.lastOrNull()
        // The gap is measured from the event kept in the last slot, not from the last event seen.
        // For 100, 200 and 320 m of equal severity, 200 merges into 100 and 100 is kept, so 320
        // (220 m away, label 320m) starts a new slot; had 200 been kept, 320 would merge.
        val isClose = last != null && event.distanceM - last.event.distanceM <= DISPLAY_PROXIMITY_M
        // Events that would show the same short text also merge even when far apart: 10400 m and
        // 10900 m both read 10km.
        val sameLabel = last != null &&
            formatDistanceShort(event.distanceM) == formatDistanceShort(last.event.distanceM)
        if (last != null && (isClose || sameLabel)) {
            // The higher severity rank wins, and on a tie the nearer event already in the slot
            // stays. The count grows by one for each merged event.
            val kept = if (severityRank(event.severity) <= severityRank(last.event.severity)) last.event else event
            slots[slots.size - 1] = BarSlot(kept, last.mergedCount + 1)
            continue
        }
        slots.add(BarSlot(event, 1))
    }
    return slots
}

/**
 * Long format, with a space before the unit: 999 gives 999 m, 1500 gives 1.5 km, and 12345 gives
 * 12 km by integer division. 9999 rounds up to 10.0 km. The comma replacement keeps a dot where
 * the default locale formats decimals with a comma.
 */
private fun formatDistanceLong(m: Int): String = when {
    m < 1000  -> "$m m"
    m < 10000 -> String.format("%.1f", m / 1000.0).replace(',', '.') + " km"
    else      -> "${m / 1000} km"
}

/**
 * Same thresholds as formatDistanceLong, without the space. coalesceForBar also uses it to decide
 * merges, so changing it changes which events share a slot.
 */
private fun formatDistanceShort(m: Int): String = when {
    m < 1000  -> "${m}m"
    m < 10000 -> String.format("%.1f", m / 1000.0).replace(',', '.') + "km"
    else      -> "${m / 1000}km"
}

/**
 * Exhaustive over Kind, so adding a kind fails compilation until it has a glyph here and an entry
 * in the other kind lookups.
 */
private fun glyphForKind(kind: UpcomingEvents.Kind): String = when (kind) {
    UpcomingEvents.Kind.SPEED_CAMERA      -> "\ud83d\udcf7"
    UpcomingEvents.Kind.CONTROL_ZONE      -> "\u25b2"
    UpcomingEvents.Kind.COMMUNITY_HAZARD  -> "!"
    UpcomingEvents.Kind.DANGEROUS_CURVE   -> "\u21ba"
    UpcomingEvents.Kind.WEATHER           -> "\u2601"
    UpcomingEvents.Kind.SCHOOL            -> "\ud83c\udfeb"
    UpcomingEvents.Kind.MOTORWAY_JUNCTION -> "\u21b3"
    UpcomingEvents.Kind.TOLL              -> "\u20ac"
    UpcomingEvents.Kind.MANEUVER          -> "\u2192"
    UpcomingEvents.Kind.OTHER             -> "\u00b7"
}

/** Whether the settings allow this event on the bar; weather only when above INFO, manoeuvres never. */
private fun isImportantForBar(event: UpcomingEvents.UpcomingEvent): Boolean = when (event.kind) {
    // Settings are read when coalesceForBar runs, and PredictionBar repeats that only for a new
    // events list.
    UpcomingEvents.Kind.SPEED_CAMERA      -> AppSettings.barShowSpeedCamera
    UpcomingEvents.Kind.CONTROL_ZONE      -> AppSettings.barShowControlZone
    UpcomingEvents.Kind.COMMUNITY_HAZARD  -> AppSettings.barShowCommunityHazard
    UpcomingEvents.Kind.DANGEROUS_CURVE   -> AppSettings.barShowDangerousCurve
    UpcomingEvents.Kind.WEATHER           ->
        AppSettings.barShowWeather && event.severity != UpcomingEvents.Severity.INFO
    UpcomingEvents.Kind.SCHOOL            -> AppSettings.barShowSchool
    UpcomingEvents.Kind.MOTORWAY_JUNCTION -> AppSettings.barShowMotorwayJunction
    UpcomingEvents.Kind.TOLL              -> AppSettings.barShowToll
    UpcomingEvents.Kind.MANEUVER          -> false
    UpcomingEvents.Kind.OTHER             -> AppSettings.barShowOtherPoi
}

/**
 * Built-in label used when the settings label for the kind is blank.
 */
private fun labelForKindFallback(kind: UpcomingEvents.Kind): String = when (kind) {
    UpcomingEvents.Kind.SPEED_CAMERA      -> "Radar"
    UpcomingEvents.Kind.CONTROL_ZONE      -> "Zone de contr\u00f4le"
    UpcomingEvents.Kind.COMMUNITY_HAZARD  -> "Danger"
    UpcomingEvents.Kind.DANGEROUS_CURVE   -> "Virage dangereux"
    UpcomingEvents.Kind.WEATHER           -> "M\u00e9t\u00e9o"
    UpcomingEvents.Kind.SCHOOL            -> "\u00c9cole"
    UpcomingEvents.Kind.MOTORWAY_JUNCTION -> "Sortie"
    UpcomingEvents.Kind.TOLL              -> "P\u00e9age"
    UpcomingEvents.Kind.MANEUVER          -> "Man\u0153uvre"
    UpcomingEvents.Kind.OTHER             -> "\u00c9v\u00e8nement"
}

/**
 * A higher rank means more severe; only the ordering matters, because coalesceForBar compares
 * ranks to choose which event a merged slot keeps.
 */
private fun severityRank(severity: UpcomingEvents.Severity): Int = when (severity) {
    UpcomingEvents.Severity.CRITICAL -> 4
    UpcomingEvents.Severity.DANGER   -> 3
    UpcomingEvents.Severity.WARN     -> 2
    UpcomingEvents.Severity.INFO     -> 1
}

/** All kinds currently share the same rounded square. */
@Suppress("UNUSED_PARAMETER")
private fun shapeForKind(kind: UpcomingEvents.Kind): Shape = RoundedCornerShape(4.dp)
