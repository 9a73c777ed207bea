/*
 * Maps a list index to the key function's result for that item.
 */
package com.eltatec.app.ui.components

/** key = key(items[index]). */
class ItemKeySelector(
    private val key: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
