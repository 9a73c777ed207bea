/*
 * Draw callback for one gantry lane arrow: it keeps the arrow direction and the foreground colour
 * bits and hands them to drawGantryArrowShape with the draw scope it receives.
 */
package unnamed;

import com.eltatec.app.ui.components.DirectionArrow;
import com.eltatec.app.ui.components.LaneGantryPanelKt;

/** The draw block of a lane's arrow on the gantry. */
public final class GantryArrowLambda extends DrawCallback {
    private final DirectionArrow dir;
    private final long fg;

    public GantryArrowLambda(DirectionArrow dir, long fg, int index) {
        // index is handed to DrawCallback.
        super(index);
        this.dir = dir;
        this.fg = fg;
    }

    @Override
    public Object invoke(Object drawScope) {
        // The cast throws if the argument is not a DrawScope.
        return LaneGantryPanelKt.drawGantryArrowShape(dir, fg, (DrawScope) drawScope);
    }
}
