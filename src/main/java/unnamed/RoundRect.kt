package unnamed

import androidx.compose.ui.geometry.CornerRadius

/** ui-geometry RoundRect, the corner radii packed as the decompiled code packs them (x bits high, y low). */
class RoundRect(left: Float, top: Float, right: Float, bottom: Float, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long) {
    @JvmField
    val real = androidx.compose.ui.geometry.RoundRect(left, top, right, bottom, radius(topLeft), radius(topRight), radius(bottomRight), radius(bottomLeft))

    private fun radius(p: Long) = CornerRadius(Float.fromBits((p ushr 32).toInt()), Float.fromBits(p.toInt()))
}
