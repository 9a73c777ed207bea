/*
 * Draws a material3 Icon from this package's vector type through a method handle found once at
 * class load.
 */
package unnamed;

import androidx.compose.material3.IconKt;

import java.lang.invoke.MethodHandle;

/** material3 Icon(imageVector, contentDescription, modifier, tint), with the decompiled code's own masks. */
public final class IconViews {
    /**
     * The ImageVector parameter type picks the vector overload among the Icon functions sharing
     * this name.
     */
    private static final MethodHandle ICON = LibraryCalls.find(IconKt.class, "Icon-ww6aTOc",
            androidx.compose.ui.graphics.vector.ImageVector.class);

    private IconViews() {
    }

    public static void icon(VectorIcon icon, String contentDescription, androidx.compose.ui.Modifier modifier, long tint,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // The icon, modifier and composer are unwrapped to the library's own objects; the
        // description, tint bits and both masks pass through unchanged.
        LibraryCalls.call(ICON, ImageVector.unwrap(icon), contentDescription, Modifier2.unwrap(modifier), tint,
                ComposerImpl.real(composer), changed, defaults);
    }
}
