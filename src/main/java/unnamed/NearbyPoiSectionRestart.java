/*
 * Keeps a nearby POI section's icon, tint, title, item list and flags so the runtime can rerun the
 * section with the same arguments on recomposition, with the composer wrapped via ComposerImpl.of.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App restart block (composer, force) of GpsScreenDialogsKt.NearbyPoiSection. */
public final class NearbyPoiSectionRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final VectorIcon icon;
    private final long iconTint;
    private final String title;
    private final java.util.List items;
    private final int changed;

    public NearbyPoiSectionRestart(VectorIcon icon, long iconTint, String title, java.util.List items, int changed) {
        this.icon = icon;
        this.iconTint = iconTint;
        this.title = title;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object arg) {
        UiComposer c = ComposerImpl.of(composer);
        int n = (Integer) arg;
        return GpsScreenDialogsKt.recomposeNearbyPoiSection(icon, iconTint, title, items, changed, c, n);
    }
}
