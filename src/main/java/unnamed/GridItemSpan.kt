package unnamed

/** foundation GridItemSpan, under the name the Kotlin span lambdas import. */
typealias GridItemSpan = androidx.compose.foundation.lazy.grid.GridItemSpan
