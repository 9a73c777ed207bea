/*
 * Static helpers between the callers' wrapper types and the Compose library. Values going into
 * library calls pass through Modifier2.unwrap and ComposerImpl.real first, while values the
 * library hands back, such as the draw scope, are wrapped again before callers see them. Colour
 * and modifier requests forward to ColorFactory.
 */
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

    /**
     * Gives the same result as color, since both forward to ColorFactory.color.
     */
    public static long colorFromLong(long argb) {
        return ColorFactory.color(argb);
    }

    /**
     * Unlike the long forms, this calls ui-graphics Color(Int) directly, so the int is read as
     * 0xAARRGGBB with alpha in the top byte. For example, 0xFF0000FF gives opaque blue.
     */
    public static long colorFromInt(int argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    /** foundation Canvas(modifier, onDraw), the arguments reordered: the block gets the DrawingScope adapter. */
    public static void drawCanvas(int changed, androidx.compose.runtime.Composer composer, UnaryFunction onDraw,
            androidx.compose.ui.Modifier modifier) {
        // Each draw wraps the library's DrawScope in a new DrawingScope before calling onDraw. The
        // lambda returns Unit whatever onDraw returns.
        androidx.compose.foundation.CanvasKt.Canvas(Modifier2.unwrap(modifier), scope -> {
            onDraw.invoke(new DrawingScope(scope));
            return kotlin.Unit.INSTANCE;
        }, ComposerImpl.real(composer), changed);
    }

    /** spring(dampingRatio, stiffness); the visibility threshold left out (mask 4). */
    public static androidx.compose.animation.core.SpringSpec spring(float dampingRatio, float stiffness, Object threshold, int mask) {
        // threshold and mask are not read. The spec is always built with a null visibility
        // threshold.
        return androidx.compose.animation.core.AnimationSpecKt.spring(dampingRatio, stiffness, null);
    }

    /** material3 IconButton without its shape (left at its default). */
    public static void iconButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.material3.IconButtonColors colors, androidx.compose.foundation.interaction.MutableInteractionSource source,
            kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // null goes in the shape position. changed and defaults pass through unchanged, so the
        // caller's bits must follow this parameter order, shape included.
        androidx.compose.material3.IconButtonKt.IconButton(onClick, Modifier2.unwrap(modifier), enabled, colors, source, null,
                content, ComposerImpl.real(composer), changed, defaults);
    }

    /**
     * Passes the array as the varargs of Kotlin's listOf.
     */
    public static java.util.List listOf(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
