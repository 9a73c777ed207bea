package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$NearbyPoiScreenKt;

/** App lambdas (composable content) by index: 23 the nearby places' title, 24 their back icon. */
public final class LambdaFactoryA implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int index;

    public LambdaFactoryA(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerRuntime c = ComposerImpl.of(composer);
        int n = (Integer) changed;
        switch (index) {
            case 23: return ComposableSingletons$NearbyPoiScreenKt.invokeNearbyPois(c, n);
            default: return ComposableSingletons$NearbyPoiScreenKt.invokeNearbyBack(c, n);
        }
    }
}
