/*
 * Shows the stored trip history as a list of day cards, with route previews, filters, selection
 * and delete, JSON import and share, a business CSV export and per-trip sharing through
 * HealthConnectExporter. TripHistoryScreen owns all the state: it loads every trip from
 * TripDatabase in a LaunchedEffect keyed on reloadKey, and each import or delete bumps that key so
 * the list is queried again. Trips are filtered in memory, grouped by local calendar day and
 * handed to DayCard, which loads each trip's points and reports clicks back through callbacks that
 * set screen state. Setting mapView swaps the whole screen for TripMapScreen until its close
 * callback clears it. The CSV export runs ExportRangeDialog, then rangeFor, then a document
 * picker, and the chosen range waits in pendingExportRange across that round trip.
 */
package com.eltatec.app.ui.screens

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.DirectionsBike
import androidx.compose.material.icons.automirrored.filled.DirectionsWalk
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material.icons.filled.FilterAltOff
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material.icons.filled.RvHookup
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Toll
import androidx.compose.material.icons.filled.TwoWheeler
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.R
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.HealthConnectExporter
import com.eltatec.app.data.TollEstimator
import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripDatabase
import com.eltatec.app.data.TripExporter
import com.eltatec.app.data.TripImporter
import com.eltatec.app.data.TripPoint
import com.eltatec.app.ui.components.VehicleFilterDropdown
import com.eltatec.app.ui.theme.Accent
import com.eltatec.app.ui.theme.BgDark
import com.eltatec.app.ui.theme.CardDark
import com.eltatec.app.ui.theme.ErrRed
import com.eltatec.app.ui.theme.TextMuted
import com.eltatec.app.ui.theme.TextPrimary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStreamWriter
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Route colors picked by a trip's index within its day, as index % 5. The row dot in DayCard and
 * the line in RoutePreview use the same index, because dayPoints is built in dayTrips order, so a
 * trip's dot matches its line; the seventh trip (index 6) gets the second color again.
 */
private val RoutePalette = listOf(
    Color(0xFF00B4D8), Color(0xFF2DD4BF), Color(0xFFFB923C), Color(0xFFA78BFA), Color(0xFFF472B6)
)

/**
 * Background of the route preview canvas, drawn even when there is nothing to plot.
 */
private val PreviewBg = Color(0xFF1A1A2E)

/**
 * Root of the history screen. All dialogs are driven by state held here, so a child only sets a
 * value (tripToDelete, corruptTrip, analysisTrip, mapView) and the matching dialog or screen is
 * composed further down on the next recomposition.
 */
