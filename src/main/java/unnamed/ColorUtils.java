package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/** Color.Companion's colours, as the bits of each Color. */
public final class ColorUtils {
    public static final long white = ColorKt.Color(0xFFFFFFFFL);
    public static final long black = ColorKt.Color(0xFF000000L);

    private ColorUtils() {
    }

    public static final long BLACK = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
}
