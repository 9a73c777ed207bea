/*
 * Shows a trip's eco-driving analysis in a dialog, with an optional AI-written tip.
 * TripAnalysisDialog reads the trip's stored points off the main thread and passes them, with the
 * trip's totals, to TripEcoScore.compute. The body shows a spinner until that result arrives, then
 * a colored overall score, three event counters and four sub-score bars. When the AI settings and
 * a stored key allow it, a button calls requestAiTip. requestAiTip drives three shared states
 * (pending, error, tip), and the body reads them in a fixed order to pick what to show.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripDatabase
import com.eltatec.app.data.TripEcoScore
import com.eltatec.app.data.ai.AiAssistant
import com.eltatec.app.data.ai.AiKeyStore
import com.eltatec.app.ui.theme.accent
import com.eltatec.app.ui.theme.cardDark
import com.eltatec.app.ui.theme.textMuted
import com.eltatec.app.ui.theme.textPrimary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * One counter cell of fixed 96 dp width, with the number in red when highlight is set and in green
 * otherwise.
 */
@Composable
private fun Counter(label: String, value: Int, highlight: Boolean) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.width(96.dp)
    ) {
        Text(
            text = value.toString(),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            color = if (highlight) Color(0xFFEF4444) else Color(0xFF22C55E)
        )
        Text(
            text = label,
            fontSize = 10.sp,
            color = textMuted,
            modifier = Modifier.padding(top = 2.dp)
        )
    }
}

@Composable
private fun CountersRow(r: TripEcoScore.Result) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Each counter turns red as soon as its count is above zero, so 0 hard brakes shows a
        // green 0 and 2 shows a red 2.
        Counter("Freinages forts", r.hardBrakeCount, r.hardBrakeCount > 0)
        Counter("Accélérations brusques", r.hardAccelCount, r.hardAccelCount > 0)
        Counter("Excès soutenus", r.significantOverspeedCount, r.significantOverspeedCount > 0)
    }
}

/**
 * Overall score disc plus grade and trip summary, colored by band: 75 and above is green, 50 to 74
 * is yellow, anything lower is red, so 62 is drawn in yellow.
 */
@Composable
private fun EcoScoreBadge(r: TripEcoScore.Result) {
    val color = when {
        r.overall >= 75 -> Color(0xFF22C55E)
        r.overall >= 50 -> Color(0xFFFACC15)
        else -> Color(0xFFEF4444)
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(32.dp))
                .background(color.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "${r.overall}",
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                color = color
            )
        }
        Spacer(Modifier.width(14.dp))
        Column {
            Text(
                text = r.gradeLabel(),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                color = color
            )
            // Locale.US keeps a dot as the decimal separator, and the minutes come from integer
            // division, so 754 s shows as 12 min and any trip under 60 s shows 0 min.
            Text(
                text = "${String.format(Locale.US, "%.1f", r.distanceKm)} km · ${r.durationS / 60} min",
                fontSize = 13.sp,
                color = textMuted
            )
        }
    }
}

/**
 * Draws one sub-score on a scale of 25, as a proportional bar with the raw number beside it.
 */
@Composable
private fun SubScoreBar(label: String, value: Int) {
    // The fill fraction is clamped so out-of-range values still draw: 20 gives 0.8, 30 gives a
    // full bar and a negative value gives an empty one.
    val ratio = (value / 25f).coerceIn(0f, 1f)
    // Bands on the 25-point scale: 19 to 25 is green, 13 to 18 yellow, below 13 red.
    val color = when {
        value >= 19 -> Color(0xFF22C55E)
        value >= 13 -> Color(0xFFFACC15)
        else        -> Color(0xFFEF4444)
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label,
            fontSize = 12.sp,
            color = textPrimary,
            modifier = Modifier.width(160.dp)
        )
        // The gray track takes whatever width the label and value text leave, and the inner box
        // fills the ratio of that track.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(8.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(textMuted.copy(alpha = 0.15f))
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(ratio)
                    .height(8.dp)
                    .background(color)
            )
        }
        Spacer(Modifier.width(8.dp))
        // Prints the unclamped value, so a score above 25 still reads as, for example, 30/25.
        Text(
            text = "$value/25",
            fontSize = 11.sp,
            color = textMuted,
            modifier = Modifier.width(36.dp)
        )
    }
}

