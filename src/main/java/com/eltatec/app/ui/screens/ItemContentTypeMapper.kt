/*
 * Adapts a per-item content-type function into a lookup by position in a fixed list.
 */
package com.eltatec.app.ui.screens

/** LazyList: index → contentType(items[index]). */
class ItemContentTypeMapper(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
