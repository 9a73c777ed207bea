/*
 * Builds the settings screen as a small state machine with two remembered values: the open
 * category and the open page. A page other than the watch install replaces the whole screen, while
 * a category shows its custom rows and then the shared switch and figure rows from the toggles and
 * figures tables. The back key and the top bar's arrow both step back in the same order: page
 * first, then category, then leaving the screen. The tile-cache callbacks and the update checker
 * come in from the caller and are passed down unchanged to the Data and Advanced categories.
 * Picking a language rebuilds everything under a key, so every label is read again.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.MainActivity
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.OfflinePackManager
import com.eltatec.app.data.OsmOverpassClient
import com.eltatec.app.data.UpdateChecker
import com.eltatec.app.data.WearableConnection
import com.eltatec.app.data.adb.NsdAdbDiscovery
import com.eltatec.app.data.adb.WearAdbInstaller
import com.eltatec.app.data.community.FuelKind
import com.eltatec.app.ui.components.DigitAnimation
import com.eltatec.app.ui.components.DigitStyle
import com.eltatec.app.ui.components.DigitalThemeKt
import com.eltatec.app.ui.components.GAUGE_THEMES
import com.eltatec.app.ui.components.LanguagePickerDialogKt
import com.eltatec.app.ui.components.TranslationSuggestModal
import com.eltatec.app.ui.components.VehicleEnergyCardKt
import com.eltatec.app.ui.theme.Accent
import com.eltatec.app.ui.theme.BgDark
import com.eltatec.app.ui.theme.TextMuted
import com.eltatec.app.ui.theme.TextPrimary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import unnamed.Action
import unnamed.Callback
import unnamed.ClickAction
import unnamed.ComposableContent
import unnamed.ComposerImpl
import unnamed.Modifier2
import unnamed.ScopedComposableContent

/**
 * The pages that other screens join to the settings: each opens from a row of its category
 * (offline packs and the OSM outbox under Data, the vehicle picker under Vehicle, the AI settings
 * under Privacy, the watch install under Watch). A page whose screen is not in the build yet has
 * its row, and SettingsScreen's `when` below shows nothing for it.
 */
enum class SettingsPage { OFFLINE_PACKS, OSM_OUTBOX, VEHICLE_PICKER, AI_SETTINGS, WATCH_INSTALL, ENERGY_STATS }

/**
 * The settings, opened from the drawer: the list of categories, then the switches and values of
 * the one picked. The tile cache's count, size, clear and share come from the activity, which
 * holds the road provider's cache.
 */
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onClearCache: () -> Int,
    onCacheTileCount: () -> Any?,
    onCacheSize: ClickAction,
    onShareCache: suspend ((Int, Int) -> Unit) -> OsmOverpassClient.BulkUploadStats,
    updateChecker: UpdateChecker,
) {
    // A null category means the list of categories is shown instead of one category's content.
    var category by remember { mutableStateOf<SettingsCategory?>(null) }
    // A set page takes precedence over the category. The category keeps its value underneath, so
    // closing the page returns to the category it was opened from.
    var page by remember { mutableStateOf<SettingsPage?>(null) }
    // A new language composes the screen anew, so that every label is read again.
    var language by remember { mutableStateOf(AppSettings.language) }
    // Each press undoes one level. For example, with the offline packs open from Data, the first
    // back closes the page, the second returns to the list, and only the third calls onBack.
    val back = { if (page != null) page = null else if (category != null) category = null else onBack() }
    // While this screen is composed, the system back is always routed through back, so it never
    // skips past an open page or category.
    BackHandler(onBack = back)
    // When language changes, everything under the key is discarded and composed again, including
    // the rows' remembered values, which then read their settings afresh. Category and page live
    // outside the key, so the user stays where they were.
    key(language) { when (page) {
        // Each page's own back only clears page, which returns the user to the category behind it
        // rather than leaving the settings.
        SettingsPage.OSM_OUTBOX -> OsmReportManageScreen(onBack = { page = null })
        SettingsPage.OFFLINE_PACKS -> OfflinePacks(onBack = { page = null })
        SettingsPage.AI_SETTINGS -> AiSettingsScreen(onBack = { page = null })
        SettingsPage.VEHICLE_PICKER -> VehiclePages(onBack = { page = null })
        SettingsPage.ENERGY_STATS -> EnergyStatsScreenKt.EnergyStatsScreen(unnamed.sz0 { page = null }, ComposerImpl.of(currentComposer), 0)
        // The watch install is a dialog over the category it opens from.
        null, SettingsPage.WATCH_INSTALL -> Column(Modifier.fillMaxSize().background(BgDark)) {
            Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                // The arrow calls the same back lambda as the system key, so both behave the same
                // way.
                IconButton(onClick = back, content = singletons.`getLambda$855283758$app`().asContent())
                // The title is the open category's label, or the general settings label while the
                // list is shown.
                Text(AppSettings.label(category?.labelKey ?: "settings"), color = TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            }
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // The delegated var is copied into a local val so that it can be smart-cast to
                // non-null in the else branch.
                val shown = category
                if (shown == null) {
                    // Tapping a category row sets category, which shows that category's content on
                    // the next composition.
                    SettingsCategory.entries.forEach { CategoryRow(it) { category = it } }
                } else {
                    // The last argument receives a picked language; storing it in language
                    // triggers the keyed rebuild above.
                    CategoryContent(shown, { page = it }, onClearCache, onCacheTileCount, onCacheSize, onShareCache, updateChecker) { language = it }
                }
            }
            // The watch install is drawn as a dialog over the still-visible category content,
            // because category keeps its value while page is set.
            if (page == SettingsPage.WATCH_INSTALL) WatchInstallDialog(onDismiss = { page = null })
        }
    } }
}

