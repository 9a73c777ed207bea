package unnamed;

import com.eltatec.app.ui.components.SevenSegmentGaugeKt;

/** App restart block (composer, force) of SevenSegmentGaugeKt: 2 the seven-segment gauge. */
public final class GaugeUpdateBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final float speedKmh;
    private final Integer speedLimitKmh;
    private final long color;
    private final float averageKmh;
    private final float realKmh;
    private final String themeId;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;

    public GaugeUpdateBlock(float speedKmh, Integer speedLimitKmh, long color, float averageKmh, float realKmh,
            String themeId, Modifier2 modifier, int changed, int defaults, int id) {
        this.speedKmh = speedKmh;
        this.speedLimitKmh = speedLimitKmh;
        this.color = color;
        this.averageKmh = averageKmh;
        this.realKmh = realKmh;
        this.themeId = themeId;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return SevenSegmentGaugeKt.updateGauge(speedKmh, speedLimitKmh, color, averageKmh, realKmh, themeId, modifier,
                changed, defaults, ComposerImpl.of(composer), (Integer) force);
    }
}
