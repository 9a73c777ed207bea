/*
 * Shows a full-screen overlay for a reported road hazard, with its icon, label and distance, two
 * large tiles to confirm or clear it, and a bar that drains as time runs out. The public
 * composable holds one remainingMs state that a coroutine updates about every 100 ms. Each
 * recomposition turns that state into whole seconds for the badge on the "gone" tile and a 0–1
 * fraction for the bar. The tile callbacks are passed straight through and do not stop the
 * countdown, so onDismiss still fires at expiry unless the caller removes the modal first.
 */
package com.eltatec.app.ui.community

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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.community.CommunityCategoryItem
import com.eltatec.app.data.community.ReportType
import com.eltatec.app.data.community.categoryItemFor
import com.eltatec.app.ui.theme.TextPrimary
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Modal shown when approaching a community-reported hazard.
 *
 * Counts down from [totalCountdownMs] and calls [onDismiss] once the time has run out.
 */
@Preview
@Composable
private fun CommunityApproachModalPreview_Pothole() {
    // categoryItemFor returns a nullable item, so the preview throws here if no item exists for
    // this type.
    val report = categoryItemFor(ReportType.POTHOLE)!!
    CommunityApproachModal(
        report      = report,
        distanceM   = 320,
        onStillHere = {},
        onGone      = {},
        onDismiss   = {},
    )
}

@Preview
@Composable
private fun CommunityApproachModalPreview_Accident() {
    val report = categoryItemFor(ReportType.ACCIDENT)!!
    CommunityApproachModal(
        report      = report,
        distanceM   = 180,
        onStillHere = {},
        onGone      = {},
        onDismiss   = {},
    )
}

@Composable
fun CommunityApproachModal(
    report           : CommunityCategoryItem.Report,
    distanceM        : Int,
    totalCountdownMs : Long = 60_000L,
    onStillHere      : () -> Unit,
    onGone           : () -> Unit,
    onDismiss        : () -> Unit,
) {
    // remember has no key, so a new totalCountdownMs keeps the old value until the restarted
    // effect overwrites it on its first pass.
    var remainingMs by remember { mutableStateOf(totalCountdownMs) }

    // Keyed on report and duration, so a new hazard or duration restarts the timer from the full
    // time. New distanceM values or callbacks do not restart it, and the loop keeps calling the
    // onDismiss it captured at launch.
    LaunchedEffect(report, totalCountdownMs) {
        // Time left is measured against the wall clock, not by adding up delays, so a delay that
        // runs long does not build up drift.
        val start = System.currentTimeMillis()
        while (true) {
            val elapsed = System.currentTimeMillis() - start
            val left    = totalCountdownMs - elapsed
            // For example, with 60,000 ms total and 60,040 ms elapsed, left is −40, so the state
            // is set to 0 and onDismiss runs. The break makes sure this happens once per launch.
            if (left <= 0) {
                remainingMs = 0L
                onDismiss()
                break
            }
            remainingMs = left
            // Waiting 100 ms between ticks makes the seconds badge change at most about 100 ms
            // late.
            delay(100)
        }
    }

    // Integer division rounds down, so 59,950 ms shows as 59s and the last second before dismissal
    // shows 0s.
    val remainingSec = (remainingMs / 1000L).toInt().coerceAtLeast(0)
    // Fraction of time left, which drives the bar. For example, 30,000 / 60,000 gives 0.5.
    val progress     = (remainingMs.toFloat() / totalCountdownMs).coerceIn(0f, 1f)

    // The dark overlay fills its parent. The clickable has no indication, so taps on the backdrop
    // show no ripple.
    Box(
        modifier         = Modifier
            .fillMaxSize()
            .background(Color(0xE6000000))
            // Swallows taps so nothing behind the modal reacts
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication        = null,
                onClick           = {},
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The content column is 94% of the overlay width and centred by the Box's
        // contentAlignment.
        Column(
            modifier            = Modifier
                .fillMaxWidth(0.94f)
                .padding(vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Header with icon
            Box(
                modifier = Modifier
                    .size(140.dp)
                    .clip(RoundedCornerShape(70.dp))
                    .background(report.color.copy(alpha = 0.18f)),
                contentAlignment = Alignment.Center,
            ) {
                // contentDescription is null here. The hazard name is given by the label text just
                // below.
                Icon(
                    imageVector        = report.icon,
                    contentDescription = null,
                    modifier           = Modifier.size(96.dp),
                    tint               = report.color,
                )
            }

            // Locale.ROOT keeps the upper-casing the same whatever the device language is.
            Text(
                text       = AppSettings.label(report.labelKey).uppercase(Locale.ROOT),
                color      = TextPrimary,
                fontSize   = 32.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign  = TextAlign.Center,
            )

            // The distance is shown as passed in. The modal does not update it itself.
            Text(
                text       = "$distanceM m",
                color      = TextPrimary.copy(alpha = 0.85f),
                fontSize   = 22.sp,
                fontWeight = FontWeight.SemiBold,
            )

            Spacer(Modifier.height(4.dp))

            // Action row
            Row(
                modifier = Modifier.fillMaxWidth().heightIn(min = 130.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment     = Alignment.Top,
            ) {
                // With weight(1f) on each tile, the two tiles split the row width equally.
                ActionTile(
                    label    = AppSettings.label("comm_action_still_here"),
                    bgColor  = Color(0xFF2E7D32),
                    onClick  = onStillHere,
                    modifier = Modifier.weight(1f),
                )
                // Only this tile gets the seconds badge, which shows how long is left before the
                // modal dismisses itself.
                ActionTile(
                    label         = AppSettings.label("comm_action_gone"),
                    bgColor       = Color(0xFFC62828),
                    onClick       = onGone,
                    modifier      = Modifier.weight(1f),
                    subtitleRight = "${remainingSec}s",
                )
            }

            Spacer(Modifier.height(4.dp))

            // Progress bar
            LinearProgressIndicator(
                progress   = { progress },
                modifier   = Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .clip(RoundedCornerShape(3.dp)),
                color      = report.color,
                trackColor = Color.White.copy(alpha = 0.15f),
            )
        }
    }
}

// ── Action tile sub-composable ────────────────────────────────────────────────

@Composable
private fun ActionTile(
    label         : String,
    bgColor       : Color,
    onClick       : () -> Unit,
    modifier      : Modifier = Modifier,
    subtitleRight : String?  = null,
) {
    // The caller's modifier comes first, so the Row weight sets the slot and fillMaxWidth then
    // fills only that slot. The same 130 dp minimum as the row keeps both tiles the same height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 130.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(bgColor)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text       = label.uppercase(Locale.ROOT),
                color      = Color.White,
                fontSize   = 26.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign  = TextAlign.Center,
                lineHeight = 28.sp,
            )
            // Without a subtitle, the tile shows only its label and no space is left for a badge.
            if (subtitleRight != null) {
                Spacer(Modifier.height(8.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White.copy(alpha = 0.2f))
                        .padding(horizontal = 14.dp, vertical = 4.dp),
                ) {
                    Text(
                        text       = subtitleRight,
                        color      = Color.White,
                        fontSize   = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}