/** The offline packs, with the running engine's fix for "around me" (none before the first fix). */
@Composable
private fun OfflinePacks(onBack: () -> Unit) {
    val context = LocalContext.current
    // The manager is created once for this page's stay in the composition and is not recreated on
    // each recomposition.
    val manager = remember { OfflinePackManager(context) }
    // The engine is read only when the context is the main activity; otherwise there is no engine,
    // and the packs screen gets no position.
    val engine = (context as? MainActivity)?.engine
    // A state with no valid fix time is dropped, so the coordinates passed on are null until the
    // first fix. Collecting the whole state makes this page recompose on every engine update.
    val fix = engine?.state?.collectAsState()?.value?.takeIf { it.lastValidFixAtMs != null }
    OfflinePacksScreenKt.OfflinePacksScreen(manager, fix?.latitude, fix?.longitude, ClickAction { onBack() },
        ComposerImpl.of(currentComposer), 0)
}

/** The vehicle picker, and the submit form that its "my model is not listed" opens on the brand. */
@Composable
private fun VehiclePages(onBack: () -> Unit) {
    // Holds the brand's slug and name picked from "not listed"; while it is null, the picker is
    // shown.
    var submitBrand by remember { mutableStateOf<Pair<String, String>?>(null) }
    val brand = submitBrand
    Column(Modifier.fillMaxSize().background(BgDark)) {
        // Picking a brand switches to the submit form. The form's back clears the brand, which
        // returns to the picker rather than to the settings. Submitting does nothing here, so the
        // form stays open until back is pressed.
        if (brand == null) VehiclePickerScreen(onBack, onBrandPicked = { slug, name -> submitBrand = slug to name })
        else VehicleSubmitScreen(brand.first, brand.second, onBack = { submitBrand = null }, onSubmitted = {})
    }
}

/** A category of the list: its name, its help line and a chevron. */
@Composable
private fun CategoryRow(category: SettingsCategory, onClick: () -> Unit) {
    // The whole row is clickable, not just the text.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(AppSettings.label(category.labelKey), color = TextPrimary, fontSize = 16.sp)
            Text(AppSettings.label(category.helpKey), color = TextMuted, fontSize = 12.sp)
        }
        singletons.`getLambda$2116622378$app`().Content()
    }
}

/** A setting that is on or off: its label key, how it is read and how it is set (and kept). */
internal class Toggle(val labelKey: String, val read: () -> Boolean, val write: (Boolean) -> Unit)

