package unnamed

/** TextAlign (boxed) from its value, as u63 under another name. */
class TextPlaceholder(value: Int) : u63(value)
