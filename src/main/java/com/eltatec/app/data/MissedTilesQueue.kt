package com.eltatec.app.data

/**
 * Tiles whose fetch failed, retried one at a time in the order they failed. [next] leaves the
 * tile at the head; [acknowledge] drops it, [requeue] moves it behind the others. A tile is
 * queued once however often it fails.
 */
class MissedTilesQueue {
    private val tiles = LinkedHashSet<String>()

    @Synchronized fun record(tileId: String) { tiles.add(tileId) }

    @Synchronized fun next(): String? = tiles.firstOrNull()

    @Synchronized fun acknowledge(tileId: String) { tiles.remove(tileId) }

    @Synchronized fun requeue(tileId: String) { if (tiles.remove(tileId)) tiles.add(tileId) }
}