/** The switches of each category, as its help line names them. */
internal fun toggles(category: SettingsCategory): List<Toggle> = with(AppSettings) {
    /**
     * This when is an expression over the enum with no else branch, so a new category must be
     * added here before the code compiles. The order of each list is the order of the switches on
     * screen.
     */
    when (category) {
        // General has no switches; its rows are the language, units, theme and translation rows
        // drawn in CategoryContent.
        SettingsCategory.GENERAL -> emptyList()
        SettingsCategory.DISPLAY -> listOf(
            Toggle("settings_gauge_mode", { gaugeMode }, ::setGaugeMode),
            Toggle("settings_keep_screen_on", { keepScreenOn }, ::setKeepScreenOn),
            Toggle("settings_show_weather", { showWeather }, ::setShowWeather),
            Toggle("settings_show_average_speed", { showAverageSpeed }, ::setShowAverageSpeed),
            Toggle("settings_prediction_bar", { predictionBarEnabled }, ::setPredictionBarEnabled),
            Toggle("settings_bird_eye", { birdEyeMode }, ::setBirdEyeMode),
            Toggle("settings_voice_trigger", { voiceTriggerEnabled }, ::setVoiceTriggerEnabled),
            Toggle("settings_sos_button", { sosButtonEnabled }, ::setSosButtonEnabled),
            Toggle("settings_sport_lock_button", { sportLockButtonEnabled }, ::setSportLockButtonEnabled),
            Toggle("settings_media_player", { mediaPlayerEnabled }, ::setMediaPlayerEnabled),
            Toggle("settings_bar_speed_camera", { barShowSpeedCamera }, ::setBarShowSpeedCamera),
            Toggle("settings_bar_control_zone", { barShowControlZone }, ::setBarShowControlZone),
            Toggle("settings_bar_community", { barShowCommunityHazard }, ::setBarShowCommunityHazard),
            Toggle("settings_bar_dangerous_curve", { barShowDangerousCurve }, ::setBarShowDangerousCurve),
            Toggle("settings_bar_weather", { barShowWeather }, ::setBarShowWeather),
            Toggle("settings_bar_school", { barShowSchool }, ::setBarShowSchool),
            Toggle("settings_bar_junction", { barShowMotorwayJunction }, ::setBarShowMotorwayJunction),
            Toggle("settings_bar_toll", { barShowToll }, ::setBarShowToll),
            Toggle("settings_bar_other_poi", { barShowOtherPoi }, ::setBarShowOtherPoi),
        )
        SettingsCategory.SOUND -> listOf(
            Toggle("settings_sound_overspeed", { soundOverspeedEnabled }, ::setSoundOverspeedEnabled),
            Toggle("settings_sound_danger", { soundDangerEnabled }, ::setSoundDangerEnabled),
            Toggle("settings_alert_voice", { alertVoiceEnabled }, ::setAlertVoiceEnabled),
            Toggle("settings_duck_music", { duckMusicOnAlerts }, ::setDuckMusicOnAlerts),
            Toggle("settings_toll_sound", { tollProximitySoundEnabled }, ::setTollProximitySoundEnabled),
        )
        SettingsCategory.ALERTS -> listOf(
            Toggle("alert_overspeed", { overspeedAlertsEnabled }, ::setOverspeedAlertsEnabled),
            Toggle("settings_speed_limit", { speedLimitEnabled }, ::setSpeedLimitEnabled),
            Toggle("alert_speed_camera", { cameraAlertsEnabled }, ::setCameraAlertsEnabled),
            Toggle("alert_dangerous_curve", { curveAlertsEnabled }, ::setCurveAlertsEnabled),
            Toggle("alert_stop_sign", { stopSignAlertsEnabled }, ::setStopSignAlertsEnabled),
            Toggle("alert_traffic_signal", { trafficSignalAlertsEnabled }, ::setTrafficSignalAlertsEnabled),
            Toggle("alert_height_limit", { heightLimitAlertsEnabled }, ::setHeightLimitAlertsEnabled),
            Toggle("alert_weight_limit", { weightLimitAlertsEnabled }, ::setWeightLimitAlertsEnabled),
            Toggle("alert_ice_risk", { iceRiskAlertsEnabled }, ::setIceRiskAlertsEnabled),
            Toggle("alert_school", { schoolAlertsEnabled }, ::setSchoolAlertsEnabled),
            Toggle("alert_rest", { restAlertEnabled }, ::setRestAlertEnabled),
            Toggle("rain_speed_limit", { rainSpeedLimitEnabled }, ::setRainSpeedLimitEnabled),
            Toggle("alert_level_crossing", { levelCrossingAlertsEnabled }, ::setLevelCrossingAlertsEnabled),
            Toggle("alert_toll_ahead", { tollAlertsEnabled }, ::setTollAlertsEnabled),
            Toggle("settings_os_alert_notifications", { osAlertNotificationsEnabled }, ::setOsAlertNotificationsEnabled),
        )
        SettingsCategory.NAVIGATION -> listOf(
            Toggle("settings_nav_voice", { navVoiceEnabled }, ::setNavVoiceEnabled),
            Toggle("settings_nav_instructions", { showNavInstructions }, ::setShowNavInstructions),
            Toggle("settings_map_matching", { useHmmMapMatching }, ::setUseHmmMapMatching),
        )
        SettingsCategory.TRIPS -> listOf(
            Toggle("settings_record_trips", { recordTrips }, ::setRecordTrips),
            Toggle("settings_auto_start_trip", { autoStartTripEnabled }, ::setAutoStartTripEnabled),
            Toggle("business_trip_toggle", { businessModeEnabled }, ::setBusinessModeEnabled),
        )
        SettingsCategory.VEHICLE -> listOf(
            Toggle("settings_electric_vehicle", { isElectricVehicle }, ::setElectricVehicle),
            Toggle("settings_official_prices", { officialPricesEnabled }, ::setOfficialPricesEnabled),
            Toggle("settings_station_info", { showStationInfo }, ::setShowStationInfo),
        )
        // Watch has no switches; its content is the install buttons and the cards drawn in
        // CategoryContent.
        SettingsCategory.WATCH -> emptyList()
        SettingsCategory.DATA -> listOf(
            Toggle("offline_wifi_only", { offlineDownloadWifiOnly }, ::setOfflineDownloadWifiOnly),
            Toggle("settings_offline_mode", { offlineMode }, ::setOfflineMode),
        )
        SettingsCategory.PRIVACY -> listOf(
            Toggle("onboarding_optin_stats", { shareUsageStats }, ::setShareUsageStats),
            Toggle("settings_osm_contribution", { osmContributionEnabled }, ::setOsmContributionEnabled),
        )
        SettingsCategory.ADVANCED -> listOf(
            Toggle("settings_auto_update_check", { autoUpdateCheckEnabled }, ::setAutoUpdateCheckEnabled),
            Toggle("settings_eco_mode", { ecoModeEnabled }, ::setEcoModeEnabled),
        )
    }
}

/** A setting that is a figure: its label key (which names its bounds), how it is read and how it is set (the setter bounds it). */
internal class Figure(val labelKey: String, val read: () -> Number, val write: (Float) -> Unit)

