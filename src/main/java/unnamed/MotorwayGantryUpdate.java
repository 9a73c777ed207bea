/*
 * Holds the arguments of one motorway gantry row call so the runtime can rerun it on
 * recomposition, choosing between two row functions by index.
 */
package unnamed;

import com.eltatec.app.ui.components.MotorwayDirectionSignKt;
import java.util.List;

/** The restart blocks of MotorwayGantryRow: index 1 after an empty row, 2 after the signs; both replay it. */
public final class MotorwayGantryUpdate implements i01 {
    private final List signs;
    private final String badgeHint;
    private final zx1 modifier;
    private final int changed;
    private final int defaults;
    private final int index;

    public MotorwayGantryUpdate(List signs, String badgeHint, zx1 modifier, int changed, int defaults, int index) {
        this.signs = signs;
        this.badgeHint = badgeHint;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only index 1 selects the first function; every other index, not just 2, takes the
        // alternate one.
        if (index == 1) {
            // The callee takes the modifier before badgeHint, the reverse of the constructor's
            // order.
            return MotorwayDirectionSignKt.motorwayGantryRowContent(signs, modifier, badgeHint, changed, defaults, (i60) composer,
                    (Integer) force);
        }
        return MotorwayDirectionSignKt.motorwayGantryRowContentAlt(signs, modifier, badgeHint, changed, defaults, (i60) composer,
                (Integer) force);
    }
}
