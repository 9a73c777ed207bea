/*
 * Runs one of thirteen GPS screen bodies, chosen by an index held in a final field: the stats,
 * achievements, info and settings titles and icons, the nearby title, and the map, POI and menu
 * icons, with the activate title as the fallback. invoke casts the Composer directly to Composer2
 * and unboxes the changed flags before the switch, so a different Composer type fails with a
 * ClassCastException.
 */
package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$GpsScreenKt;

/** App lambda: a composable body of ComposableSingletons$GpsScreenKt chosen by index. */
public final class LambdaBlockB implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int index;

    public LambdaBlockB(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer2 c = (Composer2) composer;
        int flags = (Integer) changed;
        // Cases 0 to 11 each name a body; 12 and any other value reach the activate title.
        switch (index) {
            case 0: return ComposableSingletons$GpsScreenKt.statsTitleContent(c, flags);
            case 1: return ComposableSingletons$GpsScreenKt.statsIconContent(c, flags);
            case 2: return ComposableSingletons$GpsScreenKt.achievementsTitleContent(c, flags);
            case 3: return ComposableSingletons$GpsScreenKt.achievementsIconContent(c, flags);
            case 4: return ComposableSingletons$GpsScreenKt.nearbyTitleContent(c, flags);
            case 5: return ComposableSingletons$GpsScreenKt.mapIconContent(c, flags);
            case 6: return ComposableSingletons$GpsScreenKt.poiIconContent(c, flags);
            case 7: return ComposableSingletons$GpsScreenKt.infoTitleContent(c, flags);
            case 8: return ComposableSingletons$GpsScreenKt.infoIconContent(c, flags);
            case 9: return ComposableSingletons$GpsScreenKt.settingsTitleContent(c, flags);
            case 10: return ComposableSingletons$GpsScreenKt.settingsIconContent(c, flags);
            case 11: return ComposableSingletons$GpsScreenKt.menuIconContent(c, flags);
            default: return ComposableSingletons$GpsScreenKt.activateTitleContent(c, flags);
        }
    }
}
