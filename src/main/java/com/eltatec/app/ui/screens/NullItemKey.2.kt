package com.eltatec.app.ui.screens

object NullItemKey : (Any?) -> Any? {
    /**
     * Returns null for every input, including null.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
