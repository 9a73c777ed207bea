/*
 * Sizing, clipping and scrolling modifiers for callers that hold possibly wrapped modifiers: each
 * unwraps its input, calls the foundation or ui function and wraps the result as a Modifier2. Many
 * entry points are aliases that forward to one another or to DpModifiers and SizeModifiers, so one
 * operation is reachable under every name callers use. Float sizes are dp values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Modifier functions of foundation and ui (SizeKt, ComposedModifierKt, ...). */
public final class ModifierExtensions {
    private ModifierExtensions() {
    }

    public static Modifier2 materializeModifier(Composer composer, Modifier modifier) {
        // Composed modifiers are expanded against the real composer, so the library sees its own
        // composer and modifier types.
        return Modifier2.of(ComposedModifierKt.materializeModifier(ComposerImpl.real(composer), Modifier2.unwrap(modifier)));
    }

    /** SizeKt.height in dp. */
    public static Modifier2 i(Modifier modifier, float height) {
        // Same as height below, which goes through SizeModifiers.
        return height(modifier, height);
    }

    /** fillMaxWidth(fraction). */
    public static Modifier2 g(Modifier modifier, float fraction) {
        // Goes to DpModifiers, like fillMaxWidth, while fillWidth goes to SizeModifiers.
        return DpModifiers.fillMaxWidth(modifier, fraction);
    }

    /** size and width under their R8 letters. */
    public static Modifier2 n(Modifier modifier, float size) {
        // Square size: one dp value used for both width and height.
        return size(modifier, size);
    }

    public static Modifier2 r(Modifier modifier, float width) {
        return width(modifier, width);
    }

    public static Modifier2 height(Modifier modifier, float height) {
        return SizeModifiers.height(modifier, height);
    }

    /** SizeKt.size in dp. */
    public static Modifier2 size(Modifier modifier, float size) {
        // The hyphenated name is the JVM name Kotlin gives a function taking the Dp value class,
        // so the dp value is passed as a plain float.
        return Modifier2.of((Modifier) LibraryCalls.get(SIZE, Modifier2.unwrap(modifier), size));
    }

    /**
     * Resolved once when the class initialises and shared by every call to the one-argument size.
     */
    private static final java.lang.invoke.MethodHandle SIZE = LibraryCalls.find(androidx.compose.foundation.layout.SizeKt.class, "size-3ABfNKs");

    /** SizeKt.width in dp. */
    public static Modifier2 width(Modifier modifier, float width) {
        return SizeModifiers.width(modifier, width);
    }

    /** SizeKt.size(width, height) in dp. */
    public static Modifier2 size(Modifier modifier, float width, float height) {
        return DpModifiers.size(modifier, width, height);
    }

    /** fillMaxWidth(fraction). */
    public static Modifier2 fillWidth(Modifier modifier, float fraction) {
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }

    /** A divider's thickness: height(thickness). */
    public static Modifier2 thickness(Modifier modifier, float thickness) {
        // A divider of thickness 1f becomes a 1 dp tall element.
        return height(modifier, thickness);
    }

    public static Modifier2 fillMaxSize(Modifier modifier, float fraction) {
        // A fraction of 1f fills all the incoming space; 0.5f takes half of each maximum.
        return DpModifiers.fillMaxSize(modifier, fraction);
    }

    public static Modifier2 fillMaxWidth(Modifier modifier, float fraction) {
        return DpModifiers.fillMaxWidth(modifier, fraction);
    }

    public static Modifier2 fillMaxHeight(Modifier modifier, float fraction) {
        return Modifier2.of(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(Modifier2.unwrap(modifier), fraction));
    }

    public static Modifier2 sizeWidthHeight(Modifier modifier, float width, float height) {
        return size(modifier, width, height);
    }

    public static Modifier2 squareSize(Modifier modifier, float size) {
        return size(modifier, size);
    }

    /** ClipKt.clip(shape). */
    public static Modifier2 clip(Modifier modifier, Object shape) {
        return Modifier2.of(androidx.compose.ui.draw.ClipKt.clip(Modifier2.unwrap(modifier), Shape.unwrap(shape)));
    }

    /** rememberScrollState(0). */
    public static androidx.compose.foundation.ScrollState rememberScrollState(Composer composer) {
        // Remembered at this call site, so each recomposition gets the same state and its offset
        // survives.
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, ComposerImpl.real(composer), 0, 1);
    }

    /** verticalScroll(state, enabled). */
    public static Modifier2 verticalScroll(Modifier modifier, androidx.compose.foundation.ScrollState state, boolean enabled) {
        // Null lets the library use its default fling behaviour; false keeps the normal,
        // non-reversed direction.
        return Modifier2.of(androidx.compose.foundation.ScrollKt.verticalScroll(Modifier2.unwrap(modifier), state, enabled, null, false));
    }
}
