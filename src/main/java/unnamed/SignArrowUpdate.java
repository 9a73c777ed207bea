/*
 * Restart block for a sign's arrow. It stores the arguments of one signArrowContent call,
 * including the changed and defaults bit masks, and calls it again with the composer and force
 * value that invoke receives.
 */
package unnamed;

import com.eltatec.app.ui.components.DirectionArrow;
import com.eltatec.app.ui.components.MotorwayDirectionSignKt;

/** The restart block of a sign's arrow: replays it with the same arguments. */
public final class SignArrowUpdate implements i01 {
    private final DirectionArrow arrow;
    private final long color;
    private final zx1 modifier;
    private final int changed;
    private final int defaults;

    public SignArrowUpdate(DirectionArrow arrow, long color, zx1 modifier, int changed, int defaults, int index) {
        this.arrow = arrow;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer must be an i60 and force a non-null Integer. Both stored masks are passed
        // again unchanged on every replay.
        return MotorwayDirectionSignKt.signArrowContent(arrow, color, modifier, changed, defaults, (i60) composer, (Integer) force);
    }
}
