package unnamed

/** drawscope DrawScope under another name (see DrawScope, DrawScope2): the scope that ComposeDefaults.canvas hands its block. */
open class DrawingScope(real: androidx.compose.ui.graphics.drawscope.DrawScope) : DrawScope2(real) {
    fun sizePacked(): Long = getSize()

    companion object {
        /** drawPath(path, color, style) with the mask's defaults (see DrawScope.drawPath). */
        @JvmStatic
        fun drawPathDefault(scope: DrawingScope, path: GraphicsPath, color: Long, style: Any?, mask: Int) =
            DrawScope.drawPath(scope, path as Path, color, style, mask)
    }
}
