/*
 * Shader brush that converts boxed colours to Compose colours once, at construction. Each time a
 * shader is needed, it builds a radial gradient at the unpacked center and radius, and it ignores
 * the size, so the gradient stays the same whatever the drawn area.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/** ui-graphics RadialGradient (Brush.radialGradient(colors, center, radius)) from boxed colours, the center packed. */
open class RadialGradientBrush(colors: List<*>, private val center: Long, private val radius: Float) : ShaderBrush() {
    private val stops = ColorValue.colors(colors)

    override fun createShader(size: Size): Shader = RadialGradientShader(BrushFactory.offset(center), radius, stops)
}
