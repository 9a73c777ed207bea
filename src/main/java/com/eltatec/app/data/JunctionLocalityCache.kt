package com.eltatec.app.data

/**
 * Access-ordered LRU map from junction id to locality name, capped at 512 entries.
 */
class JunctionLocalityCache : LinkedHashMap<Long, String>(64, 0.75f, true) {
    /**
     * Checked after each insert; the least recently accessed entry is dropped once size exceeds
     * 512.
     */
    public override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Long, String>?): Boolean =
        size > 512
}
