package unnamed;

import androidx.compose.ui.draw.ClipKt;

/** foundation-layout PaddingKt and ui ClipKt. */
public final class PaddingHelper {
    private PaddingHelper() {
    }

    public static Modifier2 clip(androidx.compose.ui.Modifier modifier, Shape shape) {
        return Modifier2.of(ClipKt.clip(Modifier2.unwrap(modifier), Shape.unwrap(shape)));
    }

    /** clip(shape), under the name that R8's merge gave it in some files. */
    public static Modifier2 padding(androidx.compose.ui.Modifier modifier, Shape shape) {
        return clip(modifier, shape);
    }

    private static final java.lang.invoke.MethodHandle PADDING = LibraryCalls.find(androidx.compose.foundation.layout.PaddingKt.class, "padding-3ABfNKs");

    /** padding(all.dp). */
    public static Modifier2 padding(androidx.compose.ui.Modifier modifier, float all) {
        return Modifier2.of((androidx.compose.ui.Modifier) LibraryCalls.get(PADDING, Modifier2.unwrap(modifier), all));
    }
}
