/*
 * Draws the main driving screen from the engine's render-state flow and the optional driver-aid
 * setup: a gauge, trip buttons, overlays and a navigation drawer. Boolean states held with
 * remember decide which full-screen view replaces the screen and which dialogs sit on top of it.
 * The drawer entries, the trip buttons and the corner icon set those flags. TripActions picks
 * between starting, ending and marking a business trip from the trip state and the business flag.
 * When it asks for a client, it leaves a pending trip id and the dialog flag, and ClientDialog
 * then reads both. The helpers at the end turn the static lambdas of
 * ComposableSingletons$GpsScreenKt into composable content that the Material calls accept.
 */
package com.eltatec.app.ui.screens

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.eltatec.app.R
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.CountrySpeedLimitsKt
import com.eltatec.app.data.DriverAidSetup
import com.eltatec.app.data.OsrmRouter
import com.eltatec.app.data.RoadContextProvider
import com.eltatec.app.data.RoundTripRouter
import com.eltatec.app.data.WearLoopBroadcaster
import com.eltatec.app.data.media.MediaPlaybackController
import com.eltatec.app.data.SpeedLimitProfile
import com.eltatec.app.data.TripDatabase
import com.eltatec.app.data.TripState
import com.eltatec.app.engine.EltaTecManager
import com.eltatec.app.engine.GpsRenderState
import com.eltatec.app.ui.components.LoopRouteWizard
import com.eltatec.app.ui.components.VehicleEnergyChipKt
import com.eltatec.app.ui.theme.Accent
import com.eltatec.app.ui.theme.BgDark
import com.eltatec.app.ui.theme.ErrRed
import com.eltatec.app.ui.theme.TextMuted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ClickAction
import unnamed.ComposableFunction2
import unnamed.ComposableFunction3
import unnamed.ComposerImpl
import unnamed.Modifier2
import unnamed.saveTripBusinessName
import unnamed.sz0
import unnamed.updateMaxSession

/** The drawer entries that open a screen, in their order. */
private enum class DrawerEntry { DESTINATION, HISTORY, STATS, ACHIEVEMENTS, NEARBY, INFO, SETTINGS }

/**
 * The main driving screen: the gauge that the settings select, fed from the engine's render
 * state, the trip buttons, and a drawer that opens the other screens.
 */
