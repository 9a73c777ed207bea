package unnamed;

/** The vector PathBuilder started with a moveTo (an R8 outline). */
public final class PathFactory {
    private PathFactory() {
    }

    public static PathBuilder startAt(float x, float y) {
        return new PathBuilder(1).moveTo(x, y);
    }

    /** ui-graphics Path(). */
    public static AndroidGraphicsPath create() {
        return newPath();
    }

    public static AndroidGraphicsPath newPath() {
        return new AndroidGraphicsPath(androidx.compose.ui.graphics.AndroidPath_androidKt.Path());
    }
}
