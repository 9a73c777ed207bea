package unnamed

/** foundation LazyItemScope, under the name the Kotlin item-content classes import. */
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
