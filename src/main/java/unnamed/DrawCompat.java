package unnamed;

/** R8 outlines over the draw scope: its native canvas, and the restore after a transform. */
public final class DrawCompat {
    private DrawCompat() {
    }

    public static android.graphics.Canvas nativeCanvas(DrawScope scope) {
        return CanvasUtils.toCanvas(scope);
    }

    /** canvas.restore(), then the size saved before the transform. */
    public static void restoreAfterTransform(DrawContextHolder context, long size) {
        context.getCanvas().restore();
        context.setSize(size);
    }
}
