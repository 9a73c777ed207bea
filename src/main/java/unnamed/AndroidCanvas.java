/*
 * Unwraps a Compose canvas to the android.graphics.Canvas it draws on, for calls that need the
 * platform drawing API.
 */
package unnamed;

/** ui-graphics AndroidCanvas_androidKt. */
public final class AndroidCanvas {
    private AndroidCanvas() {
    }

    public static android.graphics.Canvas asNativeCanvas(androidx.compose.ui.graphics.Canvas canvas) {
        return androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas(canvas);
    }
}
