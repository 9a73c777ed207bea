package unnamed;

/** foundation ClickableKt. */
public final class ClickableExtensions {
    private ClickableExtensions() {
    }

    /** clickable(onClick); mask 15 leaves enabled, label, role and interaction source at their defaults. */
    public static Modifier2 clickable(androidx.compose.ui.Modifier modifier, boolean enabled, String onClickLabel, ClickAction onClick, int mask) {
        return ClickableModifiers.clickable(modifier, enabled, onClickLabel, onClick, mask);
    }
}
