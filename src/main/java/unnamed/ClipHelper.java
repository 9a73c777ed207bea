/*
 * Gathers a shape clip and vertical scrolling. clip unwraps both wrappers for ui's clip, and the
 * scroll pair forwards to ModifierOps. rememberScrollState needs the composer, and its
 * ScrollPosition is what verticalScroll takes.
 */
package unnamed;

/** ui ClipKt.clip(shape). */
public final class ClipHelper {
    private ClipHelper() {
    }

    public static Modifier2 clip(androidx.compose.ui.Modifier modifier, Shape shape) {
        return Modifier2.of(androidx.compose.ui.draw.ClipKt.clip(Modifier2.unwrap(modifier), Shape.unwrap(shape)));
    }

    public static Modifier2 verticalScroll(androidx.compose.ui.Modifier modifier, ScrollPosition state, boolean enabled) {
        return ModifierOps.scroll(modifier, state, enabled);
    }

    public static ScrollPosition rememberScrollState(androidx.compose.runtime.Composer composer) {
        return ModifierOps.rememberScroll(composer);
    }
}
