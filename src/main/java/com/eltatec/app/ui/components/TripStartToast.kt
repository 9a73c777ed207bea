/*
 * Shows a tappable card near the top of the screen for a pending trip start: title, destination,
 * distance and ETA, an optional toll line, vehicle warnings, an offline-map hint and a countdown
 * bar. A coroutine keyed on the trip's shownAtMs writes wall-clock elapsed time into elapsedMs.
 * That value drives the bar and, once it reaches autoDismissMs, triggers onDismiss; a tap on the
 * card calls onDismiss at once. The card appears and hides only as pending switches between
 * non-null and null.
 */
package com.eltatec.app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.theme.Accent
import com.eltatec.app.ui.theme.BgDark
import com.eltatec.app.ui.theme.TextMuted
import com.eltatec.app.ui.theme.TextPrimary
import kotlinx.coroutines.delay

/**
 * Toast d'information affiché au démarrage d'un trajet.
 *
 * Affiche :
 *   - la destination choisie (label)
 *   - la distance (km) + l'ETA (min)
 *   - l'estimation Péages (€) si disponible
 *   - les avertissements véhicule
 *   - un compte-rebours visuel d'auto-dismiss (~10 s par défaut)
 *
 * Tap n'importe où → dismiss immédiat.
 *
 * Auto-dismiss implémenté à l'aide d'un compteur de ms écoulées avancé
 * toutes les 120 ms.
 */
