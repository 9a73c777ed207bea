/*
 * Refills the osmdroid raster cache from pinned offline packs by hard-linking, or else copying,
 * each pinned PNG tile into the Mapnik mirror. Each pack directory's Mapnik tree is walked, and
 * each tile's relative path is mapped onto the mirror. Existing non-empty targets are left alone.
 * Any exception is logged as a warning.
 */
package com.eltatec.app.data

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files

internal suspend fun warmRasterMirrorStatic(app: Context) {
    runCatching {
        val pinnedRoot = File(app.cacheDir, "osmdroid_tiles_pinned")
        val mirrorBase = File(app.cacheDir, "osmdroid_tiles").resolve("Mapnik")
        // A missing or unreadable pinned root gives a null listing, which becomes an empty list,
        // so nothing runs.
        val dirs = pinnedRoot.listFiles()?.filter { it.isDirectory }.orEmpty()
        var rebuilt = 0
        dirs.forEach { packDir ->
            val pinnedMapnik = File(packDir, "Mapnik")
            if (!pinnedMapnik.isDirectory) return@forEach
            pinnedMapnik.walkTopDown()
                .filter { it.isFile && it.extension == "png" }
                .forEach { source ->
                    val rel = source.relativeTo(pinnedMapnik)
                    // For example, packDir/Mapnik/12/345/678.png maps to
                    // osmdroid_tiles/Mapnik/12/345/678.png.
                    val target = File(mirrorBase, rel.path)
                    // A zero-length target counts as missing and is filled again.
                    if (target.exists() && target.length() != 0L) return@forEach
                    target.parentFile?.mkdirs()
                    runCatching {
                        Files.createLink(target.toPath(), source.toPath())
                    }.onFailure {
                        // Hard link not possible: copy the tile instead, ignoring copy errors.
                        runCatching {
                            FileInputStream(source).use { input ->
                                FileOutputStream(target).use { output -> input.copyTo(output) }
                            }
                        }
                    }
                    // Counts each tile for which a link or copy was attempted.
                    rebuilt += 1
                }
        }
        if (rebuilt > 0) {
            Log.i("OfflinePackManager", "warmRasterMirrorStatic: re-linked $rebuilt tiles")
        }
    }.onFailure { throwable ->
        Log.w("OfflinePackManager", "warmRasterMirrorStatic failed: ${throwable.message}")
    }
}
