/*
 * Selects one of five composable bodies from the achievements, AI settings and energy statistics
 * screens, by an index fixed at construction.
 */
package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$AchievementScreenKt;
import com.eltatec.app.ui.screens.ComposableSingletons$AiSettingsScreenKt;
import com.eltatec.app.ui.screens.ComposableSingletons$EnergyStatsScreenKt;

/**
 * App lambdas (Composer, changed) by index: 1 the achievements' back icon; 2, 3 and 4 the AI
 * settings' title, back icon and ellipsis; 18 the energy statistics' back icon.
 */
public final class ComposableSingletonLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int index;

    public ComposableSingletonLambda(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Each case wraps the composer with ComposerImpl.of and casts changed to Integer, so a
        // null changed or one of another type fails with an exception. Any index outside 1 to 4,
        // not only 18, reaches the energy statistics back icon.
        switch (index) {
            case 1: return ComposableSingletons$AchievementScreenKt.backIcon(ComposerImpl.of(composer), (Integer) changed);
            case 2: return ComposableSingletons$AiSettingsScreenKt.title(ComposerImpl.of(composer), (Integer) changed);
            case 3: return ComposableSingletons$AiSettingsScreenKt.backIcon(ComposerImpl.of(composer), (Integer) changed);
            case 4: return ComposableSingletons$AiSettingsScreenKt.ellipsis(ComposerImpl.of(composer), (Integer) changed);
            default: return ComposableSingletons$EnergyStatsScreenKt.backIcon(ComposerImpl.of(composer), (Integer) changed);
        }
    }
}
