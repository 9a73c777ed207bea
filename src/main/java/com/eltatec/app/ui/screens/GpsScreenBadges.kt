/*
 * Compose pieces for the GPS screen. CountrySpeedOverlay is a full-screen card that counts down
 * from 60 seconds and then dismisses itself. It shows the country's four speed limits through
 * SpeedLimitBadge, the local time when the country's zone differs from the device's, and vignette
 * prices through VignettePriceBadge when TollEstimator marks the country as vignette-based.
 * GaugeRoadInfo prints road and locality lines. DataStatusIcon turns a DataStatus into an icon,
 * tint, spoken label and optional pulse, and is tappable only when a handler is given. All
 * user-facing words come from AppSettings.label keys.
 */
package com.eltatec.app.ui.screens

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.DataStatus
import com.eltatec.app.data.SpeedLimitProfile
import com.eltatec.app.data.TollEstimator
import com.eltatec.app.data.CountrySpeedLimitsKt.findTimezone
import com.eltatec.app.ui.components.RoadNameLine
import com.eltatec.app.ui.theme.CardDark
import com.eltatec.app.ui.theme.TextMuted
import com.eltatec.app.ui.theme.TextPrimary
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.delay
import unnamed.fd1
import unnamed.nd0
import unnamed.tn0
import unnamed.xv2

@Composable
fun CountrySpeedOverlay(
    country: String,
    limits: SpeedLimitProfile,
    onDismiss: () -> Unit
) {
    // Auto-dismiss country overlay after 60s
    var remainSec by remember { mutableStateOf(60) }
    // Keyed on Unit, so the loop starts once when the overlay enters composition and survives
    // recompositions. Each tick decrements remainSec, which recomposes the footer, and after 60
    // ticks onDismiss fires. If the caller removes the overlay earlier, this coroutine is
    // cancelled with it.
    LaunchedEffect(Unit) {
        while (remainSec > 0) { delay(1000); remainSec-- }
        onDismiss()
    }
    // The dimmed backdrop takes taps anywhere, the card included, because the inner Column has no
    // click handler of its own.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xE6000000))
            .clickable { onDismiss() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .clip(RoundedCornerShape(24.dp))
                .background(CardDark)
                .padding(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(country, fontSize = 28.sp, fontWeight = FontWeight.Bold,
                color = TextPrimary)
            Spacer(Modifier.height(8.dp))
            Text(
                AppSettings.label("country_speed_limits"),
                fontSize = 14.sp,
                color = TextMuted
            )
            // Show local time for the entered country (if different timezone)
            val locale = LocalConfiguration.current.locales[0]
            // findTimezone may return null for a country it does not know, which hides the
            // local-time line. ZoneId.of throws if the returned id is not a valid zone. The lookup
            // runs once per country.
            val tzId = remember(country) { findTimezone(country)?.let { ZoneId.of(it) } }
            val currentTz = remember { ZoneId.systemDefault() }
            // ZoneId equality compares ids, not offsets, so a country in Europe/Berlin still shows
            // its time on a device set to Europe/Paris even though the clocks agree.
            if (tzId != null && tzId != currentTz) {
                Spacer(Modifier.height(8.dp))
                val timeFormatter = remember(locale) {
                    DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale)
                }
                // Remembered per zone, so the time is formatted once and is not refreshed while
                // the countdown recomposes the card each second.
                val localTime = remember(tzId) { ZonedDateTime.now(tzId).format(timeFormatter) }
                Text("${AppSettings.label("country_local_time")} $localTime", fontSize = 16.sp,
                    color = TextPrimary, fontWeight = FontWeight.Medium)
            }
            Spacer(Modifier.height(24.dp))
            // Speed limit badges
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // The four badges always appear in this fixed order and are spread evenly across
                // the row.
                SpeedLimitBadge(AppSettings.label("limit_urban"), limits.urban)
                SpeedLimitBadge(AppSettings.label("limit_rural"), limits.rural)
                SpeedLimitBadge(AppSettings.label("limit_expressway"), limits.expressway)
                SpeedLimitBadge(AppSettings.label("limit_motorway"), limits.motorway)
            }
            // Vignette country — price badges
            val tollInfo = remember(country) { TollEstimator.countryInfo(country) }
            // The vignette block needs both a known toll entry and the vignette flag. A country
            // with toll data but no vignette shows only the speed badges.
            if (tollInfo != null && tollInfo.isVignette) {
                Spacer(Modifier.height(16.dp))
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = Color(0xFF2196F3).copy(alpha = 0.15f)
                ) {
                    Column(
                        Modifier.padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(xv2.G(), null, Modifier.size(20.dp), tint = Color(0xFF2196F3))
                            Spacer(Modifier.width(8.dp))
                            Text(AppSettings.label("toll_vignette"), fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF2196F3))
                        }
                        Spacer(Modifier.height(8.dp))
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                            // Each duration gets a badge only when its price is non-null, so this
                            // row can hold anywhere from zero to four badges. Prices are widened
                            // to Float for VignettePriceBadge.
                            tollInfo.vignette7Days?.let { VignettePriceBadge("7j", it.toFloat(), tollInfo.currency) }
                            tollInfo.vignette10Days?.let { VignettePriceBadge("10j", it.toFloat(), tollInfo.currency) }
                            tollInfo.vignette30Days?.let { VignettePriceBadge("30j", it.toFloat(), tollInfo.currency) }
                            tollInfo.vignetteYear?.let { VignettePriceBadge("1an", it.toFloat(), tollInfo.currency) }
                        }
                    }
                }
            }
            Spacer(Modifier.height(24.dp))
            Text(
                "${AppSettings.label("auto_close")} ${remainSec}s",
                fontSize = 12.sp, color = TextMuted
            )
        }
    }
}

