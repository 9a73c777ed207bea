package unnamed;

import com.eltatec.app.ui.components.RoadSignPanelsKt;

/** App draw lambdas by index: 18 the traffic light, 19 the dangerous-curve sign, 20 the stop sign. */
public class DrawCallback implements Callback {
    private final int index;

    public DrawCallback(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        return index == 18 ? RoadSignPanelsKt.drawTrafficLightPanel(scope)
                : index == 19 ? RoadSignPanelsKt.drawDangerousCurvePanel(scope) : RoadSignPanelsKt.drawStopSignPanel(scope);
    }
}