@Composable
fun TripStartToast(
    /** Trajet en attente à afficher. Si null, le toast est invisible. */
    pending: PendingTripStart?,
    /** Appelé au tap (immédiat) OU à l'expiration du countdown. */
    onDismiss: () -> Unit,
    /** Durée max avant auto-dismiss (ms). Valeur par défaut : 10 s. */
    autoDismissMs: Long = 10_000L,
) {
    // Compte-rebours monotone (ms écoulées depuis l'apparition du toast).
    var elapsedMs by remember(pending?.shownAtMs) { mutableStateOf(0L) }

    // Keyed like elapsedMs, so a new trip (new shownAtMs) cancels the running loop and restarts
    // from zero. Pending turning null also cancels it without calling onDismiss. A tap does not
    // stop this loop; only a key change does.
    LaunchedEffect(pending?.shownAtMs) {
        // A null key means there is nothing to count down, and this return keeps a hidden toast
        // from dismissing itself.
        if (pending == null) return@LaunchedEffect
        // Elapsed time comes from the clock rather than from summed delays, so late resumptions do
        // not stretch the countdown.
        val start = System.currentTimeMillis()
        // Exits on the first tick at or past the limit: with the default 10_000 ms, elapsedMs ends
        // near 10_080 ms after about 84 ticks. A limit of zero or less skips the loop and
        // dismisses at once.
        while (elapsedMs < autoDismissMs) {
            delay(120L)
            elapsedMs = System.currentTimeMillis() - start
        }
        // Runs in the composition's scope, so it is never reached if the key changed or the toast
        // left composition first.
        onDismiss()
    }

    // The full-size box gives the toast an area to align to, at top center and 70 dp below the
    // top.
    Box(Modifier.fillMaxSize()) {
        // On enter, the card starts one full card height above its place and slides down while
        // fading in; exit mirrors this upward.
        AnimatedVisibility(
            visible = pending != null,
            enter = slideInVertically(
                initialOffsetY = { -it },
            ) + fadeIn(),
            exit  = slideOutVertically(
                targetOffsetY = { -it },
            ) + fadeOut(),
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 70.dp),
        ) {
            // Smart-casts pending for the body. It is also null throughout the exit animation,
            // when this lambda draws nothing.
            pending ?: return@AnimatedVisibility

            val shape = RoundedCornerShape(14.dp)
            // Clip comes before background so the translucent fill follows the rounded corners.
            // Clickable comes before padding so a tap on the padding area also dismisses.
            Column(
                Modifier
                    .widthIn(max = 360.dp)
                    .clip(shape)
                    .background(BgDark.copy(alpha = 0.92f))
                    .clickable { onDismiss() }
                    .padding(16.dp)
            ) {
                // ── Ligne titre : icône + titre ──────────────────────────────
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Icon(
                        Icons.Default.Navigation,
                        contentDescription = null,
                        tint = Accent,
                        modifier = Modifier.size(22.dp),
                    )
                    Spacer(Modifier.width(8.dp))
                    // A blank translated label falls back to the built-in French title.
                    Text(
                        AppSettings.label("trip_start_toast_title").ifBlank { "Trajet enregistré" },
                        color = TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                Spacer(Modifier.height(8.dp))

                // ── Ligne label destination ──────────────────────────────────
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Default.Place,
                        contentDescription = null,
                        tint = Accent,
                        modifier = Modifier.size(18.dp),
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        pending.label,
                        color = TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 2,
                    )
                }

                // Below, the distance is shown with one decimal in the default locale, followed by
                // the formatted ETA; for example, 12.34 km and 75 min give "12.3 km · ~1 h 15
                // min".
                Spacer(Modifier.height(4.dp))

                // ── Ligne métriques : distance + ETA ─────────────────────────
                Text(
                    "%.1f km · ~%s".format(pending.distanceKm, formatEta(pending.etaMin)),
                    color = TextMuted,
                    fontSize = 13.sp,
                )

                Spacer(Modifier.height(6.dp))

                // ── Péage estimé (optionnel) ─────────────────────────────────
                if (pending.tollEstimateEur != null && pending.tollEstimateEur > 0f) {
                    // Shown only for a positive estimate; null, zero or negative values hide both
                    // this row and its spacer.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("🛣", fontSize = 11.sp, modifier = Modifier.padding(end = 6.dp))
                        // Two decimals follow the label, so 8.5 gives "Péages estimés : 8.50 €"
                        // when no translation is set.
                        Text(
                            (AppSettings.label("trip_start_toast_toll").ifBlank { "Péages estimés" }) +
                                " : %.2f €".format(pending.tollEstimateEur),
                            color = TextPrimary.copy(alpha = 0.9f),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                }

                // ── Avertissements véhicule ──────────────────────────────────
                pending.vehicleWarnings.forEach { warning ->
                    Row(
                        Modifier.padding(vertical = 1.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Top alignment plus 1 dp of padding keeps the sign beside the first line
                        // when a warning wraps.
                        Text(
                            "⚠",
                            fontSize = 11.sp,
                            modifier = Modifier.padding(top = 1.dp, end = 6.dp),
                        )
                        Text(
                            warning,
                            color = Color(0xFFFFB300),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
                // The trailing gap appears only when at least one warning row was drawn.
                if (pending.vehicleWarnings.isNotEmpty()) {
                    Spacer(Modifier.height(4.dp))
                }

                // ── Preload hint (carte hors-ligne) ──────────────────────────
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Icon(
                        Icons.Default.Map,
                        contentDescription = null,
                        tint = TextMuted,
                        modifier = Modifier.size(14.dp),
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        AppSettings.label("trip_start_toast_prefetch").ifBlank { "Pré-chargement de la carte hors-ligne…" },
                        color = TextMuted,
                        fontSize = 11.sp,
                    )
                }

                // Below, the bar fills with elapsedMs / autoDismissMs clamped to 0..1, so 2_500 of
                // 10_000 ms gives 0.25. The lambda form reads elapsedMs at draw time, and the
                // transparent track leaves only the filled part visible.
                Spacer(Modifier.height(10.dp))

                // ── Barre de compte-rebours ──────────────────────────────────
                LinearProgressIndicator(
                    progress = { (elapsedMs.toFloat() / autoDismissMs).coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth().height(2.dp),
                    color = Accent.copy(alpha = 0.7f),
                    trackColor = Color.Transparent,
                )
            }
        }
    }
}

/**
 * Renders a minute count as plain minutes below one hour, and otherwise as whole hours plus any
 * leftover minutes.
 */
fun formatEta(minutes: Int): String = when {
    minutes < 60 -> "$minutes min"
    else -> {
        // Integer division and remainder split the total, so 135 gives h = 2 and m = 15.
        val h = minutes / 60
        val m = minutes % 60
        // Exact hours drop the minutes part: 120 gives "2 h", while 135 gives "2 h 15 min".
        if (m == 0) "$h h" else "$h h $m min"
    }
}