@Composable
fun SpeedLimitBadge(label: String, limit: Int) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(64.dp),
            contentAlignment = Alignment.Center
        ) {
            // Round speed limit sign: white disc with a red ring
            Canvas(Modifier.fillMaxSize()) {
                val radius = size.minDimension / 2f
                val center = Offset(size.width / 2f, size.height / 2f)
                drawCircle(Color.White, radius, center)
                drawCircle(Color(0xFFCC0000), radius - 0.09f * radius, center,
                    style = Stroke(width = radius * 0.18f))
            }
            // Box stacks its children in order, so the number is drawn on top of the canvas sign.
            Text(limit.toString(), fontSize = 22.sp,
                fontWeight = FontWeight.ExtraBold, color = Color.Black)
        }
        Spacer(Modifier.height(6.dp))
        Text(label, fontSize = 11.sp,
            color = TextMuted, textAlign = TextAlign.Center,
            maxLines = 2)
    }
}

@Composable
fun VignettePriceBadge(
    label: String,
    price: Float,
    currency: String? = "€"
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // %.0f rounds half-up to whole units and formats with the default locale, so price 12.5
        // with the default currency renders as "13 €".
        Text(
            String.format("%.0f %s", price, currency),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = TextPrimary
        )
        Text(
            label,
            fontSize = 12.sp,
            color = TextMuted
        )
    }
}

@Composable
fun GaugeRoadInfo(roadName: String?, locality: String?, countryCode: String?) {
    // A null or blank road name skips both the spacer and the line, so nothing is reserved for it.
    if (!roadName.isNullOrBlank()) {
        Spacer(Modifier.height(8.dp))
        RoadNameLine(roadName, countryCode, TextPrimary,
            fontSize = 16.sp, fontWeight = FontWeight.Medium, maxLines = 2)
    }
    if (!locality.isNullOrBlank()) {
        Spacer(Modifier.height(2.dp))
        // The country code is appended only when non-blank, giving for example "Lyon, FR" or just
        // "Lyon".
        Text(
            if (!countryCode.isNullOrBlank()) "$locality, $countryCode" else locality,
            fontSize = 13.sp,
            color = TextMuted,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun DataStatusIcon(
    status: com.eltatec.app.data.DataStatus,
    onClick: (() -> Unit)? = null,
    onLongPress: (() -> Unit)? = null
) {
    // The when is exhaustive over the three DataStatus values, so adding a value forces a branch
    // here and in statusLabel. The third element decides whether the icon pulses.
    val (icon, pose, spin) = when (status) {
        com.eltatec.app.data.DataStatus.AVAILABLE ->
            Triple(tn0.r(), Color(0xFF00C853), false)
        com.eltatec.app.data.DataStatus.LOADING ->
            Triple(fd1.v(), Color(0xFFFFB300), true)
        com.eltatec.app.data.DataStatus.UNAVAILABLE ->
            Triple(nd0.x(), Color(0xFFE53935), false)
    }
    // Only the loading state pulses
    val alpha = if (spin) {
        // The transition exists only while the status is LOADING. Alpha ramps linearly from 0.35
        // to 1 in 900 ms and back again, a full cycle of 1.8 s. Other states use a fixed alpha of
        // 1.
        val infinite = rememberInfiniteTransition(label = "dataStatusPulse")
        val pulseAlpha by infinite.animateFloat(
            initialValue = 0.35f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 900, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = "alpha"
        )
        pulseAlpha
    } else 1f
    // The label becomes the icon's contentDescription, so screen readers announce the state rather
    // than the colour.
    val statusLabel = when (status) {
        com.eltatec.app.data.DataStatus.AVAILABLE -> AppSettings.label("legend_data_available")
        com.eltatec.app.data.DataStatus.LOADING -> AppSettings.label("legend_data_loading")
        com.eltatec.app.data.DataStatus.UNAVAILABLE -> AppSettings.label("legend_data_unavailable")
    }
    // With any handler, the icon sits in a 48 dp circular touch target at 18 dp. Without one, it
    // is a bare 16 dp icon. A null onLongPress leaves long-press unhandled, and onClick is wrapped
    // because combinedClickable needs a non-null click lambda.
    if (onClick != null || onLongPress != null) {
        Box(
            Modifier.size(48.dp)
                .clip(CircleShape)
                .combinedClickable(
                    onLongClick = onLongPress,
                    onClick = { onClick?.invoke() }
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, contentDescription = statusLabel,
                modifier = Modifier.size(18.dp), tint = pose.copy(alpha = alpha))
        }
    } else {
        Icon(icon, contentDescription = statusLabel,
            modifier = Modifier.size(16.dp), tint = pose.copy(alpha = alpha))
    }
}
