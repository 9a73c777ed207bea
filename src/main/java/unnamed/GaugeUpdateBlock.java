/*
 * Restart block for the seven-segment gauge: it keeps every argument of the first call, including
 * both masks, and each invoke redraws the gauge with them through updateGauge.
 */
package unnamed;

import com.eltatec.app.ui.components.SevenSegmentGaugeKt;

/** The seven-segment gauge's restart block: calls it again with the same arguments. */
public final class GaugeUpdateBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final float speedKmh;
    /**
     * May be null and is passed on as it is.
     */
    private final Integer speedLimitKmh;
    /**
     * The colour is kept as raw bits in a long.
     */
    private final long color;
    private final float averageKmh;
    private final float tripDistanceKm;
    private final String themeId;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;
    private final int index;

    public GaugeUpdateBlock(float speedKmh, Integer speedLimitKmh, long color, float averageKmh, float tripDistanceKm,
            String themeId, Modifier2 modifier, int changed, int defaults, int index) {
        this.speedKmh = speedKmh;
        this.speedLimitKmh = speedLimitKmh;
        this.color = color;
        this.averageKmh = averageKmh;
        this.tripDistanceKm = tripDistanceKm;
        this.themeId = themeId;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed and defaults come from the original call; force is the runtime's new value,
        // unboxed here, so a null force throws.
        return SevenSegmentGaugeKt.updateGauge(speedKmh, speedLimitKmh, color, averageKmh, tripDistanceKm, themeId, modifier,
                changed, defaults, (Composer2) composer, (Integer) force);
    }
}
