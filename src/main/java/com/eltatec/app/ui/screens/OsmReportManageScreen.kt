/*
 * Lists the locally stored OSM reports and lets pending ones be edited, saved, submitted or
 * deleted. OsmReportManageScreen loads rows from OsmOutboxDatabase into the `items` state through
 * reload(), and each of its three card callbacks ends by calling reload() again, so the list and
 * the pending count in the title follow the database. Each row is drawn by OsmRowCard, which keeps
 * its own editable copy of position, description and extra JSON. Its save and submit buttons first
 * write that copy through commitEdits and only then run the screen's callback. createMapView
 * builds the osmdroid mini-map whose pin drags and taps feed the card's lat/lon, and
 * WrongSpeedLimitEditor feeds the proposed speed into the extra JSON.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.Telemetry
import com.eltatec.app.data.ai.AiAssistant
import com.eltatec.app.data.ai.AiKeyStore
import com.eltatec.app.data.osm.OsmIntent
import com.eltatec.app.data.osm.OsmOutboxDatabase
import com.eltatec.app.data.osm.OsmReportPending
import com.eltatec.app.ui.components.JylTileSource
import com.eltatec.app.ui.theme.Accent
import com.eltatec.app.ui.theme.BgDark
import com.eltatec.app.ui.theme.CardDark
import com.eltatec.app.ui.theme.TextMuted
import com.eltatec.app.ui.theme.TextPrimary
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import unnamed.ThreeArgFunction
import unnamed.TwoArgFunction

/**
 * OSM report management list.
 *
 * Shows every community report stored in the local outbox. Pending rows
 * can be edited in place (pin position on a mini-map, description and,
 * for "wrong speed limit" reports, the proposed speed), saved, submitted
 * or deleted. Submitting copies the note text to the clipboard and opens
 * the report's position. Submitted rows show when they were sent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OsmReportManageScreen(onBack: () -> Unit) {
    val ctx = LocalContext.current
    // remember keeps one OsmOutboxDatabase.get(ctx) result for this composition instead of calling
    // it again on every recomposition.
    val db = remember { OsmOutboxDatabase.get(ctx) }
    // Recomposition is triggered by assigning a new list here, which is what reload() does after
    // each database change.
    var items by remember { mutableStateOf<List<OsmReportPending>>(emptyList()) }

    // purgeOldSubmitted runs before listAll, so rows removed by that call never reach the screen.
    fun reload() {
        db.purgeOldSubmitted()
        items = db.listAll()
    }
    // Keyed on the remembered db, so the initial load runs once when the screen enters
    // composition.
    LaunchedEffect(db) { reload() }
    // Short date and time formatter in the device locale, shared by every card for createdAt and
    // submittedAt.
    val fmt = remember { DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    val pendingCount = items.count { it.state == 0 }
                    Text(
                        text = "${AppSettings.label("osm_manage_title")} ($pendingCount)",
                        color = TextPrimary,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack, content = singletons.`getLambda$_717750405$app`().asContent())
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = BgDark),
            )
        },
        containerColor = BgDark,
    ) { padding ->
        if (items.isEmpty()) {
            // An empty outbox shows a centred hint instead of the list.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = AppSettings.label("osm_manage_empty"),
                    color = TextMuted,
                    fontSize = 14.sp,
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Keying by id keeps each card's remembered edit state attached to the same report
                // when reload() reorders or removes rows. onSubmit only runs after commitEdits has
                // saved the card's edits, so db.get returns the edited row and the note text uses
                // the new description and extra JSON; the original row is used only when get
                // returns null.
                items(items, key = { it.id }) { row ->
                    OsmRowCard(
                        row = row,
                        fmt = fmt,
                        onEdit = { reload() },
                        onSubmit = {
                            // Mark as sent, copy the note text and open the report's position.
                            db.markSubmitted(row.id)
                            val fresh = db.get(row.id) ?: row
                            val text = OsmIntent.buildNoteText(
                                fresh.category,
                                fresh.description,
                                "2.7.0",
                                fresh.extraJson,
                            )
                            OsmIntent.copyToClipboard(ctx, text)
                            val intent = OsmIntent.viewIntent(fresh.lat, fresh.lon)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            try {
                                // NEW_TASK is added above so the start works from a non-Activity
                                // context. A failed launch is swallowed, and the toast and reload
                                // still run.
                                ctx.startActivity(intent)
                            } catch (e: Throwable) {
                                // Ignored when no app can open the position.
                            }
                            Toast.makeText(ctx, AppSettings.label("osm_submit_toast"), Toast.LENGTH_LONG).show()
                            reload()
                        },
                        onDelete = {
                            db.delete(row.id)
                            reload()
                        },
                    )
                }
            }
        }
    }
}

/**
 * Draws one report as a card: a header, mini-map, coordinates, an optional speed editor, the
 * description, an optional AI rewrite, and then either action buttons or the send time. A row is
 * pending only when state is 0; any other state makes the inputs read-only and hides the buttons.
 */
