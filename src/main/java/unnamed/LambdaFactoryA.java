package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$OfflinePacksScreenKt;

/** App lambdas (composable content) by index: 25 the offline packs' back icon, 26 and 27 their forget dialog's title and text. */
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
            case 25: return ComposableSingletons$OfflinePacksScreenKt.invokeOfflineBack(c, n);
            case 26: return ComposableSingletons$OfflinePacksScreenKt.invokeOfflineForgetTitle(c, n);
            default: return ComposableSingletons$OfflinePacksScreenKt.invokeOfflineForgetWarning(c, n);
        }
    }
}
