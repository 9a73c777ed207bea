/*
 * Calls material3's linear progress indicators through method handles that are looked up once by
 * their library-internal names. Before each call the modifier and composer are unwrapped. One path
 * draws the indeterminate bar, and the other draws the determinate bar, whose progress comes from
 * a lambda.
 */
package unnamed;

import java.lang.invoke.MethodHandle;

/** material3 ProgressIndicatorKt. */
public final class ProgressIndicators {
    private static final MethodHandle LINEAR = LibraryCalls.find(androidx.compose.material3.ProgressIndicatorKt.class,
            "LinearProgressIndicator-rIrjwxo");

    private ProgressIndicators() {
    }

    /** The indeterminate LinearProgressIndicator; R8 folded its defaults: all but the modifier. */
    public static void d(androidx.compose.ui.Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            androidx.compose.runtime.Composer composer, int changed) {
        // In the last argument, 0b11110 sets bits 1 to 4 (color, track colour, stroke cap and gap
        // size), so the library uses its own defaults for those and the values passed in are
        // ignored.
        LibraryCalls.call(LINEAR, Modifier2.unwrap(modifier), color, trackColor, strokeCap, gapSize,
                ComposerImpl.real(composer), changed, 0b11110);
    }

    private static final MethodHandle LINEAR_PROGRESS = LibraryCalls.find(androidx.compose.material3.ProgressIndicatorKt.class,
            "LinearProgressIndicator-GJbTh5U");

    /** The determinate LinearProgressIndicator, its progress read through a lambda. */
    public static void linearProgress(kotlin.jvm.functions.Function0 progress, androidx.compose.ui.Modifier modifier,
            long color, long trackColor, int strokeCap, float gapSize, kotlin.jvm.functions.Function1 drawStopIndicator,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // The library needs a Float from its lambda, so this one converts whatever Number progress
        // returns (1 or 0.5 both arrive as floats). A non-Number result throws ClassCastException.
        kotlin.jvm.functions.Function0 asFloat = () -> ((Number) progress.invoke()).floatValue();
        LibraryCalls.call(LINEAR_PROGRESS, asFloat, Modifier2.unwrap(modifier), color, trackColor, strokeCap, gapSize,
                drawStopIndicator, ComposerImpl.real(composer), changed, defaults);
    }
}