/** The figures of each category, typed in under its switches. */
internal fun figures(category: SettingsCategory): List<Figure> = with(AppSettings) {
    /**
     * Unlike toggles, this when has an else branch, so any category not listed simply shows no
     * figure fields.
     */
    when (category) {
        // The zoom setter takes the typed Float as it is, without rounding.
        SettingsCategory.DISPLAY -> listOf(Figure("settings_bird_eye_zoom", { birdEyeZoom }, ::setBirdEyeZoom))
        SettingsCategory.SOUND -> listOf(Figure("settings_alert_voice_rate", { alertVoiceRate }, ::setAlertVoiceRate))
        SettingsCategory.ALERTS -> listOf(
            Figure("settings_alert_lead_time", { alertLeadTimeSeconds }) { setAlertLeadTimeSeconds(it.roundToInt()) },
            Figure("settings_overspeed_red", { overspeedRedThresholdKmh }) { setOverspeedRedThresholdKmh(it.roundToInt()) },
        )
        SettingsCategory.TRIPS -> listOf(Figure("settings_auto_start_threshold", { autoStartTripThresholdKmh }) { setAutoStartTripThresholdKmh(it.roundToInt()) })
        SettingsCategory.DATA -> listOf(Figure("settings_cache_size_limit", { cacheSizeLimitMb }) { setCacheSizeLimitMb(it.roundToInt()) })
        else -> emptyList()
    }
}

/** A switch with its label; a tap anywhere on the row flips it. */
@Composable
internal fun SwitchRow(labelKey: String, initial: Boolean, onChange: (Boolean) -> Unit) {
    // The state is keyed by labelKey, so a row reused at the same position for another setting
    // starts from that setting's value. The initial value is read only once, so a change made
    // elsewhere is not shown until the row is recreated.
    var on by remember(labelKey) { mutableStateOf(initial) }
    // toggleable on the whole row flips the local state first and then passes the new value to
    // onChange, which stores the setting.
    Row(
        Modifier.fillMaxWidth().toggleable(on) { on = it; onChange(it) }.padding(16.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(AppSettings.label(labelKey), Modifier.weight(1f), color = TextPrimary)
        // With onCheckedChange set to null, the switch only displays the state, so a tap on it is
        // handled once by the row and not twice.
        Switch(checked = on, onCheckedChange = null)
    }
}

/** A row that opens something: its label, an optional value, a chevron. */
@Composable
private fun LinkRow(label: String, value: String? = null, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = TextPrimary)
        // The value text is left out entirely when value is null.
        if (value != null) Text(value, color = TextMuted, fontSize = 13.sp)
        singletons.`getLambda$_1898132376$app`().Content()
    }
}

/** A value typed in: its label, the value shown first, and what each change sets (and keeps). */
@Composable
private fun FieldRow(labelKey: String, initial: String, onChange: (String) -> Unit) {
    // Keyed by labelKey and read only once, like SwitchRow. The field keeps whatever was typed,
    // even text that the caller could not use.
    var text by remember(labelKey) { mutableStateOf(initial) }
    // onChange is called on every keystroke, so partial input such as "1." or an empty field also
    // reaches the caller, which has to parse or ignore it.
    OutlinedTextField(text, { text = it; onChange(it) }, Modifier.fillMaxWidth().padding(16.dp, 8.dp),
        label = { Text(AppSettings.label(labelKey)) }, singleLine = true)
}

/** One choice among a few, as chips. */
@Composable
private fun <T> ChoiceRow(labelKey: String, choices: List<T>, initial: T, text: (T) -> String, onPick: (T) -> Unit) {
    // The chip shown as selected comes from this local state, not from the setting, so it updates
    // at once when a chip is tapped.
    var picked by remember(labelKey) { mutableStateOf(initial) }
    Column(Modifier.padding(16.dp, 8.dp)) {
        Text(AppSettings.label(labelKey), color = TextPrimary)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip is selected when its choice equals the picked one; with duplicate choices,
            // each of them would show as selected.
            choices.forEach { choice ->
                FilterChip(selected = choice == picked, onClick = { picked = choice; onPick(choice) }, label = { Text(text(choice)) })
            }
        }
    }
}

/**
 * Draws one category in a fixed order: first the category's own rows from the when below, then its
 * switches, then, for Display only, the gauge looks, and last its figure fields. The open callback
 * sets the page in SettingsScreen, and onLanguage reaches its language key.
 */
