package unnamed

/** foundation LazyGridItemScope, under the name the Kotlin item-content classes import. */
typealias LazyGridItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope
