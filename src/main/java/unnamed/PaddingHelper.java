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

    /** padding(horizontal, vertical) (G), and with the mask's defaulted axes as 0 (H). */
    public static Modifier2 G(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return DpModifiers.padding(modifier, horizontal, vertical);
    }

    public static Modifier2 H(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int mask) {
        return G(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    /** foundation Canvas(modifier, onDraw), the arguments reordered (see ComposeDefaults.canvas). */
    public static void b(int changed, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function1 onDraw,
            androidx.compose.ui.Modifier modifier) {
        ComposeDefaults.canvas(changed, composer, onDraw, modifier);
    }

    private static final java.lang.invoke.MethodHandle PADDING = LibraryCalls.find(androidx.compose.foundation.layout.PaddingKt.class, "padding-3ABfNKs");

    /** padding(all.dp). */
    public static Modifier2 padding(androidx.compose.ui.Modifier modifier, float all) {
        return Modifier2.of((androidx.compose.ui.Modifier) LibraryCalls.get(PADDING, Modifier2.unwrap(modifier), all));
    }

    /** The cache of an inlined material icon (built by its first user). */
    public static VectorIcon barChartIcon;
}
