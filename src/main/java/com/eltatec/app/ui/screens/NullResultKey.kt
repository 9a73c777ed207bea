package com.eltatec.app.ui.screens

/** Sonuç listesi varsayılan contentType: her öğe için null. */
object NullResultKey : (Any?) -> Any? {
    /**
     * The item is ignored, so every result gets the same null.
     */
    override fun invoke(item: Any?): Any? = null
}
