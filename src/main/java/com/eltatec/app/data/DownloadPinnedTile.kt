/*
 * Forwards a pinned-tile download to downloadRasterTile with the given target file.
 */
package com.eltatec.app.data

import java.io.File

private suspend fun OfflinePackManager.downloadPinnedTile(
    xyz: OfflinePackManager.RasterXYZ,
    pinnedTarget: File
): Any? = downloadRasterTile(xyz, pinnedTarget)
