/*
 * Runs a three-step dialog that collects a loop distance and an activity profile, then asks
 * RoundTripRouter for candidate round trips from the given start point and lets the user pick one.
 * All wizard state lives in LoopRouteWizard. The step composables only read values passed in and
 * report changes through callbacks. A single remembered regenerate lambda launches the router call
 * under a global timeout and writes candidates, failure reason and diagnostics back into that
 * state. PreviewStep renders those values as a spinner, a failure panel with retry and copy, or a
 * list of CandidateCards with a mini-map, difficulty badge and stats.
 */
package com.eltatec.app.ui.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsBike
import androidx.compose.material.icons.filled.DirectionsWalk
import androidx.compose.material.icons.filled.Hiking
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Terrain
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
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
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.RoundTripRouter
import com.eltatec.app.ui.theme.accent
import com.eltatec.app.ui.theme.cardDark
import com.eltatec.app.ui.theme.errRed
import com.eltatec.app.ui.theme.textMuted
import com.eltatec.app.ui.theme.textPrimary
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Upper bound for one whole generate call. When it expires, withTimeoutOrNull yields null and the
 * wizard reports SERVER_UNREACHABLE.
 */
private const val GEN_GLOBAL_TIMEOUT_MS = 90_000L

/**
 * Values are in km and all lie inside the slider's 3..100 range. They serve both as the chip row
 * and as snap targets when the slider is released.
 */
private val DISTANCE_PRESETS = listOf(5f, 10f, 15f, 20f, 30f, 40f, 50f)

/**
 * The list order is the display order in ProfileStep. labelDefault and helpDefault are shown only
 * when the AppSettings label for the profile comes back blank.
 */
private val PROFILE_CARDS = listOf(
    ProfileCard(RoundTripRouter.Profile.CYCLING_ROAD, "Vélo route", "Routes goudronnées uniquement", Icons.Filled.DirectionsBike),
    ProfileCard(RoundTripRouter.Profile.CYCLING_MOUNTAIN, "VTT", "Privilégie chemins, pistes, sentiers", Icons.Filled.Terrain),
    ProfileCard(RoundTripRouter.Profile.FOOT_WALKING, "Marche", "Trottoirs, voies cyclables", Icons.Filled.DirectionsWalk),
    ProfileCard(RoundTripRouter.Profile.FOOT_HIKING, "Randonnée", "Sentiers, chemins forestiers", Icons.Filled.Hiking),
)

/**
 * Three-step loop route wizard shown as a dialog.
 *
 *  1. Distance — target km (slider + presets)
 *  2. Profile — vélo route / VTT / marche / randonnée
 *  3. Preview — generated candidates with a polyline preview + difficulty badge
 *
 * Confirming the selected candidate calls [onGenerate]. If generation fails
 * and no candidate is available, Preview shows a typed fallback message and a
 * retry button that runs the generation again with the same parameters.
 */
