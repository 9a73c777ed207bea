/*
 * Forwards a dialog call and padding modifiers to the Compose library, with dp values given as
 * plain floats. The Defaults variants read a bit mask that replaces each flagged side with 0, then
 * call the plain padding methods, which delegate to DpModifiers.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

/** ui AndroidDialog_androidKt.Dialog and foundation-layout PaddingKt, with dp as plain floats. */
public final class Layouts {
    private Layouts() {
    }

    public static void dialog(Callback onDismissRequest, DialogProperties properties, ComposableLambda content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // The casts throw ClassCastException unless the callback is a Function0 and the content a
        // Function2; changed and defaults pass through unchanged as the library's masks.
        AndroidDialog_androidKt.Dialog((kotlin.jvm.functions.Function0) onDismissRequest, properties,
                (kotlin.jvm.functions.Function2) content, ComposerImpl.real(composer), changed,
                defaults);
    }

    public static Modifier2 padding(Modifier modifier, float horizontal, float vertical) {
        return DpModifiers.padding(modifier, horizontal, vertical);
    }

    /** padding(horizontal, vertical) with the masked sides left at 0. */
    public static Modifier2 paddingDefaults(Modifier modifier, float horizontal, float vertical, int defaults) {
        // Bit 1 zeroes horizontal and bit 2 zeroes vertical, so defaults 2 with 8f and 4f gives
        // padding(8, 0).
        return padding(modifier, (defaults & 1) != 0 ? 0f : horizontal, (defaults & 2) != 0 ? 0f : vertical);
    }

    public static Modifier2 paddingEach(Modifier modifier, float start, float top, float end, float bottom) {
        return DpModifiers.padding(modifier, start, top, end, bottom);
    }

    /** padding(start, top, end, bottom) with the masked sides left at 0. */
    public static Modifier2 paddingEachDefaults(Modifier modifier, float start, float top, float end, float bottom,
            int defaults) {
        // Bits 1, 2, 4 and 8 map to start, top, end and bottom, so defaults 5 zeroes start and end
        // but keeps top and bottom.
        return paddingEach(modifier, (defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top,
                (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom);
    }
}
