/*
 * A click action for a region's forget button. It holds the region and the selected-region state
 * and passes both to a handler chosen by index.
 */
package unnamed;

import com.eltatec.app.data.OfflineRegion;
import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's region forget click: 0 a French region, 1 another. */
public final class RegionToggleThunk implements ClickAction {
    private final OfflineRegion region;
    private final MutableFloatState2 selectedRegion;
    private final int index;

    public RegionToggleThunk(OfflineRegion region, MutableFloatState2 selectedRegion, int index) {
        this.region = region;
        this.selectedRegion = selectedRegion;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Index 0 picks onFrRegionForget; every other index uses onEuRegionForget.
        return index == 0 ? OfflinePacksScreenKt.onFrRegionForget(region, selectedRegion)
                : OfflinePacksScreenKt.onEuRegionForget(region, selectedRegion);
    }
}