@Composable
fun GpsScreen(
    engine: EltaTecManager,
    driverAid: DriverAidSetup?,
    showHistory: MutableState<Boolean>,
    demoRunning: Boolean,
    onDemoToggle: () -> Unit,
    showSettings: MutableState<Boolean> = mutableStateOf(false),
) {
    // collectAsState recomposes the whole screen on each emission of the engine's state, so every
    // read of state below sees the latest value.
    val state by engine.state.collectAsState()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    var showBusinessActivate by remember { mutableStateOf(false) }
    // These stay whole MutableState objects, not delegated vars, because TripActions and
    // ClientDialog receive them and write through them.
    val showClientDialog = remember { mutableStateOf(false) }
    val pendingBusinessTripId = remember { mutableStateOf<Long?>(null) }
    // Kept as a MutableState holder so that updateMaxSession can write into it.
    val maxSession = remember { mutableStateOf(0f) }
    val showLegend = remember { mutableStateOf(false) }
    var showNearby by remember { mutableStateOf(false) }
    var showDestination by remember { mutableStateOf(false) }
    var showLoopWizard by remember { mutableStateOf(false) }
    // The effect is keyed on the speed, so it restarts each time the speed value changes; a
    // repeated identical speed does not run it again.
    LaunchedEffect(state.speedKmh) { updateMaxSession(state.speedKmh, maxSession) }
    var showStats by remember { mutableStateOf(false) }
    var showAchievements by remember { mutableStateOf(false) }
    var showInfo by remember { mutableStateOf(false) }
    // The history and the statistics replace the main screen while they are open.
    if (showHistory.value) return TripHistoryScreen(TripDatabase.get(LocalContext.current)) { showHistory.value = false }
    // Needs the driver-aid setup, because the achievement manager comes from it.
    if (showAchievements && driverAid != null) return AchievementScreen(driverAid.achievementManager) { showAchievements = false }
    // The nearby view gets the POIs currently held in the render state; its close action only
    // clears the flag.
    if (showNearby) return NearbyPoiScreenKt.NearbyPoiScreen(state.nearbyPois, sz0 { showNearby = false }, ComposerImpl.of(currentComposer), 0)
    if (showInfo) return InfoScreenKt.InfoScreen(ClickAction { showInfo = false }, ComposerImpl.of(currentComposer), 0)
    if (showStats) return TripStatsScreen(TripDatabase.get(LocalContext.current), sz0 { showStats = false }, ComposerImpl.of(currentComposer), 0)

    // Enabled only while the drawer is open, so back closes the drawer first and is left to other
    // handlers once it is closed. The close helper is started in the remembered scope so that it
    // can run as a coroutine.
    BackHandler(enabled = drawerState.isOpen) { scope.launch { closeDrawer10(drawerState) } }
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            GpsDrawer(
                drawerState,
                // The history entry asks for the trip history, as the widget's intent does; each
                // entry's screen joins the screen once it is in the build.
                onEntry = { entry ->
                    if (entry == DrawerEntry.HISTORY) showHistory.value = true
                    if (entry == DrawerEntry.NEARBY) showNearby = true
                    if (entry == DrawerEntry.DESTINATION) showDestination = true
                    if (entry == DrawerEntry.STATS) showStats = true
                    if (entry == DrawerEntry.ACHIEVEMENTS) showAchievements = true
                    if (entry == DrawerEntry.SETTINGS) showSettings.value = true
                    if (entry == DrawerEntry.INFO) showInfo = true
                },
                onBusiness = {
                    if (AppSettings.businessModeEnabled) AppSettings.setBusinessModeEnabled(false)
                    else showBusinessActivate = true
                },
                onDemo = onDemoToggle,
            )
        },
    ) {
        // A Box draws its children in order, each over the ones before, which is why SportLock
        // comes last.
        Box(Modifier.fillMaxSize().background(BgDark)) {
            Column(
                Modifier.fillMaxSize().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // Without a driver-aid setup the gauge gets no road provider.
                SpeedGauge(state, driverAid?.roadProvider)
                // The limit sign is shown only while a limit is known.
                state.speedLimitKmh?.let { SpeedLimitSignKt.SpeedLimitSign(it, false, state.isRaining, null, ComposerImpl.of(currentComposer), 0, 8) }
                GaugeRoadInfo(state.roadName, state.locality, state.countryCode)
                state.roadAlert?.let { RoadAlertBanner(it) }
                TollCost(state)
            }
            // The menu button opens the drawer through a coroutine in the screen's scope, the same
            // way the back handler closes it.
            IconButton(
                onClick = { scope.launch { openDrawerFromMenu(drawerState) } },
                modifier = Modifier.padding(8.dp),
                content = singletons.`getLambda$1958466056$app`().asContent(),
            )
            // The trip buttons sit in a header row under the menu button.
            Box(Modifier.fillMaxWidth().padding(top = 56.dp).height(72.dp)) {
                // TripActions draws nothing when no trip recorder is available.
                TripActions(driverAid, pendingBusinessTripId, showClientDialog)
            }
            WeatherOnScreen(state)
            AiOnScreen(state)
            // The declared vehicle's energy level and range (nothing until a vehicle is declared), beside the quick button.
            VehicleEnergyChipKt.VehicleEnergyChip(Modifier2.of(Modifier.align(Alignment.BottomStart).padding(start = 72.dp, bottom = 16.dp)), ComposerImpl.of(currentComposer), 0, 0)
            MiniMusicPlayer(Modifier.align(Alignment.BottomCenter).padding(bottom = 72.dp))
            // The demo banner stays 24dp above the music line, at 96dp against 72dp. Tapping it
            // calls the same toggle as the drawer's demo entry.
            if (demoRunning) {
                Box(Modifier.align(Alignment.BottomCenter).padding(bottom = 96.dp).clickable(onClick = onDemoToggle)) {
                    singletons.`getLambda$_282808121$app`().Content()
                }
            }
            // Tapping the data-status icon only raises showLegend; the legend dialog is composed
            // after the drawer.
            DataStatusAndCountry(state, driverAid) { showLegend.value = true }
            TollRoadPanel(state)
            MainScreenOverlays(state, driverAid)
            // The header row starts at 56dp and is 72dp high, so it ends at 128dp; starting the
            // guidance at 136dp leaves an 8dp gap under it.
            NavGuidance(state, Modifier.align(Alignment.TopCenter).padding(top = 136.dp))
            CommunityLayer(state, driverAid)
            // Loops are for the sport vehicles (bicycle, on foot); the button stands over the sport lock.
            // The title is read out here: a lambda that captures nothing would go into Kotlin's own
            // ComposableSingletons$GpsScreenKt, which the first commit's Java one replaces.
            val loopTitle = AppSettings.label("loop_wizard_title")
            // The vehicle type is collected here, so switching to or from a sport vehicle shows or
            // hides the loop button without other changes.
            if (AppSettings.isSport(AppSettings.vehicleTypeFlow.collectAsState().value)) {
                TextButton(onClick = { showLoopWizard = true }, modifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 128.dp)) {
                    Text(loopTitle)
                }
            }
            // Last, so that its veil lies over every button of the screen.
            SportLock()
        }
    }
    // Both answers hide the dialog, but only a confirmation switches business mode on; a dismissal
    // counts as false.
    if (showBusinessActivate) BusinessActivateDialog { activate ->
        if (activate) AppSettings.setBusinessModeEnabled(true)
        showBusinessActivate = false
    }
    // Opened by TripActions, which also sets the pending trip id that the dialog acts on.
    if (showClientDialog.value) ClientDialog(driverAid, scope, pendingBusinessTripId, showClientDialog)
    if (showLegend.value) {
        GpsScreenDialogsKt.IconLegendDialog(unnamed.Callback { showLegend.value = false }, ComposerImpl.of(currentComposer), 0)
    }
    // The last fix is read during composition; the loop wizard opens only while a fix exists and
    // starts from its coordinates.
    val fix = driverAid?.gps?.fix?.value
    if (showLoopWizard && fix != null) {
        // The context is read here because a composition local can only be read inside
        // composition, not inside the wizard's result callback.
        val context = LocalContext.current
        // When a loop is chosen, the wizard closes first, then the loop becomes the active round
        // trip and is pushed to the watch.
        LoopRouteWizard(fix.lat, fix.lon, { showLoopWizard = false }) { loop ->
            showLoopWizard = false
            RoundTripRouter.activate(loop)
            WearLoopBroadcaster.push(context, loop)
        }
    }
    // A destination or a stop set: the route goes from the last fix.
    if (showDestination) DestinationFlowDialog({ showDestination = false }) {
        // The route call runs on the IO dispatcher, away from the main thread; with no driver-aid
        // setup or no fix, the callback does nothing.
        driverAid?.gps?.fix?.value?.let { fix -> scope.launch(Dispatchers.IO) { OsrmRouter.call(fix.lat, fix.lon) } }
    }
}

