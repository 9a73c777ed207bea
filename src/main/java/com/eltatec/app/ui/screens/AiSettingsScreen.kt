/*
 * Builds the AI settings screen as one scrolling column: header, privacy card, assistant switch,
 * one key card per provider, provider chooser, key-wipe button, feature catalogue and one switch
 * per feature. The screen owns a refresh counter and one test status per provider, and passes them
 * down. Every save or wipe bumps the counter, which makes each KeyCard re-read its stored key and
 * ProviderRow re-read the preferred provider. Key tests run in a coroutine and are handed the
 * status to report into; while it reads Pending, the Test button is disabled.
 */
package com.eltatec.app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.ai.AiKeyStore
import com.eltatec.app.data.ai.AiUsageStore
import com.eltatec.app.ui.theme.Accent
import com.eltatec.app.ui.theme.BgDark
import com.eltatec.app.ui.theme.ErrRed
import com.eltatec.app.ui.theme.TextMuted
import com.eltatec.app.ui.theme.TextPrimary
import kotlinx.coroutines.launch
import unnamed.i01
import unnamed.j01

/**
 * The AI assistant's settings, opened from the Privacy settings: the privacy note, the assistant's
 * switch, for each provider its key (kept encrypted by [AiKeyStore]), its test and its use against
 * the daily quota (with the last 30 days' calls), the preferred provider, the erasing of the keys, the catalogue of the AI
 * features and a switch for each.
 */
@Composable
fun AiSettingsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // The counter is the only link between the key cards and the provider row: remember blocks
    // keyed on its value recompute whenever it changes.
    val refreshCounter = remember { mutableIntStateOf(0) }
    // The statuses live here rather than inside KeyCard, so the wipe button below can reset both
    // of them.
    val mistralStatus = remember { mutableStateOf(TestStatus.Idle) }
    val geminiStatus = remember { mutableStateOf(TestStatus.Idle) }
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize().background(BgDark).verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The back icon and the title are stored lambdas; the icon is adapted to IconButton
            // content by asContent.
            IconButton(onClick = onBack, content = singletons.backIconLambda.asContent())
            singletons.aiSettingsTitleLambda.invoke(currentComposer, 0)
        }
        // The privacy card's body is a stored lambda; asColumnContent gives it the card's
        // ColumnScope and the current composer.
        Card(Modifier.fillMaxWidth().padding(16.dp, 8.dp), content = singletons.privacyCardLambda.asColumnContent())
        // The assistant switch gets the current setting and the AppSettings setter to write a
        // change.
        SwitchRow("ai_assistant_enable", AppSettings.aiAssistantEnabled, AppSettings::setAiAssistantEnabled)
        // Both cards share refreshCounter, so saving one key also re-reads the other card's stored
        // key.
        KeyCard("mistral", "ai_key_mistral", mistralStatus, refreshCounter)
        KeyCard("gemini", "ai_key_gemini", geminiStatus, refreshCounter)
        // ProviderRow gets the counter's value rather than the state, and keys its remembered
        // choice on it.
        ProviderRow(refreshCounter.intValue)
        // Wiping resets both statuses, because an earlier test outcome no longer matches any
        // stored key. It then bumps the counter, so the masked keys and the preferred provider are
        // read again.
        TextButton(
            onClick = {
                AiKeyStore.INSTANCE.wipeAll(context)
                mistralStatus.value = TestStatus.Idle
                geminiStatus.value = TestStatus.Idle
                refreshCounter.intValue++
            },
            modifier = Modifier.padding(8.dp, 0.dp),
            content = singletons.wipeKeysButtonLambda.asRowContent(),
        )
        // The catalogue card is a stored lambda too, given the card's ColumnScope through
        // asColumnContent.
        Card(Modifier.fillMaxWidth().padding(16.dp, 8.dp), content = singletons.catalogContentLambda.asColumnContent())
        // The toggle list is rebuilt on each recomposition. Each read lambda is called here, so
        // every switch shows the setting as it is now.
        featureToggles().forEach { SwitchRow(it.labelKey, it.read(), it.write) }
    }
}

