package unnamed;

import androidx.compose.ui.Modifier;

/** foundation-layout SizeKt: fillMaxSize, fillMaxWidth, height, size, width (dp as floats). */
public final class ly2 {
    private ly2() {
    }

    public static zx1 e(Modifier modifier, float fraction) { return DpModifiers.fillMaxSize(modifier, fraction); }
    public static zx1 g(Modifier modifier, float fraction) { return DpModifiers.fillMaxWidth(modifier, fraction); }
    public static zx1 i(Modifier modifier, float dp) { return DpModifiers.height(modifier, dp); }
    public static zx1 n(Modifier modifier, float dp) { return DpModifiers.size(modifier, dp); }
    public static zx1 r(Modifier modifier, float dp) { return DpModifiers.width(modifier, dp); }

    /** widthIn(min) with max at its default (mask 2). */
    public static zx1 s(Modifier modifier, float min, float max, int mask) { return DpModifiers.widthIn(modifier, min); }

    /** heightIn(min) with max at its default (mask 2). */
    public static zx1 j(Modifier modifier, float min, float max, int mask) { return DpModifiers.heightIn(modifier, min); }
}
