/*
 * A no-argument click action that runs one of OfflinePacksScreenKt's cancel handlers on the held
 * manager. The index given at construction chooses which handler runs.
 */
package unnamed;

import com.eltatec.app.data.OfflinePackManager;
import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's cancel clicks: index 0 around me, 1 a French region, 2 another region. */
public final class CancelThunk implements ClickAction {
    private final OfflinePackManager manager;
    private final int index;

    public CancelThunk(OfflinePackManager manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Index 2, and any value other than 0 and 1 including negatives, reaches the default
        // branch.
        switch (index) {
            case 0: return OfflinePacksScreenKt.onAroundMeCancel(manager);
            case 1: return OfflinePacksScreenKt.onFrRegionCancel(manager);
            default: return OfflinePacksScreenKt.onEuRegionCancel(manager);
        }
    }
}
