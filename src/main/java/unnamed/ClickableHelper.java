/*
 * Passes a clickable request straight to Clickables.clickable, which builds the modifier from
 * modifier, onClickLabel and onClick alone.
 */
package unnamed;

/** foundation ClickableKt.clickable(onClick) (see Clickables). */
public final class ClickableHelper {
    private ClickableHelper() {
    }

    public static Modifier2 clickable(androidx.compose.ui.Modifier modifier, boolean enabled, String onClickLabel,
            kotlin.jvm.functions.Function0<Object> onClick, int mask) {
        return Clickables.clickable(modifier, enabled, onClickLabel, onClick, mask);
    }
}
