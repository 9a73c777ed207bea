/*
 * Holds the location, pack manager and radius state of a screen and, on click, asks the screen's
 * handler to start the around-me download with them.
 */
package unnamed;

import com.eltatec.app.data.OfflinePackManager;
import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's "around me" download click (index 5). */
public final class AroundMeStartThunk implements ClickAction {
    private final Object lat;
    private final Object lon;
    private final Object manager;
    private final Object radius;

    public AroundMeStartThunk(Object lat, Object lon, Object manager, Object radius, int index) {
        this.lat = lat;
        this.lon = lon;
        this.manager = manager;
        this.radius = radius;
    }

    @Override
    public Object invoke() {
        // Fields are kept as Object and cast only here, so a wrong type surfaces as
        // ClassCastException at click time rather than at construction.
        return OfflinePacksScreenKt.onAroundMeStart((Double) lat, (Double) lon, (OfflinePackManager) manager, (IntState) radius);
    }
}
