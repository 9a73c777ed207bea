/*
 * Restart block for a gantry arrow: it keeps the direction, colour bits, modifier and both masks
 * from the first call, and each invoke redraws the arrow with them through replayGantryArrow.
 */
package unnamed;

import com.eltatec.app.ui.components.DirectionArrow;
import com.eltatec.app.ui.components.LaneGantryPanelKt;

/** The restart block of a gantry arrow: replays it with the same arguments. */
public final class GantryArrowReplay implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final DirectionArrow dir;
    private final long fg;
    private final Modifier2 modifier;
    /**
     * The changed and defaults masks are the ones from the original call and are replayed
     * unchanged.
     */
    private final int changed;
    private final int defaults;

    public GantryArrowReplay(DirectionArrow dir, long fg, Modifier2 modifier, int changed, int defaults, int index) {
        this.dir = dir;
        this.fg = fg;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only Composer2 is accepted, so any other composer fails at the cast, and force is
        // unboxed from Integer.
        return LaneGantryPanelKt.replayGantryArrow(dir, fg, modifier, changed, defaults, (Composer2) composer, (Integer) force);
    }
}
