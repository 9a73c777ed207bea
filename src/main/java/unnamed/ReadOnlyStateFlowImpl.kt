package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Adapter: kotlinx.coroutines.flow.ReadonlyStateFlow, what asStateFlow() makes of a MutableStateFlow. */
class ReadOnlyStateFlowImpl<T>(source: StateFlow2<T>) : ReadOnlyStateFlow<T>, StateFlow<T> by source
