/*
 * Captures the trip, the three button actions and the changed mask. invoke hands them to
 * resumeTripRestart, so a restarted scope redraws the dialog with its original inputs.
 */
package unnamed;

import com.eltatec.app.MainActivityKt;
import com.eltatec.app.data.Trip;

/** The resume-trip dialog's restart block: calls the dialog again with the same arguments. */
public final class ResumeTripDialogBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Trip trip;
    private final ClickAction onResume;
    private final ClickAction onNew;
    private final ClickAction onNone;
    private final int changed;
    private final int index;

    public ResumeTripDialogBlock(Trip trip, ClickAction onResume, ClickAction onNew, ClickAction onNone, int changed, int index) {
        this.trip = trip;
        this.onResume = onResume;
        this.onNew = onNew;
        this.onNone = onNone;
        this.changed = changed;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The stored changed mask comes before the composer, and the runtime's force value comes
        // after it.
        return MainActivityKt.resumeTripRestart(trip, onResume, onNew, onNone, changed, (Composer2) composer, (Integer) force);
    }
}