@Composable
fun TripHistoryScreen(tripDb: TripDatabase, onBack: () -> Unit) {
    // Composed before the map branch returns, so this back handler stays registered while the map
    // is showing too.
    BackHandler(onBack = onBack)
    // Full, unfiltered list from tripDb.allTrips(); business and vehicle filters are applied at
    // render time, so changing a filter never queries the database.
    var trips by remember { mutableStateOf<List<Trip>>(emptyList()) }
    // A counter used only as the LaunchedEffect key below: the import callback and all three
    // delete paths increment it, which reruns the query and replaces trips.
    var reloadKey by remember { mutableStateOf(0) }
    // Trip ids toggled by a long press on a row. The set survives reloads; the bulk delete clears
    // it, and a single delete removes just that id.
    var selectedIds by remember { mutableStateOf<Set<Long>>(emptySet()) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    // Picks which deletion the shared confirm dialog performs; every button that opens the dialog
    // sets this first, so the dialog never shows a stale choice.
    var deleteAll by remember { mutableStateOf(false) }
    var showExportDialog by remember { mutableStateOf(false) }
    // Business-only filter; its toggle is only drawn when AppSettings.businessModeEnabled is true.
    var businessOnly by remember { mutableStateOf(false) }
    // Selected vehicle type for filtering; null means every type is shown.
    var vehicleFilter by remember { mutableStateOf<String?>(null) }
    // Holds the export range across the document picker, because CreateDocument receives only a
    // file name. Set just before the picker launches and read once in its callback.
    var pendingExportRange by remember { mutableStateOf<Pair<Long, Long>?>(null) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The callback takes the range and clears it before anything else, so a cancelled picker (null
    // uri) leaves no stale range behind. Only when both a URI and a range exist does the work go
    // to exportBusinessTrips on the IO dispatcher.
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument()) { uri: Uri? ->
        val range = pendingExportRange
        pendingExportRange = null
        if (uri != null && range != null) {
            scope.launch(Dispatchers.IO) {
                exportBusinessTrips(tripDb, range, context, uri)
            }
        }
    }
    // An exported JSON file comes back in through the document picker; trips already stored (same
    // start time) are skipped.
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            // Launched on the composition scope so the toast and reloadKey update run on the main
            // thread; only the import itself moves to IO, and runCatching turns any exception it
            // throws into a failure result.
            scope.launch {
                val result = withContext(Dispatchers.IO) { runCatching { TripImporter.importFromUri(context, uri) } }
                // On success the label is a format string filled with the imported, skipped and
                // failed counts from the result; any failure shows one fixed message.
                val message = result.fold(
                    { String.format(AppSettings.label("history_import_result"), it.imported, it.skipped, it.failed) },
                    { AppSettings.label("history_import_failed") }
                )
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                // Reloads even after a failed import, since part of a file may already have been
                // stored.
                reloadKey++
            }
        }
    }
    var tripToDelete by remember { mutableStateOf<Trip?>(null) }
    var analysisTrip by remember { mutableStateOf<Trip?>(null) }
    var corruptTrip by remember { mutableStateOf<Trip?>(null) }
    // Kept as a State object, not only a delegate, because it is passed whole to shareTripToFit;
    // the permission callback below reads and clears this same state.
    val pendingFitTripState = remember { mutableStateOf<Trip?>(null) }
    var pendingFitTrip by pendingFitTripState
    var showHcUpdateDialog by remember { mutableStateOf(false) }
    // Permission result handler: it takes and clears the pending trip first, does nothing if none
    // was waiting, and exports only when every entry of REQUIRED_PERMISSIONS was granted. A
    // partial grant counts as a denial and shows a toast.
    val hcPermissionLauncher = rememberLauncherForActivityResult(
        HealthConnectExporter.requestPermissionContract()
    ) { granted: Set<String> ->
        val trip = pendingFitTrip
        pendingFitTrip = null
        if (trip == null) return@rememberLauncherForActivityResult
        if (!granted.containsAll(HealthConnectExporter.REQUIRED_PERMISSIONS)) {
            Toast.makeText(context, AppSettings.label("hc_permission_denied"), Toast.LENGTH_LONG).show()
            return@rememberLauncherForActivityResult
        }
        scope.launch { exportHealthConnectTrip(context, trip, tripDb) }
    }
    // Routes a share request by availability: NEEDS_UPDATE opens the update dialog, NOT_SUPPORTED
    // shows a toast, and only INSTALLED goes on to shareTripToFit with the launcher and the
    // pending-trip state.
    val onShareToFit: (Trip) -> Unit = { trip ->
        when (HealthConnectExporter.availability(context)) {
            HealthConnectExporter.Availability.NEEDS_UPDATE -> showHcUpdateDialog = true
            HealthConnectExporter.Availability.NOT_SUPPORTED ->
                Toast.makeText(context, AppSettings.label("hc_not_supported"), Toast.LENGTH_LONG).show()
            HealthConnectExporter.Availability.INSTALLED -> {
                scope.launch { shareTripToFit(context, trip, hcPermissionLauncher, tripDb, pendingFitTripState) }
            }
        }
    }
    // Title, the trips to draw and one point list per trip, index-aligned. While non-null it
    // replaces the whole screen with TripMapScreen.
    var mapView by remember { mutableStateOf<Triple<String, List<Trip>, List<List<TripPoint>>>?>(null) }
    // The first configured locale drives time formatting, and the formatter is rebuilt only when
    // that locale changes.
    val locale = LocalConfiguration.current.locales[0]
    val timeFormatter = remember(locale) {
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale)
    }
    // Runs on first composition and again on each reloadKey change; the query runs on IO and the
    // result replaces trips in one assignment.
    LaunchedEffect(reloadKey) {
        trips = withContext(Dispatchers.IO) { tripDb.allTrips() }
    }

    // Copied into a local val so the destructuring below works on a stable, non-null value.
    val map = mapView
    if (map != null) {
        val (title, mapTrips, points) = map
        // Summed as Double and narrowed back to Float, avoiding Float rounding drift over many
        // trips.
        val totalKm = mapTrips.sumOf { it.distanceKm.toDouble() }.toFloat()
        // One trip shows its own times, distance and average, for example start and end times,
        // then "12.3 km", then the average speed truncated by toInt (47.9 shows 47); an unfinished
        // trip shows "..." as its end. Several trips show only a count and the total distance.
        val subtitle = if (mapTrips.size == 1) {
            val trip = mapTrips.first()
            val zone = ZoneId.systemDefault()
            Instant.ofEpochMilli(trip.startTime).atZone(zone).format(timeFormatter) + " \u2014 " +
                (trip.endTime?.let { Instant.ofEpochMilli(it).atZone(zone).format(timeFormatter) } ?: "...") +
                " \u00b7 " + String.format("%.1f", trip.distanceKm) +
                " km \u00b7 " + AppSettings.label("avg_label") + " " +
                trip.avgSpeedKmh.toInt() + " km/h"
        } else {
            String.format(AppSettings.label("history_n_trips_fmt"), mapTrips.size) + " \u00b7 " +
                String.format("%.1f", totalKm) + " km"
        }
        // Closing the map clears mapView, so the next recomposition draws the list again.
        TripMapScreen(mapTrips, points, title, subtitle, { mapView = null })
        // Returning here also skips the list and every dialog below; the state declared above is
        // remembered before this point, so those values survive until the map closes.
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BgDark)
            .statusBarsPadding()
    ) {
        // Top bar: back button, title, then the actions whose visibility depends on selection,
        // business mode and whether any trips exist.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(CardDark)
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(Color(0xCC1A1A1A)),
                contentAlignment = Alignment.Center
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = TextPrimary)
                }
            }
            Spacer(Modifier.width(8.dp))
            Text(
                AppSettings.label("history_title"),
                modifier = Modifier.weight(1f),
                color = TextPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            // Count and delete-selected appear only while at least one row is selected.
            if (selectedIds.isNotEmpty()) {
                Text(
                    selectedIds.size.toString(),
                    modifier = Modifier.padding(end = 4.dp),
                    color = Accent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Sets deleteAll to false before opening the dialog, so confirm deletes just the
                // selected ids.
                IconButton(onClick = {
                    deleteAll = false
                    showDeleteDialog = true
                }) {
                    Icon(Icons.Filled.Delete, contentDescription = null, tint = ErrRed)
                }
            }
            // Business mode gates both the business filter and the CSV export.
            if (AppSettings.businessModeEnabled) {
                IconButton(onClick = { businessOnly = !businessOnly }) {
                    Icon(
                        if (businessOnly) Icons.Filled.FilterAlt else Icons.Filled.FilterAltOff,
                        contentDescription = AppSettings.label("history_filter_business"),
                        tint = if (businessOnly) Accent else TextMuted
                    )
                }
                IconButton(onClick = { showExportDialog = true }) {
                    Icon(Icons.Filled.FileDownload, contentDescription = null, tint = TextMuted)
                }
            }
            // The picker is limited to the application/json MIME type.
            IconButton(onClick = { importLauncher.launch(arrayOf("application/json")) }) {
                Icon(Icons.Filled.FileUpload, contentDescription = AppSettings.label("history_import"), tint = TextMuted)
            }
            // Share and delete-all need at least one trip. A failure to build or start the share
            // chooser is only logged, with no message shown.
            if (trips.isNotEmpty()) {
                // Every finished trip, as the JSON file that the import reads back.
                IconButton(onClick = {
                    runCatching {
                        context.startActivity(Intent.createChooser(TripExporter.INSTANCE.buildShareIntent(context), null))
                    }.onFailure { e -> Log.e("TripHistoryScreen", "Trip export failed: ${e.message}", e) }
                }) {
                    Icon(Icons.Filled.Share, contentDescription = AppSettings.label("history_share_json"), tint = TextMuted)
                }
                // Sets deleteAll before opening the same dialog used for delete-selected.
                IconButton(onClick = {
                    deleteAll = true
                    showDeleteDialog = true
                }) {
                    Icon(Icons.Filled.DeleteSweep, contentDescription = null, tint = TextMuted)
                }
            }
        }

        // Distinct non-null vehicle types found in the loaded trips, recomputed only when trips
        // changes; an empty set is passed to the dropdown as null.
        val vehicleTypes = remember(trips) { trips.mapNotNull { it.vehicleType }.toSet() }
        if (trips.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                VehicleFilterDropdown(
                    vehicleFilter,
                    { vehicleFilter = it },
                    if (vehicleTypes.isEmpty()) null else vehicleTypes
                )
            }
        }

        // Filters stack: with both active, a trip must be business and match the vehicle type.
        var visible = trips
        if (businessOnly) {
            visible = visible.filter { it.isBusiness }
        }
        if (vehicleFilter != null) {
            visible = visible.filter { it.vehicleType == vehicleFilter }
        }

        // Also reached when trips exist but the filters exclude all of them.
        if (visible.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(AppSettings.label("history_empty"), color = TextMuted, fontSize = 16.sp)
            }
        } else {
            // groupBy keeps encounter order, so days and the trips within a day appear in the
            // order allTrips returns them; keys are local calendar dates from dayKey.
            val byDay = visible.groupBy { dayKey(it.startTime) }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                val days = byDay.entries.toList()
                // The day key is unique per group, which gives each card a stable identity across
                // reloads and filter changes.
                items(days, key = { it.key }) { entry ->
                    DayCard(
                        dayKey = entry.key,
                        dayTrips = entry.value,
                        tripDb = tripDb,
                        selectedIds = selectedIds,
                        onDelete = { tripToDelete = it },
                        onShowMap = { title, mapTrips, points -> mapView = Triple(title, mapTrips, points) },
                        onCorrupt = { corruptTrip = it },
                        onToggleSelect = { id ->
                            selectedIds = if (id in selectedIds) selectedIds - id else selectedIds + id
                        },
                        onShareToFit = onShareToFit,
                        onAnalyze = { analysisTrip = it }
                    )
                }
            }
        }
    }

    // One confirm dialog serves both bulk deletions; deleteAll, set by the button that opened it,
    // decides which runs.
    if (showDeleteDialog) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog = false
                    scope.launch(Dispatchers.IO) {
                        // selectedIds is read when confirm is pressed. The selection is cleared
                        // afterwards in both branches, and the reload follows the delete on the
                        // same coroutine.
                        if (deleteAll) tripDb.deleteAll() else tripDb.deleteTrips(selectedIds.toList())
                        selectedIds = emptySet()
                        reloadKey++
                    }
                }) {
                    Text(AppSettings.label("delete"), color = ErrRed)
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) {
                    Text(AppSettings.label("cancel"), color = TextMuted)
                }
            },
            title = {
                Text(
                    if (deleteAll) AppSettings.label("history_delete_all")
                    else AppSettings.label("history_delete_selected"),
                    color = TextPrimary
                )
            },
            containerColor = CardDark
        )
    }

    // Offered when HealthConnectExporter reports NEEDS_UPDATE; confirming tries the intent from
    // playStoreIntent.
    if (showHcUpdateDialog) {
        AlertDialog(
            onDismissRequest = { showHcUpdateDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showHcUpdateDialog = false
                    try {
                        context.startActivity(HealthConnectExporter.playStoreIntent())
                    } catch (e: Throwable) {
                        // No store able to handle the intent: nothing else to offer.
                    }
                }) {
                    Text(AppSettings.label("hc_update_action"), color = Accent)
                }
            },
            dismissButton = {
                TextButton(onClick = { showHcUpdateDialog = false }) {
                    Text(AppSettings.label("cancel"), color = TextMuted)
                }
            },
            title = { Text(AppSettings.label("hc_update_title"), color = TextPrimary) },
            text = { Text(AppSettings.label("hc_update_message"), color = TextMuted) },
            containerColor = CardDark
        )
    }

    // Captured in a local val so the confirm coroutine still has the trip after tripToDelete is
    // set back to null.
    val deleteCandidate = tripToDelete
    if (deleteCandidate != null) {
        AlertDialog(
            onDismissRequest = { tripToDelete = null },
            confirmButton = {
                TextButton(onClick = {
                    tripToDelete = null
                    scope.launch(Dispatchers.IO) {
                        // Removing the id from the selection as well keeps the selection count
                        // from including a trip that no longer exists.
                        tripDb.deleteTrips(listOf(deleteCandidate.id))
                        selectedIds = selectedIds - deleteCandidate.id
                        reloadKey++
                    }
                }) {
                    Text(AppSettings.label("delete"), color = ErrRed)
                }
            },
            dismissButton = {
                TextButton(onClick = { tripToDelete = null }) {
                    Text(AppSettings.label("cancel"), color = TextMuted)
                }
            },
            title = { Text(AppSettings.label("history_delete_trip"), color = TextPrimary) },
            containerColor = CardDark
        )
    }

    // Opened by a TripErrorRow reporting itself as soon as it is composed, not by a user tap;
    // confirming deletes that one trip the same way as a normal single delete.
    val brokenTrip = corruptTrip
    if (brokenTrip != null) {
        AlertDialog(
            onDismissRequest = { corruptTrip = null },
            confirmButton = {
                TextButton(onClick = {
                    corruptTrip = null
                    scope.launch(Dispatchers.IO) {
                        tripDb.deleteTrips(listOf(brokenTrip.id))
                        selectedIds = selectedIds - brokenTrip.id
                        reloadKey++
                    }
                }) {
                    Text(AppSettings.label("delete"), color = ErrRed)
                }
            },
            dismissButton = {
                TextButton(onClick = { corruptTrip = null }) {
                    Text(AppSettings.label("cancel"), color = TextMuted)
                }
            },
            title = { Text(AppSettings.label("history_trip_error_title"), color = TextPrimary) },
            text = { Text(AppSettings.label("history_trip_error_message"), color = TextMuted) },
            containerColor = CardDark
        )
    }

    // Confirm stores the range first, then asks the picker to create a CSV whose suggested name
    // ends with the first and last included day from suggestFilename.
    if (showExportDialog) {
        ExportRangeDialog(
            onDismiss = { showExportDialog = false },
            onConfirm = { range ->
                showExportDialog = false
                pendingExportRange = range
                exportLauncher.launch("eltatec_business_" + suggestFilename(range) + ".csv")
            }
        )
    }

    // Shown while analysisTrip is set; dismissing clears it.
    val analyzed = analysisTrip
    if (analyzed != null) {
        TripAnalysisDialog(analyzed, tripDb, { analysisTrip = null })
    }
}

