/*
 * Runs the phone side of the app. It builds the engine and the background helpers, and it starts
 * the driver-aid components either at once or when onboarding calls back. It then shows onboarding
 * or the main content. The main content switches between the settings screen and the GPS screen,
 * and it can show an update dialog and a resume-trip dialog. The demo toggle chooses between the
 * plain demo and a navigation simulation, and restoreLiveData puts the real readings back into the
 * engine after either one. driverAid is the shared state: it stays null until it is set up and is
 * dropped again in onDestroy, and every user checks it for null.
 */
package com.eltatec.app

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import com.eltatec.app.carapp.CarRegistry
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.DriverAidSetup
import com.eltatec.app.data.Heartbeat
import com.eltatec.app.data.LightSensorManager
import com.eltatec.app.data.NavSimulator
import com.eltatec.app.data.OsrmRouter
import com.eltatec.app.data.RoadContextCollector
import com.eltatec.app.data.UpdateChecker
import com.eltatec.app.data.UpdateDownloader
import com.eltatec.app.data.WeatherStateCollector
import com.eltatec.app.data.runSimulation
import com.eltatec.app.data.setupDriverAid
import com.eltatec.app.engine.DemoSimulator
import com.eltatec.app.engine.EltaTecManager
import com.eltatec.app.ui.components.UpdateAvailableDialogKt
import com.eltatec.app.ui.screens.GpsScreen
import com.eltatec.app.ui.screens.OnboardingScreenKt
import com.eltatec.app.ui.screens.SettingsScreen
import com.eltatec.app.ui.theme.EltaTecTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.ClickAction
import unnamed.ComposerImpl
import unnamed.sz0

/**
 * The launcher activity: onboarding on a first start, then the main GPS screen. The driving
 * components start once onboarding is completed and stop with the activity.
 */
class MainActivity : ComponentActivity() {
    /**
     * Created with the activity and handed to CarRegistry in onCreate, so the car screen reads the
     * same state the phone screen shows.
     */
    val engine = EltaTecManager()
    /**
     * Null until startDriverAid runs and again after onDestroy. Callers return early or fall back
     * to defaults when it is null.
     */
    var driverAid: DriverAidSetup? = null
        private set
    lateinit var heartbeat: Heartbeat
        private set
    lateinit var updateChecker: UpdateChecker
        private set
    private val updateDownloader by lazy { UpdateDownloader(this) }

    /**
     * With no replay and a buffer of 4, tryEmit succeeds while a running collector lags by up to 4
     * intents. An intent emitted while nothing collects is dropped.
     */
    private val intents = MutableSharedFlow<Intent>(extraBufferCapacity = 4)
    /** Intents delivered to the running activity (widget, notifications). */
    val newIntentEvents: Flow<Intent> = intents

    /** The onboarding's permissions page tells why location is needed; the GPS starts once it is granted. */
    private val locationPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { driverAid?.gps?.ensureRunning() }

