package unnamed

/** drawscope DrawScope under another name (see DrawScope, DrawScope2): the scope that ComposeDefaults.canvas hands its block. */
open class DrawingScope(real: androidx.compose.ui.graphics.drawscope.DrawScope) : DrawScope2(real)
