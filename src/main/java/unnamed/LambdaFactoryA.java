package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$InfoScreenKt;
import com.eltatec.app.ui.screens.ComposableSingletons$NearbyPoiScreenKt;
import com.eltatec.app.ui.screens.ComposableSingletons$OfflinePacksScreenKt;

/**
 * App lambdas (composable content) by index: 13 the info screen's back icon, 14 its dialog's header icon, 23 the
 * nearby places' title, 24 their back icon, 25 the offline packs' back icon, 26 and 27 their forget dialog's title and text.
 */
public final class LambdaFactoryA extends IndexedBody {
    public LambdaFactoryA(int index) {
        super(index);
    }

    @Override
    Object body(ComposerRuntime c, int n) {
        switch (index) {
            case 13: return ComposableSingletons$InfoScreenKt.invokeBackIcon(c, n);
            case 14: return ComposableSingletons$InfoScreenKt.invokeHeaderIcon(c, n);
            case 23: return ComposableSingletons$NearbyPoiScreenKt.invokeNearbyPois(c, n);
            case 24: return ComposableSingletons$NearbyPoiScreenKt.invokeNearbyBack(c, n);
            case 25: return ComposableSingletons$OfflinePacksScreenKt.invokeOfflineBack(c, n);
            case 26: return ComposableSingletons$OfflinePacksScreenKt.invokeOfflineForgetTitle(c, n);
            default: return ComposableSingletons$OfflinePacksScreenKt.invokeOfflineForgetWarning(c, n);
        }
    }
}
