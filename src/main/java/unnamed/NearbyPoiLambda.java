/*
 * Content lambda for the nearby POI dialog: it passes the captured POIs and close callback to
 * either the dialog content or the card, chosen by id.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App composable content of the nearby POI dialog, by id: 0 its content, 1 its card. */
public final class NearbyPoiLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final com.eltatec.app.engine.NearbyPois pois;
    private final Callback onClose;
    private final int id;

    public NearbyPoiLambda(com.eltatec.app.engine.NearbyPois pois, Callback onClose, int id) {
        this.pois = pois;
        this.onClose = onClose;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object arg) {
        UiComposer c = ComposerImpl.of(composer);
        int n = (Integer) arg;
        // Only id 0 selects the content; any other value, not just 1, renders the card.
        return id == 0 ? GpsScreenDialogsKt.nearbyPoiDialogContent(pois, onClose, c, n) : GpsScreenDialogsKt.nearbyPoiDialogCard(pois, onClose, c, n);
    }
}
