/*
 * Draws a driving dashboard for one screen area: a speed arc with an optional limit roundel, a
 * perspective road with alert signs and the next maneuver, and a bottom row with time to go, clock
 * and distance. ModeExpertGauge collects the optional state flows and picks one event list. It
 * runs one frame loop for the moving lane dashes and one minute loop for the clock, then hands
 * plain values to the private composables below. Those composables read the palette through
 * LocalExpertColors. They share one depth mapping: closeness = 1 − distance / horizon, with y =
 * top + (height − top) × closeness² and top at 5% of the height, so signs, scale labels, dashes
 * and the maneuver banner stay lined up.
 */
package com.eltatec.app.ui.components

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.carapp.RoadSignFactory
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.NearbyPoiSnapshot
import com.eltatec.app.data.OsrmRouter
import com.eltatec.app.data.RoadAlert
import com.eltatec.app.data.RoadContext
import com.eltatec.app.data.TurnByTurnEngine
import com.eltatec.app.data.UpcomingEvents
import com.eltatec.app.engine.RoadAlertState
import com.eltatec.app.ui.screens.maneuverDrawable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow

/**
 * Defaults to the dark palette when nothing provides a value; ModeExpertGauge provides the palette
 * it picks, so every nested composable reading .current gets the same one without it being passed
 * as a parameter.
 */
val LocalExpertColors = staticCompositionLocalOf { ExpertPalette.DARK }

private val _sizeKeep = Size.Zero
private val _piKeep = PI
private val _cosKeep = cos(0.0)
private val _sinKeep = sin(0.0)

/**
 * Expert gauge: speed arc with limit roundel, a perspective road rail with upcoming
 * events and the active maneuver, and a bottom strip with time to go, clock and distance.
 * The palette follows the luminance of the theme surface.
 */
