package unnamed;

import androidx.compose.ui.draw.ClipKt;

/** foundation-layout PaddingKt and ui ClipKt. */
public final class PaddingHelper {
    private PaddingHelper() {
    }

    public static Modifier2 clip(androidx.compose.ui.Modifier modifier, Shape shape) {
        return Modifier2.of(ClipKt.clip(Modifier2.unwrap(modifier), Shape.unwrap(shape)));
    }
}
