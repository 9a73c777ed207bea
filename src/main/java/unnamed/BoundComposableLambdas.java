/*
 * Adapts the update dialog's Later button body to a Kotlin two-argument function. invoke receives
 * the composer and change flags from the Compose runtime and forwards them, with the held
 * downloader and dismiss action, to UpdateAvailableDialogKt.callDismissButtonBody.
 */
package unnamed;

import com.eltatec.app.data.UpdateDownloader;
import com.eltatec.app.ui.components.UpdateAvailableDialogKt;

/** App lambda (a composable body) by index: 17 the update dialog's Later button. */
public final class BoundComposableLambdas implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final UpdateDownloader updateDownloader;
    private final ClickAction onDismiss;

    public BoundComposableLambdas(int index, UpdateDownloader updateDownloader, ClickAction onDismiss) {
        this.updateDownloader = updateDownloader;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer arrives untyped and is wrapped by ComposerImpl.of. changed must be a boxed
        // Integer, or the cast throws ClassCastException.
        return UpdateAvailableDialogKt.callDismissButtonBody(updateDownloader, onDismiss, ComposerImpl.of(composer),
                (Integer) changed);
    }
}
