package unnamed

/** ui-graphics RadialGradient under another name (see RadialGradientBrush). */
class GradientBrush(colors: List<*>, center: Long, radius: Float) : RadialGradientBrush(colors, center, radius)
