package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** ui-unit TextUnitKt and kotlin.ranges helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    /** value.sp, as the bits of the TextUnit. */
    public static long getSp(int value) {
        return TextUnitKt.getSp(value);
    }
}
