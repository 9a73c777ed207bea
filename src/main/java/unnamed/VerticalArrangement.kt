package unnamed

import androidx.compose.foundation.layout.Arrangement

/** foundation-layout Arrangement.Vertical under another name: one that hands every call to the real arrangement. */
interface VerticalArrangement : Arrangement.Vertical {
    class Of(real: Arrangement.Vertical) : VerticalArrangement, Arrangement.Vertical by real
}