@Composable
private fun ColumnScope.CategoryContent(
    category: SettingsCategory,
    open: (SettingsPage) -> Unit,
    onClearCache: () -> Int,
    onCacheTileCount: () -> Any?,
    onCacheSize: ClickAction,
    onShareCache: suspend ((Int, Int) -> Unit) -> OsmOverpassClient.BulkUploadStats,
    updateChecker: UpdateChecker,
    onLanguage: (AppSettings.Language) -> Unit,
) {
    val context = LocalContext.current
    // Display, Sound, Alerts and Trips fall to else here and show only their switches and figures.
    when (category) {
        SettingsCategory.GENERAL -> {
            LanguageRow(onLanguage)
            // Any unit system other than METRIC gets the imperial label.
            ChoiceRow("settings_units", AppSettings.UnitSystem.entries, AppSettings.unitSystem,
                { AppSettings.label(if (it == AppSettings.UnitSystem.METRIC) "settings_units_metric" else "settings_units_imperial") },
                AppSettings::setUnitSystem)
            // The label key is built from the enum name in lower case, so a mode named X reads the
            // key "settings_theme_x".
            ChoiceRow("settings_theme", AppSettings.ThemeMode.entries, AppSettings.themeMode,
                { AppSettings.label("settings_theme_" + it.name.lowercase()) }, AppSettings::setThemeMode)
            TranslationRow()
        }
        SettingsCategory.NAVIGATION -> {
            // Each triple holds the chip's label content, the exclusion's current value read now,
            // and its setter.
            val exclusions = listOf(
                Triple(singletons.`getLambda$_513290820$app`(), AppSettings.routeExcludeMotorway, AppSettings::setRouteExcludeMotorway),
                Triple(singletons.`getLambda$331860403$app`(), AppSettings.routeExcludeToll, AppSettings::setRouteExcludeToll),
                Triple(singletons.`getLambda$1712744052$app`(), AppSettings.routeExcludeFerry, AppSettings::setRouteExcludeFerry),
            )
            Row(Modifier.padding(16.dp, 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each chip keeps its own remembered flag. Because the list always has the same
                // three items in the same order, each remembered slot stays with the same
                // exclusion. A tap flips the flag and then writes it.
                exclusions.forEach { (label, initial, write) ->
                    var on by remember { mutableStateOf(initial) }
                    FilterChip(selected = on, onClick = { on = !on; write(on) }, label = label.asContent())
                }
            }
            ClearDestinationsRow()
        }
        SettingsCategory.VEHICLE -> {
            // Type labels use the key "vehicle_" plus the lower-case enum name.
            ChoiceRow("settings_vehicle_type", AppSettings.VehicleType.entries, AppSettings.vehicleType,
                { AppSettings.label("vehicle_" + it.name.lowercase()) }, AppSettings::setVehicleType)
            VehicleHeightField()
            // The energy card: its buttons open the energy statistics and the vehicle picker.
            VehicleEnergyCardKt.VehicleEnergyCard(Modifier2.of(Modifier.padding(16.dp)), unnamed.Callback { open(SettingsPage.ENERGY_STATS) },
                unnamed.Callback { open(SettingsPage.VEHICLE_PICKER) }, ComposerImpl.of(currentComposer), 0, 0)
            singletons.`getLambda$1768996039$app`().Content(this)
            PreferredFuels()
            // The toll rates are stored as the raw typed text on each keystroke, and nothing
            // checks here that the text is valid JSON.
            FieldRow("settings_custom_toll_rates", AppSettings.customTollRatesJson, AppSettings::setCustomTollRatesJson)
        }
        SettingsCategory.WATCH -> {
            // A watch that Play services pairs takes the app over the Data Layer; else it installs over Wi-Fi.
            val watch by produceState<WearableConnection.State?>(null) { value = probeWearable(context) }
            val scope = rememberCoroutineScope()
            // watch is null until the probe returns, so a tap made before then opens the Wi-Fi
            // install page. Only a state that reports a paired watch takes the push path.
            TextButton(onClick = {
                if (watch?.isWatchPaired == true) scope.launch { WearableConnection.pushCompanionToWatch(context) } else open(SettingsPage.WATCH_INSTALL)
            }, Modifier.padding(8.dp, 0.dp), content = singletons.`getLambda$356749437$app`().asRowContent())
            FirstWatchInstall(context)
            Card(Modifier.fillMaxWidth().padding(16.dp, 8.dp), content = singletons.`getLambda$_1678540365$app`().asColumnContent())
            Card(Modifier.fillMaxWidth().padding(16.dp, 8.dp), content = singletons.`getLambda$576963444$app`().asColumnContent())
        }
        SettingsCategory.DATA -> {
            LinkRow(AppSettings.label("offline_packs_title")) { open(SettingsPage.OFFLINE_PACKS) }
            LinkRow(AppSettings.label("osm_manage_title")) { open(SettingsPage.OSM_OUTBOX) }
            CommunityRow(context)
            // The four cache callbacks come unchanged from the SettingsScreen caller.
            TileCache(onClearCache, onCacheTileCount, onCacheSize, onShareCache)
        }
        SettingsCategory.PRIVACY -> LinkRow(AppSettings.label("ai_settings_title")) { open(SettingsPage.AI_SETTINGS) }
        SettingsCategory.ADVANCED -> UpdateCheckRow(updateChecker)
        else -> Unit
    }
    // Each switch reads its setting once when the row is first composed, and its setter then
    // stores every flip.
    toggles(category).forEach { SwitchRow(it.labelKey, it.read(), it.write) }
    // The gauge looks are placed between Display's switches and its figure fields.
    if (category == SettingsCategory.DISPLAY) GaugeLooks()
    // The field shows the current value as toString gives it, such as "12" or "1.5". A comma is
    // taken as a decimal point, so "1,5" writes 1.5. Text that does not parse, such as "" or
    // "1.2", writes nothing, so the stored value stays as it was.
    figures(category).forEach { figure -> FieldRow(figure.labelKey, figure.read().toString()) { it.replace(',', '.').toFloatOrNull()?.let(figure.write) } }
}

/** The gauge's theme (one of its colours or styles; the bicycle's and the pedestrian's are their own) and the digital display's looks. */
@Composable
private fun GaugeLooks() {
    // All entries equal to "bicycle" or "pedestrian" are removed from the theme ids, and
    // GAUGE_STYLES is appended after the rest, so styles appear after the colour themes.
    ChoiceRow("settings_gauge_theme", GAUGE_THEMES.map { it.id } - setOf("bicycle", "pedestrian") + GAUGE_STYLES,
        AppSettings.gaugeTheme, { AppSettings.label("gauge_theme_$it") }, AppSettings::setGaugeTheme)
    // Each id becomes a label key by prefix, such as "digital_theme_" followed by the id; the two
    // lists below do the same with their own prefixes.
    ChoiceRow("settings_digital_theme", DigitalThemeKt.getDIGITAL_THEMES().map { it.id }, AppSettings.digitalTheme,
        { AppSettings.label("digital_theme_$it") }, AppSettings::setDigitalTheme)
    ChoiceRow("settings_digit_style", DigitStyle.values().map { it.id }, AppSettings.digitStyle,
        { AppSettings.label("digit_style_$it") }, AppSettings::setDigitStyle)
    ChoiceRow("settings_digit_animation", DigitAnimation.values().map { it.id }, AppSettings.digitAnimation,
        { AppSettings.label("digit_anim_$it") }, AppSettings::setDigitAnimation)
}

/** The fuels whose prices the stations' alerts give. */
@Composable
private fun PreferredFuels() {
    // The chosen fuels are read once and then kept here, so the chips show each change at once.
    var fuels by remember { mutableStateOf(AppSettings.preferredFuels) }
    Column(Modifier.padding(16.dp, 8.dp)) {
        Text(AppSettings.label("settings_preferred_fuels"), color = TextPrimary)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // There is one chip per fuel kind, and it is selected when that fuel's wire id is
            // among the chosen fuels.
            FuelKind.values().forEach { fuel ->
                val on = fuel.wireId in fuels
                // A tap removes the wire id if it was chosen and adds it if it was not, then
                // stores the whole collection at once. An id is added only while absent, so it is
                // never added twice.
                FilterChip(selected = on, onClick = { fuels = if (on) fuels - fuel.wireId else fuels + fuel.wireId; AppSettings.setPreferredFuels(fuels) },
                    label = { Text(AppSettings.label("fuel_" + fuel.name.lowercase())) })
            }
        }
    }
}

