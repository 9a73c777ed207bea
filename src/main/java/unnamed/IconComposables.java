package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import java.lang.invoke.MethodHandle;

/** material3 IconKt.Icon. */
public final class IconComposables {
    private static final MethodHandle VECTOR = LibraryCalls.find(IconKt.class, "Icon-ww6aTOc", androidx.compose.ui.graphics.vector.ImageVector.class);
    private static final MethodHandle PAINTER = LibraryCalls.find(IconKt.class, "Icon-ww6aTOc", androidx.compose.ui.graphics.painter.Painter.class);

    private IconComposables() {
    }

    public static void Icon(ImageVector icon, String contentDescription, androidx.compose.ui.Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        LibraryCalls.call(VECTOR, ImageVector.unwrap(icon), contentDescription, Modifier2.unwrap(modifier), tint,
                ComposerImpl.real(composer), changed, defaults);
    }

    public static void Icon(Painter icon, String contentDescription, androidx.compose.ui.Modifier modifier, long tint,
            Composer composer, int changed) {
        LibraryCalls.call(PAINTER, Painter.unwrap(icon), contentDescription, Modifier2.unwrap(modifier), tint,
                ComposerImpl.real(composer), changed, 0);
    }

    /** Icon with the icon under any of its names (ImageVector, da1, VectorIcon). */
    public static void icon(Object icon, String contentDescription, androidx.compose.ui.Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        LibraryCalls.call(VECTOR, da1.unwrap(icon), contentDescription, Modifier2.unwrap(modifier), tint,
                ComposerImpl.real(composer), changed, defaults);
    }
}
