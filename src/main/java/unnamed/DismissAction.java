package unnamed;

import com.eltatec.app.ui.components.SosDialogKt;

/** App composable lambdas (composer, changed), by id: 14 the SOS dialog's close button. */
public final class DismissAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final ClickAction onDismiss;

    public DismissAction(ClickAction onDismiss, int id) {
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return SosDialogKt.dismissButtonContent(onDismiss, ComposerImpl.of(composer), (Integer) changed);
    }
}