@Composable
private fun SubScoreBars(r: TripEcoScore.Result) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        SubScoreBar("Conformité vitesse", r.speedCompliance)
        SubScoreBar("Souplesse de conduite", r.smoothness)
        SubScoreBar("Régularité croisière", r.cruiseConsistency)
        SubScoreBar("Économie d'allure", r.averageRespect)
    }
}

/**
 * Starts one AI request for this trip's result and reports its progress through the three states
 * the dialog body reads.
 */
private fun requestAiTip(
    scope: kotlinx.coroutines.CoroutineScope,
    aiPending: MutableState<Boolean>,
    aiError: MutableState<Boolean>,
    trip: Trip,
    result: TripEcoScore.Result,
    context: Context,
    aiTip: MutableState<String?>
) {
    aiPending.value = true
    // Set before the request: shown once pending ends without a tip.
    aiError.value = true
    // The coroutine runs in the dialog's remembered scope, so it is cancelled if the dialog leaves
    // composition.
    scope.launch {
        // Maps the stored vehicle type to a French word for the prompt; both truck types share one
        // word and any other value, including an unknown one, falls back to car.
        val vehicleLabel = when (trip.vehicleType) {
            "MOTORCYCLE" -> "moto"
            "BICYCLE" -> "vélo"
            "PEDESTRIAN" -> "à pied"
            "TRUCK" -> "poids lourd"
            "SEMI_TRAILER" -> "poids lourd"
            "CAMPER_VAN" -> "camping-car"
            else -> "voiture"
        }
        val prompt = TripEcoScore.buildAnalysisPrompt(result, vehicleLabel)
        val resp = AiAssistant.ask(context, "trip_analysis", prompt)
        // Pending is cleared before the tip is set; when the response or its text is null the tip
        // stays null and the earlier error flag is what the body shows.
        aiPending.value = false
        aiTip.value = resp?.text
    }
}

/**
 * Entry point for the trip analysis dialog; closing through the outside tap, the Fermer button or
 * the close icon calls onDismiss.
 */
@Composable
fun TripAnalysisDialog(trip: Trip, tripDb: TripDatabase, onDismiss: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // All four states are keyed on trip.id, so opening the dialog for another trip drops the old
    // score, tip and error flags.
    val result = remember(trip.id) { mutableStateOf<TripEcoScore.Result?>(null) }
    val aiPending = remember(trip.id) { mutableStateOf(false) }
    val aiError = remember(trip.id) { mutableStateOf(false) }
    val aiTip = remember(trip.id) { mutableStateOf<String?>(null) }

    // Recomputes the score only when trip.id changes, not on every recomposition.
    LaunchedEffect(trip.id) {
        // The point query runs on the IO dispatcher so the database read stays off the main
        // thread.
        val pts = withContext(Dispatchers.IO) { tripDb.getPoints(trip.id) }
        // A trip with no end time counts as zero seconds long; otherwise milliseconds are
        // truncated to whole seconds, so 754_900 ms becomes 754.
        val durationMs = trip.endTime?.let { it - trip.startTime } ?: 0L
        val durationS = durationMs / 1000
        result.value = TripEcoScore.compute(
            trip.distanceKm,
            durationS,
            trip.avgSpeedKmh,
            trip.maxSpeedKmh,
            pts
        )
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { drawDialogFrame(onDismiss) },
        title = { drawDialogTitle(onDismiss) },
        text = {
            drawTripAnalysisBody(result, ctx, aiPending, aiError, scope, trip, aiTip)
        },
        containerColor = cardDark
    )
}

@Composable
private fun drawDialogFrame(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text("Fermer") }
}

