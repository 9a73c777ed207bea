/*
 * Gathers button helpers: a shared rectangle shape, Button and TextButton calls that unwrap the
 * app's wrapper types before reaching the library, a cloud-off icon and a null-tolerant compare.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;

/** R8-merged: RectangleShape and material3 Button and TextButton (interaction source left at its default). */
public final class nd0 {
    /**
     * Wrapped once at class load, so every caller shares the same shape object.
     */
    public static final c71 g = c71.of(RectangleShapeKt.getRectangleShape());

    private nd0() {
    }

    public static void b(sz0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, kotlin.jvm.functions.Function3 content,
            Composer composer, int changed, int defaults) {
        // A null shape stays null instead of being unwrapped, and colors go through kv.unwrap, so
        // a kv or a raw ButtonColors both work; OR-ing 0x100 (bit 8) marks the null interaction
        // source as defaulted.
        ButtonKt.Button((kotlin.jvm.functions.Function0) onClick, Modifier2.unwrap(modifier), enabled, shape == null ? null : c71.unwrap(shape), kv.unwrap(colors), elevation,
                border, contentPadding, null, content, ComposerImpl.real(composer), changed, defaults | 0x100);
    }

    public static void d(sz0 onClick, Modifier modifier, boolean enabled, Object shape, ButtonColors colors,
            ButtonElevation elevation, kotlin.jvm.functions.Function3 content, Composer composer, int changed, int defaults) {
        // Unlike b, colors must already be the library type here; only the shape is unwrapped,
        // again leaving null as null.
        ButtonComposables.textButton(onClick, modifier, enabled, shape == null ? null : c71.unwrap(shape), colors, elevation,
                content, composer, changed, defaults);
    }

    /** The icon of DataStatus.UNAVAILABLE. */
    public static androidx.compose.ui.graphics.vector.ImageVector x() {
        return androidx.compose.material.icons.filled.CloudOffKt.getCloudOff(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** ComparisonsKt.compareValues. */
    public static int m(Comparable a, Comparable b) {
        // compareValues orders null before any non-null value and otherwise uses compareTo, so
        // (null, 3) gives a negative result and (null, null) gives 0.
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
