/*
 * Holds alignment constants read once from Alignment.Companion, wrapped by kind: as for the
 * two-dimensional ones, zr for the vertical ones and yr for the horizontal ones, while g stays a
 * raw Alignment; y is the one box-scope instance.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** Alignment.Companion's alignments under R8's field names. */
public final class oa {
    public static final as f = new as.Of(Alignment.Companion.getTopStart());
    public static final Alignment g = Alignment.Companion.getTopCenter();
    public static final as j = new as.Of(Alignment.Companion.getCenter());
    public static final zr o = zr.of(Alignment.Companion.getTop());
    public static final zr p = zr.of(Alignment.Companion.getCenterVertically());
    public static final zr q = zr.of(Alignment.Companion.getBottom());
    public static final yr r = yr.of(Alignment.Companion.getStart());
    public static final yr s = yr.of(Alignment.Companion.getCenterHorizontally());

    private oa() {
    }

    /** BoxScopeInstance. */
    public static final oa y = new oa();

    /** BoxScope.matchParentSize() on Modifier (R8 folded the receiver). */
    public zx1 h() {
        // Always starts from the empty Modifier, so the result carries matchParentSize alone and
        // the caller must chain it onto its own modifier.
        return Modifier2.of(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.matchParentSize(androidx.compose.ui.Modifier.Companion));
    }

    /** Alignment.BottomEnd. */
    public static final as n = new as.Of(Alignment.Companion.getBottomEnd());

    /** BoxScope.align(modifier, alignment). */
    public zx1 a(androidx.compose.ui.Modifier modifier, Alignment alignment) {
        // Both arguments pass through their unwrap helpers before the library call, and the result
        // is wrapped back with Modifier2.of.
        return Modifier2.of(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(Modifier2.unwrap(modifier), Alignment2.unwrap(alignment)));
    }
}
