/*
 * Captures the speed, modifier and masks of one average-speed display call and replays them when
 * Compose restarts that scope.
 */
package unnamed;

import com.eltatec.app.ui.components.AverageSpeedDisplayKt;

/** The average-speed display's restart block: calls it again with the same arguments. */
public final class AverageSpeedBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final float avgSpeedMs;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;
    private final int index;

    public AverageSpeedBlock(float avgSpeedMs, Modifier2 modifier, int changed, int defaults, int index) {
        this.avgSpeedMs = avgSpeedMs;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer is cast straight to Composer2 rather than wrapped, and the arguments go in
        // a different order than the constructor's: speed, changed, modifier, composer, defaults,
        // force.
        return AverageSpeedDisplayKt.restart(avgSpeedMs, changed, modifier, (Composer2) composer, defaults, (Integer) force);
    }
}
