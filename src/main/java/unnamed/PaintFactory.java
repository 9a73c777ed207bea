package unnamed;

import android.graphics.Paint;

/** R8 outline: a new Paint with anti-aliasing set. */
public final class PaintFactory {
    private PaintFactory() {
    }

    public static Paint newPaint(boolean antiAlias) {
        Paint paint = new Paint();
        paint.setAntiAlias(antiAlias);
        return paint;
    }
}
