package com.eltatec.app.ui.screens

// Maps a list index to the key of the model at that index.
class ModelItemsKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : Function1<Int, Any> {
    /**
     * An index outside items throws IndexOutOfBoundsException; keys are never null.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
