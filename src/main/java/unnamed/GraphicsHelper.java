/*
 * Static helpers, mostly around buttons and one rectangle shape. The button helpers unwrap the
 * modifier and composer and hand everything to material3, so the library sees only its own types.
 * All shape constants refer to the one RectangleShape wrapper. Static fields are set top to bottom
 * at class load.
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;

/** ui-graphics RectangleShapeKt (and other statics that R8 merged). */
public final class GraphicsHelper {
    /**
     * Declared before all its aliases because static fields initialise in order, so an alias moved
     * above this line would read null.
     */
    public static final Shape.Of RectangleShape = Shape.of(RectangleShapeKt.getRectangleShape());

    private GraphicsHelper() {
    }

    /** material3 Button without an interaction source (left at its default). */
    public static void b(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors,
            androidx.compose.material3.ButtonElevation elevation, androidx.compose.foundation.BorderStroke border,
            androidx.compose.foundation.layout.PaddingValues contentPadding, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // changed and defaults are passed through unchanged, so the caller's mask decides which of
        // enabled, shape, colors, elevation, border and contentPadding the library replaces with
        // its own defaults.
        androidx.compose.material3.ButtonKt.Button(onClick, Modifier2.unwrap(modifier), enabled, shape, colors, elevation,
                border, contentPadding, null, content, ComposerImpl.real(composer), changed, defaults);
    }

    /** material3 TextButton (see ButtonComposables). */
    public static void d(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors,
            androidx.compose.material3.ButtonElevation elevation, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Every argument, both masks included, is passed on as it is.
        ButtonComposables.textButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** The cache of an inlined material icon (built by its first user). */
    public static ImageVector carCrash;

    /** AddRoad (a material icon getter that R8 moved here). */
    public static ImageVector roadIcon() {
        // Each call makes a new wrapper, so compare results by their real vector, not by identity.
        return ImageVector.of(androidx.compose.material.icons.filled.AddRoadKt.getAddRoad(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /**
     * This and the aliases below hold the same object as RectangleShape, so identity checks
     * between them succeed.
     */
    public static final Shape.Of RECTANGLE = RectangleShape;
    public static final Shape.Of backgroundShape = RectangleShape;

    public static final Shape.Of g = RectangleShape;

    /** kotlin.comparisons.compareValues. */
    public static int m(Comparable a, Comparable b) {
        // Nulls sort first: null against a value gives a negative result, a value against null a
        // positive one, and two nulls 0; otherwise the result is a.compareTo(b).
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    public static final Shape.Of plainShape = RectangleShape;

    /**
     * Typed as OutlineShape yet holding the same Shape.Of, which therefore implements that
     * interface.
     */
    public static final OutlineShape rectangle = RectangleShape;

    public static final OutlineShape rectangleShape = RectangleShape;

    /** material3 Button(onClick, modifier, content); R8 kept the defaulted slots, which stay at their defaults. */
    public static void primaryButton(Callback onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // 508 is binary 111111100, bits 2 through 8, so enabled, shape, colors, elevation, border,
        // contentPadding and interactionSource take library defaults. onClick, modifier and
        // content are used. The caller's enabled and masks are not passed on.
        androidx.compose.material3.ButtonKt.Button((kotlin.jvm.functions.Function0) onClick, Modifier2.unwrap(modifier), true, null, null, null, null, null, null,
                (kotlin.jvm.functions.Function3) content, ComposerImpl.real(composer), 0, 508);
    }

    /** material3 OutlinedButton(onClick, modifier, content); the defaulted slots stay at their defaults. */
    public static void outlinedButton(Callback onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Object shape, Object colors,
            Object border, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // OutlinedButton has the same slot order as Button, so the same mask 508 leaves slots 2
        // through 8 at their defaults.
        androidx.compose.material3.ButtonKt.OutlinedButton((kotlin.jvm.functions.Function0) onClick, Modifier2.unwrap(modifier), true, null, null, null, null, null, null,
                (kotlin.jvm.functions.Function3) content, ComposerImpl.real(composer), 0, 508);
    }
}