@Composable
private fun drawDialogTitle(onDismiss: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Uses the configured label and falls back to the built-in French title when that label is
        // blank.
        Text(
            AppSettings.label("trip_analyze_title").ifBlank { "Analyse du trajet" },
            color = textPrimary,
            fontWeight = FontWeight.SemiBold,
            fontSize = 18.sp,
            modifier = Modifier.weight(1f)
        )
        IconButton(onClick = onDismiss) {
            Icon(Icons.Default.Close, null, tint = textMuted)
        }
    }
}

/**
 * Renders the body from the shared states; it is recomposed whenever the result, pending, error or
 * tip values change.
 */
@Composable
private fun drawTripAnalysisBody(
    result: MutableState<TripEcoScore.Result?>,
    ctx: Context,
    aiPending: MutableState<Boolean>,
    aiError: MutableState<Boolean>,
    scope: kotlinx.coroutines.CoroutineScope,
    trip: Trip,
    aiTip: MutableState<String?>
) {
    val r = result.value
    // The result stays null until the LaunchedEffect has finished, so a centered spinner fills the
    // body meanwhile.
    if (r == null) {
        Row(
            Modifier.fillMaxWidth().padding(vertical = 24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(modifier = Modifier.size(28.dp))
        }
    } else {
        Column {
            EcoScoreBadge(r)
            Spacer(Modifier.height(12.dp))
            HorizontalDivider(color = textMuted.copy(alpha = 0.2f))
            Spacer(Modifier.height(12.dp))
            CountersRow(r)
            Spacer(Modifier.height(12.dp))
            SubScoreBars(r)
            // Conseil IA optionnel.
            val ai = AppSettings
            // All three conditions are read again on each recomposition, so the AI section hides
            // as soon as the feature is off or no key is stored.
            if (ai.aiAssistantEnabled && ai.aiFeatureTripAnalysis && AiKeyStore.INSTANCE.hasAnyKey(ctx)) {
                Spacer(Modifier.height(16.dp))
                HorizontalDivider(color = textMuted.copy(alpha = 0.2f))
                Spacer(Modifier.height(12.dp))
                val tip = aiTip.value
                // Branch order decides what shows: a received tip wins over everything else, then
                // the pending spinner, then the error text, and the request button appears only
                // when none of these apply.
                when {
                    tip != null -> {
                        Row(verticalAlignment = Alignment.Top) {
                            Icon(
                                Icons.Default.Info,
                                null,
                                modifier = Modifier.size(18.dp).padding(top = 2.dp),
                                tint = accent
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(tip, color = textPrimary, fontSize = 13.sp, lineHeight = 18.sp)
                        }
                    }
                    // Pending must be tested before error, because requestAiTip raises the error
                    // flag before the request starts and only pending tells the two phases apart.
                    aiPending.value -> {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                            Spacer(Modifier.width(8.dp))
                            Text(
                                AppSettings.label("trip_analyze_ai_pending").ifBlank { "L'IA réfléchit…" },
                                color = textMuted,
                                fontSize = 12.sp
                            )
                        }
                    }
                    // Reached once a request has finished without text; since nothing in the
                    // dialog clears aiError, the button does not come back until the state is
                    // reset by a new trip id.
                    aiError.value -> {
                        Text(
                            AppSettings.label("trip_analyze_ai_unavailable")
                                .ifBlank { "Conseil IA indisponible (réseau ou clé). Le score reste valable." },
                            color = textMuted,
                            fontSize = 12.sp
                        )
                    }
                    else -> {
                        // A click moves the section straight to the pending spinner, because both
                        // pending and error are set before the coroutine starts.
                        Button(
                            onClick = {
                                requestAiTip(scope, aiPending, aiError, trip, r, ctx, aiTip)
                            },
                            colors = ButtonDefaults.buttonColors(containerColor = accent),
                            modifier = Modifier.fillMaxWidth()
                        ) { Text(AppSettings.label("trip_analyze_ai_button")) }
                    }
                }
            }
        }
    }
}
