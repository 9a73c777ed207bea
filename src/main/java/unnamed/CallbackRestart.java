/*
 * Keeps IconLegendDialog's close callback and change flags so the runtime can recompose the
 * dialog. invoke passes them, with the composer it gets and an Integer, to
 * GpsScreenDialogsKt.recomposeIconLegendDialog.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App restart block (composer, force) over a Callback: 3 GpsScreenDialogsKt.IconLegendDialog. */
public final class CallbackRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Callback onClose;
    private final int changed;

    public CallbackRestart(Callback onClose, int changed, int id) {
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object arg) {
        UiComposer c = ComposerImpl.of(composer);
        int n = (Integer) arg;
        return GpsScreenDialogsKt.recomposeIconLegendDialog(onClose, changed, c, n);
    }
}
