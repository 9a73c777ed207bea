package unnamed

import androidx.compose.ui.text.AnnotatedString

/** ui-text AnnotatedString under another name, holding the real one; its span styles as ranges (null when it has none). */
class StyledText(text: String) {
    @JvmField
    val real = AnnotatedString(text)

    @JvmField
    val spanStyles: ArrayList<StyleRange>? =
        real.spanStyles.takeIf { it.isNotEmpty() }?.mapTo(ArrayList()) { StyleRange(TextSpanStyle(it.item), it.start, it.end) }
}
