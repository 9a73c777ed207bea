package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

/** ui ZIndexModifierKt (R8-merged). */
object zf3 {
    /** Modifier.zIndex(zIndex). */
    @JvmStatic
    fun d(modifier: Modifier, zIndex: Float): zx1 = Modifier2.of(Modifier2.unwrap(modifier).zIndex(zIndex))
}