@Composable
fun LoopRouteWizard(
    currentLat: Double,
    currentLng: Double,
    onClose: () -> Unit,
    onGenerate: (RoundTripRouter.Result.Success) -> Unit
) {
    // Local state — the wizard is a self-contained dialog.
    var step by remember { mutableStateOf(WizardStep.DISTANCE) }
    // The 10 km start value equals a preset, so the 10 km chip is highlighted when the wizard
    // opens.
    var targetDistanceKm by remember { mutableFloatStateOf(10f) }
    // Stays null until a card is tapped. While it is null, the Generate button is disabled and
    // regenerate returns without doing anything.
    var selectedProfile by remember { mutableStateOf<RoundTripRouter.Profile?>(null) }
    // Only replaced when generate returns a result. After a timeout the previous list stays as it
    // was.
    var candidates by remember { mutableStateOf<List<RoundTripRouter.Result.Success>>(emptyList()) }
    // Indexes into candidates. It is read with getOrNull, so an out-of-range value simply hides
    // the confirm button instead of throwing.
    var previewIndex by remember { mutableStateOf(0) }
    // True from the start of a run until its finally block. It drives the spinners and disables
    // the confirm, retry and regenerate buttons.
    var isGenerating by remember { mutableStateOf(false) }
    // Null means there is nothing to report. It is cleared at the start of each run, and
    // PreviewStep shows it only when there are no candidates.
    var failureReason by remember { mutableStateOf<RoundTripRouter.FailureReason?>(null) }
    // Diagnostic text for the copy button. It is only written when generate returns a result, not
    // on timeout.
    var failureDetail by remember { mutableStateOf<String?>(null) }
    val appContext = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds the in-flight run so that a new run can cancel it first, which keeps generation
    // single-flight.
    var globalJob by remember { mutableStateOf<Job?>(null) }

    /** Single-flight regeneration shared by the wizard CTA and inline retry. */
    val regenerate: () -> Unit = remember(scope, appContext, currentLat, currentLng) {
        // The label lets the early return below leave only this lambda. selectedProfile and
        // targetDistanceKm are not remember keys, but because they are state delegates they are
        // read when the lambda is called, so it always uses the current choices.
        regenerate@{
            val profile = selectedProfile ?: return@regenerate
            // Cancelling the previous job first means results from an older distance or profile
            // cannot overwrite the new run.
            globalJob?.cancel()
            isGenerating = true
            failureReason = null
            // Launched in the composition's scope, so closing the dialog cancels any run still in
            // progress.
            globalJob = scope.launch {
                try {
                    // withTimeoutOrNull returns null on expiry instead of throwing, which leads to
                    // the branch below.
                    val out = withTimeoutOrNull(GEN_GLOBAL_TIMEOUT_MS) {
                        RoundTripRouter.generate(
                            context = appContext,
                            startLat = currentLat,
                            startLng = currentLng,
                            targetDistanceKm = targetDistanceKm,
                            profile = profile
                        )
                    }
                    // A null result is turned into SERVER_UNREACHABLE. Candidates and previewIndex
                    // are left untouched.
                    if (out == null) {
                        failureReason = RoundTripRouter.FailureReason.SERVER_UNREACHABLE
                        return@launch
                    }
                    // Both the candidates and the failure are stored. PreviewStep shows the
                    // failure panel only when this list is empty.
                    candidates = out.candidates
                    failureReason = out.failure
                    failureDetail = out.diagnosticsForCopy()
                    // Resetting to 0 keeps the selection valid when the new list is shorter than
                    // the old one.
                    previewIndex = 0
                } finally {
                    // Runs on success, on timeout and on cancellation, so the spinner and the
                    // disabled buttons are always released.
                    isGenerating = false
                }
            }
        }
    }

    // Dismissing the dialog from outside or pressing Annuler both call onClose, and neither calls
    // onGenerate.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            when (step) {
                // Needs no validation because the slider already limits the distance to 3..100 km.
                WizardStep.DISTANCE -> TextButton(onClick = { step = WizardStep.PROFILE }) {
                    Text("Suivant")
                }
                // One tap both switches to Preview and starts generation, so Preview first shows
                // the spinner.
                WizardStep.PROFILE -> TextButton(
                    onClick = {
                        if (selectedProfile != null) {
                            step = WizardStep.PREVIEW
                            regenerate()
                        }
                    },
                    enabled = selectedProfile != null
                ) {
                    // An AppSettings label that comes back blank falls back to the built-in text.
                    // The same pattern is used for every label in this file.
                    Text(
                        text = AppSettings.label("loop_generate").ifBlank { "Générer" },
                        color = if (selectedProfile != null) accent else textMuted
                    )
                }
                // The confirm button appears only when a candidate exists at previewIndex and no
                // run is in progress. Otherwise the slot stays empty.
                WizardStep.PREVIEW -> {
                    val selected = candidates.getOrNull(previewIndex)
                    if (selected != null && !isGenerating) {
                        TextButton(onClick = { onGenerate(selected) }) {
                            Text("Lancer ce parcours")
                        }
                    }
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onClose) {
                Text("Annuler")
            }
        },
        title = {
            Text("Boucle", color = textPrimary)
        },
        text = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Step indicator
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // A dot is accented when its ordinal is at or before the current step's
                    // ordinal, so the filled dots grow as the user advances.
                    WizardStep.entries.forEach { s ->
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .padding(horizontal = 0.dp)
                                .background(
                                    if (s.ordinal <= step.ordinal) accent else textMuted.copy(alpha = 0.4f),
                                    CircleShape
                                )
                        )
                        // The spacer goes only between dots, so the row stays centred.
                        if (s != WizardStep.entries.last()) {
                            Spacer(Modifier.width(8.dp))
                        }
                    }
                }

                Spacer(Modifier.height(16.dp))

                // Each step receives only the values it needs plus a setter callback. All the
                // state stays in the wizard.
                when (step) {
                    // targetDistanceKm persists across steps. After Regenerate, the new run reads
                    // its current value.
                    WizardStep.DISTANCE -> DistanceStep(
                        distance = targetDistanceKm,
                        onChange = { targetDistanceKm = it }
                    )
                    WizardStep.PROFILE -> ProfileStep(
                        profile = selectedProfile,
                        onSelect = { selectedProfile = it }
                    )
                    WizardStep.PREVIEW -> PreviewStep(
                        isGenerating = isGenerating,
                        candidates = candidates,
                        selectedIndex = previewIndex,
                        onSelectIndex = { previewIndex = it },
                        failureReason = failureReason,
                        failureDetail = failureDetail,
                        onRetry = regenerate
                    )
                }
            }
        },
        containerColor = cardDark
    )
}

