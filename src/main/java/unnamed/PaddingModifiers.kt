package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation-layout PaddingKt.padding(horizontal, vertical). */
object PaddingModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier2 =
        Modifier2.of(Modifier2.unwrap(modifier).padding(horizontal.dp, vertical.dp))
}
