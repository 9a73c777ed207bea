package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

/** ui's PointerInputChange under another name, holding the real change. */
class GestureEvent(val change: PointerInputChange)