/**
 * Shows the current distance in large type above the preset chips and a continuous slider. Chip
 * taps, slider drags and release-snapping all report through onChange.
 */
@Composable
private fun DistanceStep(distance: Float, onChange: (Float) -> Unit) {
    Text(
        text = AppSettings.label("loop_distance_prompt").ifBlank { "Longueur de la boucle" },
        color = textPrimary,
        fontSize = 14.sp
    )
    Spacer(Modifier.height(12.dp))
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.Bottom) {
            // %.0f rounds fractional slider values for display, so 12.6 km is shown as "13" while
            // the stored value stays 12.6.
            Text(
                text = String.format("%.0f", distance),
                color = accent,
                fontSize = 44.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = " km",
                color = textMuted,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(start = 6.dp, bottom = 8.dp)
            )
        }
    }
    Spacer(Modifier.height(12.dp))
    // Quick presets as a scrollable row of chips.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
    ) {
        // A chip is highlighted only on exact float equality. That happens after a chip tap or a
        // snap, not for an arbitrary slider position.
        items(DISTANCE_PRESETS) { preset ->
            val selected = preset == distance
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (selected) accent else cardDark)
                    .clickable { onChange(preset) }
                    .padding(horizontal = 14.dp, vertical = 6.dp)
            ) {
                Text(
                    text = "${preset.toInt()} km",
                    color = if (selected) Color.Black else textPrimary,
                    fontSize = 12.sp
                )
            }
        }
    }
    Spacer(Modifier.height(20.dp))
    // steps = 0 makes the slider continuous. On release, the value snaps to the nearest preset if
    // it is less than 2 km away. For example, 18.7 is 1.3 from 20 and snaps to 20. A value of 25.0
    // is 5 km from both 20 and 30; minByOrNull picks 20, the first of the tie, but 5 is not under
    // 2, so 25.0 stays.
    Slider(
        value = distance,
        onValueChange = onChange,
        valueRange = 3f..100f,
        steps = 0,
        onValueChangeFinished = {
            // Snap to a preset when the thumb is released close to one.
            val nearest = DISTANCE_PRESETS.minByOrNull { abs(it - distance) }
            if (nearest != null && abs(nearest - distance) < 2f) onChange(nearest)
        },
        colors = SliderDefaults.colors(
            thumbColor = accent,
            activeTrackColor = accent,
            inactiveTrackColor = textMuted.copy(alpha = 0.3f)
        )
    )
    // These edge labels mirror the slider's valueRange.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text("3 km", color = textMuted, fontSize = 11.sp)
        Text("100 km", color = textMuted, fontSize = 11.sp)
    }
}

/**
 * Draws one tappable card per entry in PROFILE_CARDS. The selected card gets a tinted background,
 * an accent border and an accent icon. Titles come from the profile's labelKey, help text from
 * that key plus "_help", each falling back to the card defaults.
 */
@Composable
private fun ProfileStep(profile: RoundTripRouter.Profile?, onSelect: (RoundTripRouter.Profile) -> Unit) {
    Text(
        text = AppSettings.label("loop_profile_prompt").ifBlank { "Type d'activité" },
        color = textPrimary,
        fontSize = 14.sp
    )
    Spacer(Modifier.height(10.dp))
    PROFILE_CARDS.forEach { card ->
        val selected = profile == card.profile
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(if (selected) accent.copy(alpha = 0.2f) else cardDark)
                .border(
                    1.dp,
                    if (selected) accent else textMuted.copy(alpha = 0.3f),
                    RoundedCornerShape(10.dp)
                )
                .clickable { onSelect(card.profile) }
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                card.icon,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = if (selected) accent else textMuted
            )
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = AppSettings.label(card.profile.labelKey)
                        .ifBlank { card.labelDefault },
                    color = textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = AppSettings.label("${card.profile.labelKey}_help")
                        .ifBlank { card.helpDefault },
                    color = textMuted,
                    fontSize = 11.sp
                )
            }
        }
    }
}

