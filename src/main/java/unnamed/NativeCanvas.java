/*
 * Gives drawing code the Android platform canvas behind a canvas reference by delegating to
 * NativeCanvasAdapter.
 */
package unnamed;

/** ui-graphics Canvas.nativeCanvas (as NativeCanvasAdapter). */
public final class NativeCanvas {
    private NativeCanvas() {
    }

    public static android.graphics.Canvas getNativeCanvas(DrawContextHolder.CanvasRef canvas) {
        return NativeCanvasAdapter.of(canvas);
    }
}
