/*
 * Typed entry to BackgroundModifiers.background: the shape must be a Shape here, and the colour is
 * a Color's packed long.
 */
package unnamed;

/** foundation BackgroundKt (see BackgroundModifiers). */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static Modifier2 background(androidx.compose.ui.Modifier modifier, long color, Shape shape) {
        return BackgroundModifiers.background(modifier, color, shape);
    }
}