/**
 * Chooses one of three branches in order: a spinner while generating with no candidates, a failure
 * panel when a failure exists and there are no candidates, and the candidate list otherwise. If
 * nothing is generating, there is no failure and the list is empty, nothing is drawn.
 */
@Composable
private fun PreviewStep(
    isGenerating: Boolean,
    candidates: List<RoundTripRouter.Result.Success>,
    selectedIndex: Int,
    onSelectIndex: (Int) -> Unit,
    failureReason: RoundTripRouter.FailureReason?,
    failureDetail: String?,
    onRetry: () -> Unit
) {
    // A regeneration that starts while candidates already exist skips this branch. The list stays
    // visible and the spinner moves into the Régénérer button.
    if (isGenerating && candidates.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = accent
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = AppSettings.label("loop_generating_many").ifBlank { "Génération de 3 propositions…" },
                    color = textMuted,
                    fontSize = 12.sp
                )
            }
        }
    } else if (failureReason != null && candidates.isEmpty()) {
        val context = LocalContext.current
        // Looked up once per context. The safe cast yields null if the service is missing, in
        // which case tapping copy only flips the label.
        val clipboard = remember(context) {
            context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Body — typed fallback message
                val failureBody = when (failureReason) {
                    // This when is used as an expression, so every FailureReason needs a branch.
                    // Each branch prefers an AppSettings text and falls back to a built-in
                    // message.
                    RoundTripRouter.FailureReason.QUOTA_EXHAUSTED -> AppSettings
                        .labelOrBlank("loop_quota_exhausted")
                        .ifBlank {
                            "Quota journalier ORS atteint. Réessaie demain ou utilise une boucle déjà en cache."
                        }
                    RoundTripRouter.FailureReason.NETWORK_UNAVAILABLE -> AppSettings
                        .labelOrBlank("loop_network_unavailable")
                        .ifBlank {
                            "Pas de connexion réseau. Vérifie ton Wi-Fi / 4G puis réessaie."
                        }
                    // This is also the reason the wizard sets itself when the global timeout
                    // expires.
                    RoundTripRouter.FailureReason.SERVER_UNREACHABLE -> AppSettings
                        .labelOrBlank("loop_server_unreachable")
                        .ifBlank {
                            "Le serveur de boucles ne répond pas (lent ou indisponible). Réessaie dans quelques instants."
                        }
                    RoundTripRouter.FailureReason.NETWORK_ERROR -> AppSettings
                        .labelOrBlank("loop_network_error")
                        .ifBlank {
                            "Le serveur ne répond pas. Réessaie dans quelques instants."
                        }
                    RoundTripRouter.FailureReason.SERVER_ERROR -> AppSettings
                        .labelOrBlank("loop_server_error")
                        .ifBlank { "Erreur serveur. Réessaie." }
                    RoundTripRouter.FailureReason.OFFLINE_NO_CACHE -> AppSettings
                        .labelOrBlank("loop_offline_no_cache")
                        .ifBlank { "Hors-ligne et aucune boucle compatible en cache." }
                }

                Text(
                    text = failureBody,
                    color = errRed,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(12.dp))

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Retry button.
                    Button(
                        onClick = onRetry,
                        enabled = !isGenerating,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = cardDark,
                            contentColor = accent
                        )
                    ) { Text("Réessayer") }

                    // Optional button copying the failure details to the clipboard.
                    if (failureDetail != null && failureDetail.isNotBlank()) {
                        // Remembered inside this branch, so the "copied" label resets once the
                        // failure panel leaves the composition.
                        var copied by remember { mutableStateOf(false) }
                        // The clipboard text joins the failure reason's enum name and the
                        // diagnostic detail with separators.
                        TextButton(
                            onClick = {
                                clipboard?.setPrimaryClip(
                                    ClipData.newPlainText(
                                        "EltaTec loop failure",
                                        "EltaTec 2.7.0 · ${failureReason.name} · $failureDetail"
                                    )
                                )
                                copied = true
                            }
                        ) {
                            Text(
                                text = if (copied) {
                                    AppSettings.labelOrBlank("loop_details_copied").ifBlank { "Copié ✓" }
                                } else {
                                    AppSettings.labelOrBlank("loop_details_copy").ifBlank { "Détails" }
                                },
                                color = textMuted,
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }
        }
    } else if (candidates.isNotEmpty()) {
        // Shown only when at least one candidate exists, whether it came from the network or the
        // cache.
        Text(
            AppSettings.label("loop_select_route").ifBlank { "Choisis ton parcours" },
            color = textPrimary, fontSize = 14.sp
        )
        Spacer(Modifier.height(8.dp))

        // Difficulty follows the candidate's position in the list.
        candidates.forEachIndexed { idx, c ->
            val difficulty = difficultyForIndex(idx, candidates.size)
            val isSelected = idx == selectedIndex
            // Difficulty comes from list position, not from the route's data. With three
            // candidates they read EASY, MEDIUM, HARD. Tapping a card only moves the selection; it
            // does not confirm.
            CandidateCard(
                c, difficulty, isSelected,
                onClick = { onSelectIndex(idx) }
            )
            Spacer(Modifier.height(8.dp))
        }
        Spacer(Modifier.height(4.dp))
        // Regenerate button
        Button(
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isGenerating,
            colors = ButtonDefaults.buttonColors(
                containerColor = cardDark,
                contentColor = accent
            )
        ) {
            // While a run is in progress, the refresh icon is replaced by a small spinner and the
            // button is disabled.
            if (isGenerating) {
                CircularProgressIndicator(
                    modifier = Modifier.size(14.dp),
                    color = accent,
                    strokeWidth = 2.dp
                )
            } else {
                Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(16.dp))
            }
            Spacer(Modifier.width(6.dp))
            Text(AppSettings.label("loop_regenerate").ifBlank { "Régénérer" })
        }
        // "From cache" hint when at least one candidate is from cache.
        val hasCache = candidates.any { it.source == "cache" }
        // The hint appears if any candidate's source equals "cache", even when other candidates
        // came from elsewhere.
        if (hasCache) {
            Spacer(Modifier.height(6.dp))
            Text(
                AppSettings.label("loop_from_cache")
                    .ifBlank { "Boucles servies depuis le cache hors-ligne." },
                color = textMuted,
                fontSize = 11.sp
            )
        }
    }
}

