/*
 * Keeps the arguments of one OfflinePacksScreen call so that the composition can replay it. When
 * invoke runs, it passes the stored manager, coordinates, click action and changed flags to
 * restartOfflinePacksScreen, together with the composer and force value it receives.
 */
package unnamed;

import com.eltatec.app.data.OfflinePackManager;
import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's restart block (index 6). */
public final class ScreenUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final OfflinePackManager manager;
    /**
     * The coordinates are boxed, so either one can be null; they are passed on as they are.
     */
    private final Double lat;
    private final Double lon;
    private final ClickAction onOpen;
    private final int changed;

    public ScreenUpdate(OfflinePackManager manager, Double lat, Double lon, ClickAction onOpen, int changed, int index) {
        this.manager = manager;
        this.lat = lat;
        this.lon = lon;
        this.onOpen = onOpen;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // A force value that is not an Integer throws ClassCastException, and null throws
        // NullPointerException when it is unboxed.
        return OfflinePacksScreenKt.restartOfflinePacksScreen(manager, lat, lon, onOpen, changed, ComposerImpl.of(composer), (Integer) force);
    }
}
