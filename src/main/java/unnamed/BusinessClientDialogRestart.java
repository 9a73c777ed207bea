/*
 * Holds the BusinessClientDialog arguments captured at one composition so the Compose runtime can
 * run the dialog again. invoke receives a composer and an Integer and passes both, with every
 * captured field, to GpsScreenDialogsKt.recomposeBusinessClientDialog.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App restart block (composer, force) of GpsScreenDialogsKt.BusinessClientDialog. */
public final class BusinessClientDialogRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final String currentClient;
    private final java.util.List recentClients;
    private final Callback onDismiss;
    private final ValueCallback onConfirm;
    private final Callback onCancel;
    /**
     * The change flags of the original call, replayed on each restart. They are separate from the
     * Integer that invoke receives.
     */
    private final int changed;

    public BusinessClientDialogRestart(String currentClient, java.util.List recentClients, Callback onDismiss, ValueCallback onConfirm, Callback onCancel, int changed) {
        this.currentClient = currentClient;
        this.recentClients = recentClients;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object arg) {
        UiComposer c = ComposerImpl.of(composer);
        // The second argument must be a boxed Integer; anything else makes this cast throw.
        int n = (Integer) arg;
        return GpsScreenDialogsKt.recomposeBusinessClientDialog(currentClient, recentClients, onDismiss, onConfirm, onCancel, changed, c, n);
    }
}
