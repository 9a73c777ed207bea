package unnamed

/** drawscope DrawTransform under another name (see DrawTransform), with the context it belongs to. */
class CanvasTransform(real: androidx.compose.ui.graphics.drawscope.DrawTransform, @JvmField val context: DrawContextHolder) :
    DrawTransform(real)
