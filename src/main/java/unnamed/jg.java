package unnamed;

import androidx.compose.ui.graphics.Path;

/** ui-graphics AndroidPath under R8's name, wrapping the real path: g moveTo, f lineTo, c close. */
public final class jg {
    final Path real;

    jg(Path real) {
        this.real = real;
    }

    public void g(float x, float y) {
        real.moveTo(x, y);
    }

    public void f(float x, float y) {
        real.lineTo(x, y);
    }

    public void c() {
        real.close();
    }
}