/**
 * One card per local day. It loads the points of each trip, draws a combined route preview, lists
 * the trips when expanded and ends with totals over the trips that pass isRenderable. Every action
 * only calls back to the screen, which owns the dialogs and the map.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun DayCard(
    dayKey: String,
    dayTrips: List<Trip>,
    tripDb: TripDatabase,
    selectedIds: Set<Long>,
    onDelete: (Trip) -> Unit,
    onShowMap: (String, List<Trip>, List<List<TripPoint>>) -> Unit,
    onCorrupt: (Trip) -> Unit,
    onToggleSelect: (Long) -> Unit,
    onShareToFit: (Trip) -> Unit,
    onAnalyze: (Trip) -> Unit
) {
    // Same locale-keyed short time formatter as the screen's map subtitle.
    val locale = LocalConfiguration.current.locales[0]
    val timeFormatter = remember(locale) {
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale)
    }
    // The zone is captured once per card and used for every row's times.
    val zone = remember { ZoneId.systemDefault() }
    // One point list per trip, index-aligned with dayTrips; empty until the load below finishes.
    var dayPoints by remember { mutableStateOf<List<List<TripPoint>>>(emptyList()) }
    // Keyed on the id list, so a reload that returns the same trips for this day does not query
    // points again, while an added or removed trip does. The queries run one after another on IO.
    LaunchedEffect(dayTrips.map { it.id }) {
        dayPoints = withContext(Dispatchers.IO) { dayTrips.map { tripDb.getPoints(it.id) } }
    }
    val header = formatDayHeader(dayKey, locale)
    // Keyed on dayKey and starting collapsed, so each day's expansion is tracked separately.
    var expanded by remember(dayKey) { mutableStateOf(false) }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = CardDark)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { expanded = !expanded }
                    .padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    header,
                    modifier = Modifier.weight(1f),
                    color = Accent,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    "${dayTrips.size} ${AppSettings.label("history_trips")}",
                    color = TextMuted,
                    fontSize = 12.sp
                )
                Spacer(Modifier.width(4.dp))
                Icon(
                    if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = TextMuted
                )
            }
            Spacer(Modifier.height(12.dp))
            RoutePreview(
                dayPoints,
                Modifier
                    .fillMaxWidth()
                    .height(160.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable {
                        // Opens the whole day on the map only if at least one trip has two or more
                        // points; otherwise the tap does nothing.
                        if (dayPoints.any { it.size >= 2 }) onShowMap(header, dayTrips, dayPoints)
                    }
            )
            if (expanded) {
                Spacer(Modifier.height(12.dp))
            }
            if (expanded) {
                // A trip that fails isRenderable gets an error row in place of its normal row, and
                // the error row reports it as corrupt.
                dayTrips.forEachIndexed { index, trip ->
                    if (!isRenderable(trip)) {
                        TripErrorRow(trip, { onDelete(trip) }, { onCorrupt(trip) })
                        // Gap between rows, never after the last one; each early-return branch
                        // repeats it so spacing stays even.
                        if (index < dayTrips.size - 1) {
                            Spacer(Modifier.height(2.dp))
                        }
                        return@forEachIndexed
                    }
                    val rowBackground = if (trip.id in selectedIds) Color(0x2200B4D8) else Color.Transparent
                    // getOrNull because dayPoints is empty until the load finishes, and can
                    // briefly be shorter than dayTrips after the list changes.
                    val points = dayPoints.getOrNull(index) ?: emptyList()
                    val hasRoute = points.size >= 2
                    // Remembered per trip and point list; runCatching means any exception while
                    // formatting turns into an error row and does not escape the composable.
                    val rowText = remember(trip, points) {
                        runCatching {
                            val timeRange = Instant.ofEpochMilli(trip.startTime).atZone(zone).format(timeFormatter) +
                                "\u2013" +
                                (trip.endTime?.let { Instant.ofEpochMilli(it).atZone(zone).format(timeFormatter) } ?: "...")
                            val avgLabel = AppSettings.label("avg_label")
                            // For distanceKm 12.34 and avgSpeedKmh 47.9 this gives "12.3 km · <avg
                            // label> 47 km/h"; the speed is truncated by toInt, not rounded.
                            val metrics = String.format(
                                "%.1f km \u00b7 " + avgLabel + " " + trip.avgSpeedKmh.toInt() + " km/h",
                                trip.distanceKm
                            )
                            // Single-trip map title: the day header followed by this row's time
                            // range.
                            val mapTitle = "$header \u00b7 $timeRange"
                            Triple(timeRange, metrics, mapTitle)
                        }
                    }
                    // A formatting failure is handled like a non-renderable trip: error row plus
                    // corrupt report.
                    if (rowText.isFailure) {
                        TripErrorRow(trip, { onDelete(trip) }, { onCorrupt(trip) })
                        if (index < dayTrips.size - 1) {
                            Spacer(Modifier.height(2.dp))
                        }
                        return@forEachIndexed
                    }
                    val (timeRange, metrics, mapTitle) = rowText.getOrThrow()
                    // Long press toggles selection; a plain tap opens this trip alone on the map,
                    // and only if it has a route of two or more points.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(rowBackground)
                            .combinedClickable(
                                onLongClick = { onToggleSelect(trip.id) },
                                onClick = {
                                    if (hasRoute) onShowMap(mapTitle, listOf(trip), listOf(points))
                                }
                            )
                            .padding(horizontal = 8.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Same index-based color as this trip's line in the preview.
                        val routeColor = RoutePalette[index % RoutePalette.size]
                        Canvas(modifier = Modifier.size(10.dp).padding(top = 5.dp)) {
                            drawCircle(routeColor, radius = size.minDimension / 2f)
                        }
                        Spacer(Modifier.width(10.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Business trips get a badge before the time range.
                                if (trip.isBusiness) {
                                    Row(
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(4.dp))
                                            .background(Accent)
                                            .padding(horizontal = 6.dp, vertical = 2.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.ic_tie),
                                            contentDescription = AppSettings.label("business_trip_toggle"),
                                            modifier = Modifier.size(11.dp),
                                            tint = Color.Black
                                        )
                                        Spacer(Modifier.width(3.dp))
                                        Text(
                                            "PRO",
                                            color = Color.Black,
                                            fontSize = 10.sp,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    }
                                    Spacer(Modifier.width(6.dp))
                                }
                                // Unknown or null vehicle types get no icon and no spacer.
                                val vehicleIcon = tripVehicleIcon(trip.vehicleType)
                                if (vehicleIcon != null) {
                                    Icon(
                                        vehicleIcon,
                                        contentDescription = trip.vehicleType,
                                        modifier = Modifier.size(14.dp),
                                        tint = TextMuted
                                    )
                                    Spacer(Modifier.width(4.dp))
                                }
                                Text(
                                    timeRange,
                                    color = TextPrimary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium
                                )
                                // Shown when either address is present; each side keeps only the
                                // part before its first comma (an address "A, B" shows as "A"),
                                // and a null side shows "...".
                                if (!trip.startAddress.isNullOrBlank() || !trip.endAddress.isNullOrBlank()) {
                                    val from = trip.startAddress?.split(",")?.firstOrNull()?.trim() ?: "..."
                                    val to = trip.endAddress?.split(",")?.firstOrNull()?.trim() ?: "..."
                                    Spacer(Modifier.width(8.dp))
                                    Text(
                                        "$from \u2192 $to",
                                        modifier = Modifier.weight(1f, fill = false),
                                        color = TextMuted,
                                        fontSize = 13.sp,
                                        maxLines = 1
                                    )
                                }
                            }
                            Text(metrics, color = TextMuted, fontSize = 12.sp)
                            // Local copy so the null check below smart-casts.
                            val tollCost = trip.tollCost
                            // A per-trip toll line needs a positive toll distance and a positive,
                            // finite cost; a cost without distance shows nothing here.
                            if (trip.tollDistanceKm > 0f && tollCost != null && tollCost > 0f && tollCost.isFinite()) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Icon(
                                        Icons.Filled.Toll,
                                        contentDescription = null,
                                        modifier = Modifier.size(12.dp),
                                        tint = Color(0xFF2196F3)
                                    )
                                    Spacer(Modifier.width(4.dp))
                                    Text(
                                        TollEstimator.formatCost(tollCost) + " " +
                                            AppSettings.label("history_toll") + " (" +
                                            trip.tollDistanceKm.toInt() + " km)",
                                        color = TextMuted,
                                        fontSize = 11.sp
                                    )
                                }
                            }
                        }
                        // The HealthConnectExporter button appears only for trips it reports as
                        // exportable.
                        if (HealthConnectExporter.isExportable(trip)) {
                            IconButton(onClick = { onShareToFit(trip) }, modifier = Modifier.size(32.dp)) {
                                Icon(Icons.Filled.MonitorHeart, contentDescription = null, tint = TextMuted)
                            }
                        }
                        // Analysis is offered only for trips of at least 1 km.
                        if (trip.distanceKm >= 1f) {
                            IconButton(onClick = { onAnalyze(trip) }, modifier = Modifier.size(32.dp)) {
                                Icon(Icons.Filled.Insights, contentDescription = null, tint = TextMuted)
                            }
                        }
                        IconButton(onClick = { onDelete(trip) }, modifier = Modifier.size(32.dp)) {
                            Icon(Icons.Filled.Delete, contentDescription = null, tint = TextMuted)
                        }
                        // A plain icon, not a button: the row's own tap opens the map, and the
                        // icon is dimmed when there is no route.
                        Icon(
                            Icons.Filled.Map,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp).padding(start = 4.dp),
                            tint = if (hasRoute) Accent else TextMuted.copy(alpha = 0.4f)
                        )
                    }
                    if (index < dayTrips.size - 1) {
                        Spacer(Modifier.height(2.dp))
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            HorizontalDivider(thickness = 1.dp, color = TextMuted.copy(alpha = 0.2f))
            Spacer(Modifier.height(8.dp))
            // Totals use only renderable trips, so one corrupt value cannot turn the day's sums
            // into NaN or negatives.
            val renderable = dayTrips.filter { isRenderable(it) }
            val totalKm = renderable.sumOf { it.distanceKm.toDouble() }.toFloat()
            // Unfinished trips count as zero time and negative spans are clamped to zero; trips of
            // 30 and 45 minutes sum to 4,500,000 ms, shown as "1h15".
            val totalMs = renderable.sumOf { t ->
                val end = t.endTime
                if (end == null) 0L else (end - t.startTime).coerceAtLeast(0L)
            }
            // Zero when no trip on the day is renderable.
            val maxSpeed = renderable.maxOfOrNull { it.maxSpeedKmh } ?: 0f
            // Unlike the row condition, every toll cost is summed here with no distance check; a
            // null cost counts as 0.
            val totalToll = renderable.sumOf { (it.tollCost ?: 0f).toDouble() }.toFloat()
            val tollKm = renderable.sumOf { it.tollDistanceKm.toDouble() }.toFloat()
            Text(
                String.format(
                    "Total : %.1f km \u00b7 %s \u00b7 Max %d km/h",
                    totalKm,
                    formatDurationMs(totalMs),
                    maxSpeed.toInt()
                ),
                color = TextPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
            // The business line appears only when business trips add up to more than 0 km.
            val businessKm = renderable.filter { it.isBusiness }.sumOf { it.distanceKm.toDouble() }.toFloat()
            if (businessKm > 0f) {
                Row(modifier = Modifier.padding(top = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(R.drawable.ic_tie),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = Accent
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        String.format(AppSettings.label("history_day_business") + " : %.1f km", businessKm),
                        color = TextMuted,
                        fontSize = 12.sp
                    )
                }
            }
            // The day's toll line appears only when the summed cost is positive.
            if (totalToll > 0f) {
                Row(modifier = Modifier.padding(top = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Filled.Toll,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = Color(0xFF2196F3)
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        AppSettings.label("history_toll") + " : " + TollEstimator.formatCost(totalToll) +
                            " (" + tollKm.toInt() + " km)",
                        color = TextMuted,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * Draws all segments of a day in one shared bounding box, one colored line per segment with a
 * green start dot and a red end dot. Latitude and longitude are scaled by the same factor, with no
 * correction for latitude.
 */
