package unnamed;

import androidx.compose.ui.Modifier;

/** foundation ClickableKt, with material icon getters and caches that R8 merged into it. */
public final class ClickableModifiers {
    /** The cache of an inlined material icon (built by its first user). */
    public static ImageVector2 arrowDropDown;

    private ClickableModifiers() {
    }

    /** clickable(onClick); mask 15 leaves enabled, label, role and interaction source at their defaults. */
    public static Modifier2 clickable(Modifier modifier, boolean enabled, String onClickLabel, kotlin.jvm.functions.Function0<?> onClick, int mask) {
        return Clickables.clickable(modifier, enabled, onClickLabel, onClick, mask);
    }

    /** clickable(interactionSource, indication, onClick); mask 28 leaves enabled, label and role at their defaults. */
    public static Modifier2 clickableWithSource(Modifier modifier, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            androidx.compose.foundation.Indication indication, boolean enabled, String onClickLabel, kotlin.jvm.functions.Function0<?> onClick, int mask) {
        return Clickables.clickableWithSource(modifier, interactionSource, indication, enabled, onClickLabel, onClick, mask);
    }

    /** DirectionsBike. */
    public static ImageVector bicycleIcon() {
        return ImageVector.of(androidx.compose.material.icons.automirrored.filled.DirectionsBikeKt.getDirectionsBike(
                androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE));
    }

    /** clickable(interactionSource, indication, onClick); mask 28 leaves enabled, label and role at their defaults. */
    public static Modifier2 clickableInteraction(Modifier modifier, InteractionHolder interactionSource, Object indication,
            boolean enabled, String onClickLabel, kotlin.jvm.functions.Function0<?> onClick, int mask) {
        return Clickables.clickable(modifier, InteractionHolder.unwrap(interactionSource),
                (androidx.compose.foundation.Indication) indication, onClick);
    }
}
