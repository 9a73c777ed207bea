/*
 * Sends one shared composable lambda to one of the settings screen's unscoped bodies, using the
 * index given at construction. body receives the composer and changed flags and passes them
 * unchanged to the chosen ComposableSingletons$SettingsScreenKt function.
 */
package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$SettingsScreenKt;

/** App lambda: an unscoped composable body of ComposableSingletons$SettingsScreenKt chosen by index. */
public final class SettingsContentLambda extends IndexedBody {
    public SettingsContentLambda(int index) {
        super(index);
    }

    @Override
    Object body(ComposerRuntime c, int flags) {
        // Indexes 1 to 24 each name one body. Any other value, such as 25 or 0, falls to the
        // default branch, so a wrong index draws the height hint instead of failing.
        switch (index) {
            // Indexes 1 and 3 are the clear-destinations dialog's title and message, and indexes 4
            // to 6 are the send-logs dialog's title, comment label and placeholder.
            case 1: return ComposableSingletons$SettingsScreenKt.clearDestinationsTitle(c, flags);
            // Indexes 2 and 9 are the two speed-unit labels, kmh and mph, which are not next to
            // each other in this numbering.
            case 2: return ComposableSingletons$SettingsScreenKt.kmhLabel(c, flags);
            case 3: return ComposableSingletons$SettingsScreenKt.clearDestinationsMessage(c, flags);
            case 4: return ComposableSingletons$SettingsScreenKt.sendLogsTitle(c, flags);
            case 5: return ComposableSingletons$SettingsScreenKt.sendLogsCommentLabel(c, flags);
            case 6: return ComposableSingletons$SettingsScreenKt.sendLogsCommentPlaceholder(c, flags);
            // Index 7 is the voice chooser's title. Indexes 8 and 10 are two separate chevron
            // bodies, and indexes 11 and 13 are two separate back icons.
            case 7: return ComposableSingletons$SettingsScreenKt.chooseVoiceTitle(c, flags);
            case 8: return ComposableSingletons$SettingsScreenKt.chevronIcon(c, flags);
            case 9: return ComposableSingletons$SettingsScreenKt.mphLabel(c, flags);
            case 10: return ComposableSingletons$SettingsScreenKt.trailingChevronIcon(c, flags);
            case 11: return ComposableSingletons$SettingsScreenKt.navigationBackIcon(c, flags);
            case 12: return ComposableSingletons$SettingsScreenKt.hintIcon(c, flags);
            case 13: return ComposableSingletons$SettingsScreenKt.backIcon(c, flags);
            // Indexes 14 to 16 are one install dialog's title and its address and port
            // placeholders. Indexes 17 and 18 are the first-install title and intro.
            case 14: return ComposableSingletons$SettingsScreenKt.adbInstallTitle(c, flags);
            case 15: return ComposableSingletons$SettingsScreenKt.adbAddressPlaceholder(c, flags);
            case 16: return ComposableSingletons$SettingsScreenKt.adbPortPlaceholder(c, flags);
            case 17: return ComposableSingletons$SettingsScreenKt.firstInstallTitle(c, flags);
            case 18: return ComposableSingletons$SettingsScreenKt.firstInstallIntro(c, flags);
            // Indexes 19 and 20 pair a help title with its body.
            case 19: return ComposableSingletons$SettingsScreenKt.androidAutoHelpTitle(c, flags);
            case 20: return ComposableSingletons$SettingsScreenKt.androidAutoHelpBody(c, flags);
            // Indexes 21 to 23 are the three route-exclusion labels. Index 24 and the default
            // branch are the vehicle height label and its hint.
            case 21: return ComposableSingletons$SettingsScreenKt.excludeMotorwayLabel(c, flags);
            case 22: return ComposableSingletons$SettingsScreenKt.excludeTollLabel(c, flags);
            case 23: return ComposableSingletons$SettingsScreenKt.excludeFerryLabel(c, flags);
            case 24: return ComposableSingletons$SettingsScreenKt.vehicleHeightLabel(c, flags);
            default: return ComposableSingletons$SettingsScreenKt.vehicleHeightHint(c, flags);
        }
    }
}
