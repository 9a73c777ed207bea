package unnamed

/** Adapter: kotlinx.coroutines.flow.StateFlowImpl, the MutableStateFlow that MutableStateFlow(initial) makes. */
class StateFlow2<T>(initial: T) : StateHolderImpl<T>(initial), MutableStateFlow2<T>