/** The community's switch: turning it off wipes what the community kept on this phone. */
@Composable
private fun CommunityRow(context: Context) {
    val scope = rememberCoroutineScope()
    // The switch's starting value is read from the setting when the row is first composed.
    SwitchRow("onboarding_optin_community", AppSettings.communityEnabled) { on ->
        AppSettings.setCommunityEnabled(on)
        // The setting is stored before the wipe starts. The wipe runs in this row's coroutine
        // scope, so it is cancelled if the row leaves the composition before it finishes.
        if (!on) scope.launch { wipeCommunityOnOptOut(context) }
    }
}

/** The map tiles kept on the phone: how many, how much room, clear them, share them. */
@Composable
private fun TileCache(
    onClearCache: () -> Int,
    onCacheTileCount: () -> Any?,
    onCacheSize: ClickAction,
    onShareCache: suspend ((Int, Int) -> Unit) -> OsmOverpassClient.BulkUploadStats,
) {
    val scope = rememberCoroutineScope()
    // A counter whose only job is to be a key: raising it reruns both the tile count and the size
    // below.
    val refresh = remember { mutableStateOf(0) }
    // The count is whatever the callback returns, shown through toString, and it reads 0 until the
    // first count arrives.
    val tileCount = remember { mutableStateOf<Any?>(null) }
    val cacheMessage = remember { mutableStateOf<String?>(null) }
    val shareProgress = remember { mutableStateOf<Pair<Int, Int>?>(null) }
    val shareState = remember { mutableStateOf<OsmOverpassClient.BulkUploadStats?>(null) }
    // Keyed on the refresh counter, so the count runs once on entry and again after each raise.
    LaunchedEffect(refresh.value) { countCachedTiles(tileCount, onCacheTileCount) }
    // The used size starts at 0 and is produced again whenever refresh changes.
    val usedMb by produceState(0L, refresh.value) { usedMbCollectLambda(this, onCacheSize) }
    val clear = AppSettings.label("settings_cache_clear")
    val share = AppSettings.label("settings_cache_share")
    Column(Modifier.padding(16.dp, 8.dp)) {
        // The label's %d takes the tile count and its %s the size. For example, 1200 tiles in 35
        // MB fill them with 1200 and 35.
        Text(AppSettings.label("settings_cache").replace("%d", (tileCount.value ?: 0).toString()).replace("%s", usedMb.toString()), color = TextPrimary)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Clearing runs on the IO dispatcher, off the main thread. It is handed the message
            // and refresh states along with the callback.
            TextButton(onClick = { scope.launch(Dispatchers.IO) { clearCacheAndNotify(onClearCache, cacheMessage, refresh) } }) {
                Text(clear, color = Accent)
            }
            // The button is disabled whenever a share progress is set.
            TextButton(onClick = { scope.launch { shareCache(onShareCache, shareProgress, shareState) } }, enabled = shareProgress.value == null) {
                Text(share, color = Accent)
            }
        }
        cacheMessage.value?.let { Text(it, color = TextMuted, fontSize = 12.sp) }
        // Progress is shown as done over total, for example "40 / 120".
        shareProgress.value?.let { (done, total) -> Text("$done / $total", color = TextMuted, fontSize = 12.sp) }
        shareState.value?.let {
            // In the shared label, %d takes the number uploaded and %s the total.
            Text(AppSettings.label("settings_cache_shared").replace("%d", it.uploaded.toString()).replace("%s", it.total.toString()), color = TextMuted, fontSize = 12.sp)
        }
    }
}

