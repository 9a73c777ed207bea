/*
 * Static shortcuts that start or extend a vector PathBuilder with a fixed sequence of commands,
 * passing each step to the builder in the order written.
 */
package unnamed;

/** R8 outlines of vector PathBuilder steps that the inlined icons share. */
public final class PathSegments {
    private PathSegments() {
    }

    public static PathBuilder startWithLine(float x1, float y1, float x2, float y2) {
        return new PathBuilder(1).moveTo(x1, y1).lineTo(x2, y2);
    }

    public static PathBuilder startWithRelativeLine(float x, float y, float dx, float dy) {
        return new PathBuilder(1).moveTo(x, y).lineToRelative(dx, dy);
    }

    /**
     * Closing first ends the current subpath, so the moveTo then starts a new subpath at (x1, y1)
     * instead of drawing a line to it.
     */
    public static void closeAndStartLine(PathBuilder path, float x1, float y1, float x2, float y2) {
        path.close();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
    }

    public static void relativeLineLineAndClose(PathBuilder path, float dx, float dy, float x, float y) {
        path.lineToRelative(dx, dy);
        path.lineTo(x, y);
        path.close();
    }
}
