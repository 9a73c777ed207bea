package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;

/** ui-graphics RectangleShapeKt (and other statics that R8 merged). */
public final class GraphicsHelper {
    public static final Shape.Of RectangleShape = Shape.of(RectangleShapeKt.getRectangleShape());

    private GraphicsHelper() {
    }

    public static ImageVector carCrash;

    public static ImageVector roadIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.ConstructionKt.getConstruction(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
