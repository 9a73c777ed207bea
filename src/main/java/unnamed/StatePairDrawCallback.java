/*
 * Draw callback for the tachometer gauge: it captures two animated states at construction and,
 * each time the canvas calls it, forwards them with the cast draw scope to
 * TachometerGaugeKt.drawGauge.
 */
package unnamed;

import com.eltatec.app.ui.components.TachometerGaugeKt;

/** TachometerGauge's draw block over its two animated states (id 1). */
public final class StatePairDrawCallback implements UnaryFunction {
    private final ValueState rpm;
    private final ValueState gear;

    public StatePairDrawCallback(ValueState rpm, ValueState gear, int id) {
        this.rpm = rpm;
        this.gear = gear;
    }

    @Override
    public Object invoke(Object drawScope) {
        return TachometerGaugeKt.drawGauge(rpm, gear, (DrawingScope) drawScope);
    }
}