@Composable
private fun RoutePreview(segments: List<List<TripPoint>>, modifier: Modifier = Modifier) {
    // Drops points with non-finite or out-of-range coordinates but keeps every segment, even one
    // left empty, so segment indices, and with them the palette colors, stay aligned with the
    // trips.
    val validSegments = remember(segments) {
        segments.map { segment ->
            segment.filter { p ->
                p.lat.isFinite() && p.lon.isFinite() && p.lat in -90.0..90.0 && p.lon in -180.0..180.0
            }
        }
    }
    Canvas(modifier = modifier.background(PreviewBg)) {
        // Malformed data must never take the list down; the preview just stays empty.
        try {
            // At least one segment must still have two points; otherwise nothing is drawn.
            if (validSegments.any { it.size >= 2 }) {
                val all = validSegments.flatten()
                if (all.isNotEmpty()) {
                    val minLat = all.minOf { it.lat }
                    val maxLat = all.maxOf { it.lat }
                    val minLon = all.minOf { it.lon }
                    val maxLon = all.maxOf { it.lon }
                    // A floor of 0.001 degrees keeps the scale finite when every point sits on the
                    // same latitude or longitude, for example a trip recorded while standing
                    // still.
                    val latSpan = (maxLat - minLat).coerceAtLeast(0.001)
                    val lonSpan = (maxLon - minLon).coerceAtLeast(0.001)
                    // 48 px is the 24 px margin on both sides; the floor of 1 keeps a very small
                    // canvas from giving zero or negative space.
                    val availableWidth = (size.width - 48f).coerceAtLeast(1f).toDouble()
                    val availableHeight = (size.height - 48f).coerceAtLeast(1f).toDouble()
                    // The smaller ratio makes the box fit both ways. For an available area of 300
                    // by 112 px with lonSpan 0.05 and latSpan 0.02, the ratios are 6000 and 5600,
                    // so scale is 5600: the height fills exactly and offsetX becomes (300 - 280) /
                    // 2 + 24 = 34.
                    val scale = minOf(availableWidth / lonSpan, availableHeight / latSpan)
                    if (scale.isFinite() && scale > 0.0) {
                        // Center the scaled bounding box inside a 24 px margin.
                        val offsetX = (availableWidth - lonSpan * scale) / 2.0 + 24.0
                        val offsetY = (availableHeight - latSpan * scale) / 2.0 + 24.0
                        // Y runs from maxLat down, because canvas y grows downward; this puts
                        // north at the top.
                        fun toCanvas(lat: Double, lon: Double): Offset = Offset(
                            ((lon - minLon) * scale + offsetX).toFloat(),
                            ((maxLat - lat) * scale + offsetY).toFloat()
                        )
                        // Segments with fewer than two points are skipped but still use up their
                        // palette index.
                        validSegments.forEachIndexed { i, segment ->
                            if (segment.size >= 2) {
                                val color = RoutePalette[i % RoutePalette.size]
                                val path = Path()
                                val start = toCanvas(segment[0].lat, segment[0].lon)
                                path.moveTo(start.x, start.y)
                                for (k in 1 until segment.size) {
                                    val p = toCanvas(segment[k].lat, segment[k].lon)
                                    path.lineTo(p.x, p.y)
                                }
                                drawPath(
                                    path,
                                    color,
                                    style = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round)
                                )
                                // Start and end markers are drawn after the line, so they sit on
                                // top of it.
                                drawCircle(
                                    Color(0xFF4CAF50),
                                    radius = 5.dp.toPx(),
                                    center = toCanvas(segment.first().lat, segment.first().lon)
                                )
                                drawCircle(
                                    Color(0xFFF44336),
                                    radius = 5.dp.toPx(),
                                    center = toCanvas(segment.last().lat, segment.last().lon)
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }
}

/**
 * Error row for a trip that cannot be shown normally. The LaunchedEffect calls onReport once per
 * trip id each time the row enters composition, so collapsing and expanding the day opens the
 * corrupt-trip dialog again; the delete button goes through the normal single-delete dialog.
 */
@Composable
private fun TripErrorRow(trip: Trip, onDelete: () -> Unit, onReport: () -> Unit) {
    LaunchedEffect(trip.id) {
        onReport()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ErrRed.copy(alpha = 0.08f))
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Filled.Warning, contentDescription = null, modifier = Modifier.size(18.dp), tint = ErrRed)
        Spacer(Modifier.width(10.dp))
        Text(
            AppSettings.label("history_trip_error_title"),
            modifier = Modifier.weight(1f),
            color = ErrRed,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
        TextButton(onClick = onDelete) {
            Text(AppSettings.label("delete"), color = ErrRed)
        }
    }
}

/**
 * Range picker for the business CSV. THIS_MONTH is preselected; CUSTOM needs both dates with the
 * end not before the start, and the confirm button stays disabled until then. Confirm hands the
 * [start, end) range from rangeFor to onConfirm.
 */
@Composable
private fun ExportRangeDialog(onDismiss: () -> Unit, onConfirm: (Pair<Long, Long>) -> Unit) {
    var preset by remember { mutableStateOf(ExportPreset.THIS_MONTH) }
    var fromDate by remember { mutableStateOf<LocalDate?>(null) }
    var toDate by remember { mutableStateOf<LocalDate?>(null) }
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val valid = if (preset == ExportPreset.CUSTOM) {
                val from = fromDate
                val to = toDate
                // An end date equal to the start date is allowed and exports that single day.
                from != null && to != null && !to.isBefore(from)
            } else {
                true
            }
            TextButton(
                onClick = {
                    val range = rangeFor(preset, fromDate, toDate) ?: return@TextButton
                    onConfirm(range)
                },
                enabled = valid
            ) {
                Text(AppSettings.label("export"), color = Accent)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(AppSettings.label("cancel"), color = TextMuted)
            }
        },
        title = { Text(AppSettings.label("history_export"), color = TextPrimary) },
        text = {
            Column {
                Text(AppSettings.label("history_export_range"), color = TextMuted, fontSize = 12.sp)
                Spacer(Modifier.height(6.dp))
                PresetRow(
                    AppSettings.label("history_export_this_month"),
                    preset == ExportPreset.THIS_MONTH
                ) { preset = ExportPreset.THIS_MONTH }
                PresetRow(
                    AppSettings.label("history_export_last_month"),
                    preset == ExportPreset.LAST_MONTH
                ) { preset = ExportPreset.LAST_MONTH }
                PresetRow(
                    AppSettings.label("history_export_date_range"),
                    preset == ExportPreset.CUSTOM
                ) { preset = ExportPreset.CUSTOM }
                PresetRow(
                    AppSettings.label("history_export_all"),
                    preset == ExportPreset.ALL
                ) { preset = ExportPreset.ALL }
                if (preset == ExportPreset.CUSTOM) {
                    Spacer(Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            AppSettings.label("history_export_from") + " :",
                            modifier = Modifier.width(48.dp),
                            color = TextMuted,
                            fontSize = 13.sp
                        )
                        // The picker opens on the current choice or today, and the pick is stored
                        // as a LocalDate.
                        TextButton(onClick = {
                            showDatePicker(context, fromDate ?: LocalDate.now()) { fromDate = it }
                        }) {
                            Text(fromDate?.toString() ?: "\u2014", color = Accent)
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            AppSettings.label("history_export_to") + " :",
                            modifier = Modifier.width(48.dp),
                            color = TextMuted,
                            fontSize = 13.sp
                        )
                        TextButton(onClick = {
                            showDatePicker(context, toDate ?: LocalDate.now()) { toDate = it }
                        }) {
                            Text(toDate?.toString() ?: "\u2014", color = Accent)
                        }
                    }
                }
            }
        },
        containerColor = CardDark
    )
}

/**
 * The whole row and the radio button both call onClick, so either selects the preset.
 */
@Composable
private fun PresetRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(selectedColor = Accent, unselectedColor = TextMuted)
        )
        Spacer(Modifier.width(4.dp))
        Text(label, color = TextPrimary, fontSize = 14.sp)
    }
}

