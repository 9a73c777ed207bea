package unnamed

import kotlinx.coroutines.flow.StateFlow

/** kotlinx.coroutines.flow.StateFlow under another name. */
interface ReadOnlyStateFlow<T> : StateFlow<T>
