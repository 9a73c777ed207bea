/*
 * Holds a road-sign panel's modifier and masks. Each panel replay takes only these, so one class
 * restarts all three panels, and the index chooses which RoadSignPanelsKt function to call.
 */
package unnamed;

import com.eltatec.app.ui.components.RoadSignPanelsKt;

/** App restart blocks by index: 2 the traffic light panel, 3 the dangerous-curve panel, 4 the stop sign panel. */
public final class ScopeBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int changed;
    private final int defaults;
    private final int index;
    private final Modifier2 modifier;

    public ScopeBlock(int changed, int defaults, int index, Modifier2 modifier) {
        this.changed = changed;
        this.defaults = defaults;
        this.index = index;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object forced) {
        ComposerRuntime c = ComposerImpl.of(composer);
        int n = (Integer) forced;
        // Only indexes 2 and 3 are tested; 4 and any other value render the stop sign panel.
        return index == 2 ? RoadSignPanelsKt.renderTrafficLightPanel(modifier, changed, defaults, c, n)
                : index == 3 ? RoadSignPanelsKt.renderDangerousCurvePanel(modifier, changed, defaults, c, n)
                : RoadSignPanelsKt.renderStopSignPanel(modifier, changed, defaults, c, n);
    }
}
