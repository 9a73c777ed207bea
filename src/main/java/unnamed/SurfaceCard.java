/*
 * Forwards each Surface argument, the composer and masks included, unchanged to Surfaces.surface.
 * That method in turn calls SurfaceHelper.Surface, where the project wrappers are unwrapped before
 * the library call.
 */
package unnamed;

/** material3 Surface (see Surfaces). */
public final class SurfaceCard {
    private SurfaceCard() {
    }

    public static void surface(androidx.compose.ui.Modifier modifier, Shape shape, long color, long contentColor,
            float tonalElevation, float shadowElevation, androidx.compose.foundation.BorderStroke border,
            kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Surfaces.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer,
                changed, defaults);
    }
}
