/*
 * Holds one relative line-to node, built once from dx and dy. Every get returns it, and its
 * offsets apply from whatever point comes before it in a path.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;

/** androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo, holding the real node. */
public final class PathNodeRelativeLineTo implements java.util.function.Supplier<PathNode> {
    private final PathNode real;

    public PathNodeRelativeLineTo(float dx, float dy) {
        real = new PathNode.RelativeLineTo(dx, dy);
    }

    @Override
    public PathNode get() {
        return real;
    }
}
