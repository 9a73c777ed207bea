/*
 * Replays one legend row with its stored icon content, label and changed flags. The composer it
 * receives is converted through ComposerImpl.of first.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App restart block (composer, force) of GpsScreenDialogsKt.SignLegendRow. */
public final class SignLegendRowRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int changed;
    private final ComposableContent signIcon;
    private final String label;

    public SignLegendRowRestart(int changed, int id, ComposableContent signIcon, String label) {
        this.changed = changed;
        this.signIcon = signIcon;
        this.label = label;
    }

    @Override
    public Object invoke(Object composer, Object arg) {
        UiComposer c = ComposerImpl.of(composer);
        // A non-Integer argument throws ClassCastException, and null throws NullPointerException
        // when it is unboxed.
        int n = (Integer) arg;
        return GpsScreenDialogsKt.recomposeSignLegendRow(signIcon, label, changed, c, n);
    }
}
