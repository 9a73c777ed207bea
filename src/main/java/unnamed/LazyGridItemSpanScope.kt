package unnamed

/** foundation LazyGridItemSpanScope, under the name the Kotlin span lambdas import. */
typealias LazyGridItemSpanScope = androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
