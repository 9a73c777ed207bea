/*
 * Captures the update dialog's info, downloader, dismiss action and changed mask. When the scope
 * restarts, invoke calls callShowUpdateAvailableDialogBody with them, the composer wrapped through
 * ComposerImpl.of, and the runtime's flags.
 */
package unnamed;

import com.eltatec.app.data.UpdateDownloader;
import com.eltatec.app.data.UpdateInfo;
import com.eltatec.app.ui.components.UpdateAvailableDialogKt;

/** App lambda: a restart block by index; 18 reruns UpdateAvailableDialog with its arguments. */
public final class RestartScopeLambdas implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final UpdateInfo updateInfo;
    private final UpdateDownloader updateDownloader;
    private final ClickAction onDismiss;
    private final int changed;

    public RestartScopeLambdas(UpdateInfo updateInfo, UpdateDownloader updateDownloader, ClickAction onDismiss, int changed,
            int index) {
        this.updateInfo = updateInfo;
        this.updateDownloader = updateDownloader;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The stored changed mask goes before the fresh flags, so the body receives both the
        // original call's mask and the restart's.
        return UpdateAvailableDialogKt.callShowUpdateAvailableDialogBody(updateInfo, updateDownloader, onDismiss, changed,
                ComposerImpl.of(composer), (Integer) flags);
    }
}
