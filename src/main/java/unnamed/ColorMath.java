package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/** ui-graphics ColorKt: Color(argb) as the bits of the Color, and toArgb. */
public final class ColorMath {
    private ColorMath() {
    }

    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }

    public static long fromArgbInt(int argb) {
        return ColorKt.Color(argb);
    }

    public static int toArgb(long color) {
        return ColorFactory.toArgb(color);
    }
}
