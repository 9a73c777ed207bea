package com.eltatec.app.ui.screens

/** Varsayılan contentType: her öğe için null. */
object NullItemKey : (Any?) -> Any? {
    /**
     * The item is ignored, so every entry, null or not, gets the same null.
     */
    override fun invoke(item: Any?): Any? = null
}
