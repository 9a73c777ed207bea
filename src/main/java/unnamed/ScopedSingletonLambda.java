package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$AiSettingsScreenKt;
import com.eltatec.app.ui.screens.ComposableSingletons$EnergyStatsScreenKt;

/**
 * App lambdas (ColumnScope or RowScope content) by index: 2 and 3 the AI settings' catalogue and
 * privacy card, 4, 5 and 6 its wipe, save and test buttons' content (which never read their
 * RowScope); 17 the energy statistics' empty state.
 */
public final class ScopedSingletonLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final int index;

    public ScopedSingletonLambda(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        hp2 row = scope instanceof hp2 ? (hp2) scope : null;
        switch (index) {
            case 2: return ComposableSingletons$AiSettingsScreenKt.catalogContent(r20.of(scope), ComposerImpl.of(composer), (Integer) changed);
            case 3: return ComposableSingletons$AiSettingsScreenKt.privacyCard(r20.of(scope), ComposerImpl.of(composer), (Integer) changed);
            case 4: return ComposableSingletons$AiSettingsScreenKt.wipeKeysButton(row, ComposerImpl.of(composer), (Integer) changed);
            case 5: return ComposableSingletons$AiSettingsScreenKt.saveKeyButton(row, ComposerImpl.of(composer), (Integer) changed);
            case 6: return ComposableSingletons$AiSettingsScreenKt.testKeyButton(row, ComposerImpl.of(composer), (Integer) changed);
            default: return ComposableSingletons$EnergyStatsScreenKt.emptyStats(r20.of(scope), ComposerImpl.of(composer), (Integer) changed);
        }
    }
}
