/*
 * Entry points for material3 TextButton and Button that accept the local Shape wrapper and unwrap
 * it before calling the library, plus a shared rectangle shape. textButton forwards to
 * ButtonComposables. button calls ButtonKt.Button directly, passing border and padding through and
 * null for the interaction source.
 */
package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;

/** material3 ButtonKt (TextButton, Button) and RectangleShape, merged by R8. */
public final class ButtonDefaults {
    /**
     * Built once at class load from the library's RectangleShape and wrapped, so it can be handed
     * back into textButton or button.
     */
    public static final Shape rectangleShape = Shape.of(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

    private ButtonDefaults() {
    }

    public static void textButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation,
            kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // A null shape stays null instead of going into Shape.unwrap, so a caller relying on the
        // default-shape bit can omit it.
        ButtonComposables.textButton(onClick, modifier, enabled, shape == null ? null : Shape.unwrap(shape), colors,
                elevation, content, composer, changed, defaults);
    }

    /** Button without its interaction source (left at its default). */
    public static void button(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation,
            androidx.compose.foundation.BorderStroke border, androidx.compose.foundation.layout.PaddingValues padding,
            kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed,
            int defaults) {
        // The null between padding and content sits in the interaction-source slot; changed and
        // defaults reach the library unchanged.
        androidx.compose.material3.ButtonKt.Button(onClick, Modifier2.unwrap(modifier), enabled,
                shape == null ? null : Shape.unwrap(shape), colors, elevation, border, padding, null, content,
                ComposerImpl.real(composer), changed, defaults);
    }
}
