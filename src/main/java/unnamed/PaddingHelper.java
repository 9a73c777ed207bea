package unnamed;

import androidx.compose.ui.draw.ClipKt;

/** foundation-layout PaddingKt and ui ClipKt. */
public final class PaddingHelper {
    private PaddingHelper() {
    }

    public static Modifier2 clip(androidx.compose.ui.Modifier modifier, Shape shape) {
        return Modifier2.of(ClipKt.clip(Modifier2.unwrap(modifier), Shape.unwrap(shape)));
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

    /** clip(shape), under the name that R8's merge gave it in some files. */
    public static Modifier2 padding(androidx.compose.ui.Modifier modifier, Shape shape) {
        return clip(modifier, shape);
    }

    private static final java.lang.invoke.MethodHandle PADDING = LibraryCalls.find(androidx.compose.foundation.layout.PaddingKt.class, "padding-3ABfNKs");

    /** padding(all.dp). */
    public static Modifier2 padding(androidx.compose.ui.Modifier modifier, float all) {
        return Modifier2.of((androidx.compose.ui.Modifier) LibraryCalls.get(PADDING, Modifier2.unwrap(modifier), all));
    }

    public static Modifier2 paddingAll(androidx.compose.ui.Modifier modifier, float all) {
        return padding(modifier, all);
    }

    public static Modifier2 paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return Layouts.paddingDefaults(modifier, horizontal, vertical, 0);
    }

    /** padding(horizontal, vertical) with the masked sides left at 0. */
    public static Modifier2 paddingAxes(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return Layouts.paddingDefaults(modifier, horizontal, vertical, defaults);
    }

    /** padding(start, top, end, bottom) with the masked sides left at 0. */
    public static Modifier2 paddingEach(androidx.compose.ui.Modifier modifier, float start, float top, float end,
            float bottom, int defaults) {
        return Layouts.paddingEachDefaults(modifier, start, top, end, bottom, defaults);
    }

    public static ImageVector downloadIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.DownloadKt.getDownload(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** The cache of an inlined material icon (built by its first user). */
    public static VectorIcon barChartIcon;
}
