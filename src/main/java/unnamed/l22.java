/*
 * Supplies the item content of four lazy-list sections from one shared NearbyPois: invoke adapts
 * the item scope and composer, unboxes the changed flags and dispatches on id.
 */
package unnamed;

import com.eltatec.app.engine.NearbyPois;
import com.eltatec.app.ui.screens.NearbyPoiScreenKt;

/** App lambdas (LazyItemScope, Composer, changed) by class id: the nearby sections 0 charging, 1 fuel, 2 parking, 3 services. */
public final class l22 implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final NearbyPois pois;
    private final int id;

    public l22(NearbyPois pois, int id) {
        this.pois = pois;
        this.id = id;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ll1 item = ll1.of(itemScope);
        ComposerRuntime c = ComposerImpl.of(composer);
        int n = (Integer) changed;
        switch (id) {
            case 0: return NearbyPoiScreenKt.chargingSectionItem(pois, item, c, n);
            case 1: return NearbyPoiScreenKt.fuelSectionItem(pois, item, c, n);
            case 2: return NearbyPoiScreenKt.parkingSectionItem(pois, item, c, n);
            // Any id other than 0, 1 or 2 lands here, so an unexpected id renders the services
            // section rather than failing.
            default: return NearbyPoiScreenKt.servicesSectionItem(pois, item, c, n);
        }
    }
}