/**
 * NaN and infinities fail isFinite; -0f passes, because -0f >= 0f holds.
 */
private fun isValidMetric(f: Float): Boolean = f.isFinite() && f >= 0f

/**
 * A trip is only rendered if all values the row touches are finite and valid,
 * so a corrupt row is shown as an error instead of throwing out of a composable.
 */
private fun isRenderable(trip: Trip): Boolean {
    return try {
        // The start must be after epoch 0; the end may be null for an unfinished trip but
        // otherwise must not precede the start; the toll cost is optional but checked when set.
        trip.startTime > 0 &&
                (trip.endTime == null || trip.endTime!! >= trip.startTime) &&
                isValidMetric(trip.distanceKm) &&
                isValidMetric(trip.avgSpeedKmh) &&
                isValidMetric(trip.maxSpeedKmh) &&
                isValidMetric(trip.tollDistanceKm) &&
                (trip.tollCost == null || isValidMetric(trip.tollCost!!))
    } catch (t: Throwable) {
        false
    }
}

/** Quotes a CSV field if it contains a comma, quote or line break. */
private fun csvEscape(s: String): String = if (s.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) {
    '"' + s.replace("\"", "\"\"") + '"'
} else {
    // Other strings pass through unchanged; a field like say "hi" becomes "say ""hi""", with inner
    // quotes doubled and the whole field quoted.
    s
}

