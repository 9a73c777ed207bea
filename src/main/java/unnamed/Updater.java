/*
 * set takes a setter and a value, and init takes a block. Both pass their arguments straight to
 * NodeUpdater, so each behaves like the matching NodeUpdater call on the same composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** androidx.compose.runtime.Updater (see NodeUpdater). */
public final class Updater {
    private Updater() {
    }

    public static void set(Composer composer, Function2 setter, Object value) {
        NodeUpdater.set(composer, setter, value);
    }

    public static void init(Composer composer, Function1 block) {
        NodeUpdater.init(composer, block);
    }
}