/**
 * Asks for the client of the trip that raised the business flag: a confirmed name is saved on it,
 * "mark as personal" clears its business mark.
 */
@Composable
private fun ClientDialog(
    driverAid: DriverAidSetup?,
    scope: CoroutineScope,
    pendingBusinessTripId: MutableState<Long?>,
    showClientDialog: MutableState<Boolean>,
) {
    // Both may be null without a driver-aid setup; the save and clear helpers receive them as they
    // are.
    val recorder = driverAid?.tripRecorder
    val db = driverAid?.tripDb
    // remember has no keys, so the list is built once each time the dialog enters composition.
    // Trips with no client are dropped, and duplicates keep their first place: clients X, null, Y,
    // X give [X, Y].
    val recentClients = remember { db?.allTrips().orEmpty().mapNotNull { it.clientName }.distinct() }
    GpsScreenDialogsKt.BusinessClientDialog(
        "", recentClients,
        unnamed.Callback { showClientDialog.value = false },
        unnamed.ValueCallback { name ->
            showClientDialog.value = false
            // The name is trimmed before saving, so "  X " is stored as "X". The pending trip id
            // is read when the name is confirmed, not when the dialog opened.
            scope.launch { saveTripBusinessName(recorder, (name as String).trim(), pendingBusinessTripId.value, db) }
        },
        unnamed.Callback {
            showClientDialog.value = false
            scope.launch {
                // The trip's business mark is cleared before the business flag goes off, in one
                // coroutine, so the two steps keep this order.
                clearCurrentTrip(recorder, pendingBusinessTripId.value, db)
                AppSettings.setBusinessTripActive(false)
            }
        },
        ComposerImpl.of(currentComposer), 0,
    )
}

