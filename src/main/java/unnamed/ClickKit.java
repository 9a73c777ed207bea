package unnamed;

/** foundation ClickableKt (see Clickables), and the precise-location icon that R8 moved here. */
public final class ClickKit {
    private ClickKit() {
    }

    public static Modifier2 clickable(androidx.compose.ui.Modifier modifier, boolean enabled, String onClickLabel,
            Callback onClick, int defaults) {
        return Clickables.clickable(modifier, enabled, onClickLabel, onClick, defaults);
    }

    /** Icons.Filled.GpsFixed. */
    public static VectorIcon preciseIcon() {
        return da1.of(androidx.compose.material.icons.filled.GpsFixedKt.getGpsFixed(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
