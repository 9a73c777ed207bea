package unnamed

import androidx.compose.foundation.layout.Arrangement

/** foundation-layout Arrangement.Vertical under its R8 name; top is Arrangement.Top. */
interface dn : Arrangement.Vertical {
    class Of(real: Arrangement.Vertical) : dn, Arrangement.Vertical by real

    companion object {
        @JvmField
        val top: dn = Of(Arrangement.Top)
    }
}
