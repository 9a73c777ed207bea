/*
 * Builds top-app-bar colours from a container colour by calling the library's compiled
 * topAppBarColors entry through a method handle looked up once at class load.
 */
package unnamed;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;

import java.lang.invoke.MethodHandle;

/** material3 TopAppBarDefaults, specialised by R8. */
public final class lo0 {
    private static final MethodHandle COLORS = LibraryCalls.find(TopAppBarDefaults.class, "topAppBarColors-zjMxDiM");

    private lo0() {
    }

    /** topAppBarColors(containerColor), the other colours at their defaults. */
    public static TopAppBarColors W(long containerColor, Composer composer) {
        // The four other colours go in as 0L and mask 30 (bits 1 to 4) marks them as defaulted, so
        // only containerColor takes effect; changed is passed as 0.
        return (TopAppBarColors) LibraryCalls.get(COLORS, TopAppBarDefaults.INSTANCE, containerColor, 0L, 0L, 0L, 0L,
                ComposerImpl.real(composer), 0, 30);
    }
}
