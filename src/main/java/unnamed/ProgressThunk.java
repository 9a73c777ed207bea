/*
 * Captures a progress value and an index, and when invoked passes the value to waitingProgress for
 * index 7 or to runningProgress for any other index.
 */
package unnamed;

import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's progress bar value: 7 while waiting for Wi-Fi, 8 while running. */
public final class ProgressThunk implements ClickAction {
    private final float progress;
    private final int index;

    public ProgressThunk(float progress, int index) {
        this.progress = progress;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return index == 7 ? OfflinePacksScreenKt.waitingProgress(progress) : OfflinePacksScreenKt.runningProgress(progress);
    }
}
