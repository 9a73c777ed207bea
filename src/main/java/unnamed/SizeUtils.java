/*
 * Forwards each size helper directly to DpModifiers with its float dp or fraction. Nothing is
 * converted or checked here, so each result is whatever DpModifiers returns.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/** foundation-layout SizeKt (dp as floats), as ly2 under readable names. */
public final class SizeUtils {
    private SizeUtils() {
    }

    public static Modifier2 fillMaxSize(Modifier modifier, float fraction) { return DpModifiers.fillMaxSize(modifier, fraction); }
    public static Modifier2 fillMaxWidth(Modifier modifier, float fraction) { return DpModifiers.fillMaxWidth(modifier, fraction); }
    public static Modifier2 height(Modifier modifier, float dp) { return DpModifiers.height(modifier, dp); }
    public static Modifier2 size(Modifier modifier, float dp) { return DpModifiers.size(modifier, dp); }
    public static Modifier2 width(Modifier modifier, float dp) { return DpModifiers.width(modifier, dp); }

    /** widthIn(min) with max at its default (mask 2). */
    public static Modifier2 widthIn(Modifier modifier, float min, float max, int mask) { return DpModifiers.widthIn(modifier, min); }
}
