/*
 * Callback holding a radius IntState that passes it, with the chosen value cast to Integer, to
 * onRadiusSelected. A non-Integer argument throws ClassCastException.
 */
package unnamed;

import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's radius choice (index 24). */
public final class RadiusCallback implements Callback {
    private final IntState radius;

    public RadiusCallback(int index, IntState radius) {
        this.radius = radius;
    }

    @Override
    public Object invoke(Object value) {
        return OfflinePacksScreenKt.onRadiusSelected(radius, (Integer) value);
    }
}
