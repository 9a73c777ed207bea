package com.eltatec.app.ui.screens

import unnamed.GridItemSpan
import unnamed.LazyGridItemSpanScope

// Maps a grid index to the span of the brand at that index.
class BrandItemsSpan<T>(
    private val span: (LazyGridItemSpanScope, T) -> GridItemSpan,
    private val items: List<T>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * Reads items on every call, so an index past the list end throws IndexOutOfBoundsException.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
