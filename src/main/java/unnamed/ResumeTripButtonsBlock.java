/*
 * Holds the dialog's three choices, resume, new and none, so that the confirm-button slot is drawn
 * by resumeTripButtons whenever the composer runs it.
 */
package unnamed;

import com.eltatec.app.MainActivityKt;

/** The resume-trip dialog's buttons (its confirmButton content). */
public final class ResumeTripButtonsBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final ClickAction onResume;
    private final ClickAction onNew;
    private final ClickAction onNone;
    private final int index;

    public ResumeTripButtonsBlock(ClickAction onResume, ClickAction onNew, ClickAction onNone, int index) {
        this.onResume = onResume;
        this.onNew = onNew;
        this.onNone = onNone;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer is cast directly to Composer2, and the changed flags are unboxed from
        // Integer.
        return MainActivityKt.resumeTripButtons(onResume, onNew, onNone, (Composer2) composer, (Integer) changed);
    }
}
