/*
 * Binds an update downloader and update info into a click handler whose behaviour is picked by
 * index when invoked.
 */
package unnamed;

import com.eltatec.app.data.UpdateDownloader;
import com.eltatec.app.data.UpdateInfo;
import com.eltatec.app.ui.components.UpdateAvailableDialogKt;

/** App lambda (a click) by index: 0 starts the update's download, 1 retries it. */
public final class BoundActionLambdas implements ClickAction {
    private final UpdateDownloader updateDownloader;
    private final UpdateInfo updateInfo;
    private final int index;

    public BoundActionLambdas(UpdateDownloader updateDownloader, UpdateInfo updateInfo, int index) {
        this.updateDownloader = updateDownloader;
        this.updateInfo = updateInfo;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Only 0 starts the download; any other index, not just 1, runs the retry path.
        return index == 0 ? UpdateAvailableDialogKt.callStartDownloadOnIdle(updateDownloader, updateInfo)
                : UpdateAvailableDialogKt.callRetryDownloadOnFailure(updateDownloader, updateInfo);
    }
}