/** The trip buttons: start or stop a trip, and mark it as a business trip or not. */
@Composable
private fun BoxScope.TripActions(
    driverAid: DriverAidSetup?,
    pendingBusinessTripId: MutableState<Long?>,
    showClientDialog: MutableState<Boolean>,
) {
    // Without a driver-aid setup or a recorder, nothing is drawn, and the row holds no buttons.
    val recorder = driverAid?.tripRecorder ?: return
    val scope = rememberCoroutineScope()
    val tripState by recorder.tripState.collectAsState()
    val business by AppSettings.businessTripActiveFlow.collectAsState()
    // Every trip state other than IDLE counts as a running trip.
    val active = tripState != TripState.IDLE
    TieActionRow(
        isBusinessTrip = business,
        isTripActive = active,
        onBusinessClick = {
            scope.launch {
                // The tie button works in three cases. With no trip, it starts a business trip and
                // sets the flag. During a business trip, it unmarks the trip and clears the flag.
                // During a personal trip, it sets the flag and marks the trip, and the returned id
                // then opens the client dialog. The active and business values are those of the
                // last recomposition.
                when {
                    !active -> { startBusinessTrip(recorder); AppSettings.setBusinessTripActive(true) }
                    business -> {
                        // The id that markCurrentTripBusiness(null) returns is the trip that
                        // clearCurrentTrip then clears in the database.
                        clearCurrentTrip(recorder, recorder.markCurrentTripBusiness(null), driverAid.tripDb)
                        AppSettings.setBusinessTripActive(false)
                    }
                    else -> {
                        AppSettings.setBusinessTripActive(true)
                        setTripBusinessTarget(recorder.markCurrentTripBusiness(null), pendingBusinessTripId, showClientDialog)
                    }
                }
            }
        },
        onTripClick = {
            scope.launch {
                // The trip button starts a trip when none runs. It ends a business trip by
                // clearing the flag first and then ending it through the path that may ask for the
                // client; it ends any other trip plainly.
                when {
                    !active -> startTrip(recorder)
                    business -> {
                        AppSettings.setBusinessTripActive(false)
                        endTripAsBusiness(recorder, driverAid.tripDb, pendingBusinessTripId, showClientDialog)
                    }
                    else -> endTrip(recorder)
                }
            }
        },
    )
}

