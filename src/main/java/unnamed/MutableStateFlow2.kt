package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines.flow.MutableStateFlow under another name. */
interface MutableStateFlow2<T> : MutableStateFlow<T>
