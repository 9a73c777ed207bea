/*
 * Fetches a weather forecast once for the position, bearing and speed captured when the dialog
 * first appears, then shows a loading row, a failure message or the forecast body. A separate
 * coroutine counts down from AUTO_DISMISS_MS in 100 ms steps. It feeds the remaining fraction to
 * drawProgressRing around the close icon and calls onDismiss when time runs out. Tapping the
 * dimmed backdrop or the close icon also dismisses, while taps on the card itself are absorbed.
 * ForecastBody shows a row from bundle.current and, only when bundle.ahead has entries, a second
 * row titled with the speed; ForecastCell draws each slot.
 */
package com.eltatec.app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.WeatherForecastBundle
import com.eltatec.app.data.WeatherForecastFetcher
import com.eltatec.app.data.WeatherForecastSlot
import com.eltatec.app.data.wmoToEmoji
import kotlinx.coroutines.delay

/**
 * Countdown length in milliseconds; it is also the denominator when the remaining time is turned
 * into the ring's fraction.
 */
private const val AUTO_DISMISS_MS = 30_000L

/**
 * Dialog with the weather forecast at the current position and, if available,
 * further ahead.
 *
 * Auto-dismisses after 30 s with a visible progress ring drawn around
 * the dismiss icon.
 */
@Composable
fun WeatherForecastDialog(
    lat: Double,
    lon: Double,
    bearing: Float?,
    targetSpeedKmh: Float,
    onDismiss: () -> Unit,
) {
    // Holds the fetched result; it stays null while loading and also when the fetch returns null.
    var bundle by remember { mutableStateOf<WeatherForecastBundle?>(null) }
    var loading by remember { mutableStateOf(true) }
    // Set only when the fetch returns null, and checked before bundle when choosing what to
    // render.
    var failed by remember { mutableStateOf(false) }

    // Each input is captured once with remember, so later position or speed changes from the
    // caller neither restart the fetch nor alter what it asks for.
    val frozenLat = remember { lat }
    val frozenLon = remember { lon }
    val frozenBearing = remember { bearing }
    val frozenSpeed = remember { targetSpeedKmh }

    // Keyed on Unit, so the fetch runs once while the dialog stays in composition and is cancelled
    // if the dialog leaves first; loading is cleared only after failed and bundle are written.
    LaunchedEffect(Unit) {
        val result = WeatherForecastFetcher.fetch(frozenLat, frozenLon, frozenBearing, frozenSpeed)
        if (result == null) failed = true
        bundle = result
        loading = false
    }

    var remainingMs by remember { mutableStateOf(AUTO_DISMISS_MS) }
    // Keyed on onDismiss, so a new lambda instance from the caller restarts the countdown from the
    // full 30 s. Elapsed time is read from the wall clock rather than by counting delays, so late
    // wake-ups do not stretch the total: after 12,000 ms have passed, left is 18,000.
    LaunchedEffect(onDismiss) {
        val start = System.currentTimeMillis()
        while (true) {
            val left = AUTO_DISMISS_MS - (System.currentTimeMillis() - start)
            // On expiry the ring is emptied before onDismiss runs, and the loop exits, so this
            // effect calls onDismiss at most once.
            if (left <= 0) {
                remainingMs = 0L
                onDismiss()
                break
            }
            remainingMs = left
            // Steps of 100 ms give about 300 updates over the 30 s span, and each one recomposes
            // the ring.
            delay(100)
        }
    }

    // Example: 7,500 ms remaining gives 0.25; coerceIn keeps the value within 0 to 1 for drawing.
    val remainingFraction = (remainingMs / AUTO_DISMISS_MS.toFloat()).coerceIn(0f, 1f)
    val cardColor = MaterialTheme.colorScheme.surface
    val textColor = MaterialTheme.colorScheme.onSurface
    // The backdrop uses the theme scrim at 55% alpha.
    val bg = MaterialTheme.colorScheme.scrim.copy(alpha = 0.55f)

    // Turning off usePlatformDefaultWidth lets the backdrop Box cover the whole window instead of
    // the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Full-window backdrop whose ripple-free click dismisses the dialog.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(bg)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.92f)
                    .clip(RoundedCornerShape(24.dp))
                    .background(cardColor)
                    // Swallows clicks so tapping the card does not dismiss the dialog.
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    )
                    .padding(20.dp),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = AppSettings.label("weather_forecast_title"),
                            modifier = Modifier.weight(1f),
                            color = textColor,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // A 48 dp touch target holding the countdown ring; the Canvas fills the
                        // box and the close icon is drawn centred on top of it.
                        Box(
                            modifier = Modifier
                                .size(48.dp)
                                .clickable(onClick = onDismiss),
                            contentAlignment = Alignment.Center,
                        ) {
                            Canvas(modifier = Modifier.fillMaxSize()) {
                                drawProgressRing(
                                    color = textColor,
                                    progress = remainingFraction,
                                )
                            }
                            Icon(
                                Icons.Filled.Close,
                                contentDescription = null,
                                modifier = Modifier.size(22.dp),
                                tint = textColor,
                            )
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                    // Exactly one of three states is shown: loading, failed, or the forecast body.
                    if (loading) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                            Spacer(Modifier.width(12.dp))
                            Text(AppSettings.label("weather_forecast_loading"), color = textColor, fontSize = 14.sp)
                        }
                    } else if (failed) {
                        Text(AppSettings.label("weather_forecast_failed"), color = textColor, fontSize = 14.sp)
                    } else {
                        // bundle is non-null here once the fetch has succeeded; the let handles
                        // the nullable type.
                        bundle?.let { ForecastBody(it, textColor) }
                    }
                }
            }
        }
    }
}

