/*
 * Keeps everything the artificial horizon's draw block reads: two paths, two paints and the roll
 * and pitch states. When run, it casts the scope to DrawScope and hands it, with those values, to
 * ArtificialHorizonKt.drawInstrument, returning its result.
 */
package unnamed;

import android.graphics.Paint;

import com.eltatec.app.ui.components.ArtificialHorizonKt;

/** ArtificialHorizon's draw block over its paths, paints and animated angles. */
public final class DrawInstrumentCallback implements ErrorHandler {
    private final PathRef horizonPath;
    private final PathRef aircraftPath;
    private final Paint attPaint;
    /**
     * The state objects are kept rather than their values, so drawInstrument can read the angles
     * at draw time instead of at construction.
     */
    private final State2 roll;
    private final State2 pitch;
    private final Paint markPaint;

    public DrawInstrumentCallback(PathRef horizonPath, PathRef aircraftPath, Paint attPaint, State2 roll, State2 pitch, Paint markPaint) {
        this.horizonPath = horizonPath;
        this.aircraftPath = aircraftPath;
        this.attPaint = attPaint;
        this.roll = roll;
        this.pitch = pitch;
        this.markPaint = markPaint;
    }

    @Override
    public Object invoke(Object drawScope) {
        // A scope of any other type throws ClassCastException here, before drawing starts.
        return ArtificialHorizonKt.drawInstrument(horizonPath, aircraftPath, attPaint, roll, pitch, markPaint, (DrawScope) drawScope);
    }
}