/** One feature of the catalogue: its emoji, its name and what it does; a line parts it from the next. */
@Composable
fun AiCatalogEntry(emoji: String, title: String, description: String, last: Boolean = false) {
    // The emoji sits in a fixed column; the weighted column takes the remaining width, so long
    // descriptions wrap inside it.
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(emoji, fontSize = 20.sp)
        Column(Modifier.weight(1f)) {
            Text(title, color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(description, color = TextMuted, fontSize = 12.sp, lineHeight = 16.sp)
        }
    }
    // last suppresses the divider after the final entry.
    if (!last) HorizontalDivider()
}

/** The switches of the AI features, in the catalogue's order. */
internal fun featureToggles(): List<Toggle> = with(AppSettings) {
    // List order is the order of the switches on screen. Each entry pairs a label key, a getter
    // read at render time and a setter reference.
    listOf(
        Toggle("ai_feat_drive_status", { aiFeatureDriveStatus }, ::setAiFeatureDriveStatus),
        Toggle("ai_feat_sport_coach", { aiFeatureSportCoach }, ::setAiFeatureSportCoach),
        Toggle("ai_feat_prediction_brief", { aiFeaturePredictionBrief }, ::setAiFeaturePredictionBrief),
        Toggle("ai_feat_trip_analysis", { aiFeatureTripAnalysis }, ::setAiFeatureTripAnalysis),
        Toggle("ai_feat_toll_brief", { aiFeatureTollBrief }, ::setAiFeatureTollBrief),
        Toggle("ai_feat_fuel_advice", { aiFeatureFuelAdvice }, ::setAiFeatureFuelAdvice),
        Toggle("ai_feat_pause_suggest", { aiFeaturePauseSuggest }, ::setAiFeaturePauseSuggest),
        Toggle("ai_feat_osm_note_polish", { aiFeatureOsmNotePolish }, ::setAiFeatureOsmNotePolish),
        Toggle("ai_feat_weather_brief", { aiFeatureWeatherBrief }, ::setAiFeatureWeatherBrief),
        Toggle("ai_feat_voice_fallback", { aiFeatureVoiceFallback }, ::setAiFeatureVoiceFallback),
    )
}

/**
 * A provider's key: the field, Save (kept trimmed), Test (asks the provider with the saved key),
 * the test's outcome, the saved key masked and the calls made today and this month.
 */
