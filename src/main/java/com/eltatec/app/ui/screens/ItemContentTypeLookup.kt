/*
 * Adapts an item-based content-type function into one indexed by position in the items list.
 */
package com.eltatec.app.ui.screens

class ItemContentTypeLookup(private val contentType: (Any?) -> Any?, private val items: List<Any>) : (Any?) -> Any? {
    operator fun invoke(index: Int): Any? = contentType(items[index])
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
}
