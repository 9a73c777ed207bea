/*
 * Calls material3's TopAppBar through a method handle that is looked up once, by the method's name
 * in AppBarKt. Each call then converts the modifier and composer to the library's types and passes
 * the other arguments through as they are.
 */
package unnamed;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;

/** material3 AppBarKt, R8-merged. */
public final class sl {
    private static final MethodHandle TOP_APP_BAR = LibraryCalls.find(AppBarKt.class, "TopAppBar-GHTll3U");

    private sl() {
    }

    /** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors); R8 dropped scrollBehavior. */
    public static void b(Object title, Modifier modifier, Object navigationIcon, Object actions, float expandedHeight,
            Object windowInsets, Object colors, Composer composer, int changed, int defaults) {
        // The null sits in the scroll behaviour's slot, so the bar does not react to scrolling;
        // both masks go through unchanged.
        LibraryCalls.call(TOP_APP_BAR, title, Modifier2.unwrap(modifier),
                navigationIcon, actions, expandedHeight,
                windowInsets, colors, null, ComposerImpl.real(composer), changed, defaults);
    }
}
