package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HistoryKt;
import androidx.compose.ui.unit.TextUnitKt;

/** Icon and unit helpers: the history icon, and Int.sp as the bits of the TextUnit. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static ImageVector historyIcon() {
        return ImageVector.of(HistoryKt.getHistory(Icons.Filled.INSTANCE));
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
