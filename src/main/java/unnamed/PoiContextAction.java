/*
 * Action bound to one nearby POI and an Android context, which passes both to the GPS screen's
 * openPoiInMaps when invoked.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App action: 12 opens a nearby POI in a maps app. */
public final class PoiContextAction implements Callback {
    private final com.eltatec.app.engine.NearbyPoi poi;
    private final android.content.Context context;

    public PoiContextAction(int id, com.eltatec.app.engine.NearbyPoi poi, android.content.Context context) {
        this.poi = poi;
        this.context = context;
    }

    @Override
    public Object invoke() {
        return GpsScreenDialogsKt.openPoiInMaps(poi, context);
    }

    /**
     * This form ignores its argument and does the same as the no-argument form, so the object
     * works as either kind of callback.
     */
    @Override
    public Object invoke(Object ignored) {
        return invoke();
    }
}
