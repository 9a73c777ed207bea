/*
 * Shows a full-screen dialog where the user first picks a community category family and then one
 * of that family's items, and hands the chosen item to onPick. One nullable state, picked, selects
 * the step: null shows FamilyGrid, non-null shows ItemGrid for that family. The system back key,
 * the dialog's dismiss request and the header button all return to the family step before they
 * close the modal. A coroutine keyed on picked counts down 30 seconds and then calls onDismiss,
 * and the remaining time is drawn in ModalHeader as a shrinking ring. Picking an item does not
 * close the modal here; that is left to the caller's onPick.
 */
package com.eltatec.app.ui.community

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.community.COMMUNITY_CATEGORIES
import com.eltatec.app.data.community.CommunityCategory
import com.eltatec.app.data.community.CommunityCategoryItem
import kotlinx.coroutines.delay

/**
 * Length of the countdown in milliseconds. It is both the deadline for the auto-close and the
 * denominator of the ring's progress fraction.
 */
private const val AUTO_DISMISS_MS: Long = 30_000L

/**
 * Two-step picker dialog: first a category family, then one of its items.
 * Closes itself after [AUTO_DISMISS_MS] without a pick.
 */
@Composable
fun CommunityReportModal(
    onPick: (CommunityCategoryItem) -> Unit,
    onDismiss: () -> Unit,
) {
    // family-level picker on open; switch to the family's items once a family is chosen
    var picked by remember { mutableStateOf<CommunityCategory?>(null) }

    // back leaves the item step first, then closes the modal
    BackHandler { if (picked != null) picked = null else onDismiss() }

    // 30 s auto-dismiss, restarted whenever the step changes
    var remainingMs by remember(picked) { mutableStateOf(AUTO_DISMISS_MS) }
    // Keyed on picked, so changing step cancels the running loop and starts a new one with a fresh
    // start time. remember(picked) above resets remainingMs to the full value at the same moment,
    // so the ring never shows a stale value. Time left is taken from the wall clock rather than by
    // counting ticks, so a late delay does not stretch the countdown. For example, 12,340 ms after
    // start, left is 17,660.
    LaunchedEffect(picked) {
        val start = System.currentTimeMillis()
        while (true) {
            val left = AUTO_DISMISS_MS - (System.currentTimeMillis() - start)
            if (left <= 0L) {
                remainingMs = 0L
                // The return ends the loop, so onDismiss is called at most once per run of this
                // effect.
                onDismiss()
                return@LaunchedEffect
            }
            remainingMs = left
            // Updates the ring about ten times per second. delay is cancellable, so leaving
            // composition or changing step stops the loop here.
            delay(100L)
        }
    }

    // Fraction of time still left, driving the ring's sweep. For example, 7,500 ms left gives
    // 0.25. The clamp keeps the value between 0 and 1.
    val progress = (remainingMs / AUTO_DISMISS_MS.toFloat()).coerceIn(0f, 1f)
    val scrim = MaterialTheme.colorScheme.scrim.copy(alpha = 0.55f)
    val panel = MaterialTheme.colorScheme.surface
    val onPanel = MaterialTheme.colorScheme.onSurface

    // usePlatformDefaultWidth = false lets the content fill the whole window, so the scrim Box
    // below covers the screen. onDismissRequest follows the same step-back-then-close rule as
    // BackHandler.
    Dialog(
        onDismissRequest = { if (picked != null) picked = null else onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        // tapping the scrim closes the modal
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(scrim)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Measures the space inside the scrim so the panel can be sized as a fraction of it.
            BoxWithConstraints(contentAlignment = Alignment.Center) {
                val landscape = maxWidth > maxHeight
                // Landscape uses almost all the space, while portrait keeps a larger vertical
                // margin. For example, a 400 by 800 dp portrait window gives a 368 by 624 dp
                // panel.
                val panelWidth = maxWidth * (if (landscape) 0.96f else 0.92f)
                val panelHeight = maxHeight * (if (landscape) 0.94f else 0.78f)
                Box(
                    modifier = Modifier
                        .width(panelWidth)
                        .height(panelHeight)
                        .clip(RoundedCornerShape(24.dp))
                        .background(panel)
                        // swallows taps so they don't reach the scrim
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {},
                        )
                        .padding(16.dp),
                ) {
                    // Header on top, then the current step's grid filling the rest of the panel.
                    Column(modifier = Modifier.fillMaxSize()) {
                        // countdown ring + close
                        ModalHeader(
                            title = if (picked == null) AppSettings.label("comm_pick_family") else AppSettings.label("comm_pick_subitem"),
                            showBack = picked != null,
                            color = onPanel,
                            progress = progress,
                            onBack = { if (picked != null) picked = null else onDismiss() },
                        )
                        Spacer(Modifier.height(16.dp))
                        // Copied into a local val so the when below can smart-cast it to non-null;
                        // the delegated var picked cannot be smart-cast.
                        val current = picked
                        // weight(1f) gives the grid all the height left after the header and
                        // spacer, so the lazy grid scrolls inside a bounded area.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth(),
                        ) {
                            when {
                                // A family tap only sets picked, which recomposes into ItemGrid
                                // and restarts the countdown. An item tap goes straight to the
                                // caller's onPick.
                                current == null -> FamilyGrid(
                                    categories = COMMUNITY_CATEGORIES,
                                    onPick = { picked = it },
                                )
                                else -> ItemGrid(
                                    category = current,
                                    onPick = onPick,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one row with a 56 dp button that closes the modal or steps back, a countdown ring painted
 * behind it, and the step title beside it.
 */
@Composable
private fun ModalHeader(
    title: String,
    showBack: Boolean,
    color: Color,
    progress: Float,
    onBack: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // countdown ring.
        Box(
            modifier = Modifier
                .size(56.dp)
                .clickable(onClick = onBack)
                .drawBehind {
                    // The stroke is 7% of the box width, and the radius is inset by half a stroke
                    // so the ring stays inside the box. At 56 dp that gives a stroke of about 3.9
                    // dp and a radius of about 26 dp.
                    val sw = size.width * 0.07f
                    val rad = (size.width - sw) / 2f
                    drawCircle(
                        color = color.copy(alpha = 0.18f),
                        radius = rad,
                        center = center,
                        style = Stroke(width = sw),
                    )
                    // Draws nothing once time is up. The arc starts at twelve o'clock and the
                    // negative sweep runs counterclockwise, so progress 0.5 draws half the ring.
                    if (progress > 0f) {
                        drawArc(
                            color = color.copy(alpha = 0.85f),
                            startAngle = -90f,
                            sweepAngle = progress * -360f,
                            useCenter = false,
                            topLeft = Offset(center.x - rad, center.y - rad),
                            size = Size(rad * 2f, rad * 2f),
                            style = Stroke(width = sw),
                        )
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            // Shows an X on the family step and a back arrow on the item step. The content
            // description label key switches the same way.
            Icon(
                imageVector = if (showBack) Icons.Default.ArrowBack else Icons.Default.Close,
                contentDescription = AppSettings.label(if (showBack) "cd_back" else "alert_ok_button"),
                modifier = Modifier.size(26.dp),
                tint = color,
            )
        }
        Spacer(Modifier.size(12.dp))
        androidx.compose.material3.Text(
            text = title,
            color = color,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

// --- category grid (step 1: family) ---

@Composable
private fun FamilyGrid(
    categories: List<CommunityCategory>,
    onPick: (CommunityCategory) -> Unit,
) {
    // Picks the column count from the available width: 700 dp or more gives 4, 460 to 699 dp gives
    // 3, and anything narrower gives 2. For example, a 368 dp wide grid gets 2 columns in compact
    // mode.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val columns = when {
            maxWidth >= 700.dp -> 4
            maxWidth >= 460.dp -> 3
            else -> 2
        }
        // Compact mode shrinks the icons to 40 dp and the minimum tile height to 96 dp.
        val compact = maxWidth < 460.dp
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Items are keyed by category id. Lazy grids require keys to be unique within the
            // list, so two categories with the same id would fail here.
            items(
                categories,
                key = { it.id },
            ) { category ->
                CategoryTile(
                    label = AppSettings.label(category.labelKey),
                    color = category.color,
                    onClick = { onPick(category) },
                    icon = {
                        Icon(
                            imageVector = category.icon,
                            contentDescription = null,
                            modifier = Modifier.size(if (compact) 40.dp else 56.dp),
                            tint = Color.White,
                        )
                    },
                    minHeight = if (compact) 96 else 130,
                )
            }
        }
    }
}

// --- item grid (step 2: items inside a family) ---

@Composable
private fun ItemGrid(
    category: CommunityCategory,
    onPick: (CommunityCategoryItem) -> Unit,
) {
    // Uses the same width breakpoints as FamilyGrid but smaller icons and tiles, since a family
    // can hold more items than there are families.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val columns = when {
            maxWidth >= 700.dp -> 4
            maxWidth >= 460.dp -> 3
            else -> 2
        }
        val compact = maxWidth < 460.dp
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Keys come from keyOf. Its Report and Poi prefixes keep a report and a POI whose type
            // enums share a name from colliding.
            items(
                category.items,
                key = { keyOf(it) },
            ) { item ->
                CategoryTile(
                    label = AppSettings.label(item.labelKey),
                    color = item.color,
                    onClick = { onPick(item) },
                    icon = {
                        Icon(
                            imageVector = item.icon,
                            contentDescription = null,
                            modifier = Modifier.size(if (compact) 36.dp else 48.dp),
                            tint = Color.White,
                        )
                    },
                    minHeight = if (compact) 86 else 110,
                )
            }
        }
    }
}

// Stable grid key: item kind prefix plus the enum name of its type.
private fun keyOf(item: CommunityCategoryItem): String = when (item) {
    is CommunityCategoryItem.Report -> "r:" + item.type.name
    is CommunityCategoryItem.Poi -> "p:" + item.type.name
}

// --- shared tile composable ---

@Composable
private fun CategoryTile(
    label: String,
    color: Color,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    minHeight: Int,
) {
    // heightIn sets only a minimum, so a tile can grow for a long label. clip comes before
    // background so the colour gets rounded corners. clickable comes before padding so the whole
    // tile, padding included, responds to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = minHeight.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(color)
            .clickable(onClick = onClick)
            .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The caller-supplied icon sits above the label, 8 dp apart.
            icon()
            Text(
                text = label,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
            )
        }
    }
}

/**
 * Preview shows the family step, since picked starts as null and both callbacks do nothing.
 */
@Preview
@Composable
private fun CommunityReportModalPreview_Family() {
    CommunityReportModal(onPick = {}, onDismiss = {})
}