/** Export range as [start, end) epoch ms for a preset; null if the custom dates are missing. */
private fun rangeFor(preset: ExportPreset, from: LocalDate?, to: LocalDate?): Pair<Long, Long>? {
    // All bounds are the start of a local day in the system zone, so daylight-saving shifts follow
    // the zone's rules.
    val z = ZoneId.systemDefault()
    val today = LocalDate.now(z)
    return when (preset) {
        ExportPreset.THIS_MONTH -> {
            // From the first day of the current month up to, but not including, the first day of
            // next month.
            val s = today.withDayOfMonth(1)
            Pair(
                s.atStartOfDay(z).toInstant().toEpochMilli(),
                s.plusMonths(1).atStartOfDay(z).toInstant().toEpochMilli()
            )
        }
        ExportPreset.LAST_MONTH -> {
            // The first day of this month minus one month, through the start of this month.
            val s = today.withDayOfMonth(1).minusMonths(1)
            Pair(
                s.atStartOfDay(z).toInstant().toEpochMilli(),
                s.plusMonths(1).atStartOfDay(z).toInstant().toEpochMilli()
            )
        }
        // Long.MAX_VALUE as the end marks an open range; suggestFilename checks for it and uses
        // today's date.
        ExportPreset.ALL -> Pair(0L, Long.MAX_VALUE)
        // The end is the start of the day after "to", so the whole last day is included; with from
        // equal to to, the range covers one day (86,400,000 ms on a day with no clock change).
        ExportPreset.CUSTOM ->
                if (from != null && to != null) {
                    Pair(
                        from.atStartOfDay(z).toInstant().toEpochMilli(),
                        to.plusDays(1).atStartOfDay(z).toInstant().toEpochMilli()
                    )
                } else {
                    null
                }
    }
}