    /**
     * Lazy, so the light sensor is only built once the theme code first touches it.
     */
    private val lightSensor by lazy { LightSensorManager(this) }
    private val demo by lazy { DemoSimulator(engine, lifecycleScope, RestoreLiveDataAction(this)) }
    /** Set while the navigation simulator drives the active route (runSimulation). */
    private val navSimulating = MutableStateFlow(false)
    /**
     * Held so that a second demo tap can cancel the running navigation simulation.
     */
    private var navSimulation: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit helpers are assigned before setContent, because MainContent reads
        // updateChecker on its first composition.
        heartbeat = Heartbeat(this)
        updateChecker = UpdateChecker(this)
        lifecycleScope.launch { updateChecker.maybeCheck() }
        // The car screen follows the engine that this activity runs.
        CarRegistry.INSTANCE.manager = engine
        // onDestroy replaces this callback with an empty one, so AppSettings no longer holds a
        // lambda that captures the destroyed activity.
        AppSettings.onTelemetryOptInChanged = { lifecycleScope.launch { HeartbeatForcePing(this@MainActivity)(this) } }
        lifecycleScope.launch { KeepScreenOnFlowLoop(this@MainActivity)(this) }
        lifecycleScope.launch { heartbeat.pingIfDue() }
        // On a first start this is skipped, and the onboarding callback below calls startDriverAid
        // instead.
        if (AppSettings.onboardingCompleted) startDriverAid()
        // Merges the plain demo's running flag with navSimulating, so the screen gets a single
        // flag covering both kinds of simulated drive.
        val demoRunning = combine(demo.isRunningFlow, navSimulating) { a, b -> DemoRunningCombiner()(a, b) }
        setContent {
            // The AUTO theme mode follows the ambient light while it is chosen.
            val themeMode by AppSettings.themeModeFlow.collectAsState()
            // Keyed on themeMode: each change disposes the previous effect, which stops the
            // sensor, and starts it again only when the new mode is AUTO.
            DisposableEffect(themeMode) {
                if (themeMode == AppSettings.ThemeMode.AUTO) lightSensor.start()
                onDispose { lightSensor.stop() }
            }
            // The dark flag is taken from the sensor's flow and re-read on each recomposition of
            // this block.
            EltaTecTheme(darkTheme = lightSensor.isDark().collectAsState().value as Boolean) {
                // remember keeps the flag across recompositions; only the onboarding callback
                // flips it to true.
                var onboarded by remember { mutableStateOf(AppSettings.onboardingCompleted) }
                if (!onboarded) {
                    // The onboarding marks itself completed before it calls back.
                    OnboardingScreenKt.OnboardingScreen(sz0 {
                        // Driver aid is set up before the flag flips, so the recomposition that
                        // first shows MainContent already finds driverAid non-null.
                        startDriverAid()
                        onboarded = true
                    }, ComposerImpl.of(currentComposer), 0)
                } else {
                    // false is the value used until the combined flow emits.
                    MainContent(demoRunning.collectAsState(false).value)
                }
            }
        }
    }

    @Composable
    private fun MainContent(demoRunning: Boolean) {
        // The launch intent's OPEN_HISTORY extra is read once, at first composition. Later intents
        // reach the flag through NewIntentEventsLoop.
        val showHistory = remember { mutableStateOf(intent?.getBooleanExtra(OPEN_HISTORY, false) == true) }
        val showSettings = remember { mutableStateOf(false) }
        // Keyed on Unit, so one collector runs for as long as MainContent stays composed,
        // including while the settings screen is shown.
        LaunchedEffect(Unit) { NewIntentEventsLoop(this@MainActivity, showHistory)(this) }
        val update by updateChecker.availableUpdate.collectAsState()
        // The dialog stays up while an update is available and closes when its action clears the
        // checker.
        update?.let {
            UpdateAvailableDialogKt.UpdateAvailableDialog(it, updateDownloader, ClickAction { updateChecker.clear() }, ComposerImpl.of(currentComposer), 0)
        }
        // The settings screen replaces everything else; the return below skips the GPS screen and
        // the resume dialog.
        if (showSettings.value) {
            // driverAid is re-read on every call. Without it, clearing reports 0, the tile count
            // is null and the size is 0.
            val cache = { driverAid?.roadProvider?.cache }
            SettingsScreen(
                onBack = {
                    showSettings.value = false
                    // Back on the main screen, the render state takes again the settings that it holds (the SOS button).
                    driverAid?.let { aid -> lifecycleScope.launch { RoadContextCollector(aid.roadProvider, engine).emit(aid.roadProvider.context.value) } }
                },
                onClearCache = { cache()?.clearAll() ?: 0 },
                onCacheTileCount = { cache()?.allLocalTileIds()?.size },
                onCacheSize = ClickAction { cache()?.diskUsageBytes() ?: 0L },
                onShareCache = { onProgress -> BulkUploadLoop(this)(onProgress) },
                updateChecker = updateChecker,
            )
            return
        }
        GpsScreen(
            engine = engine,
            driverAid = driverAid,
            showHistory = showHistory,
            demoRunning = demoRunning,
            // With a route to follow, the demo drives it in the navigation simulator.
            onDemoToggle = {
                when {
                    // Checked in order. A running demo is stopped first, then a running navigation
                    // simulation is cancelled. Only when neither runs does a destination with
                    // non-empty route steps start navigation. For example, a destination with no
                    // steps yet starts the plain demo.
                    demo.isRunning -> demo.stop()
                    navSimulating.value -> navSimulation?.cancel()
                    AppSettings.hasActiveDestination() && OsrmRouter.stepsFlow.value.isNotEmpty() -> simulateNavigation()
                    else -> demo.start()
                }
            },
            showSettings = showSettings,
        )
        // A local copy, so the null check below holds for the lambdas that capture it.
        val aid = driverAid
        // Read once, at first composition. Each dialog action sets it to null, so the dialog
        // closes at the tap, before its coroutine runs.
        var pending by remember { mutableStateOf(aid?.pendingUnfinishedTrip) }
        val trip = pending
        if (aid != null && trip != null) {
            val scope = rememberCoroutineScope()
            // The trip's points are fetched only when the resume or finalize action runs.
            val points = { aid.tripDb.getPoints(trip.id) }
            // The three actions launch in a scope tied to this composition, so their work is
            // cancelled if MainContent leaves the composition.
            MainActivityKt.ResumeTripDialog(
                trip,
                ClickAction { pending = null; scope.launch { ResumeUnfinishedTripLoop(aid, trip, points())() } },
                ClickAction { pending = null; scope.launch { FinalizeUnfinishedTripLoop(aid, trip, points())() } },
                ClickAction { pending = null; scope.launch { DiscardUnfinishedTripLoop(aid, trip)() } },
                ComposerImpl.of(currentComposer), 0,
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see this one, not the launch intent.
        setIntent(intent)
        // Passes the intent to the running collector, which can open the history view.
        intents.tryEmit(intent)
    }

    /** Puts the live readings back in the engine once a simulated drive has overwritten them. */
    fun restoreLiveData() {
        // Does nothing before driver aid exists. A missing speed is reported to the engine as 0.
        val aid = driverAid ?: return
        engine.onSpeedUpdate(aid.gps.speedKmh.value ?: 0f)
        engine.onFlowUpdate(aid.gps.fix.value)
        engine.onTripKmUpdate(aid.tripRecorder.currentTripKm.value)
        // Road context is emitted before weather, in a single coroutine.
        lifecycleScope.launch {
            RoadContextCollector(aid.roadProvider, engine).emit(aid.roadProvider.context.value)
            WeatherStateCollector(engine, aid.roadProvider).emit(aid.weatherProvider.weather.value)
        }
    }

    private fun simulateNavigation() {
        // Without a sound manager, nothing is started and the flag stays false.
        val sound = driverAid?.soundManager ?: return
        // Set before the launch, so a tap that comes before the coroutine starts already takes the
        // cancel branch.
        navSimulating.value = true
        navSimulation = lifecycleScope.launch {
            // The steps are a snapshot taken at start. The Fixture defaults are 50 km/h and one
            // fix per second. The callback clears the flag and puts the live readings back.
            runSimulation(OsrmRouter.stepsFlow.value, NavSimulator.Fixture(), engine, sound) {
                navSimulating.value = false
                restoreLiveData()
            }
        }
    }

    private fun startDriverAid() {
        // Setup happens at most once per activity. The permission request is sent on every call,
        // and its result makes sure the GPS is running.
        if (driverAid == null) driverAid = setupDriverAid(this, lifecycleScope, engine)
        locationPermission.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    override fun onDestroy() {
        // Detached first, then driver aid is shut down and dropped, before the superclass call.
        AppSettings.onTelemetryOptInChanged = {}
        driverAid?.shutdown()
        driverAid = null
        super.onDestroy()
    }

    companion object {
        /**
         * The extra that makes the main content open with the trip history shown.
         */
        const val OPEN_HISTORY = "com.eltatec.app.OPEN_HISTORY"
    }
}
