/*
 * Invokes the tile count callback and returns its result unchanged.
 */
package com.eltatec.app.ui.screens

fun readTileCount(onCacheTileCount: () -> Any?): Any? {
    return onCacheTileCount.invoke()
}
