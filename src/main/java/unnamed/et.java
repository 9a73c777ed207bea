package unnamed;

import androidx.compose.ui.Modifier;

/** R8-merged: foundation BorderKt.border (width in dp as a float, colour bits). */
public final class et {
    private et() {
    }

    public static zx1 e(Modifier modifier, float width, long color, yo2 shape) {
        return DpModifiers.border(modifier, width, color, c71.unwrap(shape));
    }

    /** The cache of an inlined material icon (built by its first user). */
    public static da1 V;
}
