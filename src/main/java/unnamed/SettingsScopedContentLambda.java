/*
 * Chooses one of the settings screen's scoped button or card bodies by index. It passes the scope
 * cast to the kind that body takes, and passes the composer and flags unchanged.
 */
package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$SettingsScreenKt;

/**
 * App lambda: a scoped composable body of ComposableSingletons$SettingsScreenKt chosen by index
 * (ColumnScope for 15, 18 and 19, RowScope for the others).
 */
public final class SettingsScopedContentLambda extends IndexedScopedBody {
    public SettingsScopedContentLambda(int index) {
        super(index);
    }

    @Override
    Object body(Object scope, ComposerRuntime c, int flags) {
        // The bodies never read their scope.
        RowContentScope row = scope instanceof RowContentScope ? (RowContentScope) scope : null;
        // The instanceof checks give null instead of a ClassCastException when the scope is of the
        // other kind. Each body therefore gets a typed value or null.
        ColumnContentScope column = scope instanceof ColumnContentScope ? (ColumnContentScope) scope : null;
        // Indexes 0 to 14, 16, 17 and 20 take the row, and 15, 18 and 19 take the column. Any
        // index outside 0 to 19 lands on tizenDownloadButton.
        switch (index) {
            // Indexes 0 to 5 are dialog buttons: send-logs confirm, back-cancel, the accented
            // close, two OK styles and the history cancel.
            case 0: return ComposableSingletons$SettingsScreenKt.sendLogsConfirmButton(row, c, flags);
            case 1: return ComposableSingletons$SettingsScreenKt.backCancelButton(row, c, flags);
            case 2: return ComposableSingletons$SettingsScreenKt.closeAccentButton(row, c, flags);
            case 3: return ComposableSingletons$SettingsScreenKt.okButton(row, c, flags);
            case 4: return ComposableSingletons$SettingsScreenKt.okBoldButton(row, c, flags);
            case 5: return ComposableSingletons$SettingsScreenKt.historyCancelButton(row, c, flags);
            // Indexes 6 to 10 belong to the install flow: manual install, first install, restart,
            // send instructions and closing the first-install dialog.
            case 6: return ComposableSingletons$SettingsScreenKt.manualInstallButton(row, c, flags);
            case 7: return ComposableSingletons$SettingsScreenKt.firstInstallButton(row, c, flags);
            case 8: return ComposableSingletons$SettingsScreenKt.restartAppButton(row, c, flags);
            case 9: return ComposableSingletons$SettingsScreenKt.sendInstructionsButton(row, c, flags);
            case 10: return ComposableSingletons$SettingsScreenKt.firstInstallCloseButton(row, c, flags);
            // Indexes 11 to 14 are the voice settings button, an open button, a help-close button
            // and a later button.
            case 11: return ComposableSingletons$SettingsScreenKt.ttsSettingsButton(row, c, flags);
            case 12: return ComposableSingletons$SettingsScreenKt.openAndroidAutoButton(row, c, flags);
            case 13: return ComposableSingletons$SettingsScreenKt.androidAutoHelpCloseButton(row, c, flags);
            case 14: return ComposableSingletons$SettingsScreenKt.laterButton(row, c, flags);
            // Index 15 is a column body placed among row bodies, so any renumbering must keep the
            // scope that each body is passed.
            case 15: return ComposableSingletons$SettingsScreenKt.androidAutoEnableRow(column, c, flags);
            case 16: return ComposableSingletons$SettingsScreenKt.installVoiceButton(row, c, flags);
            case 17: return ComposableSingletons$SettingsScreenKt.watchInstallButton(row, c, flags);
            // Indexes 18 and 19 are the two watch cards built in a column, and index 17 is the
            // watch install button.
            case 18: return ComposableSingletons$SettingsScreenKt.watchRoadmapCard(column, c, flags);
            case 19: return ComposableSingletons$SettingsScreenKt.watchCompatCard(column, c, flags);
            default: return ComposableSingletons$SettingsScreenKt.tizenDownloadButton(row, c, flags);
        }
    }
}
