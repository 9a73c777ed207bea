package unnamed

/** foundation LazyItemScope, under the name the Kotlin item-content classes import. */
typealias ll1 = androidx.compose.foundation.lazy.LazyItemScope
