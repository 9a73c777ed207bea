package com.eltatec.app.ui.screens

// Maps a list index to the content type of the trim at that index.
class TrimItemsContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : Function1<Int, Any?> {
    /**
     * Unlike the key, the content type returned here may be null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
