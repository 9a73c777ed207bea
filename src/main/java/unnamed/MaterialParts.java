/*
 * Forwards button calls from the app's wrapper types to material3. It unwraps shapes with
 * Shape.unwrap, converts composers with ComposerImpl.real and modifiers with Modifier2.unwrap, and
 * casts callbacks and content to Kotlin function types. The changed and defaults masks pass
 * straight through unchanged.
 */
package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** material3 TextButton and Button, ui-graphics RectangleShape, and the data-unavailable icon. */
public final class MaterialParts {
    /**
     * Built once at class load from the library's RectangleShape; MaterialHelpers.rectangleShape
     * refers to this same object.
     */
    public static final Shape.Of rectangleShape = Shape.of(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

    private MaterialParts() {
    }

    public static void textButton(Callback onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, Object content, Composer composer, int changed,
            int defaults) {
        // A null shape is checked first so that Shape.unwrap never receives null. The content must
        // be a Function3 or the cast throws.
        ButtonComposables.textButton(onClick, modifier, enabled, shape == null ? null : Shape.unwrap(shape), colors,
                elevation, (kotlin.jvm.functions.Function3) content, composer, changed, defaults);
    }

    /** Button; border, content padding and interaction source are the slots R8 kept as nulls. */
    public static void filledButton(Callback onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, androidx.compose.foundation.BorderStroke border,
            androidx.compose.foundation.layout.PaddingValues contentPadding, Object content, Composer composer,
            int changed, int defaults) {
        // The interaction source slot is a literal null, while border and content padding come
        // from the caller; onClick must be a Function0.
        ButtonKt.Button((kotlin.jvm.functions.Function0) onClick, Modifier2.unwrap(modifier), enabled, shape == null ? null : Shape.unwrap(shape), colors,
                elevation, border, contentPadding, null, (kotlin.jvm.functions.Function3) content,
                ComposerImpl.real(composer), changed, defaults);
    }

    /** Icons.Filled.CloudOff. */
    public static VectorIcon unavailableIcon() {
        // Goes through da1.of like the other icon getters, so callers get a VectorIcon.
        return da1.of(androidx.compose.material.icons.filled.CloudOffKt.getCloudOff(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
