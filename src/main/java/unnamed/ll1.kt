package unnamed

import androidx.compose.foundation.lazy.LazyItemScope

/**
 * foundation LazyItemScope under another name: an interface, for the Java bodies take it too
 * (ComposableSingletons$VehiclePickerScreenKt, NearbyPoiScreenKt); `ll1.of` gives the runtime's
 * scope under it (DestinationFlowDialog hands it so to the item-content classes).
 */
interface ll1 : LazyItemScope {
    companion object {
        @JvmStatic
        fun of(scope: Any?): ll1 = scope as? ll1 ?: LazyItem(scope as LazyItemScope)
    }
}

private class LazyItem(real: LazyItemScope) : ll1, LazyItemScope by real
