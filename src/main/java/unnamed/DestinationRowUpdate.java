/*
 * Captures a sign row's line, colour, primary flag and changed bits so the row can be composed
 * again later. invoke passes them unchanged, with the new composer and force flags, to
 * MotorwayDirectionSignKt.destinationRowContent.
 */
package unnamed;

import com.eltatec.app.ui.components.DestinationLine;
import com.eltatec.app.ui.components.MotorwayDirectionSignKt;

/** The restart block of a sign's destination row: replays it with the same arguments. */
public final class DestinationRowUpdate implements i01 {
    private final DestinationLine line;
    private final long color;
    private final boolean primary;
    /**
     * The flags from the original call, reused as they stand on every replay.
     */
    private final int changed;

    public DestinationRowUpdate(DestinationLine line, long color, boolean primary, int changed, int index) {
        this.line = line;
        this.color = color;
        this.primary = primary;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer is cast to i60, not wrapped, so any other type throws ClassCastException
        // here.
        return MotorwayDirectionSignKt.destinationRowContent(line, color, primary, changed, (i60) composer, (Integer) force);
    }
}
