package unnamed;

/** foundation ClickableKt.clickable(onClick), the other arguments left at their defaults (mask 15). */
public final class ClickModifiers {
    private ClickModifiers() {
    }

    public static Modifier2 clickable(androidx.compose.ui.Modifier modifier, boolean enabled, String onClickLabel,
            kotlin.jvm.functions.Function0<Object> onClick, int mask) {
        return Clickables.clickable(modifier, enabled, onClickLabel, onClick, mask);
    }
}
