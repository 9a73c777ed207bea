/*
 * Covers the sport screen with a dimmed, full-size layer that sends every touch to its own pointer
 * handler, with a round lock button at the bottom centre. Only a long press on that button calls
 * onUnlock. lockTouches builds three handlers once, then for every gesture calls the press handler
 * on the first down, followed by either the release handler or the cancel handler.
 */
package com.eltatec.app.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.eltatec.app.data.AppSettings
import unnamed.GestureEvent

/**
 * Locks the sport screen against stray touches: a layer over it takes every touch, and only a long
 * press on its lock unlocks it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SportLockOverlay(onUnlock: () -> Unit) {
    // The layer fills the whole screen, so its pointer handler sees a touch anywhere over the
    // content beneath.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.35f)).lockTouches()) {
        // A plain tap runs an empty handler; onLongClick is the only path to onUnlock.
        Box(
            Modifier.align(Alignment.BottomCenter).padding(bottom = 48.dp).size(72.dp).clip(CircleShape)
                .background(Color(0xCC000000)).semantics { contentDescription = AppSettings.label("sport_lock") }
                .combinedClickable(onClick = {}, onLongClick = onUnlock),
            contentAlignment = Alignment.Center,
        ) { Icon(Icons.Filled.Lock, null, Modifier.size(36.dp), tint = Color.White) }
    }
}

/** Hands each touch to the overlay's handlers (SportLockInvoker: 0 press, 1 release, 2 cancel). */
private fun Modifier.lockTouches(): Modifier = pointerInput(Unit) {
    // The pointerInput block is keyed on Unit, which never changes, so these handlers are made
    // once and kept for the modifier's lifetime.
    val onPress = SportLockInvoker(0)
    val onRelease = SportLockInvoker(1)
    val onCancel = SportLockInvoker(2)
    // awaitEachGesture loops: once one gesture ends, it waits for the next first down.
    awaitEachGesture {
        val down = awaitFirstDown()
        onPress(GestureEvent(down))
        val up = waitForUpOrCancellation()
        // waitForUpOrCancellation returns null when the gesture is cancelled, for example when the
        // pointer leaves the bounds or its change was consumed. The cancel handler then gets the
        // original down change.
        if (up != null) onRelease(GestureEvent(up)) else onCancel(GestureEvent(down))
    }
}
