/*
 * Draws a speed sign when a Canvas invokes it. The scope it receives is cast to DrawingScope and
 * passed, with the two colours fixed at construction, to WrongSpeedLimitModalKt.drawSpeedSign.
 */
package unnamed;

import com.eltatec.app.ui.community.WrongSpeedLimitModalKt;

/** App lambda (1): a speed sign's Canvas block. */
public final class CanvasDrawLambda implements ErrorHandler {
    private final long borderColor;
    private final long rimColor;

    public CanvasDrawLambda(int index, long borderColor, long rimColor) {
        this.borderColor = borderColor;
        this.rimColor = rimColor;
    }

    @Override
    public Object invoke(Object scope) {
        return WrongSpeedLimitModalKt.drawSpeedSign(borderColor, rimColor, (DrawingScope) scope);
    }
}
