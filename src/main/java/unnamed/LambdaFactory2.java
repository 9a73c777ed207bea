package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$GpsScreenDialogsKt;

/**
 * App lambdas (composable content) by index: 19 the dangerous-curve sign, 20 the stop sign, 21
 * the traffic light, 22 the client dialog's title, 23 its field label.
 */
public final class LambdaFactory2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int index;

    public LambdaFactory2(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerRuntime c = ComposerImpl.of(composer);
        int n = (Integer) changed;
        switch (index) {
            case 19: return ComposableSingletons$GpsScreenDialogsKt.dangerousCurveIcon(c, n);
            case 20: return ComposableSingletons$GpsScreenDialogsKt.stopSignIcon(c, n);
            case 21: return ComposableSingletons$GpsScreenDialogsKt.trafficLightIcon(c, n);
            case 22: return ComposableSingletons$GpsScreenDialogsKt.clientDialogTitle(c, n);
            default: return ComposableSingletons$GpsScreenDialogsKt.clientFieldLabel(c, n);
        }
    }
}
