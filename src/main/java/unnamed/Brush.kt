package unnamed

/** ui-graphics Brush under another name, holding the real brush. */
class Brush(@JvmField val real: androidx.compose.ui.graphics.Brush)
