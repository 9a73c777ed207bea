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
        LibraryCalls.call(LINEAR, Modifier2.unwrap(modifier), color, trackColor, strokeCap, gapSize,
                ComposerImpl.real(composer), changed, 0b11110);
    }
}
