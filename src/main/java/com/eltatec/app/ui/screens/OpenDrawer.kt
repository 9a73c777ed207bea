/*
 * Opens the drawer from a coroutine, suspending until DrawerState.open's animation finishes.
 */
package com.eltatec.app.ui.screens

import androidx.compose.material3.DrawerState

private suspend fun openDrawer(drawerState: DrawerState) {
    drawerState.open()
}
