package unnamed

import androidx.compose.ui.text.style.TextAlign

/** TextAlign (boxed) from its value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
open class u63(value: Int) {
    @JvmField
    val real: Any = listOf(TextAlign.Left, TextAlign.Right, TextAlign.Center, TextAlign.Justify, TextAlign.Start, TextAlign.End)[value - 1]
}
