package unnamed;

/** FontWeight.Companion's weights, each holding the real weight. */
public class Weights {
    public static final Weights bold = new Weights(androidx.compose.ui.text.font.FontWeight.Companion.getBold());
    public static final Weights semiBold = new Weights(androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold());

    final androidx.compose.ui.text.font.FontWeight real;

    Weights(androidx.compose.ui.text.font.FontWeight real) {
        this.real = real;
    }

    /** The real weight behind a value, for the library. */
    static androidx.compose.ui.text.font.FontWeight unwrap(Object value) {
        return value instanceof Weights ? ((Weights) value).real : (androidx.compose.ui.text.font.FontWeight) value;
    }
}
