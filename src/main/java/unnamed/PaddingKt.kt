package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation-layout PaddingKt, with paddings in dp as plain floats. */
object PaddingKt {
    /** padding(start, top, end, bottom); the sides that mask marks as left out are 0 anyway. */
    @JvmStatic
    fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier2 =
        Modifier2.of(Modifier2.unwrap(modifier).padding(start.dp, top.dp, end.dp, bottom.dp))

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier2 =
        Modifier2.of(Modifier2.unwrap(modifier).padding(horizontal.dp, vertical.dp))
}