@Composable
fun ModeExpertGauge(
    kph: Float,
    speedLimitKph: Int?,
    accentColor: Color,
    avgSpeedKph: Float,
    distanceKm: Float,
    roadContextState: StateFlow<RoadContext?>?,
    nearbyPoisState: StateFlow<NearbyPoiSnapshot?>?,
    upcomingEventsState: StateFlow<List<UpcomingEvents.UpcomingEvent>>? = null,
    chromeBookmarksState: StateFlow<List<UpcomingEvents.UpcomingEvent>>? = null,
    compact: Boolean,
    modifier: Modifier = Modifier
) {
    // Surfaces with luminance above 0.5 get the light palette; the remember key means the palette
    // object changes only when that test flips.
    val isLightSurface = MaterialTheme.colorScheme.surface.luminance() > 0.5f
    val colors = remember(isLightSurface) {
        if (isLightSurface) ExpertPalette.LIGHT else ExpertPalette.DARK
    }

    // A null flow is not collected and gives a null value, which the event selection below treats
    // the same as an empty list.
    val activeRoadContext = roadContextState?.collectAsState()?.value
    val nearbyPois = nearbyPoisState?.collectAsState()?.value
    val engineEvents = upcomingEventsState?.collectAsState()?.value
    val bookmarks = chromeBookmarksState?.collectAsState()?.value
    // The active step is collected from the engine for every gauge, but a step flagged
    // wrongDirection or tooFarForCadre becomes null, so no maneuver banner is drawn for it.
    val activeStepState by TurnByTurnEngine.activeStep.collectAsState()
    val activeStep = activeStepState?.takeIf { !it.wrongDirection && !it.tooFarForCadre }

    // Engine events first, then the fallback list, then events derived from road context and POIs.
    val upcomingEvents: List<UpcomingEvents.UpcomingEvent> = when {
        // isNullOrEmpty means an empty engine list also falls through, so the bookmark list or
        // derived events are used instead of showing nothing.
        !engineEvents.isNullOrEmpty() -> engineEvents
        !bookmarks.isNullOrEmpty() -> bookmarks
        else -> remember(activeRoadContext, nearbyPois) {
            // Derived events need both road context and POIs; if either is still null the rail
            // shows no signs, and the remembered result is rebuilt only when one of the two
            // changes.
            if (activeRoadContext != null && nearbyPois != null) {
                buildEventsFromState(activeRoadContext, nearbyPois)
            } else {
                emptyList()
            }
        }
    }

    // The frame loop below is started once with key Unit, so it reads speed through this updated
    // state to see the newest kph without being restarted.
    val speedState = rememberUpdatedState(kph)
    val scrollPhase = remember { mutableFloatStateOf(0f) }
    // Advances the lane-stripe phase per frame, proportionally to the current speed.
    LaunchedEffect(Unit) {
        // Zero marks the first frame, which only records its timestamp so that no huge dt is
        // measured against time zero.
        var lastFrameNanos = 0L
        while (true) {
            withFrameNanos { frameNanos ->
                val last = lastFrameNanos
                if (last == 0L) {
                    lastFrameNanos = frameNanos
                    return@withFrameNanos
                }
                // Frame time in seconds, capped at 0.1 s, so a long pause between frames moves the
                // dashes no more than a tenth of a second's worth.
                val dt = ((frameNanos - last) / 1e9f).coerceIn(0f, 0.1f)
                lastFrameNanos = frameNanos
                // Rate is dash cycles per second: 100 km/h gives 0.4, so at about 60 frames per
                // second (dt ≈ 0.0167) the phase grows by about 0.0067 a frame; zero or negative
                // speed stops the dashes.
                val rate = speedState.value.coerceAtLeast(0f) * 0.004f
                if (rate > 0f) {
                    // The modulo keeps the phase in [0, 1), the range the dash loop in
                    // RailRoadWithEvents expects.
                    scrollPhase.floatValue = (rate * dt + scrollPhase.floatValue) % 1f
                }
            }
        }
    }

    // Holds the time last read, so the displayed clock recomposes only when this loop writes a new
    // value.
    val clockMs = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Refreshes the clock at each minute boundary (at least one second apart).
    LaunchedEffect(Unit) {
        while (true) {
            clockMs.longValue = System.currentTimeMillis()
            // Example: at 45.3 s past the minute the remainder is 60000 − 45300 = 14700 ms; a
            // remainder under one second is raised to 1000 ms, so the loop wakes just after the
            // next minute starts instead of spinning.
            val untilNextMinute = 60_000L - System.currentTimeMillis() % 60_000L
            delay(untilNextMinute.coerceAtLeast(1_000L))
        }
    }

    // The alert kind only tints the asphalt; the signs on the road come from upcomingEvents.
    val alertKind = activeRoadContext?.alert?.kind
    // With no events this is Int.MAX_VALUE, which keeps the distance chip hidden.
    val nearestDistanceM = upcomingEvents.minOfOrNull { it.distanceM } ?: Int.MAX_VALUE

    CompositionLocalProvider(LocalExpertColors provides colors) {
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(14.dp))
                .background(colors.background)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (compact) 120.dp else 160.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The arc fills the whole box and the roundel is layered over its top-end
                    // corner, inset so it clears the arc.
                    SpeedArcGauge(kph, speedLimitKph, accentColor, compact, Modifier.fillMaxSize())
                    if (speedLimitKph != null) {
                        LimitRoundel(
                            speedLimitKph,
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = 8.dp, end = 30.dp)
                        )
                    }
                }

                // The chip appears only when the nearest event is within 20000 m; the threshold is
                // in metres whatever the unit setting.
                if (nearestDistanceM < 20000) {
                    ConfidenceChip(nearestDistanceM)
                }

                // weight(1f) gives the road all height left over after the arc, the chip and the
                // stats row.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // Order sets stacking: road first, then the maneuver banner over it, then the
                    // round badge, which is drawn last and so sits on top.
                    RailRoadWithEvents(upcomingEvents, scrollPhase, alertKind, Modifier.fillMaxSize())
                    if (activeStep != null) {
                        ManeuverOnRoad(
                            activeStep.distanceM,
                            activeStep.maneuverType,
                            activeStep.maneuverModifier,
                            activeStep.lanes,
                            Modifier.fillMaxSize()
                        )
                    }
                    // This badge is drawn whether or not there are events or alerts.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 12.dp, bottom = 12.dp)
                            .size(46.dp)
                            .clip(CircleShape)
                            .background(Color(0xFFF59E0B)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "!",
                            color = Color.White,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // Reading longValue here ties the stats row to the minute loop, so it recomposes
                // once a minute.
                BottomStatsRow(avgSpeedKph, distanceKm, clockMs.longValue)
            }
        }
    }
}

