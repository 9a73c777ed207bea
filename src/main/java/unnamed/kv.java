package unnamed;

import androidx.compose.material3.ButtonColors;

/** material3 ButtonColors under another name, holding the real colours. */
public final class kv {
    final ButtonColors real;

    kv(ButtonColors real) {
        this.real = real;
    }

    /** The real colours behind a value, for the library. */
    static ButtonColors unwrap(Object value) {
        return value instanceof kv ? ((kv) value).real : (ButtonColors) value;
    }
}
