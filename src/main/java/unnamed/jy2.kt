package unnamed

import androidx.compose.ui.geometry.Size

/** geometry Size's helpers under R8's name, on sizes packed as the decompiled code packs them (width's bits high). */
object jy2 {
    /** Size.minDimension. */
    @JvmStatic
    fun c(size: Long): Float = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())).minDimension
}
