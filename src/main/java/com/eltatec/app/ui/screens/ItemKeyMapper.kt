/*
 * Turns a per-item key function into a lookup by position in items; an index outside the list
 * throws.
 */
package com.eltatec.app.ui.screens

/** LazyList: index → key(items[index]). */
class ItemKeyMapper(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
