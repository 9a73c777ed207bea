package unnamed;

/** material3 TextButton and ui-graphics RectangleShape. */
public final class MaterialHelpers {
    public static final PlainShape rectangleShape = MaterialParts.rectangleShape;

    private MaterialHelpers() {
    }

    /** TextButton without border, content padding and interaction source (left at their defaults). */
    public static void textButton(ClickAction onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Shape shape,
            androidx.compose.material3.ButtonColors colors, androidx.compose.material3.ButtonElevation elevation, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ButtonComposables.textButton(onClick, modifier, enabled, shape == null ? null : Shape.unwrap(shape), colors, elevation,
                (kotlin.jvm.functions.Function3) content, composer, changed, defaults);
    }
}
