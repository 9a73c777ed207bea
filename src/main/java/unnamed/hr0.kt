package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups

/** R8-merged: Int.sp as a TextUnit's bits, and the community opt-in's icon. */
object hr0 {
    @JvmStatic fun B(value: Int): Long = ComposeHelpers.sp(value)

    @JvmStatic fun t(): da1 = da1.of(Icons.Filled.Groups)
}
