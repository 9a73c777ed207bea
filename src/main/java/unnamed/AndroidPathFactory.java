/*
 * Creates empty Compose paths wrapped in ComposePath and maps a path direction to its platform
 * enum.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidPath_androidKt;

/** ui-graphics Path(). */
public final class AndroidPathFactory {
    private AndroidPathFactory() {
    }

    /**
     * Each call makes a new path; a and createPath are other names for this same method.
     */
    public static ComposePath create() {
        return new ComposePath(AndroidPath_androidKt.Path());
    }

    public static ComposePath a() {
        return create();
    }

    public static ComposePath createPath() {
        return create();
    }

    /** The android Path.Direction of a ui-graphics Path.Direction. */
    public static android.graphics.Path.Direction toDirection(PathDirection direction) {
        // Only Clockwise maps to CW; every other value, null included, becomes CCW.
        return direction == PathDirection.Clockwise ? android.graphics.Path.Direction.CW : android.graphics.Path.Direction.CCW;
    }
}
