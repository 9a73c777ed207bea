/*
 * Captures one RegionCard call's region, download state, current flag, three click actions and
 * changed mask. When the runtime restarts the card's scope, invoke passes them unchanged to
 * restartRegionCard with the wrapped composer and the force flag.
 */
package unnamed;

import com.eltatec.app.data.OfflinePackManager;
import com.eltatec.app.data.OfflineRegion;
import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen RegionCard's restart block. */
public final class RegionCardUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final OfflineRegion region;
    private final OfflinePackManager.DownloadState state;
    private final boolean isCurrent;
    private final ClickAction startAction;
    private final ClickAction cancelAction;
    private final ClickAction forgetAction;
    private final int changed;

    public RegionCardUpdate(OfflineRegion region, OfflinePackManager.DownloadState state, boolean isCurrent, ClickAction startAction, ClickAction cancelAction, ClickAction forgetAction, int changed) {
        this.region = region;
        this.state = state;
        this.isCurrent = isCurrent;
        this.startAction = startAction;
        this.cancelAction = cancelAction;
        this.forgetAction = forgetAction;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The actions go in constructor order: start, cancel, then forget. changed is the original
        // call's mask, while force comes fresh from the runtime on each restart.
        return OfflinePacksScreenKt.restartRegionCard(region, state, isCurrent, startAction, cancelAction, forgetAction, changed,
                ComposerImpl.of(composer), (Integer) force);
    }
}
