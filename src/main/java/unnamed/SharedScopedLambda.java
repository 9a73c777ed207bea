package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$SettingsScreenKt;

/** App lambda (RowScope button content) by index: 28 the settings' accented OK, 29 their Cancel. */
public final class SharedScopedLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final int index;

    public SharedScopedLambda(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The bodies never read their RowScope.
        RowContentScope row = scope instanceof RowContentScope ? (RowContentScope) scope : null;
        ComposerRuntime c = ComposerImpl.of(composer);
        return index == 28 ? ComposableSingletons$SettingsScreenKt.okAccentButton(row, c, (Integer) changed)
                : ComposableSingletons$SettingsScreenKt.cancelButton(row, c, (Integer) changed);
    }
}
