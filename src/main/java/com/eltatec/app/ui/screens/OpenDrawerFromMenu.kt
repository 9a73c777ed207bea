/*
 * Opens the Material 3 drawer from a menu's coroutine, suspending until DrawerState.open
 * completes.
 */
package com.eltatec.app.ui.screens

import androidx.compose.material3.DrawerState

internal suspend fun openDrawerFromMenu(drawerState: DrawerState) {
    drawerState.open()
}
