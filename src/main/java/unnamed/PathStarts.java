package unnamed;

/** R8 outline: a new vector PathBuilder and its moveTo. */
public final class PathStarts {
    private PathStarts() {
    }

    public static PathCommands moveTo(float x, float y) {
        PathCommands path = new PathCommands();
        path.moveTo(x, y);
        return path;
    }
}
