/*
 * Gathers arrangement constants and static bridges to Compose layout, effects and material card
 * colours, turning app wrappers into library types on the way in.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;

/** R8-merged: Arrangement constants (c Start, e Top) and statusBarsPadding. */
public final class fd1 {
    /**
     * cn.of keeps a value that is already a cn, and otherwise wraps Start in cn.Of.
     */
    public static final cn c = cn.of(Arrangement.INSTANCE.getStart());
    /**
     * Arrangement.Top, wrapped as a dn.
     */
    public static final dn e = dn.top;

    private fd1() {
    }

    public static zx1 K(Modifier modifier) {
        return DpModifiers.statusBarsPadding(modifier);
    }

    /** The icon of DataStatus.LOADING. */
    public static androidx.compose.ui.graphics.vector.ImageVector v() {
        // Returns the library vector itself, without the da1 wrapper.
        return androidx.compose.material.icons.filled.SyncKt.getSync(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    public static final Arrangement.HorizontalOrVertical f = Arrangement.INSTANCE.getCenter();

    public static final Arrangement.HorizontalOrVertical g = Arrangement.INSTANCE.getSpaceEvenly();

    /** LaunchedEffect(key1, key2, block): the block gets the scope and continuation under the app's names. */
    public static void i(Object key1, Object key2, i01 block, androidx.compose.runtime.Composer composer) {
        // On each launch the lambda wraps the coroutine scope with ra0.of and the continuation
        // with f90.of. changed is fixed at 0, and the effect relaunches whenever key1 or key2
        // changes.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, key2,
                (scope, c) -> block.invoke(ra0.of(scope), f90.of(c)),
                ComposerImpl.real(composer), 0);
    }

    /** Arrangement.SpaceBetween. */
    public static final Arrangement.HorizontalOrVertical h_2 = Arrangement.INSTANCE.getSpaceBetween();

    /**
     * Looked up once by its JVM name, which carries a suffix because the method takes inline-class
     * Color arguments.
     */
    private static final java.lang.invoke.MethodHandle CARD_COLORS = LibraryCalls.find(androidx.compose.material3.CardDefaults.class, "cardColors-ro_MJ88");

    /** CardDefaults.cardColors(containerColor), the other colours at their defaults. */
    public static ux o(long containerColor, androidx.compose.runtime.Composer composer, int changed) {
        // Mask 14 sets bits 2, 4 and 8, which marks the three later colour arguments as defaulted.
        // The library therefore ignores the 0L passed for them, and only containerColor is used.
        return new ux((androidx.compose.material3.CardColors) LibraryCalls.get(CARD_COLORS, androidx.compose.material3.CardDefaults.INSTANCE,
                containerColor, 0L, 0L, 0L, ComposerImpl.real(composer), changed, 14));
    }
}
