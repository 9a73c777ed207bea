/*
 * A click action that starts a region download. It holds the pack manager and the region and hands
 * both to one of two handlers chosen by index.
 */
package unnamed;

import com.eltatec.app.data.OfflinePackManager;
import com.eltatec.app.data.OfflineRegion;
import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's region download click: 0 a French region, 1 another. */
public final class RegionStartThunk implements ClickAction {
    private final OfflinePackManager manager;
    private final OfflineRegion region;
    private final int index;

    public RegionStartThunk(OfflinePackManager manager, OfflineRegion region, int index) {
        this.manager = manager;
        this.region = region;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Index 0 selects onFrRegionStart; any other value, not only 1, goes to onEuRegionStart.
        return index == 0 ? OfflinePacksScreenKt.onFrRegionStart(manager, region)
                : OfflinePacksScreenKt.onEuRegionStart(manager, region);
    }
}
