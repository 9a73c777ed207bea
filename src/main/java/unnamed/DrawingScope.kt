package unnamed

/** drawscope DrawScope under another name (see DrawScope): the scope that ComposeDefaults.canvas hands its block. */
open class DrawingScope(real: androidx.compose.ui.graphics.drawscope.DrawScope) : DrawScope(real)
