package unnamed;

/** R8 outline over the vector PathBuilder: two lines, then close. */
public final class PathHelpers {
    private PathHelpers() {
    }

    public static void appendLines(PathBuilder path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }

    public static void finishPath(PathBuilder2 path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }
}
