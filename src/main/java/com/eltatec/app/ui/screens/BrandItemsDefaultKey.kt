package com.eltatec.app.ui.screens

// Default content type of the brand grid items: null for every item.
object BrandItemsDefaultKey : (Any?) -> Nothing? {
    /**
     * Ignores the item, so every item gets the same null value.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