/** The gauge that the settings select (GpsScreenGauges.kt), with the extras and sport instruments under it. */
@Composable
private fun SpeedGauge(state: GpsRenderState, road: RoadContextProvider?) {
    val vehicle by AppSettings.vehicleTypeFlow.collectAsState()
    val gaugeMode by AppSettings.gaugeModeFlow.collectAsState()
    val limit = state.speedLimitKmh
    // Red only when the speed is strictly above a known limit: 51 against 50 is red, 50 against 50
    // stays Accent, and no limit always gives Accent.
    val color = if (limit != null && state.speedKmh > limit) ErrRed else Accent
    // The gauge mode is on when either the user's setting or the vehicle's effective mode gives
    // true.
    MainGauge(state, color, gaugeMode || AppSettings.effectiveGaugeMode(vehicle), AppSettings.themeIdForVehicle(vehicle), road)
    SpeedExtras(state)
    if (AppSettings.isSport(vehicle)) SportInstruments(state)
}

/** The mini music player: what the followed media session plays, while the settings' media player is on. */
@Composable
private fun MiniMusicPlayer(modifier: Modifier) {
    // The line is hidden while the media-player setting is off or no snapshot exists.
    val playing = MediaPlaybackController.snapshot.collectAsState().value
    if (!AppSettings.mediaPlayerEnabled || playing == null) return
    // A missing title shows as "—" and a missing artist is dropped. So a paused item with neither
    // reads "⏸ —", and a playing one with both reads "▶ title · artist".
    Text((if (playing.isPlaying) "▶ " else "⏸ ") + listOfNotNull(playing.title ?: "—", playing.artist).joinToString(" · "),
        modifier, color = TextMuted, maxLines = 1)
}

/**
 * The drawer's sheet: one item per DrawerEntry in declaration order, then the business-mode toggle
 * and the demo toggle. Each item starts closing the drawer and calls its callback at once, without
 * waiting for the close to finish.
 */
@Composable
private fun GpsDrawer(
    drawerState: DrawerState,
    onEntry: (DrawerEntry) -> Unit,
    onBusiness: () -> Unit,
    onDemo: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    ModalDrawerSheet {
        // The entries follow the enum's order, so reordering DrawerEntry reorders the drawer.
        DrawerEntry.entries.forEach { entry ->
            val (title, icon) = drawerContent(entry)
            NavigationDrawerItem(
                label = title.asContent(),
                icon = icon.asContent(),
                selected = false,
                onClick = { scope.launch { closeDrawer2a(drawerState) }; onEntry(entry) },
            )
        }
        // The labels and the tie painter are resolved once per composition of the sheet, outside
        // the item lambdas.
        val businessLabel = AppSettings.label("business_trip_toggle")
        val demoLabel = AppSettings.label("demo_mode")
        val tie = painterResource(R.drawable.ic_tie)
        NavigationDrawerItem(
            label = { Text(businessLabel) },
            icon = { Icon(tie, null, Modifier.size(24.dp)) },
            selected = false,
            onClick = { scope.launch { closeDrawer3(drawerState) }; onBusiness() },
        )
        NavigationDrawerItem(
            label = { Text(demoLabel) },
            icon = singletons.`getLambda$_2117945851$app`().asContent(),
            selected = false,
            onClick = { scope.launch { closeDrawer4(drawerState) }; onDemo() },
        )
    }
}

/** Asks before business mode is switched on. */
@Composable
private fun BusinessActivateDialog(onResult: (Boolean) -> Unit) {
    // Tapping outside the dialog reports false, the same as the dismiss button.
    AlertDialog(
        onDismissRequest = { onResult(false) },
        title = singletons.`getLambda$740095733$app`().asContent(),
        text = singletons.`getLambda$966344438$app`().asContent(),
        confirmButton = { TextButton(onClick = { onResult(true) }, content = singletons.`getLambda$2077987438$app`().asRowContent()) },
        dismissButton = { TextButton(onClick = { onResult(false) }, content = singletons.`getLambda$_1764482448$app`().asRowContent()) },
    )
}

// ── The decompiled pieces of this screen, called as Kotlin calls them ───────────────────────

private val singletons get() = `ComposableSingletons$GpsScreenKt`.INSTANCE

