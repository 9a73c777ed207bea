package unnamed;

/** ui ClipKt.clip(shape). */
public final class ClipHelper {
    private ClipHelper() {
    }

    public static Modifier2 clip(androidx.compose.ui.Modifier modifier, Shape shape) {
        return Modifier2.of(androidx.compose.ui.draw.ClipKt.clip(Modifier2.unwrap(modifier), Shape.unwrap(shape)));
    }
}
