/*
 * Supplies button defaults: the content padding, wrapped once at class load, and button colours
 * built through a method handle to buttonColors that is found once and reused on every call.
 */
package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;

import java.lang.invoke.MethodHandle;

/** material3 ButtonDefaults: a the content padding, a(...) buttonColors(container, content). */
public final class lv {
    public static final w92 a = new w92(ButtonDefaults.INSTANCE.getContentPadding());
    private static final MethodHandle COLORS = LibraryCalls.find(ButtonDefaults.class, "buttonColors-ro_MJ88");

    private lv() {
    }

    /** The disabled colours are left at their defaults (mask 12). */
    public static kv a(long containerColor, long contentColor, Composer composer, int changed) {
        // invokeWithArguments declares Throwable, so any failure of the call, checked or not,
        // comes out wrapped in IllegalStateException.
        try {
            // The two disabled colours go in as 0L and mask 12 (bits 2 and 3) makes the library
            // use its own values for them.
            return new kv((ButtonColors) COLORS.invokeWithArguments(ButtonDefaults.INSTANCE, containerColor, contentColor, 0L, 0L,
                    ComposerImpl.real(composer), changed, 12));
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
