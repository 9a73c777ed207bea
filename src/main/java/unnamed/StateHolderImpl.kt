package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Adapter: kotlinx.coroutines.flow.StateFlowImpl, a MutableStateFlow with the
 * updateState(expected, new) that decompiled Java calls (expected null: plain set).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
open class StateHolderImpl<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    fun updateState(expected: Any?, newValue: T): Boolean {
        if (expected == null) {
            value = newValue
            return true
        }
        @Suppress("UNCHECKED_CAST")
        return compareAndSet(expected as T, newValue)
    }
}
