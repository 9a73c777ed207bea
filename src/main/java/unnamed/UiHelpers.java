package unnamed;

/** ui ComposedModifierKt.materializeModifier and ui-graphics ColorKt.Color. */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static Modifier2 materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ColorFactory.materialize(composer, modifier);
    }

    /** Color(0xAARRGGBB), as the bits of the Color. */
    public static long color(long argb) {
        return ColorFactory.color(argb);
    }

    public static long colorFromLong(long argb) {
        return ColorFactory.color(argb);
    }

    public static long colorFromInt(int argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
