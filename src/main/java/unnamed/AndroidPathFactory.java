package unnamed;

import androidx.compose.ui.graphics.AndroidPath_androidKt;

/** ui-graphics Path(). */
public final class AndroidPathFactory {
    private AndroidPathFactory() {
    }

    public static ComposePath create() {
        return new ComposePath(AndroidPath_androidKt.Path());
    }

    public static ComposePath createPath() {
        return create();
    }
}