/**
 * The stroke is 7% of the smaller side, and the radius is reduced by half a stroke so the stroke's
 * outer edge meets the bounds: a canvas 48 px across gives a stroke of 3.36 and a radius of 22.32.
 * A faint full circle forms the track. The arc starts at 12 o'clock (−90°), and its negative sweep
 * runs counter-clockwise, so the visible arc shrinks as progress falls.
 */
private fun DrawScope.drawProgressRing(color: Color, progress: Float) {
    val stroke = size.minDimension * 0.07f
    val radius = (size.minDimension - stroke) / 2f
    val ringCenter = center
    drawCircle(
        color = color.copy(alpha = 0.18f),
        radius = radius,
        center = ringCenter,
        style = Stroke(width = stroke),
    )
    // At zero progress the arc is skipped, leaving only the track.
    if (progress > 0f) {
        drawArc(
            color = color.copy(alpha = 0.85f),
            startAngle = -90f,
            sweepAngle = 360f * -progress,
            useCenter = false,
            topLeft = Offset(ringCenter.x - radius, ringCenter.y - radius),
            size = Size(radius * 2f, radius * 2f),
            style = Stroke(width = stroke),
        )
    }
}

/**
 * Renders bundle.current as one evenly spaced row. Only when bundle.ahead has entries does it add
 * a divider and a second row, whose title has {speed} replaced by the speed truncated to an
 * integer, so 87.9 km/h shows as 87.
 */
@Composable
private fun ForecastBody(bundle: WeatherForecastBundle, themeColor: Color) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        SectionTitle(AppSettings.label("weather_forecast_here"))
        Spacer(Modifier.height(6.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            bundle.current.forEach { slot -> ForecastCell(slot, themeColor, ahead = false) }
        }
        if (bundle.ahead.isNotEmpty()) {
            Spacer(Modifier.height(16.dp))
            HorizontalDivider(color = themeColor.copy(alpha = 0.12f))
            Spacer(Modifier.height(12.dp))
            val ahead = AppSettings.label("weather_forecast_ahead")
                .replace("{speed}", bundle.speedKmh.toInt().toString())
            SectionTitle(ahead)
            Spacer(Modifier.height(6.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                bundle.ahead.forEach { slot -> ForecastCell(slot, themeColor, ahead = true) }
            }
        }
    }
}

/**
 * Uses the theme's onSurfaceVariant colour rather than the themeColor passed to the body.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * Cells ahead are headed by their distance in km, and current cells by the in_min label with {n}
 * replaced by offsetMin. The emoji comes from weatherCode together with isDay.
 */
@Composable
private fun ForecastCell(slot: WeatherForecastSlot, themeColor: Color, ahead: Boolean) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            if (ahead) "${slot.distanceKm} km"
            else AppSettings.label("weather_forecast_in_min").replace("{n}", slot.offsetMin.toString()),
            color = themeColor.copy(alpha = 0.7f),
            fontSize = 11.sp,
        )
        Spacer(Modifier.height(2.dp))
        Text(
            slot.weatherCode.wmoToEmoji(slot.isDay),
            fontSize = 28.sp,
        )
        Spacer(Modifier.height(2.dp))
        Text(
            "${slot.temperatureC}°",
            color = themeColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // Precipitation is shown only above 0.1 mm and with one decimal, so 2.46 becomes "2.5 mm";
        // format uses the default locale's decimal separator.
        if (slot.precipitationMm > 0.1f) {
            Text(
                "%.1f mm".format(slot.precipitationMm),
                color = themeColor.copy(alpha = 0.6f),
                fontSize = 10.sp,
            )
        }
    }
}
