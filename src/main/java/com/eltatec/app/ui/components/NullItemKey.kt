package com.eltatec.app.ui.components

/**
 * Item selector that returns null for every item.
 */
object NullItemKey : (Any) -> Any? {
    /**
     * Every item yields the same null, so nothing tells items apart by this selector.
     */
    override fun invoke(item: Any): Any? = null
}
