/*
 * Draw callback for a sign's arrow. It keeps the arrow and its colour and, when invoked, passes
 * both with the draw scope to drawArrow$DirectionArrowsKt.
 */
package unnamed;

import com.eltatec.app.ui.components.DirectionArrow;
import com.eltatec.app.ui.components.MotorwayDirectionSignKt;

/** The draw block of a sign's arrow. */
public final class SignArrowContent implements uz0 {
    private final DirectionArrow arrow;
    private final long color;

    public SignArrowContent(DirectionArrow arrow, long color, int index) {
        this.arrow = arrow;
        this.color = color;
    }

    @Override
    public Object invoke(Object drawScope) {
        // The draw scope must be a ul0, or the cast throws ClassCastException.
        return MotorwayDirectionSignKt.drawArrow$DirectionArrowsKt(arrow, color, (ul0) drawScope);
    }
}
