package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$TripAnalysisDialogKt;
import com.eltatec.app.ui.screens.ComposableSingletons$TripMapScreenKt;

/** App lambdas (Composer, changed) by index: 2 the trip analysis' info icon, 16 and 17 the trip map's back and share icons. */
public final class TripLambdas extends IndexedBody {
    public TripLambdas(int index) {
        super(index);
    }

    @Override
    Object body(ComposerRuntime c, int flags) {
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
