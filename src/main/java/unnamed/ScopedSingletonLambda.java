package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$EnergyStatsScreenKt;

/** App lambdas (ColumnScope or RowScope content) by index: 17 the energy statistics' empty state. */
public final class ScopedSingletonLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final int index;

    public ScopedSingletonLambda(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ComposableSingletons$EnergyStatsScreenKt.emptyStats(r20.of(scope), ComposerImpl.of(composer), (Integer) changed);
    }
}
