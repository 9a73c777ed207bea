package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;

/** ui-graphics RectangleShapeKt (and other statics that R8 merged). */
public final class GraphicsHelper {
    public static final Shape.Of RectangleShape = Shape.of(RectangleShapeKt.getRectangleShape());

    private GraphicsHelper() {
    }

    /** The cache of an inlined material icon (built by its first user). */
    public static ImageVector carCrash;

    /** AddRoad (a material icon getter that R8 moved here). */
    public static ImageVector roadIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.AddRoadKt.getAddRoad(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    public static final Shape.Of RECTANGLE = RectangleShape;
    public static final Shape.Of backgroundShape = RectangleShape;
}
