/*
 * Exposes the single shared close-path node as a constant, and the private constructor keeps the
 * class from being instantiated.
 */
package unnamed;

/** androidx.compose.ui.graphics.vector.PathNode.Close. */
public final class PathNodeClose {
    public static final androidx.compose.ui.graphics.vector.PathNode.Close instance = androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE;

    private PathNodeClose() {
    }
}
