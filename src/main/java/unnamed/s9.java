package unnamed;

import com.eltatec.app.engine.NearbyPois;
import com.eltatec.app.ui.screens.NearbyPoiScreenKt;

/** App lambda (padding, Composer, changed), class id 5: the nearby places' list in its Scaffold. */
public final class s9 implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final p23 showStationInfo;
    private final NearbyPois pois;

    public s9(int id, p23 showStationInfo, NearbyPois pois) {
        this.showStationInfo = showStationInfo;
        this.pois = pois;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        return NearbyPoiScreenKt.poiListContent(showStationInfo, pois, u92.of(padding), ComposerImpl.of(composer), (Integer) changed);
    }
}
