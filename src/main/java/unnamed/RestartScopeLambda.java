/*
 * Keeps a road badge's parsed reference, country code, modifier and masks. invoke sends them to
 * roadBadgeRestart together with the composer and the changed argument it receives.
 */
package unnamed;

import com.eltatec.app.ui.components.ParsedRoadRef;
import com.eltatec.app.ui.components.RoadBadgeKt;

/** The restart block of RoadBadgeKt.RoadBadge: replays it with the stored arguments. */
public final class RestartScopeLambda implements i01 {
    private final ParsedRoadRef ref;
    private final String countryCode;
    private final zx1 modifier;
    private final int changed;
    private final int defaults;

    public RestartScopeLambda(ParsedRoadRef ref, String countryCode, zx1 modifier, int changed, int defaults, int index) {
        this.ref = ref;
        this.countryCode = countryCode;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The composer is cast to i60 and the second argument to Integer; an argument of the wrong
        // type throws ClassCastException.
        return RoadBadgeKt.roadBadgeRestart(ref, countryCode, modifier, changed, defaults, (i60) composer, (Integer) changedArg);
    }
}