/**
 * Builds the first and last included day as yyyyMMdd, joined by an underscore.
 */
private fun suggestFilename(ba: Pair<Long, Long>): String {
    val z = ZoneId.systemDefault()
    val fmt = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.ROOT)
    val s = Instant.ofEpochMilli(ba.first).atZone(z).toLocalDate().format(fmt)
    // The range end is exclusive, so 1 ms is taken off to land on the last included day: an end at
    // midnight becomes 23:59:59.999 of the day before. An open range uses today.
    val e =
            if (ba.second == Long.MAX_VALUE) Instant.ofEpochMilli(System.currentTimeMillis()).atZone(z).toLocalDate()
            else Instant.ofEpochMilli(ba.second - 1).atZone(z).toLocalDate()
    return s + "_" + e.format(fmt)
}

private fun showDatePicker(context: Context, initial: LocalDate, onPicked: (LocalDate) -> Unit) {
    // DatePickerDialog counts months from 0, so it gets monthValue - 1 and the picked month is
    // turned back with + 1; picker month 0 becomes monthValue 1.
    DatePickerDialog(
            context,
            { _, y, m, d -> onPicked(LocalDate.of(y, m + 1, d)) },
            initial.year,
            initial.monthValue - 1,
            initial.dayOfMonth
        )
        .show()
}

