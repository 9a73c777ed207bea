/*
 * Returns the Android platform canvas behind a Compose canvas, taken either directly or from a
 * DrawContextHolder.CanvasRef, whose real field is read first.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;

/** ui-graphics Canvas.nativeCanvas. */
public final class NativeCanvasAdapter {
    private NativeCanvasAdapter() {
    }

    public static android.graphics.Canvas of(androidx.compose.ui.graphics.Canvas canvas) {
        return AndroidCanvas_androidKt.getNativeCanvas(canvas);
    }

    public static android.graphics.Canvas of(DrawContextHolder.CanvasRef canvas) {
        return of(canvas.real);
    }
}
