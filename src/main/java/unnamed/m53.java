/*
 * Forwards a Switch call to the library, unwrapping the modifier and the real composer and passing
 * null for the thumb content and the interaction source.
 */
package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** material3 SwitchKt.Switch, without thumb content and interaction source (left at their defaults). */
public final class m53 {
    private m53() {
    }

    public static void a(boolean checked, uz0 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors,
            Composer composer, int changed, int defaults) {
        // OR-ing 0x48 (bits 3 and 6) into defaults marks those two null arguments as defaulted,
        // whatever the caller's defaults held.
        SwitchKt.Switch(checked, (kotlin.jvm.functions.Function1) onCheckedChange, Modifier2.unwrap(modifier), null, enabled, colors, null,
                ComposerImpl.real(composer), changed, defaults | 0x48);
    }
}
