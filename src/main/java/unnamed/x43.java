/*
 * Calls material3's Surface through a method handle found once, by its name in SurfaceKt. Each
 * call converts the modifier, shape and composer to the library's types and passes colours,
 * elevations, border and content through as they are.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;

/** material3 Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
public final class x43 {
    private static final MethodHandle SURFACE = LibraryCalls.find(SurfaceKt.class, "Surface-T9BRK9s");

    private x43() {
    }

    public static void a(Modifier modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, kotlin.jvm.functions.Function2 content, Composer composer, int changed,
            int defaults) {
        // A null shape stays null and never reaches c71.unwrap; the colours are packed long values
        // and the elevations are floats in dp.
        LibraryCalls.call(SURFACE, Modifier2.unwrap(modifier), shape == null ? null : c71.unwrap(shape), color, contentColor,
                tonalElevation, shadowElevation, border, content, ComposerImpl.real(composer), changed, defaults);
    }
}
