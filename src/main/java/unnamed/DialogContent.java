/*
 * Carries the dismiss action into the what's-new dialog. Each call wraps the composer, unboxes the
 * flags and runs InfoScreenKt.whatsNewDialogContent.
 */
package unnamed;

import com.eltatec.app.ui.screens.InfoScreenKt;

/** App lambda (composer, changed): the what's-new dialog's content. */
public final class DialogContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final ClickAction onDismiss;

    public DialogContent(ClickAction onDismiss, int id) {
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return InfoScreenKt.whatsNewDialogContent(onDismiss, ComposerImpl.of(composer), (Integer) changed);
    }
}
