package unnamed

import androidx.compose.runtime.mutableFloatStateOf

/** runtime MutableFloatState: one made by mutableFloatStateOf(value). */
class MutableFloatState(value: Float) : FloatState, androidx.compose.runtime.MutableFloatState by mutableFloatStateOf(value)
