package unnamed;

/** androidx.compose.ui.graphics.vector.PathBuilder under another name. */
public class PathCommands extends PathBuilder {
    public PathCommands() {
        super(0);
    }
}
