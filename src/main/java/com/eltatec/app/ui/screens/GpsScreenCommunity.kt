/*
 * Ties the community feature to the main screen: sending reports, voting on reports being
 * approached, and station panels. CommunityLayer keeps two remembered proximity engines, one for
 * reports and one for stations. It feeds them the repository's active reports and POIs and every
 * non-null GPS fix, and it shows a modal or panel whenever an engine's pending value is set;
 * acknowledge clears that value. A report starts when the button captures the current position.
 * The picked item is then either sent at once on a coroutine or routed through a sub-form state
 * (wrong speed limit, fuel price or charging price). Closing a sub-form clears both the form state
 * and the captured position, so the next report needs a new press.
 */
package com.eltatec.app.ui.screens

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.DriverAidSetup
import com.eltatec.app.data.community.CommunityCategoriesKt
import com.eltatec.app.data.community.CommunityCategoryItem
import com.eltatec.app.data.community.CommunityProximityEngine
import com.eltatec.app.data.community.CommunityRepository
import com.eltatec.app.data.community.FuelKind
import com.eltatec.app.data.community.FuelStationProximityEngine
import com.eltatec.app.data.community.PoiStateType
import com.eltatec.app.data.community.ReportType
import com.eltatec.app.data.community.categoryItemFor
import com.eltatec.app.engine.GpsRenderState
import com.eltatec.app.ui.community.CommunityApproachModal
import com.eltatec.app.ui.community.CommunityChargingPriceModalKt
import com.eltatec.app.ui.community.CommunityFuelPriceModalKt
import com.eltatec.app.ui.community.CommunityReportModal
import com.eltatec.app.ui.community.FuelStationPanel
import com.eltatec.app.ui.community.WrongSpeedLimitModalKt
import com.eltatec.app.ui.theme.TextPrimary
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.ComposerImpl
import unnamed.createPoiStateForItem
import unnamed.createPoiStateWithPayload
import unnamed.createReportWithPayload
import unnamed.submitMapErrorReport
import unnamed.submitPoiStateWithPayload

/**
 * The community on the main screen: the report button and its modals (family, item, then the
 * map-error or price sub-form), the "still here / gone" vote on an approached report, and the
 * station panel of a fuel or charging station ahead.
 */
