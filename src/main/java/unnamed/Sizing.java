/*
 * A second set of forwarders to DpModifiers for width fill, height, size and width, with sizes in
 * dp as plain floats.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/** foundation-layout SizeKt, with sizes in dp as plain floats. */
public final class Sizing {
    private Sizing() {
    }

    /** fillMaxWidth(fraction). */
    public static Modifier2 fillWidth(Modifier modifier, float fraction) {
        return DpModifiers.fillMaxWidth(modifier, fraction);
    }

    public static Modifier2 height(Modifier modifier, float height) {
        return DpModifiers.height(modifier, height);
    }

    public static Modifier2 size(Modifier modifier, float size) {
        return DpModifiers.size(modifier, size);
    }

    public static Modifier2 width(Modifier modifier, float width) {
        return DpModifiers.width(modifier, width);
    }
}