/** The labels' language, picked in the language picker and kept. */
@Composable
private fun LanguageRow(onPick: (AppSettings.Language) -> Unit) {
    var picking by remember { mutableStateOf(false) }
    // The row's value shows the language's enum name as it is, not a translated label.
    LinkRow(AppSettings.label("language"), AppSettings.language.name) { picking = true }
    if (picking) {
        // The order matters here: the picker closes, the language is stored, and then the parent's
        // key rebuild reads every label in it. The cast throws if the callback ever passes a value
        // that is not a Language.
        LanguagePickerDialogKt.LanguagePickerDialog(AppSettings.language, Callback {
            picking = false
            AppSettings.setLanguage(it as AppSettings.Language)
            onPick(it)
        }, ClickAction { picking = false }, ComposerImpl.of(currentComposer), 0)
    }
}

/** Opens the translation suggestion for the labels of the current language. */
@Composable
private fun TranslationRow() {
    var suggesting by remember { mutableStateOf(false) }
    LinkRow(AppSettings.label("settings_suggest_translation")) { suggesting = true }
    // The modal stays open until its own dismiss clears suggesting.
    if (suggesting) TranslationSuggestModal(onDismiss = { suggesting = false })
}

/** Checks for a newer version now; the update dialog shows when there is one. */
@Composable
private fun UpdateCheckRow(checker: UpdateChecker) {
    val scope = rememberCoroutineScope()
    // The latest message from the check is shown as the row's value, and it is empty until a check
    // has run.
    val message = remember { mutableStateOf<String?>(null) }
    LinkRow(AppSettings.label("settings_check_updates"), message.value) { scope.launch { runUpdateCheck(checker, message) } }
}

/** Clears the destination, the recent ones and the favourites, once confirmed. */
@Composable
private fun ClearDestinationsRow() {
    var asking by remember { mutableStateOf(false) }
    LinkRow(AppSettings.label("nav_aids_clear_destinations")) { asking = true }
    // The destinations are cleared only from the confirm button. Both the dismiss request and the
    // cancel button just close the dialog.
    if (asking) AlertDialog(
        onDismissRequest = { asking = false },
        title = singletons.`getLambda$1784769770$app`().asContent(),
        text = singletons.`getLambda$980354505$app`().asContent(),
        confirmButton = { TextButton(onClick = { AppSettings.clearAllDestinationData(); asking = false }, content = singletons.`getLambda$1341045585$app`().asRowContent()) },
        dismissButton = { TextButton(onClick = { asking = false }, content = singletons.`getLambda$_267784945$app`().asRowContent()) },
    )
}

/**
 * Installs the watch app over Wi-Fi on a watch whose wireless debugging the network announces, or
 * at an address typed in; the installer's progress, then its log, show below.
 */
@Composable
private fun WatchInstallDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Found endpoints are held in a map keyed by a string, so a service announced again replaces
    // its entry instead of being added twice.
    val found = remember { mutableStateMapOf<String, NsdAdbDiscovery.Discovered>() }
    // The key is the remembered map, which never changes, so discovery runs for the dialog's whole
    // stay and stops when the dialog leaves the composition.
    LaunchedEffect(found) { NsdAdbDiscovery.discover(context).collect(DiscoveredEmitter(found)) }
    // The last endpoint used is read once and fills in the host and port fields; both start empty
    // when nothing was saved.
    val saved = remember { WearAdbInstaller.savedEndpoint(context) }
    var host by remember { mutableStateOf(saved?.first ?: "") }
    var port by remember { mutableStateOf(saved?.second?.toString() ?: "") }
    // The bytes written and the bytes in total, filled in during an install; the progress bar
    // shows only once the total is above 0.
    val written = remember { mutableLongStateOf(0L) }
    val total = remember { mutableLongStateOf(0L) }
    var log by remember { mutableStateOf(WearAdbInstaller.recentLogs()) }
    // The endpoint is saved before the install starts, so the next opening offers it again even if
    // that install fails.
    val install = { endpoint: NsdAdbDiscovery.Discovered ->
        WearAdbInstaller.saveEndpoint(context, endpoint.host, endpoint.port)
        scope.launch {
            withContext(Dispatchers.IO) { wearInstallResultLambda(context, endpoint, written, total) }
            // The log is read again only after the install work on IO has returned.
            log = WearAdbInstaller.recentLogs()
        }
    }
    // The confirm button installs to the typed host, trimmed, which is also used as the service
    // name. The port is 5555 when its field is empty or not a number. The button is disabled while
    // the host is blank.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = singletons.`getLambda$_47895178$app`().asContent(),
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // Only connect endpoints can be tapped to install; pairing endpoints below are
                // listed as text only.
                found.values.filter { it.kind == NsdAdbDiscovery.Kind.CONNECT }.sortedWith(EndpointSortComparator1())
                    .forEach { LinkRow(it.serviceName, "${it.host}:${it.port}") { install(it) } }
                found.values.filter { it.kind == NsdAdbDiscovery.Kind.PAIRING }.sortedWith(EndpointSortComparator2())
                    .forEach { Text("${it.serviceName} ${it.host}:${it.port}", color = TextMuted, fontSize = 12.sp) }
                OutlinedTextField(host, { host = it }, placeholder = singletons.`getLambda$1665517740$app`().asContent(), singleLine = true)
                OutlinedTextField(port, { port = it }, placeholder = singletons.`getLambda$1725387093$app`().asContent(), singleLine = true)
                // The bar shows the written share of the total; for example, 3,000,000 of
                // 12,000,000 bytes draws 0.25.
                if (total.longValue > 0) LinearProgressIndicator({ written.longValue.toFloat() / total.longValue }, Modifier.fillMaxWidth().padding(top = 8.dp))
                log.forEach { Text(it, color = TextMuted, fontSize = 11.sp) }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                install(NsdAdbDiscovery.Discovered(NsdAdbDiscovery.Kind.CONNECT, host.trim(), port.toIntOrNull() ?: 5555, host.trim()))
            }, enabled = host.isNotBlank(), content = singletons.`getLambda$1166086860$app`().asRowContent())
        },
        dismissButton = { TextButton(onClick = onDismiss, content = singletons.`getLambda$585720731$app`().asRowContent()) },
    )
}

