package unnamed

/** drawscope DrawContext under another name (see DrawContextHolder): what DrawScope.getDrawContext() gives. */
class DrawContext(real: androidx.compose.ui.graphics.drawscope.DrawContext) : DrawContextHolder(real) {
    /** canvas.clipPath(path), as the transform's clipPath does. */
    fun clipPath(path: ComposePath) = real.canvas.clipPath(path.real)
}
