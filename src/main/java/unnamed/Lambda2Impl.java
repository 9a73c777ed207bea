package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$TripStatsScreenKt;

/** App lambdas (Composer, changed) by index: 18-20 the trip statistics' reset dialog. */
public final class Lambda2Impl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int index;

    public Lambda2Impl(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerRuntime c = ComposerImpl.of(composer);
        int flags = (Integer) changed;
        switch (index) {
            case 18:
                return ComposableSingletons$TripStatsScreenKt.titleLabel(c, flags);
            case 19:
                return ComposableSingletons$TripStatsScreenKt.warningLabel(c, flags);
            default:
                return ComposableSingletons$TripStatsScreenKt.resetContent(c, flags);
        }
    }
}
