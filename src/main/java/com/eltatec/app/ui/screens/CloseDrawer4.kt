/*
 * Closes the passed drawer, suspending the caller until the close animation completes.
 */
package com.eltatec.app.ui.screens

import androidx.compose.material3.DrawerState

suspend fun closeDrawer4(drawerState: DrawerState) {
    drawerState.close()
}
