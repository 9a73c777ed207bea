/*
 * Keeps the POI data, close callback and flags of one nearby POI dialog call so the runtime can
 * rerun the dialog on recomposition. invoke wraps the composer via ComposerImpl.of and unboxes the
 * runtime's int.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App restart block (composer, force) of GpsScreenDialogsKt.NearbyPoiDialog. */
public final class NearbyPoiDialogRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final com.eltatec.app.engine.NearbyPois pois;
    private final Callback onClose;
    private final int changed;

    public NearbyPoiDialogRestart(com.eltatec.app.engine.NearbyPois pois, Callback onClose, int changed, int id) {
        this.pois = pois;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object arg) {
        UiComposer c = ComposerImpl.of(composer);
        // Anything but an Integer fails this cast.
        int n = (Integer) arg;
        return GpsScreenDialogsKt.recomposeNearbyPoiDialog(pois, onClose, changed, c, n);
    }
}
