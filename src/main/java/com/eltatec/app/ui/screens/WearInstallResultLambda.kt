/*
 * Installs the embedded Wear APK on a discovered endpoint's host and port, reporting transfer
 * progress into two Compose long states.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableLongState
import com.eltatec.app.data.adb.NsdAdbDiscovery.Discovered
import com.eltatec.app.data.adb.WearAdbInstaller

internal suspend fun wearInstallResultLambda(ctx: Context, endpoint: Discovered, progressBytes: MutableLongState, totalBytes: MutableLongState) =
    WearAdbInstaller.installEmbeddedWearApk(ctx, endpoint.host, endpoint.port) { p, t ->
        progressBytes.value = p
        totalBytes.value = t
    }
