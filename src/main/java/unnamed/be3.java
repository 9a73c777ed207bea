/*
 * Passes Compose node updates on to NodeUpdater and unwraps app value holders first.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** androidx.compose.runtime.Updater: f sets a node property, e reconciles (see NodeUpdater). */
public final class be3 {
    private be3() {
    }

    /**
     * A gp2, q20 or vu1 value is replaced by its real field so the setter gets the library object.
     * Any other value, null included, goes through unchanged.
     */
    public static void f(Composer composer, si setter, Object value) {
        if (value instanceof gp2) {
            value = ((gp2) value).real;
        } else if (value instanceof q20) {
            value = ((q20) value).real;
        } else if (value instanceof vu1) {
            value = ((vu1) value).real;
        }
        NodeUpdater.set(composer, setter, value);
    }

    public static void e(Composer composer, cd block) {
        NodeUpdater.init(composer, block);
    }
}
