package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation-layout PaddingKt.padding(horizontal, vertical). */
object PaddingModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier2 =
        Modifier2.of(Modifier2.unwrap(modifier).padding(horizontal.dp, vertical.dp))

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier2 = Modifier2.of(Modifier2.unwrap(modifier).padding(all.dp))

    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier2 = padding(modifier, horizontal, vertical)

    /** padding(horizontal, vertical) with the sides that mask marks left at 0 (they are 0 anyway). */
    @JvmStatic
    fun symmetricPaddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier2 =
        padding(modifier, horizontal, vertical)

    /** padding(horizontal, vertical) with the sides that mask marks left at 0 (they are 0 anyway). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier2 = padding(modifier, horizontal, vertical)

    @JvmStatic
    fun symmetricPaddingDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier2 = padding(modifier, horizontal, vertical)
}
