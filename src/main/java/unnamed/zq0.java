/*
 * Builds a material3 switch colour set and returns some filled icons wrapped by da1.of. m looks up
 * the library's colours method by name once, into a static handle. It calls that handle with a
 * 21-slot array: the SwitchDefaults object as receiver, the two checked colours, fourteen zero
 * longs, the real composer, two zeros and the caller's defaults value. If the call fails, the
 * failure is rethrown unchecked with its cause kept.
 */
package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.runtime.Composer;

import java.lang.invoke.MethodHandle;

/** material3 SwitchDefaults.colors with the checked thumb and track colours given, the rest at their defaults. */
public final class zq0 {
    private static final MethodHandle COLORS = LibraryCalls.find(SwitchDefaults.class, "colors-V1nXRL4");

    private zq0() {
    }

    public static SwitchColors m(long checkedThumbColor, long checkedTrackColor, long c3, long c4, long c5, Composer composer,
            int defaults) {
        // Slot 0 holds SwitchDefaults.INSTANCE because colors is a member of that Kotlin object,
        // so the handle takes its receiver first.
        Object[] args = new Object[21];
        args[0] = SwitchDefaults.INSTANCE;
        args[1] = checkedThumbColor;
        args[2] = checkedTrackColor;
        // The bound is inclusive, so slots 3 through 16 each get a boxed 0L.
        for (int i = 3; i <= 16; i++) {
            args[i] = 0L;
        }
        args[17] = ComposerImpl.real(composer);
        args[18] = 0;
        args[19] = 0;
        args[20] = defaults;
        try {
            // invokeWithArguments spreads the array over the handle's parameters and unboxes the
            // Long and Integer values to match them.
            return (SwitchColors) COLORS.invokeWithArguments(args);
        } catch (Throwable t) {
            // Checked and unchecked failures alike reach callers as one unchecked exception type.
            throw new IllegalStateException(t);
        }
    }

    /** Icons.Filled.Remove. */
    public static da1 y() {
        return da1.of(androidx.compose.material.icons.filled.RemoveKt.getRemove(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.EvStation (a VectorIcon, as the nearby places' section takes it). */
    public static VectorIcon u() {
        return da1.of(androidx.compose.material.icons.filled.EvStationKt.getEvStation(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.PlayArrow (the AI settings' test button). */
    public static da1 x() {
        return da1.of(androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.FileDownload. */
    public static da1 v() {
        return da1.of(androidx.compose.material.icons.filled.FileDownloadKt.getFileDownload(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
