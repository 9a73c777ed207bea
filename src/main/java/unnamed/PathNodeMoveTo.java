/*
 * Creates one absolute move-to vector node from x and y at construction and returns that same node
 * from every get call, so all callers share one instance.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;

/** androidx.compose.ui.graphics.vector.PathNode.MoveTo, holding the real node. */
public final class PathNodeMoveTo implements java.util.function.Supplier<PathNode> {
    private final PathNode real;

    public PathNodeMoveTo(float x, float y) {
        real = new PathNode.MoveTo(x, y);
    }

    @Override
    public PathNode get() {
        return real;
    }
}
