/*
 * Holds the arguments of one motorway direction sign call so the runtime can rerun it with the
 * same values on recomposition.
 */
package unnamed;

import com.eltatec.app.ui.components.MotorwayDirectionSignKt;
import com.eltatec.app.ui.components.MotorwaySign;

/** The restart block of MotorwayDirectionSign: replays it with the same arguments. */
public final class MotorwayDirectionSignUpdate implements i01 {
    private final MotorwaySign sign;
    private final String badgeHint;
    private final zx1 modifier;
    private final int changed;
    private final int defaults;

    public MotorwayDirectionSignUpdate(MotorwaySign sign, String badgeHint, zx1 modifier, int changed, int defaults, int index) {
        this.sign = sign;
        this.badgeHint = badgeHint;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer must be an i60 and force a boxed Integer; otherwise the cast or unboxing
        // throws before the sign is drawn.
        return MotorwayDirectionSignKt.motorwayDirectionSignContent(sign, badgeHint, modifier, changed, defaults, (i60) composer,
                (Integer) force);
    }
}
