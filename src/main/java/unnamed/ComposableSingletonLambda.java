package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$AchievementScreenKt;
import com.eltatec.app.ui.screens.ComposableSingletons$EnergyStatsScreenKt;

/** App lambdas (Composer, changed) by index: 1 the achievements' back icon; 18 the energy statistics' back icon. */
public final class ComposableSingletonLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int index;

    public ComposableSingletonLambda(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (index) {
            case 1: return ComposableSingletons$AchievementScreenKt.backIcon(ComposerImpl.of(composer), (Integer) changed);
            default: return ComposableSingletons$EnergyStatsScreenKt.backIcon(ComposerImpl.of(composer), (Integer) changed);
        }
    }
}
