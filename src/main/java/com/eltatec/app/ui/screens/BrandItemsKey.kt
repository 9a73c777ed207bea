package com.eltatec.app.ui.screens

// Maps a grid index to the key of the brand at that index.
class BrandItemsKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : Function1<Int, Any> {
    /**
     * An index outside items throws IndexOutOfBoundsException; keys are never null.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