@Composable
private fun OsmRowCard(
    row: OsmReportPending,
    fmt: DateFormat,
    onEdit: () -> Unit,
    onSubmit: () -> Unit,
    onDelete: () -> Unit,
) {
    val ctx = LocalContext.current
    // The same remembered database handle is passed to deleteReport and commitEdits.
    val db = remember { OsmOutboxDatabase.get(ctx) }
    val submitted = row.state != 0

    // Local mirror of the row for in-place editing. The save and submit
    // buttons persist it via `db.updateContent(...)`.
    var lat by remember(row.id) { mutableStateOf(row.lat) }
    // These are keyed on row.id, so after a save, reload() delivers a new row with the same id and
    // the edited values stay rather than resetting.
    var lon by remember(row.id) { mutableStateOf(row.lon) }
    var description by remember(row.id) { mutableStateOf(row.description) }
    // This one-slot holder is shared with createMapView so the tap handler moves the same marker
    // the card created.
    val markerRef = remember(row.id) { arrayOfNulls<Marker>(1) }

    // Holds the parsed persisted extra JSON for the speed editor. It is null when extraJson is
    // null or invalid, because runCatching swallows the parse error. It is re-parsed when a save
    // changes row.extraJson.
    val extraMap = remember(row.id, row.extraJson) {
        runCatching { row.extraJson?.let { JSONObject(it) } }.getOrNull()
    }

    // Working copy that speed edits rewrite and commitEdits saves, while extraMap keeps reflecting
    // the stored value.
    var proposedExtra by remember(row.id) { mutableStateOf(row.extraJson) }

    Card(
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = CardDark),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
        ) {
            // Maps the category code to a label key. An unknown code or a blank label shows the
            // raw code instead; for example, "pothole" with a blank comm_pothole label displays
            // "pothole".
            val categoryLabel = when (row.category) {
                "damaged_barrier" -> "comm_damaged_barrier"
                "broken_traffic_light" -> "comm_broken_light"
                "pothole" -> "comm_pothole"
                "missing_road" -> "comm_missing_road"
                "road_closed" -> "comm_road_closed"
                "wrong_direction" -> "comm_wrong_direction"
                "wrong_turn_restriction" -> "comm_wrong_turn_restriction"
                "wrong_speed_limit" -> "comm_wrong_speed_limit"
                "wrong_road_name" -> "comm_wrong_road_name"
                "roadworks" -> "comm_roadworks"
                else -> null
            }?.let { AppSettings.labelOrBlank(it) }?.takeIf { it.isNotBlank() } ?: row.category
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the label the remaining width, so the date and the state badge
                // stay at the right edge.
                Text(
                    text = categoryLabel,
                    modifier = Modifier.weight(1f),
                    color = if (!submitted) Accent else TextMuted,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = fmt.format(Date(row.createdAt)),
                    color = TextMuted,
                    fontSize = 11.sp,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Only submitted rows get this badge; pending rows show just the category and the
                // date.
                if (submitted) {
                    Text(
                        text = AppSettings.label("osm_state_submitted"),
                        color = Color(0xFF4ADE80),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Mini-map showing the report's position; on pending rows a tap
            // or a drag of the pin moves it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .background(BgDark, RoundedCornerShape(6.dp)),
            ) {
                // factory runs only when the view is created and there is no update block, so lat
                // and lon here set only the initial centre and pin. Later moves come from the map
                // itself and flow back through the two callbacks.
                AndroidView(
                    factory = { context ->
                        createMapView(
                            markerRef = markerRef,
                            editable = !submitted,
                            lat = lat,
                            lon = lon,
                            onMapTap = { lat = it.latitude; lon = it.longitude },
                            onMarkerMoved = { lat = it.latitude; lon = it.longitude },
                            context = context,
                        )
                    },
                    modifier = Modifier.fillMaxSize(),
                )
            }
            Spacer(modifier = Modifier.height(4.dp))

            // Uses six decimals, so 48.8566 shows as 48.856600. It reads the card state, so it
            // follows pin moves.
            Text(
                text = "lat ${"%.6f".format(lat)} · lon ${"%.6f".format(lon)}",
                color = TextMuted,
                fontSize = 10.sp,
                fontFamily = FontFamily.Monospace,
            )

            // The speed editor appears only on wrong_speed_limit reports. Its changes go into
            // proposedExtra, not into extraMap.
            if (row.category == "wrong_speed_limit") {
                Spacer(modifier = Modifier.height(10.dp))
                WrongSpeedLimitEditor(
                    extra = extraMap,
                    editable = !submitted,
                    onChange = { newKmh ->
                        proposedExtra = updateProposedSpeed(proposedExtra, newKmh)
                    },
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Input is cut to its first 500 characters, and the field is disabled on submitted
            // rows.
            OutlinedTextField(
                value = description,
                onValueChange = { description = it.take(500) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !submitted,
                label = singletons.`getLambda$484266539$app`().asContent(),
                maxLines = 6,
                minLines = 3,
            )

            val aiCtx = LocalContext.current
            val scope = rememberCoroutineScope()
            // Blocks a second request while one is running and disables the button meanwhile.
            var aiBusy by remember { mutableStateOf(false) }
            // The rewrite button appears only on pending rows with the assistant and this feature
            // enabled, at least one stored key, and a non-blank description.
            if (!submitted &&
                AppSettings.aiAssistantEnabled &&
                AppSettings.aiFeatureOsmNotePolish &&
                AiKeyStore.INSTANCE.hasAnyKey(aiCtx) &&
                description.isNotBlank()
            ) {
                Spacer(modifier = Modifier.height(6.dp))
                OutlinedButton(
                    onClick = {
                        if (!aiBusy) {
                            aiBusy = true
                            // Captured at click time, so typing during the request does not change
                            // what is sent.
                            val current = description
                            scope.launch {
                                // Runs in the card's remembered scope, which is cancelled if the
                                // card leaves composition.
                                val result = AiAssistant.ask(aiCtx, "osm_note_polish", current)
                                if (result != null && result.text.isNotBlank()) {
                                    Log.i(
                                        "OsmReportManageScreen",
                                        "AI polish ok provider=${result.provider} in=${current.length} out=${result.text.length}",
                                    )
                                    // A usable result replaces the whole description, cut to 200
                                    // characters, including any typing done while the request ran.
                                    description = result.text.take(200)
                                } else {
                                    Log.w("OsmReportManageScreen", "AI polish returned null — keeping draft as-is")
                                    // A blank label falls back to the built-in French text.
                                    val toast = AppSettings.label("ai_unavailable_toast").ifBlank {
                                        "Assistant IA indisponible — note inchangée."
                                    }
                                    Toast.makeText(aiCtx, toast, Toast.LENGTH_SHORT).show()
                                }
                                // Reset on both branches so the button becomes usable again.
                                aiBusy = false
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !aiBusy,
                ) {
                    // A spinner replaces the icon while the request runs.
                    if (aiBusy) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .height(18.dp)
                                .width(18.dp),
                            color = Accent,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        Icon(Icons.Default.AutoAwesome, contentDescription = null, tint = Accent)
                    }
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = AppSettings.label("osm_polish_btn").ifBlank { "✨ Reformuler avec l'IA" },
                    )
                }
            }

            // Pending rows: delete, submit and save buttons.
            if (!submitted) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // deleteReport removes the row from the database and then calls onDelete.
                    OutlinedButton(
                        onClick = { deleteReport(db, row, onDelete) },
                        modifier = Modifier.weight(1f),
                        content = singletons.`getLambda$620836476$app`().asRowContent(),
                    )

                    // Submit saves the current coordinates, description and proposedExtra first,
                    // then runs onSubmit, which marks the row submitted and reads it back.
                    Button(
                        onClick = { commitEdits(db, row, onSubmit, lat, lon, description, proposedExtra) },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(containerColor = Accent),
                        content = singletons.`getLambda$70672830$app`().asRowContent(),
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                // Save takes the same commitEdits path but ends with onEdit, which only reloads
                // the list.
                OutlinedButton(
                    onClick = { commitEdits(db, row, onEdit, lat, lon, description, proposedExtra) },
                    modifier = Modifier.fillMaxWidth(),
                    content = singletons.`getLambda$_1415999008$app`().asRowContent(),
                )
            } else if (row.submittedAt != null) {
                Spacer(modifier = Modifier.height(8.dp))
                HorizontalDivider(color = TextMuted.copy(alpha = 0.2f))
                Spacer(modifier = Modifier.height(6.dp))
                // The submittedAt null check on the branch above is what the !! relies on.
                Text(
                    text = "${AppSettings.label("osm_submitted_at")} ${fmt.format(Date(row.submittedAt!!))}",
                    color = TextMuted,
                    fontSize = 11.sp,
                )
            }
        }
    }
}

/**
 * Returns the extra JSON with proposed_kmh set and other keys kept. For 90, null gives
 * {"proposed_kmh":90}, and {"current_kmh":50} gains proposed_kmh 90 alongside current_kmh.
 * Non-null input must be JSON object text, or the JSONObject constructor throws.
 */
private fun updateProposedSpeed(
    json: String?,
    proposed: Int,
): String {
    val obj = JSONObject(json ?: "{}")
    obj.put("proposed_kmh", proposed)
    return obj.toString()
}

/**
 * Delete a row from the outbox, then notify the caller.
 */
private fun deleteReport(
    db: OsmOutboxDatabase,
    row: OsmReportPending,
    onDone: () -> Unit,
) {
    db.delete(row.id)
    onDone()
}

/**
 * Write the user's inline edits (coordinates, description and extra
 * JSON) back to the outbox, then notify the caller.
 */
private fun commitEdits(
    db: OsmOutboxDatabase,
    row: OsmReportPending,
    onDone: () -> Unit,
    lat: Double,
    lon: Double,
    description: String,
    proposedExtra: String?,
) {
    // Writes all four edited fields in one call, even unchanged ones. onDone runs after the write,
    // so a reload sees the new values.
    db.updateContent(
        row.id,
        lat,
        lon,
        description,
        proposedExtra,
    )
    onDone()
}

/**
 * Builds one card's mini-map, centred at zoom 17 on lat/lon with a pin there. The pin is stored in
 * markerRef[0]. Pin drags and, on editable rows, single taps report the new point through the two
 * callbacks.
 */
private fun createMapView(
    markerRef: Array<Marker?>,
    editable: Boolean,
    lat: Double,
    lon: Double,
    onMapTap: (GeoPoint) -> Unit,
    onMarkerMoved: (GeoPoint) -> Unit,
    context: Context,
): MapView {
    // osmdroid's shared configuration is loaded from the app's osmdroid preferences before any
    // MapView is built, and the user agent is set for tile requests.
    Configuration.getInstance().load(
        context,
        context.getSharedPreferences("osmdroid", Context.MODE_PRIVATE),
    )
    Configuration.getInstance().userAgentValue = Telemetry.userAgent()

    val view = MapView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        setTileSource(JylTileSource.resolve())
        setMultiTouchControls(true)
        controller.setZoom(17.0)
        controller.setCenter(GeoPoint(lat, lon))
        // The zoom buttons are hidden, so zooming is by multi-touch only.
        zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
    }

    val pinMarker = Marker(view).apply {
        position = GeoPoint(lat, lon)
        isDraggable = editable
        // Anchoring at bottom centre puts the pin's tip, not its middle, on the point.
        setAnchor(0.5f, 1.0f)
        // With no info window, tapping the pin opens nothing.
        infoWindow = null
    }
    // Only drag end reports, so the card state changes once per drag. On read-only rows
    // isDraggable is false, so no drag starts.
    pinMarker.setOnMarkerDragListener(object : Marker.OnMarkerDragListener {
        override fun onMarkerDrag(m: Marker?) {}
        override fun onMarkerDragStart(m: Marker?) {}
        override fun onMarkerDragEnd(m: Marker?) {
            m?.position?.let(onMarkerMoved)
        }
    })
    view.overlays.add(pinMarker)
    markerRef[0] = pinMarker

    // On pending rows a tap on the map moves the pin there.
    if (editable) {
        // The tap overlay is added only on pending rows, so submitted maps ignore taps.
        view.overlays.add(
            MapEventsOverlay(object : MapEventsReceiver {
                override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
                    // Returning false leaves a null point unconsumed.
                    p ?: return false
                    markerRef[0]?.position = p
                    onMapTap(p)
                    // Redraws so the moved pin shows at once, ahead of any recomposition.
                    view.invalidate()
                    return true
                }

                // Long presses are not consumed.
                override fun longPressHelper(p: GeoPoint?): Boolean = false
            }),
        )
    }
    return view
}

/**
 * Shows the stored current speed and the proposed speed, which is editable on pending rows. The
 * field text is local state, and only valid entries are reported through onChange.
 */
@Composable
private fun WrongSpeedLimitEditor(
    extra: JSONObject?,
    editable: Boolean,
    onChange: (Int) -> Unit,
) {
    val currentKmh = remember(extra) {
        // This is null unless current_kmh is present and positive. A missing key or a value such
        // as 0 shows the unknown label.
        extra?.takeIf { it.has("current_kmh") }?.optInt("current_kmh", -1)?.takeIf { it > 0 }
    }
    // Defaults to 50 when extra is null, the key is missing, or the stored value is not positive.
    val proposedKmh = remember(extra) { extra?.optInt("proposed_kmh", 50)?.takeIf { it > 0 } ?: 50 }
    // The field text resets to the stored proposal whenever that value changes, such as after a
    // save reloads the row.
    val textState = remember(proposedKmh) { mutableStateOf(proposedKmh.toString()) }
    val accent = Color(0xFF8E24AA)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(accent.copy(alpha = 0.08f), RoundedCornerShape(10.dp))
            .padding(12.dp),
    ) {
        Text(
            text = AppSettings.label("comm_wrong_speed_limit"),
            color = accent,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = AppSettings.label("comm_speed_current"),
                    color = TextMuted,
                    fontSize = 11.sp,
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = currentKmh?.let { "$it km/h" } ?: AppSettings.label("comm_speed_unknown"),
                    color = TextPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = AppSettings.label("comm_speed_proposed"),
                    color = TextMuted,
                    fontSize = 11.sp,
                )
                Spacer(modifier = Modifier.height(2.dp))
                if (editable) {
                    // Non-digits are dropped and only three digits are kept, so "1a20" becomes 120
                    // and calls onChange(120). Values outside 1..150, such as 200 or 0, and an
                    // empty field stay in the text but are not reported, so proposedExtra keeps
                    // the last valid speed.
                    OutlinedTextField(
                        value = textState.value,
                        onValueChange = { input ->
                            val digits = input.filter { it.isDigit() }.take(3)
                            textState.value = digits
                            val parsed = digits.toIntOrNull()
                            if (parsed != null && parsed in 1..150) onChange(parsed)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                    )
                } else {
                    // Read-only rows show the text state, which holds the stored proposal.
                    Text(
                        text = "${textState.value} km/h",
                        color = accent,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}

// The screen's static lambdas are the decompiled ComposableSingletons of this file, called as
// composable content, so that the compiler makes no second class of that name.
private val singletons get() = `ComposableSingletons$OsmReportManageScreenKt`.INSTANCE

/**
 * The cast is unchecked, so a mismatch between the stored lambda and composable content would only
 * surface when it is invoked.
 */
@Suppress("UNCHECKED_CAST")
private fun TwoArgFunction.asContent() = this as @Composable () -> Unit

/** A row's content that calls the lambda (a cast would fail: the holder is a Function2 first). */
private fun ThreeArgFunction.asRowContent(): @Composable RowScope.() -> Unit = { invoke(this, currentComposer, 0) }
