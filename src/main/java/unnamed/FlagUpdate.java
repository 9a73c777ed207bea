/*
 * Recomposes the offline pack flag badge. It keeps the region and the original change mask and,
 * when invoked, calls restartFlagBadge with them, the wrapped composer and the boxed force value.
 */
package unnamed;

import com.eltatec.app.data.OfflineRegion;
import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen FlagBadge's restart block. */
public final class FlagUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int changed;
    private final OfflineRegion region;

    public FlagUpdate(int changed, int index, OfflineRegion region) {
        this.changed = changed;
        this.region = region;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return OfflinePacksScreenKt.restartFlagBadge(region, changed, ComposerImpl.of(composer), (Integer) force);
    }
}
