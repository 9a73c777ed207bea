/*
 * Draws a material3 Switch: the project's modifier and composer wrappers are unwrapped into
 * library types, and the checked state, callback, enabled flag, colours and both masks are passed
 * through unchanged.
 */
package unnamed;

/** material3 Switch without thumb content and interaction source (left at their defaults). */
public final class SwitchDefaults {
    private SwitchDefaults() {
    }

    public static void toggleSwitch(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange,
            androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.material3.SwitchColors colors,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.SwitchKt.Switch(checked, onCheckedChange, Modifier2.unwrap(modifier), null, enabled,
                colors, null, ComposerImpl.real(composer), changed, defaults);
    }
}
