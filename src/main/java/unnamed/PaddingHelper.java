package unnamed;

import androidx.compose.ui.draw.ClipKt;

/** foundation-layout PaddingKt and ui ClipKt. */
public final class PaddingHelper {
    private PaddingHelper() {
    }

    public static Modifier2 clip(androidx.compose.ui.Modifier modifier, Shape shape) {
        return Modifier2.of(ClipKt.clip(Modifier2.unwrap(modifier), Shape.unwrap(shape)));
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
}
