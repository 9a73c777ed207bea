/*
 * Holds the trip summary text for the dialog's text slot. invoke draws it through
 * resumeTripMessage with the composer and flags it receives.
 */
package unnamed;

import com.eltatec.app.MainActivityKt;

/** The resume-trip dialog's text content. */
public final class ResumeTripMessageBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final String summary;
    private final int index;

    public ResumeTripMessageBlock(String summary, int index) {
        this.summary = summary;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return MainActivityKt.resumeTripMessage(summary, (Composer2) composer, (Integer) changed);
    }
}
