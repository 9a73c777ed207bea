/*
 * Draws a material3 assist chip from local wrapper types, computing the defaults mask itself
 * instead of taking one from the caller.
 */
package unnamed;

import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** material3 AssistChip; elevation, border and interaction source (dropped by R8) take their defaults. */
public final class Chips {
    private Chips() {
    }

    public static void chip(Callback onClick, kotlin.jvm.functions.Function2 label, Modifier modifier, boolean enabled,
            kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon, Shape shape,
            ChipColors colors, Composer composer, int changed) {
        // Bits 4, 16, 32, 64 and 128 flag modifier, leadingIcon, trailingIcon, shape and colors
        // when each is null, while 8, 256, 512 and 1024 are always set. For example, all optional
        // arguments null gives 4+8+16+32+64+128+256+512+1024 = 2044.
        int defaults = (modifier == null ? 4 : 0) | 8 | (leadingIcon == null ? 16 : 0) | (trailingIcon == null ? 32 : 0)
                | (shape == null ? 64 : 0) | (colors == null ? 128 : 0) | 256 | 512 | 1024;
        // Bit 8 is always set, so the library applies its own default for enabled over the true
        // given here. onClick is cast to Function0, and a Callback that isn't one throws
        // ClassCastException.
        ChipKt.AssistChip((kotlin.jvm.functions.Function0) onClick, label, Modifier2.unwrap(modifier), true, leadingIcon, trailingIcon,
                shape == null ? null : Shape.unwrap(shape), colors, null, (androidx.compose.foundation.BorderStroke) null,
                null, ComposerImpl.real(composer), changed, 0, defaults);
    }
}
