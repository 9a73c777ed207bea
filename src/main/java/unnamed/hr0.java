package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.GroupsKt;

/** R8-merged: Int.sp as the bits of the TextUnit, and the community opt-in's icon. */
public final class hr0 {
    private hr0() {
    }

    public static long B(int value) {
        return ComposeHelpers.sp(value);
    }

    public static da1 t() {
        return da1.of(GroupsKt.getGroups(Icons.Filled.INSTANCE));
    }

    /** TextUnitKt.getSp(double). */
    public static long A(double value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    /** RangesKt.coerceIn(int, int, int). */
    public static int j(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
