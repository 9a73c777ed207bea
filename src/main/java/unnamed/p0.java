/*
 * Fills a lazy list with the nearby-places sections, handing the captured NearbyPois and
 * station-info holder, plus the adapted list scope, to the screen code.
 */
package unnamed;

import com.eltatec.app.engine.NearbyPois;
import com.eltatec.app.ui.screens.NearbyPoiScreenKt;

/** App lambda (LazyListScope), class id 28: the nearby places' sections. */
public final class p0 implements uz0 {
    private final NearbyPois pois;
    private final p23 showStationInfo;

    public p0(int id, NearbyPois pois, p23 showStationInfo) {
        this.pois = pois;
        this.showStationInfo = showStationInfo;
    }

    @Override
    public Object invoke(Object scope) {
        return NearbyPoiScreenKt.poiListItems(pois, showStationInfo, cn1.of(scope));
    }
}