/** The title and icon of each drawer entry, from the screen's static lambdas. */
private fun drawerContent(entry: DrawerEntry): Pair<ComposableFunction2, ComposableFunction2> = with(singletons) {
    // The when covers every DrawerEntry, so adding an entry without a branch here fails to
    // compile.
    when (entry) {
        DrawerEntry.DESTINATION -> `getLambda$_788694788$app`() to `getLambda$1165310584$app`()
        DrawerEntry.HISTORY -> `getLambda$136722177$app`() to `getLambda$493309309$app`()
        DrawerEntry.STATS -> `getLambda$1141560170$app`() to `getLambda$224410342$app`()
        DrawerEntry.ACHIEVEMENTS -> `getLambda$_1369582427$app`() to `getLambda$_471128287$app`()
        DrawerEntry.NEARBY -> `getLambda$_1102109334$app`() to `getLambda$_2019259162$app`()
        DrawerEntry.INFO -> `getLambda$_1468269116$app`() to `getLambda$_569814976$app`()
        DrawerEntry.SETTINGS -> `getLambda$_1566955805$app`() to `getLambda$_668501665$app`()
    }
}

/**
 * Invokes a static lambda in the current composition, passing 0 as its changed flags.
 */
@Composable
private fun ComposableFunction2.Content() {
    invoke(currentComposer, 0)
}

/**
 * The static lambdas as the composable content they hold, so that the compiler makes no
 * ComposableSingletons of this file beside the decompiled one.
 */
@Suppress("UNCHECKED_CAST")
private fun ComposableFunction2.asContent() = this as @Composable () -> Unit

/** A row's content that calls the lambda (a cast would fail: the holder is a Function2 first). */
private fun ComposableFunction3.asRowContent(): @Composable RowScope.() -> Unit = { invoke(this, currentComposer, 0) }

/**
 * Adapts the screen's callbacks and its BoxScope to the row's call, passing whether the device is
 * in landscape.
 */
@Composable
private fun BoxScope.TieActionRow(isBusinessTrip: Boolean, isTripActive: Boolean, onBusinessClick: () -> Unit, onTripClick: () -> Unit) {
    // Read from LocalConfiguration, so rotating the device recomposes the row with the new value.
    val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    TieActionRowKt.`TieActionRow_YlGCr2M`(
        unnamed.BoxScope.of(this), isBusinessTrip, isTripActive, 56f, 0f, landscape,
        unnamed.Function0 { onBusinessClick() }, unnamed.Function0 { onTripClick() }, ComposerImpl.of(currentComposer), 0,
    )
}

/**
 * The road data's status in the corner (a tap opens the icon legend), and the limits of a country
 * just entered over the screen.
 */
@Composable
private fun BoxScope.DataStatusAndCountry(state: GpsRenderState, driverAid: DriverAidSetup?, onLegend: () -> Unit) {
    // The status icon appears only with a driver-aid setup, because its status flow comes from the
    // road provider.
    driverAid?.let { aid ->
        val dataStatus by aid.roadProvider.dataStatus.collectAsState()
        Box(Modifier.align(Alignment.TopEnd).padding(16.dp)) { DataStatusIcon(dataStatus, onClick = onLegend) }
    }
    var countryOverlay by remember { mutableStateOf<Pair<String, SpeedLimitProfile>?>(null) }
    val lastCountry = remember { mutableStateOf<String?>(null) }
    // Keyed on the country: going from none to FR only records FR. Going from FR to BE, with a
    // known profile, shows the overlay. A null country returns early and keeps the last one, so
    // BE, then null, then BE shows nothing.
    LaunchedEffect(state.country) {
        val country = state.country ?: return@LaunchedEffect
        val limits = CountrySpeedLimitsKt.findSpeedProfile(country, state.countryCode)
        if (lastCountry.value != null && country != lastCountry.value && limits != null) countryOverlay = country to limits
        lastCountry.value = country
    }
    // Dismissing the overlay clears it, and it stays hidden until the next change of country.
    countryOverlay?.let { (country, limits) -> CountrySpeedOverlay(country, limits) { countryOverlay = null } }
}
