package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;

/** ui-graphics RectangleShapeKt (and other statics that R8 merged). */
public final class GraphicsHelper {
    public static final Shape.Of RectangleShape = Shape.of(RectangleShapeKt.getRectangleShape());

    private GraphicsHelper() {
    }
}
