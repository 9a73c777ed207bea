/*
 * Both methods forward to ColorFactory with their arguments unchanged. A colour or materialized
 * modifier therefore comes out the same whether reached through this class or through UiHelpers.
 */
package unnamed;

/** ui-graphics ColorKt.Color and ui ComposedModifierKt.materializeModifier (see ColorFactory). */
public final class UiFactory {
    private UiFactory() {
    }

    public static long color(long argb) {
        return ColorFactory.color(argb);
    }

    public static Modifier2 materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ColorFactory.materialize(composer, modifier);
    }
}