@Composable
internal fun BoxScope.CommunityLayer(state: GpsRenderState, driverAid: DriverAidSetup?) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember has no keys, so the repository is looked up once while the layer stays in
    // composition.
    val repo = remember { CommunityRepository.get(ctx) }
    // Both engines keep their state only as long as this layer stays composed; a fresh composition
    // starts them empty.
    val proximity = remember { CommunityProximityEngine() }
    val stations = remember { FuelStationProximityEngine() }
    // Collected as state, so switching the setting recomposes the layer and shows or hides the
    // button.
    val communityEnabled by AppSettings.communityEnabledFlow.collectAsState()
    var showReport by remember { mutableStateOf(false) }
    // Where the report button was pressed: the report lands there, however long the modals take.
    val reportCaptureLatLon = remember { mutableStateOf<Pair<Double, Double>?>(null) }
    // Holds the id of a map-error sub-form to show. Only "wrong_speed_limit" is handled by this
    // layer.
    val pendingMapErrorSubForm = remember { mutableStateOf<String?>(null) }
    // Holds the POI type whose price form is open; null means no form.
    val pendingPriceForm = remember { mutableStateOf<PoiStateType?>(null) }
    // rememberUpdatedState lets the long-running fix collector read the latest highway flag
    // without restarting the effect each time the flag changes.
    val onHighway by rememberUpdatedState(state.isHighway)

    // The engines follow the repository's active reports and stations, and each GPS fix.
    LaunchedEffect(driverAid) {
        // With no GPS source the effect returns at once. It restarts, cancelling its collectors,
        // only when driverAid changes.
        val gps = driverAid?.gps ?: return@LaunchedEffect
        // The two child launches run inside the effect's scope next to the fix collection, so all
        // three stop together.
        launch { repo.activeReportsFlow.collect(proximity::onActiveReports) }
        launch { repo.activePoisFlow.collect(stations::onActivePois) }
        gps.fix.collect { fix ->
            fix ?: return@collect
            // Every fix goes to both engines, reports first and then stations.
            proximity.onFix(fix.lat, fix.lon, fix.speedKmh, fix.bearingDeg)
            stations.onFix(fix.lat, fix.lon, fix.speedKmh, fix.bearingDeg, onHighway)
        }
    }

    // Only the button depends on communityEnabled. Modals and panels below still render whenever
    // their state is set.
    if (communityEnabled) {
        // The modal opens only if a fix exists at the moment of the press. With no fix, the
        // capture is null and showReport stays false.
        IconButton(
            onClick = {
                reportCaptureLatLon.value = driverAid?.gps?.fix?.value?.let { it.lat to it.lon }
                showReport = reportCaptureLatLon.value != null
            },
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
        ) { Icon(Icons.Filled.Warning, AppSettings.label("comm_pick_family"), tint = TextPrimary) }
    }
    // This is recomputed on every recomposition, and the callbacks below capture these values. It
    // falls back to 0.0, 0.0 when nothing is captured.
    val (lat, lon) = reportCaptureLatLon.value ?: (0.0 to 0.0)
    // The report modal closes itself before routing the pick, so only one modal shows at a time.
    if (showReport) {
        CommunityReportModal(
            onPick = { item ->
                showReport = false
                when {
                    // This check comes before the map-family check, so a wrong speed limit report
                    // opens its own form rather than taking the generic map-error path.
                    item is CommunityCategoryItem.Report && item.type == ReportType.WRONG_SPEED_LIMIT ->
                        pendingMapErrorSubForm.value = "wrong_speed_limit"
                    // Map-family reports go to submitMapErrorReport, which receives the sub-form
                    // and capture states along with the position.
                    item is CommunityCategoryItem.Report && CommunityCategoriesKt.familyIdFor(item.type) == "map" ->
                        scope.launch { submitMapErrorReport(ctx, item.type, lat, lon, pendingMapErrorSubForm, reportCaptureLatLon) }
                    // Any other report is sent straight away at the captured position.
                    item is CommunityCategoryItem.Report -> scope.launch { reportItem(ctx, item, lat, lon) }
                    // Only the fuel and charging price POIs wait for a price form. Every other POI
                    // is created directly.
                    item is CommunityCategoryItem.Poi && item.type in setOf(PoiStateType.FUEL_PRICE, PoiStateType.CHARGING_PRICE) ->
                        pendingPriceForm.value = item.type
                    else -> scope.launch { createPoiStateForItem(ctx, item, lat, lon) }
                }
            },
            onDismiss = { showReport = false },
        )
    }
    // The form stays on screen as long as the sub-form state holds this id.
    if (pendingMapErrorSubForm.value == "wrong_speed_limit") {
        // Clearing both states closes the form and drops the capture.
        val done = { pendingMapErrorSubForm.value = null; reportCaptureLatLon.value = null }
        WrongSpeedLimitModalKt.WrongSpeedLimitModal(
            state.speedLimitKmh,
            unnamed.ErrorHandler { speed ->
                val payload = JSONObject().put("current_kmh", state.speedLimitKmh).put("proposed_kmh", speed).toString()
                scope.launch { createReportWithPayload(ctx, ReportType.WRONG_SPEED_LIMIT, lat, lon, payload) }
                // done runs right after the send is launched, not after it finishes, so the form
                // closes at once.
                done()
            },
            unnamed.Thunk { done() },
            ComposerImpl.of(currentComposer), 0,
        )
    }
    // PriceForm draws nothing unless a price type is pending.
    PriceForm(pendingPriceForm, reportCaptureLatLon, lat, lon)

    // The pending approach comes from the report engine as state, so a new pending report
    // recomposes the layer.
    val approach by proximity.pending.collectAsState()
    approach?.let { pending ->
        val item = categoryItemFor(pending.type) ?: return@let
        // Each button acknowledges at once, while its vote runs on its own coroutine. Dismissing
        // acknowledges without voting.
        CommunityApproachModal(
            report = item,
            distanceM = pending.distanceM,
            onStillHere = { scope.launch { upvoteApproach(repo, pending) }; proximity.acknowledge() },
            onGone = { scope.launch { downvoteApproach(repo, pending) }; proximity.acknowledge() },
            onDismiss = { proximity.acknowledge() },
        )
    }
    // The station panel follows the station engine's pending value, and its close callback
    // acknowledges it.
    val station by stations.pending.collectAsState()
    station?.let { FuelStationPanel(it, isSystemInDarkTheme()) { stations.acknowledge() } }
}

/** The fuel or charging price modal of a picked station item; the price is sent as a POI state. */
@Composable
private fun PriceForm(form: MutableState<PoiStateType?>, reportCaptureLatLon: MutableState<Pair<Double, Double>?>, lat: Double, lon: Double) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // close clears the form and the capture together, the same way the speed-limit form does.
    val close = { form.value = null; reportCaptureLatLon.value = null }
    // Only the two price types have forms; any other value draws nothing.
    when (form.value) {
        PoiStateType.FUEL_PRICE ->
            CommunityFuelPriceModalKt.CommunityFuelPriceModal(
                unnamed.i01 { kind, price ->
                    val payload = JSONObject().put("fuel", (kind as FuelKind).wireId).put("price", price).toString()
                    scope.launch { createPoiStateWithPayload(ctx, PoiStateType.FUEL_PRICE, lat, lon, payload) }
                    // The form closes right after the send is launched.
                    close()
                },
                unnamed.sz0 { close() },
                ComposerImpl.of(currentComposer), 0,
            )
        PoiStateType.CHARGING_PRICE ->
            CommunityChargingPriceModalKt.CommunityChargingPriceModal(
                unnamed.i01 { network, price ->
                    val payload = JSONObject().put("network", network).put("price_kwh", price).toString()
                    // The charging price goes through submitPoiStateWithPayload, while the fuel
                    // price uses createPoiStateWithPayload.
                    scope.launch { submitPoiStateWithPayload(ctx, PoiStateType.CHARGING_PRICE, lat, lon, payload) }
                    close()
                },
                unnamed.sz0 { close() },
                ComposerImpl.of(currentComposer), 0,
            )
        else -> {}
    }
}
