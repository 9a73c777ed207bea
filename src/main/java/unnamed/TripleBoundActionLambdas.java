/*
 * Captures the downloader, a Context and the ReadyToInstall state when the click handler is built.
 * On click it hands all three to UpdateAvailableDialogKt.callLaunchInstallerWhenReady and returns
 * its result. The ReadyToInstall passed is always the one held at construction, even if the
 * downloader's state has changed since.
 */
package unnamed;

import android.content.Context;

import com.eltatec.app.data.UpdateDownloader;
import com.eltatec.app.ui.components.UpdateAvailableDialogKt;

/** App lambda (a click) by index: 19 opens the installer for the downloaded update. */
public final class TripleBoundActionLambdas implements ClickAction {
    private final UpdateDownloader updateDownloader;
    private final Context context;
    private final UpdateDownloader.State.ReadyToInstall ready;

    public TripleBoundActionLambdas(UpdateDownloader updateDownloader, Context context,
            UpdateDownloader.State.ReadyToInstall ready, int index) {
        this.updateDownloader = updateDownloader;
        this.context = context;
        this.ready = ready;
    }

    @Override
    public Object invoke() {
        return UpdateAvailableDialogKt.callLaunchInstallerWhenReady(updateDownloader, context, ready);
    }
}
