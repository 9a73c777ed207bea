/*
 * Closes the given navigation drawer, suspending until its close animation completes.
 */
package com.eltatec.app.ui.screens

import androidx.compose.material3.DrawerState

suspend fun closeDrawer2a(drawerState: DrawerState) {
    drawerState.close()
}
