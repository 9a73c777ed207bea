package unnamed

import androidx.compose.material3.ColorScheme

/**
 * material3 ColorScheme under R8's field names, the bits of each colour: n background, q onSurface,
 * r surfaceVariant, s onSurfaceVariant, y errorContainer.
 */
class f20(scheme: ColorScheme) {
    @JvmField val n = scheme.background.value.toLong()
    @JvmField val q = scheme.onSurface.value.toLong()
    @JvmField val r = scheme.surfaceVariant.value.toLong()
    @JvmField val s = scheme.onSurfaceVariant.value.toLong()
    @JvmField val y = scheme.errorContainer.value.toLong()
}