/**
 * Decodes the candidate's encoded polyline into points and remembers them per encoded string, so
 * recompositions do not decode again. It draws a 70 dp mini-map next to the difficulty badge,
 * distance, elevation gain and formatted duration. The selected card gets a thicker accent border
 * and a tinted background.
 */
@Composable
private fun CandidateCard(
    c: RoundTripRouter.Result.Success,
    difficulty: LoopDifficulty,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val points = remember(c.polyline) { RoundTripRouter.decodePolyline(c.polyline) }
    val borderColor = if (isSelected) accent else textMuted.copy(alpha = 0.3f)
    val bgColor = if (isSelected) accent.copy(alpha = 0.15f) else cardDark
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(bgColor)
            .border(if (isSelected) 2.dp else 1.dp, borderColor, RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Polyline mini-map preview.
        Box(
            modifier = Modifier
                .size(70.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(Color(0xFF0B1424))
        ) {
            // A line needs at least two points. With fewer, only the dark background square is
            // shown.
            if (points.size >= 2) {
                LoopPolylineCanvas(
                    points = points,
                    height = 70.dp,
                    strokeWidth = 2f
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                DifficultyBadge(difficulty)
                Spacer(Modifier.width(8.dp))
                // One decimal place, so a distance of 12.34 km is shown as "12.3 km".
                Text(
                    text = String.format("%.1f km", c.distanceKm),
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Spacer(Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.TrendingUp, null, Modifier.size(14.dp), tint = textMuted)
                Spacer(Modifier.width(3.dp))
                Text(
                    c.elevationGainM.toString() + " m",
                    color = textMuted, fontSize = 12.sp
                )
                Spacer(Modifier.width(10.dp))
                // formatDuration turns the candidate's durationS seconds into "1h05" or "45 min"
                // text.
                Text(
                    formatDuration(c.durationS),
                    color = textMuted, fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Maps each difficulty to a background and text colour pair, with dark text on the amber MEDIUM
 * badge. The label comes from the difficulty's labelKey, falling back to labelDefault.
 */
@Composable
private fun DifficultyBadge(d: LoopDifficulty) {
    val (bg, fg) = when (d) {
        LoopDifficulty.EASY -> Color(0xFF22C55E) to Color.White
        LoopDifficulty.MEDIUM -> Color(0xFFF59E0B) to Color.Black
        LoopDifficulty.HARD -> Color(0xFFEF4444) to Color.White
    }
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(bg)
            .padding(horizontal = 6.dp, vertical = 2.dp)
    ) {
        Text(
            text = AppSettings.label(d.labelKey).ifBlank { d.labelDefault },
            color = fg,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/** Tiny vector polyline preview drawn with Canvas. */
@Composable
private fun LoopPolylineCanvas(
    points: List<DoubleArray>,
    height: Dp = 180.dp,
    strokeWidth: Float = 3f
) {
    // The guard also protects minOf and maxOf below, which throw on an empty list.
    if (points.size < 2) return
    Canvas(modifier = Modifier.fillMaxWidth().height(height)) {
        // Compute bounds; higher latitudes are drawn towards the top.
        val minLat = points.minOf { it[0] }
        val maxLat = points.maxOf { it[0] }
        val minLng = points.minOf { it[1] }
        val maxLng = points.maxOf { it[1] }
        // An 8% margin on each side keeps the stroke and the start dot from touching the edges.
        val padX = size.width * 0.08f
        val padY = size.height * 0.08f
        val drawW = size.width - 2 * padX
        val drawH = size.height - 2 * padY
        // One scale for both axes keeps the route's shape instead of stretching it. The 1e-6 floor
        // avoids dividing by zero when all points share a latitude or a longitude. For example, on
        // a 200×70 px canvas the drawable area is 168×58.8 px. With a longitude span of 0.02 and a
        // latitude span of 0.01, the two ratios are 8400 and 5880 px per degree, so 5880 is used
        // and latitude fills the height.
        val scale = min(
            drawW / max(maxLng - minLng, 1e-6),
            drawH / max(maxLat - minLat, 1e-6)
        ).toFloat()
        // This is the centre of the padded drawing box, where the midpoint of the bounds is
        // placed.
        val cx = drawW / 2f + padX
        val cy = drawH / 2f + padY
        val midLat = (minLat + maxLat) / 2.0
        val midLng = (minLng + maxLng) / 2.0
        // Longitude grows to the right. Latitude is subtracted so that north is up, since screen y
        // grows downward.
        fun toScreen(lat: Double, lng: Double): Offset =
            Offset(
                x = cx + ((lng - midLng) * scale).toFloat(),
                y = cy - ((lat - midLat) * scale).toFloat()
            )
        val path = Path()
        // The path starts at the first point and connects each following point in list order.
        val first = toScreen(points[0][0], points[0][1])
        path.moveTo(first.x, first.y)
        for (i in 1 until points.size) {
            val p = toScreen(points[i][0], points[i][1])
            path.lineTo(p.x, p.y)
        }
        // strokeWidth is given in dp and converted to pixels. The green start dot is drawn at the
        // first point with a radius of twice the stroke width.
        drawPath(
            path = path,
            color = Color(0xFF00B4D8),
            style = Stroke(width = strokeWidth.dp.toPx(), cap = StrokeCap.Round)
        )
        // Start dot
        drawCircle(
            color = Color(0xFF22C55E),
            radius = strokeWidth.dp.toPx() * 2f,
            center = toScreen(points[0][0], points[0][1])
        )
    }
}

/** Spreads easy / medium / hard over the candidates by their position in the list. */
private fun difficultyForIndex(index: Int, count: Int): LoopDifficulty {
    // Zero or one candidate is always labelled MEDIUM. Two candidates are EASY and HARD.
    if (count <= 1) return LoopDifficulty.MEDIUM
    if (count == 2) {
        return if (index == 0) LoopDifficulty.EASY else LoopDifficulty.HARD
    }
    // For three or more candidates, indices up to last/3 are EASY, and indices from (2·last+2)/3,
    // the ceiling of 2·last/3, onward are HARD. Five candidates (last 4) give E, E, M, H, H. Four
    // candidates (last 3) give E, E, H, H, with no MEDIUM.
    val last = count - 1
    if (index <= last / 3) return LoopDifficulty.EASY
    if (index >= (last * 2 + 2) / 3) return LoopDifficulty.HARD
    return LoopDifficulty.MEDIUM
}

/**
 * Integer division drops leftover seconds. 5400 gives "1h30", 3660 gives "1h01" because minutes
 * are padded to two digits, 2700 gives "45 min", and anything under 60 gives "0 min".
 */
private fun formatDuration(seconds: Int): String {
    val hours = seconds / 3600
    val minutes = seconds % 3600 / 60
    if (hours > 0) {
        return "${hours}h" + minutes.toString().padStart(2, '0')
    }
    return "$minutes min"
}