@Composable
private fun BottomStatsRow(
    avgSpeedKph: Float,
    distanceKm: Float,
    clockMs: Long
) {
    // Time to go is distance divided by average speed, shown only when both are above small
    // floors; 87 km at 58 km/h is 1.5 h, or 90 min, shown as "1h30", while 12 km at 60 km/h gives
    // "12 min".
    val timeToGo = if (avgSpeedKph > 0.5f && distanceKm > 0.1f) {
        val hoursTotal = distanceKm / avgSpeedKph
        val totalMinutes = (hoursTotal * 60f).roundToInt()
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        if (hours > 0) "${hours}h" + "%02d".format(minutes) else "$minutes min"
    } else {
        null
    }
    // The formatter uses the device locale with a 24-hour pattern and runs only when the clock
    // value changes.
    val clockText = remember(clockMs) {
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(clockMs))
    }
    // Below 100 km one decimal, otherwise whole kilometres.
    val distLabel = if (distanceKm < 100f) {
        "%.1f".format(distanceKm).replace(',', '.') + " km"
    } else {
        "${distanceKm.roundToInt()} km"
    }

    // The label and the distance text use the palette, while the time to go keeps a fixed colour.
    val colors = LocalExpertColors.current
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {
        if (timeToGo != null) {
            Text(
                text = timeToGo,
                color = Color(0xFFF97316),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
        } else {
            // The spacer holds the first slot so SpaceBetween still puts the clock in the middle
            // and the distance at the end.
            Spacer(Modifier.width(1.dp))
        }
        Text(
            text = clockText,
            color = colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = distLabel,
            color = colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
private fun ConfidenceChip(distanceM: Int) {
    val colors = LocalExpertColors.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(colors.chipBg)
            .padding(horizontal = 14.dp, vertical = 6.dp)
    ) {
        Text(text = "\uD83D\uDC65", fontSize = 14.sp)
        Text("\u2014", color = Color(0xFF22C55E), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Text("\u00b7", color = colors.mutedLabel, fontSize = 14.sp)
        // Shows the distance to the nearest event in metric units, formatted like the maneuver
        // banner.
        Text(
            text = formatBannerDistance(distanceM),
            color = colors.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
private fun DistanceScale(modifier: Modifier = Modifier) {
    val colors = LocalExpertColors.current
    // The label values are fixed; only the unit text changes with the setting, the numbers are not
    // converted.
    val levels = remember { listOf(30, 20, 10, 0) }
    val unitLabel = if (AppSettings.unitSystem == AppSettings.UnitSystem.IMPERIAL) "mi" else "km"
    Layout(
        content = {
            for (level in levels) {
                Box(modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp)) {
                    Text(
                        text = "$level $unitLabel",
                        color = colors.distanceScale,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        },
        modifier = modifier
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(Constraints()) }
        // Children are measured with unbounded constraints, so each label keeps its natural size
        // however small the rail is.
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        layout(width, height) {
            // The 5% top margin matches the horizon line of the road trapezoid, so the 30 label
            // sits at the far end of the road.
            val top = (height * 0.05f).toInt()
            placeables.forEachIndexed { index, placeable ->
                // Perspective: closer labels sit lower, spaced by the square of closeness.
                val closeness = 1f - (levels[index] / 30f).coerceIn(0f, 1f)
                val itemHeight = placeable.height
                val y = ((height - top) * (closeness * closeness) + top).toInt() - itemHeight / 2
                // The clamp keeps each label fully inside the rail, so the 0 label sits flush with
                // the bottom edge; x is a fixed 8 px from the left.
                placeable.place(8, y.coerceIn(0, (height - itemHeight).coerceAtLeast(0)))
            }
        }
    }
}

@Composable
private fun EventOnRoad(kind: RoadAlertState.Kind, scale: Float = 1f) {
    val context: Context = LocalContext.current
    // The sign bitmap is cached per kind, and the image conversion is cached per bitmap, so
    // recompositions with the same kind reuse both.
    val bitmap: Bitmap = remember(kind) { RoadSignFactory.INSTANCE.alertSign(kind) }
    val image = remember(bitmap) { bitmap.asImageBitmap() }
    // The base size is 52 dp times the scale chosen by EventsOverlay.
    Image(
        bitmap = image,
        contentDescription = null,
        modifier = Modifier.size(52.dp * scale)
    )
}

@Composable
private fun EventsOverlay(
    events: List<UpcomingEvents.UpcomingEvent>,
    modifier: Modifier = Modifier
) {
    val drawable = remember(events) {
        // Events whose kind has no sign are dropped; keeping event and kind as pairs lets the
        // layout pass match each placeable to its event by index.
        events.mapNotNull { event -> mapToRoadAlertKind(event.kind)?.let { event to it } }
    }
    // With nothing to draw, no Layout is emitted at all.
    if (drawable.isEmpty()) return

    // The same horizon as the maneuver banner, so signs and banner share one depth scale.
    val horizonM = visualHorizonMeters()
    Layout(
        content = {
            for ((event, kind) in drawable) {
                // Scale grows with closeness squared, from 0.3 at the horizon to 1.7 at 0 m; 15 km
                // with a 30 km horizon gives closeness 0.5 and scale 0.65, about 34 dp.
                val closeness = 1f - event.distanceM.toFloat().coerceIn(0f, horizonM) / horizonM
                EventOnRoad(kind, closeness * closeness * 1.4f + 0.3f)
            }
        },
        modifier = modifier
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(Constraints()) }
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        layout(width, height) {
            val heightF = height.toFloat()
            val top = 0.05f * heightF
            val centerX = width / 2f
            val topPx = top.toInt()
            // Signs stay above the bottom 12% of the rail, where the own-position arrow is drawn;
            // the floor of topPx + 1 keeps the range valid on very short rails.
            val bottomLimit = (height - (0.12f * heightF).toInt()).coerceAtLeast(topPx + 1)
            placeables.forEachIndexed { index, placeable ->
                val closeness = 1f - drawable[index].first.distanceM.toFloat().coerceIn(0f, horizonM) / horizonM
                val y = ((heightF - top) * (closeness * closeness) + top).toInt() - placeable.height / 2
                // Every sign starts 6 dp right of the centre line, so all signs share one column
                // beside the dashes.
                val x = (6.dp.toPx() + centerX).toInt()
                // Both upper bounds are floored so coerceIn never gets a maximum below its minimum
                // when a sign is larger than the space left.
                val maxY = (bottomLimit - placeable.height).coerceAtLeast(topPx)
                val maxX = (width - placeable.width).coerceAtLeast(0)
                placeable.place(x.coerceIn(0, maxX), y.coerceIn(topPx, maxY))
            }
        }
    }
}

@Composable
private fun LimitRoundel(limit: Int, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The ring is inset 4 dp on each side of the 48 dp disc so the 5 dp stroke stays
            // inside the clip.
            val ringRadius = ((size.minDimension - 8.dp.toPx()) / 2f).coerceAtLeast(0f)
            // A zero or negative radius, possible on a very small canvas, draws no ring.
            if (ringRadius > 0f) {
                drawCircle(
                    color = Color(0xFFE1000F),
                    radius = ringRadius,
                    style = Stroke(width = 5.dp.toPx())
                )
            }
        }
        Text(
            text = limit.toString(),
            color = Color(0xFF1A1A1A),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/** Metric distance label: metres below 1 km, one decimal below 10 km, whole km above. */
private fun formatBannerDistance(meters: Int): String = when {
    meters < 1000 -> "$meters m"
    // Example: 2450 m gives "2.5 km"; the replace keeps a dot separator in locales that format
    // with a comma, and above 10 km integer division truncates, so 12999 m gives "12 km".
    meters < 10_000 -> "%.1f km".format(meters / 1000.0).replace(',', '.')
    else -> "${meters / 1000} km"
}

/**
 * Next-maneuver banner placed on the road rail: its vertical position and scale
 * follow the distance to the maneuver, with lane indicators below it.
 */
@Composable
private fun ManeuverOnRoad(
    distanceM: Int,
    maneuverType: String,
    maneuverModifier: String?,
    lanes: List<OsrmRouter.Lane>,
    modifier: Modifier = Modifier
) {
    // The icon id is looked up once per type and modifier pair; an id of 0 means no icon, and the
    // banner then shows only the distance.
    val maneuverIconRes = remember(maneuverType, maneuverModifier) {
        maneuverDrawable(maneuverType, maneuverModifier)
    }
    // BoxWithConstraints supplies the rail height used to place the banner in dp.
    BoxWithConstraints(modifier = modifier) {
        val railHeight = maxHeight
        val horizonM = visualHorizonMeters()
        val closeness = 1f - distanceM.toFloat().coerceIn(0f, horizonM) / horizonM
        val closenessSq = closeness * closeness
        // Scale runs from 0.45 at the horizon to 1.15 at the maneuver point.
        val bannerScale = closenessSq * 0.7f + 0.45f

        // The offset uses 0.83 of the height instead of the 0.95 span used by the signs, so at 0 m
        // the banner top sits at 88% of the rail and stays visible. The graphicsLayer scale has
        // its origin at the top-left, so it grows right and down without changing layout size. At
        // 500 m with a 30 km horizon, closeness² ≈ 0.967 gives an offset of about 0.85 of the
        // height and a scale of about 1.13.
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset(y = railHeight * (0.83f * closenessSq + 0.05f))
                .graphicsLayer(
                    scaleX = bannerScale,
                    scaleY = bannerScale,
                    transformOrigin = TransformOrigin(0f, 0f)
                ),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            val colors = LocalExpertColors.current
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(colors.bannerBg)
                    .padding(horizontal = 8.dp, vertical = 6.dp)
            ) {
                // An id of 0 skips the icon, which would otherwise fail to load as a resource.
                if (maneuverIconRes != 0) {
                    Image(
                        painter = painterResource(maneuverIconRes),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        colorFilter = ColorFilter.tint(colors.bannerText)
                    )
                }
                Text(
                    text = formatBannerDistance(distanceM),
                    color = colors.bannerText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            if (lanes.isNotEmpty()) {
                LaneIndicatorBar(lanes)
            }
        }
    }
}

@Composable
private fun RailRoadWithEvents(
    events: List<UpcomingEvents.UpcomingEvent>,
    scrollPhase: MutableFloatState,
    alertKind: RoadAlert.Kind?,
    modifier: Modifier = Modifier
) {
    val colors = LocalExpertColors.current
    // Camera and overspeed alerts use the danger asphalt pair, and the listed warning kinds use
    // the warning pair; any other kind, or no alert, uses the plain pair.
    val (nearColor, farColor) = when (alertKind) {
        RoadAlert.Kind.SPEED_CAMERA, RoadAlert.Kind.OVERSPEED ->
            colors.asphaltDangerNear to colors.asphaltDangerFar
        RoadAlert.Kind.SPEED_DROP, RoadAlert.Kind.SCHOOL, RoadAlert.Kind.HAZARD, RoadAlert.Kind.DANGEROUS_CURVE ->
            colors.asphaltWarnNear to colors.asphaltWarnFar
        else -> colors.asphaltNear to colors.asphaltFar
    }

    Box(modifier = modifier) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val w = size.width
            val h = size.height
            val top = 0.05f * h
            // The road is a trapezoid from 84% of the width at the bottom to 8% at the horizon,
            // with its top at 5% of the height like the overlays.
            val bottomHalfWidth = 0.42f * w
            val topHalfWidth = w * 0.04f
            val cx = w / 2f

            // Road trapezoid narrowing toward the horizon.
            val topLeftX = cx - topHalfWidth
            val topRightX = topHalfWidth + cx
            val bottomRightX = cx + bottomHalfWidth
            val bottomLeftX = cx - bottomHalfWidth
            val road = Path().apply {
                moveTo(topLeftX, top)
                lineTo(topRightX, top)
                lineTo(bottomRightX, h)
                lineTo(bottomLeftX, h)
                close()
            }
            // The gradient runs from the far colour at the horizon to the near colour at 85% alpha
            // at the bottom edge.
            drawPath(
                road,
                Brush.verticalGradient(
                    listOf(farColor, nearColor.copy(alpha = 0.85f)),
                    startY = top,
                    endY = h
                )
            )

            // Both road edges are drawn in the same translucent side colour along the trapezoid's
            // slanted sides.
            val reflector = colors.sideReflector
            drawLine(
                color = reflector.copy(alpha = 0.6f),
                start = Offset(topLeftX, top),
                end = Offset(bottomLeftX, h),
                strokeWidth = 2.5f,
                cap = StrokeCap.Round
            )
            drawLine(
                color = reflector.copy(alpha = 0.6f),
                start = Offset(topRightX, top),
                end = Offset(bottomRightX, h),
                strokeWidth = 2.5f,
                cap = StrokeCap.Round
            )

            // Centre-line dashes scrolling toward the viewer.
            val phase = scrollPhase.floatValue
            // Six dashes are spaced 1/6 apart in phase and all move with scrollPhase, so they
            // appear to flow toward the viewer and wrap back to the horizon.
            for (i in 0 until 6) {
                val progress = (i / 6f + phase) % 1f
                // Dashes within 4% of the horizon are skipped so none pile up at the vanishing
                // point.
                if (progress < 0.04f) continue
                val progressSq = progress * progress
                val span = h - top
                // Squaring progress makes the dashes move faster and space out near the bottom;
                // progress 0.5 starts at 25% of the span and ends at 0.57² ≈ 32%.
                val startY = span * progressSq + top
                // The end is clamped to 1 so a dash near the bottom never runs past the road edge.
                val endProgress = (progress + 0.07f).let { if (it > 1f) 1f else it }
                val endY = endProgress * endProgress * span + top
                // Width and alpha both grow with depth: progress 0.5 gives a 3.25 px stroke at
                // alpha 0.575.
                val strokeWidth = 5f * progressSq + 2f
                drawLine(
                    color = colors.laneStripe.copy(alpha = progressSq * 0.5f + 0.45f),
                    start = Offset(cx, startY),
                    end = Offset(cx, endY),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round
                )
            }

            // Own-position arrow at the bottom of the road.
            val arrowHalfWidth = 0.18f * bottomHalfWidth
            // The arrow sits 6 px above the bottom; its height is 0.22 and its half width 0.18 of
            // the road's bottom half width, so it scales with the road.
            val arrowBaseY = h - 6f
            val arrow = Path().apply {
                moveTo(cx, arrowBaseY - bottomHalfWidth * 0.22f)
                lineTo(cx - arrowHalfWidth, arrowBaseY)
                lineTo(cx + arrowHalfWidth, arrowBaseY)
                close()
            }
            drawPath(arrow, Color(0xFF22C55E))
        }
        // Scale labels and signs are separate full-size layers over the canvas, with the signs
        // added last so they cover the labels.
        DistanceScale(Modifier.fillMaxSize())
        EventsOverlay(events, Modifier.fillMaxSize())
    }
}

@Composable
private fun SpeedArcGauge(
    kph: Float,
    speedLimitKph: Int?,
    accentColor: Color,
    compact: Boolean,
    modifier: Modifier = Modifier
) {
    val colors = LocalExpertColors.current
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val w = size.width
            val h = size.height
            // Extent is the smaller of the width and 1.15 times the height, so the arc fits both
            // ways; the centre at 62% of the height leaves the bottom gap open for the number.
            val extent = min(w, 1.15f * h)
            val cx = w / 2f
            val cy = h * 0.62f
            val radius = 0.42f * extent
            val strokeWidth = extent * 0.07f
            // Full scale is 1.5 times the limit, or 130 with no limit, raised to at least 80:
            // limit 50 gives 75, raised to 80, so 40 km/h sweeps 120°; limit 90 gives 135, so 90
            // km/h sweeps 160°.
            val scaleMax = if (speedLimitKph != null) speedLimitKph * 1.5f else 130f
            val sweep = (kph / scaleMax.coerceAtLeast(80f)).coerceIn(0f, 1f) * 240f
            // With a limit of 50, a speed of 53 gets the over-limit colour and 46 the near-limit
            // colour, while 45 or less keeps the base colour; no limit gives a neutral colour.
            val arcColor = when {
                speedLimitKph == null -> Color(0xFF22D3EE)
                kph > speedLimitKph + 2 -> Color(0xFFEF4444)
                kph > speedLimitKph - 5 -> Color(0xFFFBBF24)
                else -> Color(0xFF22C55E)
            }
            val arcTopLeft = Offset(cx - radius, cy - radius)
            val arcSize = Size(radius * 2f, radius * 2f)
            // Compose angles start at 3 o'clock and run clockwise, so −210° starts at the lower
            // left and 240° sweeps over the top to the lower right, leaving a 120° gap at the
            // bottom.
            drawArc(
                color = colors.arcTrack,
                startAngle = -210f,
                sweepAngle = 240f,
                useCenter = false,
                topLeft = arcTopLeft,
                size = arcSize,
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
            )
            // Sweeps of 0.5° or less are not drawn, so no round-cap dot shows when stopped.
            if (sweep > 0.5f) {
                drawArc(
                    color = arcColor,
                    startAngle = -210f,
                    sweepAngle = sweep,
                    useCenter = false,
                    topLeft = arcTopLeft,
                    size = arcSize,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
            }
        }
        Column(
            modifier = Modifier.offset(y = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Any speed below 0.5, negative included, shows as 0; the label below is always km/h.
            Text(
                text = if (kph >= 0.5f) kph.roundToInt().toString() else "0",
                color = accentColor,
                fontSize = if (compact) 56.sp else 64.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = "KM/H",
                color = colors.mutedLabel,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 3.sp
            )
        }
    }
}

/**
 * Control zones share the camera sign; the three kinds that map to null get no sign, and
 * EventsOverlay filters them out. With no else branch, any new kind must be added here before the
 * code compiles.
 */
private fun mapToRoadAlertKind(kind: UpcomingEvents.Kind): RoadAlertState.Kind? = when (kind) {
    UpcomingEvents.Kind.SPEED_CAMERA -> RoadAlertState.Kind.SPEED_CAMERA
    UpcomingEvents.Kind.CONTROL_ZONE -> RoadAlertState.Kind.SPEED_CAMERA
    UpcomingEvents.Kind.SCHOOL -> RoadAlertState.Kind.SCHOOL
    UpcomingEvents.Kind.COMMUNITY_HAZARD -> RoadAlertState.Kind.HAZARD
    UpcomingEvents.Kind.WEATHER -> RoadAlertState.Kind.ICE_RISK
    UpcomingEvents.Kind.DANGEROUS_CURVE -> RoadAlertState.Kind.DANGEROUS_CURVE
    UpcomingEvents.Kind.TOLL -> RoadAlertState.Kind.TOLL_PROXIMITY
    UpcomingEvents.Kind.MOTORWAY_JUNCTION,
    UpcomingEvents.Kind.MANEUVER,
    UpcomingEvents.Kind.OTHER -> null
}

/** Distance shown at the top of the rail: 30 mi for imperial units, 30 km otherwise. */
private fun visualHorizonMeters(): Float {
    // The setting is read on each call, and both EventsOverlay and ManeuverOnRoad use the result,
    // so the 30 label of DistanceScale always marks this horizon at the top of the road.
    if (AppSettings.unitSystem == AppSettings.UnitSystem.IMPERIAL) {
        return 48280.32f
    }
    return 30000f
}
