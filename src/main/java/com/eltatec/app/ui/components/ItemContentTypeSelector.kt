/*
 * Adapts a per-item content-type function into a lookup by list index.
 */
package com.eltatec.app.ui.components

/** contentType = contentType(items[index]). */
class ItemContentTypeSelector(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
