/*
 * Builds one relative vertical line node from dy at construction and returns it on each get. For
 * example, dy = -3f from (4f, 10f) ends at (4f, 7f).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;

/** androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo, holding the real node. */
public final class PathRelativeVerticalTo implements java.util.function.Supplier<PathNode> {
    private final PathNode real;

    public PathRelativeVerticalTo(float dy) {
        real = new PathNode.RelativeVerticalTo(dy);
    }

    @Override
    public PathNode get() {
        return real;
    }
}
