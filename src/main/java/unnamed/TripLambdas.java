package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$TripAnalysisDialogKt;
import com.eltatec.app.ui.screens.ComposableSingletons$TripMapScreenKt;

/** App lambdas (Composer, changed) by index: 2 the trip analysis' info icon, 16 and 17 the trip map's back and share icons. */
public final class TripLambdas implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int index;

    public TripLambdas(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerRuntime c = ComposerImpl.of(composer);
        int flags = (Integer) changed;
        switch (index) {
            case 2:
                return ComposableSingletons$TripAnalysisDialogKt.infoIcon(c, flags);
            case 16:
                return ComposableSingletons$TripMapScreenKt.backIcon(c, flags);
            default:
                return ComposableSingletons$TripMapScreenKt.shareButton(c, flags);
        }
    }
}
