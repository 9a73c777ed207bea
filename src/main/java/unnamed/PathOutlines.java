package unnamed;

/** R8 outline of the app over the vector PathBuilder: startPath moves to (x, y), then draws a line to (x2, y2). */
public final class PathOutlines {
    private PathOutlines() {
    }

    public static nz0 startPath(float x, float y, float x2, float y2) {
        return new nz0().j(x, y).h(x2, y2);
    }
}
