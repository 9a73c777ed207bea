package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** androidx.compose.ui.text.font.FontWeight under another name, with the Companion's weights. */
public final class az0 {
    public static final az0 g = new az0(FontWeight.Companion.getNormal());
    public static final az0 h = new az0(FontWeight.Companion.getMedium());
    public static final az0 i = new az0(FontWeight.Companion.getSemiBold());
    public static final az0 j = new az0(FontWeight.Companion.getBold());
    public static final az0 k = new az0(FontWeight.Companion.getExtraBold());

    final FontWeight real;

    private az0(FontWeight real) {
        this.real = real;
    }

    /** The weight that Kotlin callers hand in. */
    public static az0 of(FontWeight weight) {
        return new az0(weight);
    }
}
