package unnamed;

/** androidx.compose.ui.text.TextStyle under another name, holding the real style. */
public final class TextStyleSpec {
    final androidx.compose.ui.text.TextStyle real;

    TextStyleSpec(androidx.compose.ui.text.TextStyle real) {
        this.real = real;
    }

    /** The real style behind a value, for the library. */
    static androidx.compose.ui.text.TextStyle unwrap(Object value) {
        return value instanceof TextStyleSpec ? ((TextStyleSpec) value).real : (androidx.compose.ui.text.TextStyle) value;
    }
}
