package com.eltatec.app.data

import android.util.Log
import java.io.File

/**
 * Walks the **pinned** raster cache
 * (`osmdroid_tiles_pinned/<regionId>/Mapnik/`) and re-creates the live
 * mirror under [osmdroidMapnikDir] for every pinned `.png` that is
 * missing or empty there. Only local files are touched; tiles whose live
 * copy already exists with a non-zero size are left alone.
 */
internal fun OfflinePackManager.warmRasterMirror() {
    val pinnedRoot = File(context.cacheDir, "osmdroid_tiles_pinned")
    val liveMapnik = osmdroidMapnikDir()
    // A missing pinned root yields null from listFiles, so nothing is restored.
    val byRegion = pinnedRoot.listFiles().orEmpty().filter { it.isDirectory }
    var restored = 0
    for (region in byRegion) {
        val src = File(region, "Mapnik")
        if (!src.isDirectory) continue
        src.walkTopDown().filter { it.isFile && it.extension == "png" }.forEach { f ->
            val rel = f.relativeTo(src).path
            val dst = File(liveMapnik, rel)
            // An empty live file counts as missing, matching the pinned check in runPack.
            if (!dst.exists() || dst.length() == 0L) {
                ensureLiveMirror(f, dst)
                restored++
            }
        }
    }
    if (restored > 0) Log.i(tag, "warmRasterMirror: re-linked $restored tiles")
}
