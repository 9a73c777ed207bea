/*
 * Shows a card at the bottom of the parent for a pending fuel-station or charging-point alert. The
 * alert's JSON state is parsed once into a ParsedPoi, which supplies the title, subtitle, prices,
 * the AI prompt and the map label. FuelStationPanel reads AppSettings flags to pick between fuel
 * prices and kWh prices, and to decide whether to show the AI icon. Tapping that icon builds a
 * text prompt, asks AiAssistant in a coroutine and speaks the reply. The navigation icon and
 * fuelAlertClick both send a geo: intent through openMapNavigation. CloseWithCountdown fills a
 * ring over 60 s from alert.firstShownAt, and onDismiss is wired only to its tap.
 */
package com.eltatec.app.ui.community

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.ElectricBolt
import androidx.compose.material.icons.filled.LocalGasStation
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.audio.AlertSoundManager
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.ai.AiAssistant
import com.eltatec.app.data.ai.AiKeyStore
import com.eltatec.app.data.community.ChargingPaygTariffs
import com.eltatec.app.data.community.FuelKind
import com.eltatec.app.data.community.FuelStationProximityEngine
import com.eltatec.app.data.community.PoiStateType
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Carburant | Borne EV — panneau aligné en bas du conteneur parent. */
@Composable
fun BoxScope.FuelStationPanel(
    alert: FuelStationProximityEngine.PendingFuelAlert,
    isNightMode: Boolean,
    onDismiss: () -> Unit,
) {
    // A function reference to AppSettings.label, so each label(key) call below resolves a
    // localized string.
    val label = AppSettings::label
    // Keyed on stateJson, so the JSON is parsed again only when it changes. A parse failure yields
    // an all-null ParsedPoi, and the card then falls back to generic labels.
    val poi = remember(alert.stateJson) { parsePoiState(alert.stateJson) }
    // Both charging types count as a charging point. Any other type, FUEL_PRICE included, is drawn
    // as a fuel station.
    val isCharging = alert.type == PoiStateType.CHARGING_AVAILABILITY ||
        alert.type == PoiStateType.CHARGING_PRICE

    // Bottom padding is 12 dp in night mode and 24 dp otherwise, and the card spans 94 % of the
    // parent width.
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = if (isNightMode) 12.dp else 24.dp)
            .fillMaxWidth(0.94f)
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xE6104F6E))
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Icon(
                imageVector = if (isCharging) Icons.Default.ElectricBolt else Icons.Default.LocalGasStation,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(28.dp),
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all leftover width, which keeps the prices and
            // icons pinned to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                // brandOrName is already brand, then name, then network. When all three are blank,
                // the generic localized label for the alert kind is used.
                Text(
                    text = poi.brandOrName ?: label(
                        if (isCharging) "comm_charging_avail" else "comm_fuel_station"
                    ),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Network and power appear only for charging points. For example, network "A", kw
                // 50 and 1234 m give "A · 50 kW · 1.2 km". For a fuel station the subtitle is just
                // the distance.
                val sub = buildList {
                    if (isCharging) {
                        poi.network?.let { add(it) }
                        poi.kw?.let { add("${it.toInt()} kW") }
                    }
                    add(formatDistance(alert.distanceM))
                }.joinToString(" · ")
                Text(
                    sub,
                    color = Color.White.copy(alpha = 0.75f),
                    fontSize = 13.sp,
                )
            }
            // Prix carburant
            if (alert.type == PoiStateType.FUEL_PRICE && !AppSettings.isElectricVehicle) {
                // Two or more entries show a column of at most four prices. Otherwise the single
                // price from the JSON is used. With one entry and no valid JSON price, no price is
                // drawn.
                if (alert.fuelPrices.size >= 2) {
                    // Prix multi-carburants (4 au plus)
                    Column(
                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
                    ) {
                        alert.fuelPrices.take(4).forEach { entry ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The label key comes from the enum name in lower case, so a
                                // constant X_Y reads "fuel_x_y".
                                Text(
                                    text = AppSettings.label(
                                        "fuel_${entry.fuel.name.lowercase()}"
                                    ),
                                    color = Color.White.copy(alpha = 0.75f),
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                                Spacer(Modifier.width(6.dp))
                                Text(
                                    text = "%.2f".format(entry.priceEur),
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                        }
                    }
                } else if (poi.priceEur != null) {
                    // Repli : un seul prix
                    Column(horizontalAlignment = Alignment.End) {
                        Text(
                            text = poi.fuelKind?.let { AppSettings.label("fuel_${it.name.lowercase()}") } ?: "",
                            color = Color.White.copy(alpha = 0.75f),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = "%.2f €/L".format(poi.priceEur),
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
            // Prix borne
            if (isCharging && AppSettings.isElectricVehicle) {
                // The PAYG tariff lookup runs only when the JSON has no usable price_kwh, so an
                // explicit price always wins over the estimate.
                val paygMatch = if (poi.priceKwh == null)
                    ChargingPaygTariffs.INSTANCE.paygPriceKwh(poi.network)
                else null
                if (poi.priceKwh != null || paygMatch != null) {
                    Column(horizontalAlignment = Alignment.End) {
                        // The "≈ … (PAYG)" label marks a tariff estimated from the network rather
                        // than a price reported for this station.
                        Text(if (paygMatch != null) "≈ kWh (PAYG)" else "kWh",
                            color = Color.White.copy(0.75f), fontSize = 11.sp, fontWeight = FontWeight.Medium)
                        // This is reached only when one of the two values is non-null. If priceKwh
                        // is null, the check above guarantees paygMatch is non-null.
                        Text("%.2f €".format(poi.priceKwh ?: paygMatch!!),
                            color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }

            Spacer(Modifier.width(8.dp))
            val ctx = LocalContext.current
            // The scope is tied to this composition, so an AI request still running when the panel
            // leaves is cancelled.
            val scope = rememberCoroutineScope()
            // AI advice icon — only render if a key is set AND the user enabled the feature.
            // Without a key, the icon is hidden entirely.
            if (AppSettings.aiAssistantEnabled
                && AppSettings.aiFeatureFuelAdvice
                && AiKeyStore.INSTANCE.hasAnyKey(ctx)
            ) {
                // The content description falls back to a fixed French text when the localized
                // label is blank.
                Icon(
                    imageVector = Icons.Filled.AutoAwesome,
                    contentDescription = AppSettings.label("ai_fuel_advice_cd").ifBlank { "Conseil IA carburant" },
                    tint = Color.White,
                    modifier = Modifier
                        .size(28.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .clickable {
                            // The prompt is built at tap time from the alert and the parsed POI
                            // that are current at that moment.
                            val prompt = buildFuelAdvicePrompt(alert, poi)
                            android.util.Log.i(
                                "FuelStationPanel",
                                "Fuel advice AI fire (alert=${alert.type})"
                            )
                            // If the panel is disposed before the reply arrives, the coroutine is
                            // cancelled and nothing is spoken.
                            scope.launch {
                                val reply = AiAssistant.ask(ctx, "fuel_advice", prompt)
                                // A null or blank reply only logs and ends without any audible
                                // feedback.
                                if (reply == null || reply.text.isBlank()) {
                                    android.util.Log.d("FuelStationPanel", "Fuel advice AI returned null")
                                    return@launch
                                }
                                // getInstance() may return null, in which case the reply is
                                // dropped silently.
                                AlertSoundManager.getInstance()?.speak(reply.text)
                            }
                        },
                )
                Spacer(Modifier.width(8.dp))
            }
            // Navigate to station icon — opens an external map app
            Icon(
                imageVector = Icons.Default.Navigation,
                contentDescription = label("comm_navigate_to"),
                tint = Color.White,
                modifier = Modifier
                    .size(28.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .clickable {
                        openMapNavigation(poi, alert, ctx)
                    },
            )
            Spacer(Modifier.width(8.dp))
            // Bouton de fermeture avec anneau de progression sur 60 s
            CloseWithCountdown(
                startedAtMs = alert.firstShownAt,
                durationMs  = 60_000L,
                onClick     = onDismiss,
                label       = label("alert_ok_button"),
            )
        }
    }
}

/**
 * optString returns "" for a missing key, which takeIf turns into null. optDouble returns NaN when
 * the key is missing, and the isFinite check rejects it. Accepted ranges are price in (0, 5),
 * price_kwh in (0, 2) and kw in 3..400. The -1 default for kw therefore gives null, and a price of
 * 0 or 7.5 is dropped.
 */
private fun parsePoiState(json: String): ParsedPoi {
    return try {
        val obj = JSONObject(json)
        val brand = obj.optString("brand").takeIf { it.isNotBlank() }
        val name  = obj.optString("name").takeIf { it.isNotBlank() }
        // 'network' ou, à défaut, 'operator'.
        val network = (obj.optString("network").takeIf { it.isNotBlank() })
                      ?: obj.optString("operator").takeIf { it.isNotBlank() }
        ParsedPoi(
            brandOrName = brand ?: name ?: network,
            fuelKind    = FuelKind.fromWireId(obj.optString("fuel")),
            priceEur    = obj.optDouble("price").takeIf { it.isFinite() && it > 0.0 && it < 5.0 },
            priceKwh    = obj.optDouble("price_kwh").takeIf { it.isFinite() && it > 0.0 && it < 2.0 },
            network     = network,
            kw          = obj.optInt("kw", -1).takeIf { it in 3..400 },
        )
    } catch (e: Throwable) {
        // Any exception, such as malformed JSON, gives the same all-null result as a state with no
        // usable fields.
        ParsedPoi(null, null, null, null, null, null)
    }
}

/**
 * Below 1000 the distance is shown as whole metres, for example 999 gives "999 m". From 1000 up it
 * shows one decimal in km, for example 1234 gives "1.2 km", or "1,2 km" under a comma locale.
 */
private fun formatDistance(m: Int): String =
    if (m >= 1000) "%.1f km".format(m / 1000.0) else "$m m"

/**
 * Compose the prompt sent to the AI when the user taps the AI icon on the
 * fuel-station card.
 *
 * Pure function — no I/O, deterministic.
 */
private fun buildFuelAdvicePrompt(
    alert: FuelStationProximityEngine.PendingFuelAlert,
    poi: ParsedPoi,
): String {
    val isCharging = alert.type == PoiStateType.CHARGING_AVAILABILITY ||
        alert.type == PoiStateType.CHARGING_PRICE
    return buildString {
        append(if (isCharging) "Borne de recharge : " else "Station essence : ")
        // When no brand, name or network is present, the fixed text "marque inconnue" names the
        // station.
        append(poi.brandOrName ?: poi.network ?: "marque inconnue")
        append(", à ${formatDistance(alert.distanceM)}. ")
        if (isCharging) {
            if (poi.priceKwh != null) {
                // Locale.US keeps a dot as the decimal separator whatever the device locale, so
                // the prompt text does not vary between devices.
                append("Prix : ${"%.2f €/kWh".format(Locale.US, poi.priceKwh)}. ")
            }
            if (poi.kw != null) append("Puissance ${poi.kw} kW. ")
        } else {
            if (alert.fuelPrices.size >= 2) {
                append("Prix : ")
                // Each entry is appended as "NAME 1.85 €, ", so the list ends with a comma before
                // the closing question.
                alert.fuelPrices.take(4).forEach { entry ->
                    append(entry.fuel.name)
                    append(" ${"%.2f €".format(Locale.US, entry.priceEur)}, ")
                }
            } else if (poi.priceEur != null && poi.fuelKind != null) {
                // A single price is included only when both the price and the fuel kind were
                // parsed. A price without a kind is left out of the prompt.
                append("Prix : ${poi.fuelKind.name} ${"%.2f €/L".format(Locale.US, poi.priceEur)}. ")
            }
        }
        append("Question : faut-il s'arrêter ici ?")
    }.trim()
}

private fun openMapNavigation(
    poi: ParsedPoi,
    alert: FuelStationProximityEngine.PendingFuelAlert,
    context: android.content.Context,
) {
    val isCharging  = alert.type == PoiStateType.CHARGING_AVAILABILITY ||
                      alert.type == PoiStateType.CHARGING_PRICE
    val label       = poi.brandOrName ?: AppSettings.label(
        if (isCharging) "comm_charging_avail" else "comm_fuel_station"
    )
    // The label is URI-encoded so that spaces or parentheses in a name cannot break the q
    // parameter. For example, "Station A" becomes "Station%20A" inside "(…)".
    val encodedLabel = Uri.encode(label)
    // geo: URI — opened by any installed map app
    val uri = Uri.parse(
        "geo:${alert.lat},${alert.lon}" +
        "?q=${alert.lat},${alert.lon}($encodedLabel)"
    )
    try {
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context. Any failure, such as
        // no app handling geo: URIs, is swallowed, and the tap then does nothing.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: Throwable) {}
}

/** The navigation icon's click (PriceAlertTask's kind 1). */
internal fun fuelAlertClick(poi: ParsedPoi, alert: FuelStationProximityEngine.PendingFuelAlert, context: Context): Any {
    // This delegates to the same map intent as the panel's navigation icon and returns Unit typed
    // as Any.
    openMapNavigation(poi, alert, context)
    return Unit
}

// CloseWithCountdown — anneau de progression autour d'une icône timer, rafraîchi toutes les 200 ms.
@Composable
private fun CloseWithCountdown(
    startedAtMs: Long,
    durationMs: Long,
    onClick: () -> Unit,
    label: String,
) {
    // nowMs is refreshed every 200 ms so the ring recomposes. The loop restarts when startedAtMs
    // changes and stops when the composable leaves the composition.
    var nowMs by remember { mutableStateOf(System.currentTimeMillis()) }
    LaunchedEffect(startedAtMs) {
        while (true) {
            delay(200L)
            nowMs = System.currentTimeMillis()
        }
    }
    // For example, a start 15 000 ms ago over 60 000 ms gives 0.25. A start time in the future
    // clamps to 0, and past 60 s the ring stays full, since nothing here dismisses the panel.
    val progress = ((nowMs - startedAtMs).toFloat() / durationMs).coerceIn(0f, 1f)

    // A corner radius of half the 36 dp size makes the clip and the click ripple circular.
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(RoundedCornerShape(18.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Anneau de progression
        CircularProgressIndicator(
            progress    = { progress },
            modifier    = Modifier.size(34.dp),
            color       = Color.White,
            strokeWidth = 2.dp,
            trackColor  = Color.White.copy(alpha = 0.20f),
            strokeCap   = StrokeCap.Butt,
            gapSize     = 0.dp,
        )
        // Icône blanche au centre de l'anneau
        androidx.compose.material3.Icon(
            imageVector        = Icons.Default.Timer,
            contentDescription = label,
            tint               = Color.White,
            modifier           = Modifier.size(20.dp),
        )
    }
}
