package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$SettingsScreenKt;

/** App lambda (RowScope button content) by index: 28 the settings' accented OK, 29 their Cancel. */
public final class SharedScopedLambda extends IndexedScopedBody {
    public SharedScopedLambda(int index) {
        super(index);
    }

    @Override
    Object body(Object scope, ComposerRuntime c, int flags) {
        // The bodies never read their RowScope.
        RowContentScope row = scope instanceof RowContentScope ? (RowContentScope) scope : null;
        return index == 28 ? ComposableSingletons$SettingsScreenKt.okAccentButton(row, c, flags)
                : ComposableSingletons$SettingsScreenKt.cancelButton(row, c, flags);
    }
}
