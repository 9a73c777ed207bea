package unnamed;

/** AndroidCanvas_androidKt.getNativeCanvas: the android.graphics.Canvas behind a Compose canvas. */
public final class NativeCanvasAdapter {
    private NativeCanvasAdapter() {
    }

    public static android.graphics.Canvas of(androidx.compose.ui.graphics.Canvas canvas) {
        return androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas(canvas);
    }
}
