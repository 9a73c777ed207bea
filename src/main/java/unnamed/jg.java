package unnamed;

import androidx.compose.ui.graphics.Path;

/** ui-graphics AndroidPath under R8's name (see ComposePath): g moveTo, f lineTo, c close. */
public final class jg extends ComposePath {
    jg(Path real) {
        super(real);
    }

    public void g(float x, float y) {
        moveTo(x, y);
    }

    public void f(float x, float y) {
        lineTo(x, y);
    }

    public void c() {
        close();
    }
}
