/*
 * Captures every argument of one AroundMeCard call so Compose can recompose that card alone by
 * invoking this with a composer and a force mask. Each field is final and set once; invoke hands
 * them back in the original order, adding the composer wrapped by ComposerImpl.of and the force
 * value unboxed from Integer.
 */
package unnamed;

import com.eltatec.app.data.OfflinePackManager;
import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen AroundMeCard's restart block. */
public final class AroundMeCardUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Double lat;
    private final Double lon;
    private final int radius;
    private final Callback onRadiusChange;
    private final OfflinePackManager.DownloadState state;
    private final ClickAction startAroundMe;
    private final ClickAction cancelAroundMe;
    private final boolean pickMode;
    private final ClickAction clearSelection;
    /**
     * The caller's changed mask, reused as is on each restart.
     */
    private final int changed;

    public AroundMeCardUpdate(Double lat, Double lon, int radius, Callback onRadiusChange, OfflinePackManager.DownloadState state, ClickAction startAroundMe, ClickAction cancelAroundMe, boolean pickMode, ClickAction clearSelection, int changed) {
        this.lat = lat;
        this.lon = lon;
        this.radius = radius;
        this.onRadiusChange = onRadiusChange;
        this.state = state;
        this.startAroundMe = startAroundMe;
        this.cancelAroundMe = cancelAroundMe;
        this.pickMode = pickMode;
        this.clearSelection = clearSelection;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // lat and lon stay boxed Doubles, so null values reach the card unchanged; a force that is
        // not an Integer fails the cast.
        return OfflinePacksScreenKt.restartAroundMeCard(lat, lon, radius, onRadiusChange, state, startAroundMe, cancelAroundMe,
                pickMode, clearSelection, changed, ComposerImpl.of(composer), (Integer) force);
    }
}
