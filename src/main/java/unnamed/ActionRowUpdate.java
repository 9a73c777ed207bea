/*
 * Holds a captured call to one of two OfflinePacksScreenKt action-row functions so it can run
 * later as a Function2 of composer and flags. The constructor stores the download states, the two
 * booleans, the three click actions and the changed and defaults values unchanged. invoke passes
 * them on, together with the composer wrapped by ComposerImpl.of and the flags it receives.
 */
package unnamed;

import com.eltatec.app.data.OfflinePackManager;
import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen ActionRow's restart block: index 0 after the Wi-Fi wait row, 1 after the others. */
public final class ActionRowUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final OfflinePackManager.DownloadState.Running running;
    private final OfflinePackManager.DownloadState.WaitingForWifi waiting;
    private final boolean selectedStartedFromHere;
    private final boolean isCurrent;
    private final ClickAction startAction;
    private final ClickAction cancelAction;
    private final ClickAction forgetAction;
    /**
     * The changed and defaults masks recorded at capture are forwarded as they are on every
     * invocation; only invoke's flags argument varies between calls.
     */
    private final int changed;
    private final int defaults;
    private final int index;

    public ActionRowUpdate(OfflinePackManager.DownloadState.Running running, OfflinePackManager.DownloadState.WaitingForWifi waiting, boolean selectedStartedFromHere, boolean isCurrent, ClickAction startAction, ClickAction cancelAction, ClickAction forgetAction, int changed, int defaults, int index) {
        this.running = running;
        this.waiting = waiting;
        this.selectedStartedFromHere = selectedStartedFromHere;
        this.isCurrent = isCurrent;
        this.startAction = startAction;
        this.cancelAction = cancelAction;
        this.forgetAction = forgetAction;
        this.changed = changed;
        this.defaults = defaults;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only 0 selects the Wi-Fi wait variant; any other index, not just 1, runs
        // restartActionRow.
        if (index == 0) {
            return OfflinePacksScreenKt.restartWaitingActionRow(running, waiting, selectedStartedFromHere, isCurrent,
                    startAction, cancelAction, forgetAction, changed, defaults, ComposerImpl.of(composer), (Integer) force);
        }
        return OfflinePacksScreenKt.restartActionRow(running, waiting, selectedStartedFromHere, isCurrent, startAction,
                cancelAction, forgetAction, changed, defaults, ComposerImpl.of(composer), (Integer) force);
    }
}