/**
 * The first install's one-time step from a PC, told in a dialog whose button mails it to the user
 * (the mail's subject and text are the dialog's own).
 */
@Composable
private fun FirstWatchInstall(context: Context) {
    var asking by remember { mutableStateOf(false) }
    TextButton(onClick = { asking = true }, Modifier.padding(8.dp, 0.dp), content = singletons.`getLambda$_829846306$app`().asRowContent())
    // The confirm button opens a chooser for a mailto intent with no recipient, carrying the
    // dialog's title and intro labels as subject and text, and closes the dialog.
    if (asking) AlertDialog(
        onDismissRequest = { asking = false },
        title = singletons.`getLambda$153982106$app`().asContent(),
        text = singletons.`getLambda$188806043$app`().asContent(),
        confirmButton = {
            TextButton(onClick = {
                context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, AppSettings.label("watch_first_install_title"))
                    .putExtra(Intent.EXTRA_TEXT, AppSettings.label("watch_first_install_intro_email")), null))
                asking = false
            }, content = singletons.`getLambda$_829747437$app`().asRowContent())
        },
        dismissButton = { TextButton(onClick = { asking = false }, content = singletons.`getLambda$585720731$app`().asRowContent()) },
    )
}

/** The vehicle's height in metres; empty keeps the vehicle type's default. */
@Composable
private fun VehicleHeightField() {
    // The field starts empty when no custom height is stored.
    var text by remember { mutableStateOf(AppSettings.customVehicleHeightM?.toString() ?: "") }
    // Every change is stored at once. A comma is taken as a decimal point, so "2,8" stores 2.8,
    // while empty or unparsable text stores null.
    OutlinedTextField(
        value = text,
        onValueChange = { text = it; AppSettings.setCustomVehicleHeightM(it.replace(',', '.').toFloatOrNull()) },
        modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp),
        label = singletons.`getLambda$_496534547$app`().asContent(),
        supportingText = singletons.`getLambda$_792577332$app`().asContent(),
        singleLine = true,
    )
}

/**
 * How to show the app in Android Auto when it was not installed from the Play Store, step by
 * step; it opens the Android Auto app.
 */
@Composable
fun AndroidAutoHelpDialog(context: Context, onDismiss: Action) {
    // The confirm button asks for the launch intent of the named package. When the package has
    // none, nothing starts, but the dialog is still dismissed.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = singletons.`getLambda$935788774$app`().asContent(),
        text = singletons.`getLambda$_967671321$app`().asContent(),
        confirmButton = {
            TextButton(onClick = {
                context.packageManager.getLaunchIntentForPackage("com.google.android.projection.gearhead")?.let(context::startActivity)
                onDismiss()
            }, content = singletons.`getLambda$_1385001633$app`().asRowContent())
        },
        dismissButton = { TextButton(onClick = { onDismiss() }, content = singletons.`getLambda$_896954527$app`().asRowContent()) },
    )
}

/** One numbered step of the Android Auto help. */
@Composable
fun AaStep(n: Int, text: String) {
    Row(Modifier.padding(top = 6.dp)) {
        // The step number is shown in the accent colour, followed by a dot.
        Text("$n.", color = Accent, fontSize = 12.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(end = 6.dp))
        Text(text, color = TextMuted, fontSize = 12.sp, lineHeight = 16.sp)
    }
}

// ── The decompiled pieces of this screen, called as Kotlin calls them ───────────────────────

private val singletons get() = `ComposableSingletons$SettingsScreenKt`.INSTANCE

/**
 * Runs the content with the current composer and a zero flag argument.
 */
@Composable
private fun ComposableContent.Content() {
    invoke(currentComposer, 0)
}

/**
 * Same as the plain Content, but with the content run inside the given column scope.
 */
@Composable
private fun ScopedComposableContent.Content(scope: ColumnScope) {
    invoke(scope, currentComposer, 0)
}

/**
 * The static lambdas as composable content: a lambda that calls one captures it, so that the
 * compiler makes no ComposableSingletons of this file beside the decompiled one.
 */
private fun ComposableContent.asContent(): @Composable () -> Unit = { Content() }

/**
 * Runs the content with the row scope as its scope.
 */
private fun ScopedComposableContent.asRowContent(): @Composable RowScope.() -> Unit = { invoke(this, currentComposer, 0) }

/**
 * Runs the content through the scoped Content with the column scope.
 */
private fun ScopedComposableContent.asColumnContent(): @Composable ColumnScope.() -> Unit = { Content(this) }
