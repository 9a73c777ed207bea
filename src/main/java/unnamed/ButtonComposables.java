/*
 * Calls material3 TextButton from Java, with the modifier and composer unwrapped to the runtime
 * types.
 */
package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** material3 ButtonKt. */
public final class ButtonComposables {
    private ButtonComposables() {
    }

    /** TextButton without border, content padding and interaction source (left at their defaults). */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        // The three nulls fill the border, content padding and interaction source slots. The
        // library replaces a slot with its default only when that slot's bit is set in defaults,
        // which is passed straight through along with changed.
        ButtonKt.TextButton(onClick, Modifier2.unwrap(modifier), enabled, shape, colors, elevation, null, null, null,
                content, ComposerImpl.real(composer), changed, defaults);
    }
}
