package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/** Color.Companion's colours, as the bits of each Color. */
public final class ColorUtils {
    public static final long white = ColorKt.Color(0xFFFFFFFFL);
    public static final long black = ColorKt.Color(0xFF000000L);

    private static final java.lang.invoke.MethodHandle COPY = LibraryCalls.find(androidx.compose.ui.graphics.Color.class, "copy-wmQWz5c$default");

    /** color.copy(alpha = alpha). */
    public static long withAlpha(float alpha, long color) {
        return (Long) LibraryCalls.get(COPY, color, alpha, 0f, 0f, 0f, 14, null);
    }

    public static final long BLACK = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);

    public static final long WHITE = white;
    public static final long c = white;

    public static long b(float alpha, long color) {
        return withAlpha(alpha, color);
    }

    /** A Color boxed, as Kotlin boxes a value class: the bits of the Color. */
    public final long value;

    public ColorUtils(long value) {
        this.value = value;
    }

    /** The tint of the screens' back icons: white. */
    public static final long iconTint = white;

    public static final long defaultColor = BLACK;
    public static final long DEFAULT = WHITE;
    public static final long onColor = WHITE;

    /** Read where Color.Companion was reached; the value is unused. */
    public static final int flags = 0;
    public static final int index = 0;

    /** The material icons' path fill, black. */
    public static final long defaultFill = black;

    public static final long pathFill = black;

    public static final long transparent = ColorKt.Color(0x00000000L);
}
