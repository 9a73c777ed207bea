/*
 * Gathers Compose colour construction, toArgb, modifier materialization, a MutableStateFlow
 * factory and several material icon getters in one holder. Colours travel as a long, the packed
 * bits of a Color. Every Color factory (color, e, colorOf, ofLong, ofInt, fromArgb, colorFromLong,
 * colorFromInt, of, fromIntArgb) builds that value through ColorKt.Color.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/** ui-graphics ColorKt.Color and related factories. */
public final class ColorFactory {
    private ColorFactory() {
    }

    /** Color(0xAARRGGBB), as the bits of the Color. */
    public static long color(long argb) {
        // The long overload reads argb as 0xAARRGGBB in the low 32 bits, alpha in the top byte,
        // e.g. 0xFF000000 is opaque black.
        return ColorKt.Color(argb);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier2 E(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        // E, materialize and materializeModifier all end in
        // ModifierExtensions.materializeModifier, so they give one result.
        return materialize(composer, modifier);
    }

    public static Modifier2 materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ModifierExtensions.materializeModifier(composer, modifier);
    }

    /** Icons.Filled.PlayArrow. */
    public static ImageVector startIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /**
     * The toArgb handle is looked up by its library name once, when the class loads, and reused by
     * every call.
     */
    private static final java.lang.invoke.MethodHandle TO_ARGB = LibraryCalls.find(ColorKt.class, "toArgb-8_81llA");

    /** Color.toArgb(). */
    public static int toArgb(long color) {
        // The handle's boxed result is cast to Integer, giving the packed ARGB int.
        return (Integer) LibraryCalls.get(TO_ARGB, color);
    }

    public static long e(long argb) {
        return color(argb);
    }

    public static long colorOf(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    /** Landslide (a material icon getter that R8 moved here). */
    public static ImageVector debrisIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.LandslideKt.getLandslide(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    public static long ofLong(long argb) {
        return ColorKt.Color(argb);
    }

    public static long ofInt(int argb) {
        // The int overload reads argb the same way, so an opaque colour such as 0xFF000000 is a
        // negative int here.
        return ColorKt.Color(argb);
    }

    public static Modifier2 materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return materialize(composer, modifier);
    }

    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }

    public static long colorFromLong(long argb) {
        return ColorKt.Color(argb);
    }

    public static long colorFromInt(int argb) {
        return ColorKt.Color(argb);
    }

    public static long of(long argb) {
        return ColorKt.Color(argb);
    }

    /** StateFlowKt.MutableStateFlow(initial). */
    public static MutableStateFlow2 create(Object initial) {
        // Returns a new StateFlow2 seeded with initial on every call; callers don't share one
        // flow.
        return new StateFlow2<>(initial);
    }

    public static long fromIntArgb(int argb) {
        return ColorKt.Color(argb);
    }

    /** Icons.Filled.Close. */
    public static ImageVector cancelIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
