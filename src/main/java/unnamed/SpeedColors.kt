package unnamed

import androidx.compose.material3.ColorScheme

/** material3 ColorScheme as the wrong-speed-limit modal reads it: the scrim, surface and text colours' bits. */
class SpeedColors(scheme: ColorScheme) {
    @JvmField val overlay: Long = scheme.scrim.value.toLong()
    @JvmField val surface: Long = scheme.surface.value.toLong()
    @JvmField val onSurface: Long = scheme.onSurface.value.toLong()
}
