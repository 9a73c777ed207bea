/*
 * Restart block for the tachometer gauge: the constructor captures the speed, drive label,
 * modifier and both masks from the original call, and each invoke replays them into
 * TachometerGaugeKt.recomposeGauge with the runtime's composer and flag.
 */
package unnamed;

import com.eltatec.app.ui.components.TachometerGaugeKt;

/** TachometerGauge's restart block (composer, force). */
public final class TachRecomposeCallback implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final float kmh;
    private final String drive;
    private final UiModifier modifier;
    private final int changed;
    private final int defaults;

    public TachRecomposeCallback(float kmh, String drive, UiModifier modifier, int changed, int defaults) {
        this.kmh = kmh;
        this.drive = drive;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The cast of force to Integer throws ClassCastException if the runtime passes any other
        // type.
        return TachometerGaugeKt.recomposeGauge(kmh, drive, modifier, changed, defaults, ComposerImpl.of(composer), (Integer) force);
    }
}
