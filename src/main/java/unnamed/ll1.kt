package unnamed

import androidx.compose.foundation.lazy.LazyItemScope

/**
 * foundation LazyItemScope under another name, an interface because Java bodies take it
 * (ComposableSingletons$VehiclePickerScreenKt); `ll1.of` gives the runtime's scope under it.
 */
interface ll1 : LazyItemScope {
    companion object {
        @JvmStatic
        fun of(scope: Any?): ll1 = scope as? ll1 ?: LazyItem(scope as LazyItemScope)
    }
}

private class LazyItem(real: LazyItemScope) : ll1, LazyItemScope by real
