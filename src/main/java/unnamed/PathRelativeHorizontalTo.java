/*
 * Builds one relative horizontal line node from dx at construction, and get always returns it. The
 * move keeps y, so dx = 4f from (2f, 5f) reaches (6f, 5f).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;

/** androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo, holding the real node. */
public final class PathRelativeHorizontalTo implements java.util.function.Supplier<PathNode> {
    private final PathNode real;

    public PathRelativeHorizontalTo(float dx) {
        real = new PathNode.RelativeHorizontalTo(dx);
    }

    @Override
    public PathNode get() {
        return real;
    }
}