@Composable
private fun KeyCard(provider: String, labelKey: String, status: MutableState<TestStatus>, refreshCounter: MutableIntState) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val store = AiKeyStore.INSTANCE
    // The stored key is re-read only when the counter changes. Without that key, it would keep the
    // value from the first composition even after a save or a wipe.
    val stored = remember(refreshCounter.intValue) {
        if (provider == "mistral") store.getMistralKey(context) else store.getGeminiKey(context)
    }
    // The field starts empty and never shows the saved key, which appears only in masked form as
    // supporting text.
    var text by remember { mutableStateOf("") }
    val label = AppSettings.label(labelKey)
    val masked = store.maskedView(stored)
    Column(Modifier.padding(16.dp, 8.dp)) {
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            supportingText = { Text(masked) },
            singleLine = true,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Save writes the field's text for this provider and clears the field. It resets the
            // status so an old test outcome is not shown against the new key, and bumps the
            // counter so the masked view updates.
            Button(onClick = {
                if (provider == "mistral") store.setMistralKey(context, text) else store.setGeminiKey(context, text)
                text = ""
                status.value = TestStatus.Idle
                refreshCounter.intValue++
            }, content = singletons.saveKeyButtonLambda.asRowContent())
            // The status becomes Pending before launching, so on the next recomposition the button
            // is disabled and the ellipsis shows, and a second tap cannot start a parallel test.
            OutlinedButton(onClick = {
                status.value = TestStatus.Pending
                scope.launch {
                    if (provider == "mistral") testMistralStatus(context, status, refreshCounter)
                    else testGeminiStatus(context, status, refreshCounter)
                }
            }, enabled = status.value != TestStatus.Pending, content = singletons.testKeyButtonLambda.asRowContent())
            // Idle draws nothing, so the row holds only the two buttons.
            when (status.value) {
                TestStatus.Pending -> singletons.ellipsisLambda.invoke(currentComposer, 0)
                TestStatus.Ok -> Text(AppSettings.label("ai_test_ok"), color = Accent, fontSize = 13.sp)
                TestStatus.Fail -> Text(AppSettings.label("ai_test_fail"), color = ErrRed, fontSize = 13.sp)
                TestStatus.Idle -> Unit
            }
        }
        // dailyCeiling may be null. With a ceiling of 50 and 3 calls today the text is "3 / 50";
        // without a ceiling it is just "3".
        val ceiling = AiUsageStore.dailyCeiling(provider)
        val today = AiUsageStore.todayCount(context, provider).toString() + (ceiling?.let { " / $it" } ?: "")
        // replace fills the label's %s with today's text and its %d with this month's count. For
        // example, "3 / 50" and 41.
        Text(
            AppSettings.label("ai_usage").replace("%s", today).replace("%d", AiUsageStore.monthCount(context, provider).toString()),
            color = TextMuted, fontSize = 12.sp,
        )
        // The last 30 days' calls, a bar a day, today last.
        val history = AiUsageStore.dailyHistory(context, provider)
        // peak is at least 1, so an all-zero history draws no bars instead of dividing by zero.
        // max() throws on an empty collection, so the history must hold at least one day.
        val peak = history.max().coerceAtLeast(1).toFloat()
        val barColor = Accent
        Canvas(Modifier.fillMaxWidth().height(24.dp)) {
            // Every day gets an equal slot; for example, a 300 px canvas and 30 days give w = 10.
            val w = size.width / history.size
            // A bar is 80% of its slot wide and rises from the bottom in proportion to count over
            // peak. On a 60 px canvas, n = 5 with peak 10 starts at y = 30 and is 30 tall.
            history.forEachIndexed { i, n ->
                drawRect(barColor, Offset(i * w, size.height * (1 - n / peak)), Size(w * 0.8f, size.height * n / peak))
            }
        }
    }
}

/** The provider asked first: auto (Mistral when its key is there), Mistral or Gemini. */
@Composable
private fun ProviderRow(refresh: Int) {
    val context = LocalContext.current
    // The choice is re-read from the store when refresh changes, for example after a wipe;
    // otherwise it follows the chip last tapped.
    var picked by remember(refresh) { mutableStateOf(AiKeyStore.INSTANCE.getPreferredProvider(context)) }
    Column(Modifier.padding(16.dp, 8.dp)) {
        Text(AppSettings.label("ai_provider"), color = TextPrimary)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each id serves both as the value stored and as the suffix of its label key, for
            // example ai_provider_auto.
            listOf("auto", "mistral", "gemini").forEach { provider ->
                val name = AppSettings.label("ai_provider_$provider")
                // Tapping a chip saves the choice first, then sets the local state, so the chip
                // highlights without waiting for a refresh.
                FilterChip(selected = provider == picked, onClick = {
                    AiKeyStore.INSTANCE.setPreferredProvider(context, provider)
                    picked = provider
                }, label = { Text(name) })
            }
        }
    }
}

// ── The decompiled pieces of this screen, called as Kotlin calls them ───────────────────────

private val singletons get() = `ComposableSingletons$AiSettingsScreenKt`.INSTANCE

/**
 * The static lambdas as composable content: a lambda that calls one captures it, so that the
 * compiler makes no ComposableSingletons of this file beside the decompiled one.
 */
private fun i01.asContent(): @Composable () -> Unit = { invoke(currentComposer, 0) }

/**
 * Adapts a stored lambda for Button and TextButton content, which runs in RowScope; the scope
 * receiver is passed as the first argument.
 */
private fun j01.asRowContent(): @Composable RowScope.() -> Unit = { invoke(this, currentComposer, 0) }

/**
 * The same for Card content, which runs in ColumnScope.
 */
private fun j01.asColumnContent(): @Composable ColumnScope.() -> Unit = { invoke(this, currentComposer, 0) }
