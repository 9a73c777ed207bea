/*
 * Keeps the arguments of one nearby-places screen call so the composer can run it again. Each
 * invoke passes the stored places, back action and changed flags, with the composer it is given
 * and the force value, to restartNearbyPoiScreen.
 */
package unnamed;

import com.eltatec.app.engine.NearbyPois;
import com.eltatec.app.ui.screens.NearbyPoiScreenKt;

/** Restart block (Composer, force), class id 1: the nearby places' screen. */
public final class y21 implements i01 {
    private final NearbyPois pois;
    private final sz0 onBack;
    private final int changed;

    public y21(NearbyPois pois, sz0 onBack, int changed, int id) {
        this.pois = pois;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // force is cast to Integer, so any other value throws ClassCastException.
        return NearbyPoiScreenKt.restartNearbyPoiScreen(pois, onBack, changed, ComposerImpl.of(composer), (Integer) force);
    }
}