/** Streams the trips as CSV to the given URI. */
@Throws(IOException::class)
internal fun writeBusinessCsv(context: Context, uri: Uri, list: List<Trip>) {
    // Locale.ROOT keeps the decimal separator a dot, so numbers never clash with the comma between
    // fields.
    val z = ZoneId.systemDefault()
    val loc = Locale.ROOT
    val dateF = DateTimeFormatter.ofPattern("yyyy-MM-dd", loc)
    val timeF = DateTimeFormatter.ofPattern("HH:mm", loc)
    // Mode "wt" truncates whatever the target already holds. A null stream raises
    // IllegalStateException through error(), not IOException.
    val out = context.contentResolver.openOutputStream(uri, "wt") ?: error("cannot open $uri for writing")
    // Both use blocks close the writer and stream even when writing fails, and the exception still
    // reaches the caller.
    out.use { os ->
        BufferedWriter(OutputStreamWriter(os, Charsets.UTF_8)).use { w ->
            w.write("\uFEFF")
            // Eleven columns, in the same order as the field list built for each row.
            w.write("Date,Start,End,Duration(min),Distance(km),AvgSpeed(km/h),MaxSpeed(km/h),TollCost,Client,StartAddress,EndAddress\n")
            for (t in list) {
                val st = Instant.ofEpochMilli(t.startTime).atZone(z)
                // Duration is whole minutes truncated (90,500 ms gives 1); an unfinished trip gets
                // an empty end and a duration of 0, and negative spans are clamped to 0. Speeds
                // are truncated by toInt, and a non-finite toll cost is written as an empty field.
                w.write(
                    listOf(
                        st.toLocalDate().format(dateF),
                        st.format(timeF),
                        t.endTime?.let { Instant.ofEpochMilli(it).atZone(z).format(timeF) } ?: "",
                        (t.endTime?.let { (it - t.startTime) / 60_000 } ?: 0L).coerceAtLeast(0L).toString(),
                        String.format(Locale.ROOT, "%.2f", t.distanceKm),
                        t.avgSpeedKmh.toInt().toString(),
                        t.maxSpeedKmh.toInt().toString(),
                        t.tollCost?.let { if (it.isFinite()) String.format(Locale.ROOT, "%.2f", it) else "" } ?: "",
                        t.clientName ?: "",
                        t.startAddress ?: "",
                        t.endAddress ?: ""
                    ).joinToString(",") { csvEscape(it) }
                )
                // Rows end with a bare "\n"; a multi-line field survives only because csvEscape
                // quotes it.
                w.write("\n")
            }
        }
    }
}

/** Icon for a trip's vehicle type; null for none. */
private fun tripVehicleIcon(vehicleType: String?): ImageVector? = when (vehicleType) {
    "PEDESTRIAN" -> Icons.AutoMirrored.Filled.DirectionsWalk
    "CAR", "CAMPER_VAN" -> Icons.Filled.DirectionsCar
    "SEMI_TRAILER" -> Icons.Filled.RvHookup
    "TRUCK" -> Icons.Filled.LocalShipping
    "BICYCLE" -> Icons.AutoMirrored.Filled.DirectionsBike
    "MOTORCYCLE" -> Icons.Filled.TwoWheeler
    else -> null
}

/** Local calendar day (ISO yyyy-MM-dd) of an epoch-ms timestamp, used to group trips. */
private fun dayKey(ms: Long): String =
    Instant.ofEpochMilli(ms)
        .atZone(ZoneId.systemDefault())
        .format(DateTimeFormatter.ISO_LOCAL_DATE)

/** Full localized date for a day key, first letter capitalized; the key itself if it can't be parsed. */
private fun formatDayHeader(dateKey: String, locale: Locale): String = try {
    // The key is ISO yyyy-MM-dd from dayKey; any parse failure falls back to showing the key
    // itself.
    val d = LocalDate.parse(dateKey)
    // FULL style in the screen's locale; replaceFirstChar capitalizes output that starts in
    // lowercase.
    d.format(
        DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
            .withLocale(locale)
    ).let { it.replaceFirstChar { c -> c.uppercaseChar() } }
} catch (e: Exception) { dateKey }

/**
 * Minutes are truncated, never rounded. At 60 minutes or more the result is hours plus two-digit
 * minutes: 3,900,000 ms is 65 minutes, giving "1h05". Below that it stays in minutes: 3,000,000 ms
 * gives "50 min".
 */
private fun formatDurationMs(ms: Long): String {
    val min = (ms / 60_000).toInt()
    return if (min >= 60) "${min / 60}h${(min % 60).toString().padStart(2, '0')}" else "$min min"
}

