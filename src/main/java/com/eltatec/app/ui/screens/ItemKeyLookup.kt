/*
 * Maps a list position to the key computed for the item there.
 */
package com.eltatec.app.ui.screens

class ItemKeyLookup(private val key: (Any?) -> Any?, private val items: List<Any>) : (Any?) -> Any? {
    operator fun invoke(index: Int): Any? = key(items[index])
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
}
