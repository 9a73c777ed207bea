package unnamed;

import androidx.compose.ui.graphics.AndroidPath_androidKt;

/** ui-graphics Path() under R8's name (see AndroidPathFactory). */
public final class mg {
    private mg() {
    }

    public static jg a() {
        return new jg(AndroidPath_androidKt.Path());
    }
}
