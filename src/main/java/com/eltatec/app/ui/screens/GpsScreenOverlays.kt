package com.eltatec.app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.DriverAidSetup
import com.eltatec.app.data.DrivingModeManager
import com.eltatec.app.data.TripState
import com.eltatec.app.data.ai.AiKeyStore
import com.eltatec.app.engine.GpsRenderState
import com.eltatec.app.ui.components.LivePredictionBar
import com.eltatec.app.ui.components.buildEventsFromState
import com.eltatec.app.ui.components.PendingTripStart
import com.eltatec.app.ui.components.SosDialogKt
import com.eltatec.app.ui.components.SportLockOverlay
import com.eltatec.app.ui.components.TripStartToast
import com.eltatec.app.ui.theme.TextPrimary
import kotlinx.coroutines.launch
import unnamed.ClickAction
import unnamed.ComposerImpl
import unnamed.sz0

/**
 * What the main screen hosts over its gauge: the prediction bar, the SOS button and its numbers, the
 * toast of a route just started, the rest alert once the engine has counted the
 * driving time, an unlocked achievement and a passed milestone; and do-not-disturb while driving.
 */
@Composable
fun BoxScope.MainScreenOverlays(state: GpsRenderState, driverAid: DriverAidSetup?) {
    val predictionBar by AppSettings.predictionBarEnabledFlow.collectAsState()
    if (predictionBar && driverAid != null) {
        val road = driverAid.roadProvider
        val ctx = LocalContext.current
        val scope = rememberCoroutineScope()
        val briefPending = remember { mutableStateOf(false) }
        // The ✨ brief of the road ahead: with the assistant and its feature on and a key.
        val brief = AppSettings.aiAssistantEnabled && AppSettings.aiFeaturePredictionBrief && AiKeyStore.INSTANCE.hasAnyKey(ctx)
        Box(Modifier.align(Alignment.BottomCenter).padding(bottom = 88.dp)) {
            LivePredictionBar(road.context, road.nearby, upcomingEvents = road.horizonEvents, isBriefLoading = briefPending.value,
                onBriefClick = if (!brief) null else {
                    {
                        briefPending.value = true
                        val events = road.horizonEvents.value.ifEmpty { buildEventsFromState(road.context.value, road.nearby.value) }
                        scope.launch { requestTimelineAi(ctx, aiPredictionBriefPrompt(events), briefPending) }
                    }
                })
        }
    }
    var showSos by remember { mutableStateOf(false) }
    if (state.sosButtonVisible) {
        // Over the assistant's quick and mic buttons (bottom left), and clear of the station panel.
        Box(Modifier.align(Alignment.BottomStart).padding(start = 16.dp, bottom = 128.dp)) {
            SosDialogKt.BottomSosButton(ClickAction { showSos = true }, null, ComposerImpl.of(currentComposer), 0, 2)
        }
    }
    if (showSos) {
        val junction = state.nextJunction
        SosDialogKt.SosNumbersDialog(
            state.latitude, state.longitude, state.roadName, state.currentDestinations.firstOrNull(), junction?.ref ?: junction?.name,
            junction?.distanceM, state.tollOperator, state.countryCode, ClickAction { showSos = false }, ComposerImpl.of(currentComposer), 0,
        )
    }
    RouteStartToast()
    DrivingMode(driverAid)
    // The rest alert shows once for each alert the engine raises, until it is dismissed.
    val restSince = state.restAlertActiveSinceMs
    if (restSince != null && restSince != restDismissed) {
        RestAlertModalKt.RestAlertModal(sz0 { restDismissed = restSince }, ComposerImpl.of(currentComposer), 0)
    }
    driverAid?.achievementManager?.let { achievements ->
        val unlocked by achievements.recentUnlock.collectAsState()
        val milestone by achievements.pendingMilestone.collectAsState()
        unlocked?.let { BadgeUnlockOverlay(it) { achievements.clearRecentUnlock() } }
        milestone?.let { MilestoneOverlay(it.percent) { achievements.clearPendingMilestone() } }
    }
}

/** The rest alert last dismissed, kept outside the composition: the main screen leaves it while Settings shows. */
private var restDismissed by mutableStateOf<Long?>(null)

/** In sport mode, the lock button; a locked screen takes no touch until its lock is long-pressed. */
@Composable
internal fun BoxScope.SportLock() {
    val vehicle by AppSettings.vehicleTypeFlow.collectAsState()
    var locked by remember { mutableStateOf(false) }
    if (!AppSettings.isSport(vehicle) || !AppSettings.sportLockButtonEnabled) return
    if (locked) {
        SportLockOverlay { locked = false }
    } else {
        // Over the community's report button (bottom right).
        IconButton(onClick = { locked = true }, modifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 72.dp)) {
            Icon(Icons.Filled.Lock, AppSettings.label("sport_lock"), Modifier.size(28.dp), tint = TextPrimary)
        }
    }
}

/** The toast of a route just set (distance and time), not of one restored at start. */
@Composable
private fun RouteStartToast() {
    val routeAt by AppSettings.routeCacheFlow.collectAsState()
    val shownFrom = remember { routeAt }
    var dismissedAt by remember { mutableStateOf(0L) }
    val km = AppSettings.activeDestinationRouteKm
    val pending = if (routeAt != shownFrom && routeAt != dismissedAt && km != null) {
        PendingTripStart(AppSettings.destinationLabel, km.toDouble(), (AppSettings.activeDestinationRouteDurationS ?: 0) / 60, shownAtMs = routeAt)
    } else null
    TripStartToast(pending, onDismiss = { dismissedAt = routeAt })
}

/**
 * Driving mode: do-not-disturb while it is on (with auto, only while a trip runs); without the
 * permission the system page that grants it opens. Leaving the screen gives the user's filter back.
 */
@Composable
private fun DrivingMode(driverAid: DriverAidSetup?) {
    val context = LocalContext.current
    val enabled by AppSettings.drivingModeEnabledFlow.collectAsState()
    val auto by AppSettings.drivingModeAutoFlow.collectAsState()
    val trip = driverAid?.tripRecorder?.tripState?.collectAsState()?.value
    val active = enabled && (!auto || (trip != null && trip != TripState.IDLE))
    DisposableEffect(active) {
        val manager = DrivingModeManager.INSTANCE
        if (active && !manager.activate(context) && !manager.hasPermission(context)) manager.openPermissionSettings(context)
        DrivingModeDisposable(context)
    }
}
