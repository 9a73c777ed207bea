/*
 * Calls the library's Surface composable through a method handle that is resolved once when the
 * class loads. Each call unwraps the project's modifier, shape and composer into library types
 * before invoking it.
 */
package unnamed;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;

import java.lang.invoke.MethodHandle;

/** material3 SurfaceKt. */
public final class SurfaceHelper {
    private static final MethodHandle SURFACE = LibraryCalls.find(SurfaceKt.class, "Surface-T9BRK9s");

    private SurfaceHelper() {
    }

    public static void Surface(androidx.compose.ui.Modifier modifier, Shape shape, long color, long contentColor,
            float tonalElevation, float shadowElevation, androidx.compose.foundation.BorderStroke border,
            kotlin.jvm.functions.Function2 content, Composer composer, int changed, int defaults) {
        // Colours travel as packed long bits and elevations as floats, in the library's parameter
        // order, followed by the content, the real composer and both masks.
        LibraryCalls.call(SURFACE, Modifier2.unwrap(modifier), Shape.unwrap(shape), color, contentColor, tonalElevation,
                shadowElevation, border, content, ComposerImpl.real(composer), changed, defaults);
    }
}
