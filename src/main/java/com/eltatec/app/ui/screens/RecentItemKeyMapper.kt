/*
 * Resolves a row key from the element at the given position in items.
 */
package com.eltatec.app.ui.screens

class RecentItemKeyMapper(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
