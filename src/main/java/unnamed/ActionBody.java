package unnamed;

import com.eltatec.app.ui.components.ComposableSingletons$UpdateAvailableDialogKt;
import com.eltatec.app.ui.components.ComposableSingletons$VehicleEnergyCardKt;

/**
 * App lambda: a RowScope button body of a ComposableSingletons class chosen by index (8 to 12:
 * the update dialog's download, retry, download, install and later; 13 and 14: the energy card's
 * picker and statistics buttons).
 */
public final class ActionBody extends IndexedScopedBody {
    public ActionBody(int index) {
        super(index);
    }

    @Override
    Object body(Object scope, ComposerRuntime c, int flags) {
        // The bodies never read their RowScope.
        ContentScope row = scope instanceof ContentScope ? (ContentScope) scope : null;
        switch (index) {
            case 8: return ComposableSingletons$UpdateAvailableDialogKt.downloadContent(row, c, flags);
            case 9: return ComposableSingletons$UpdateAvailableDialogKt.retryContent(row, c, flags);
            case 10: return ComposableSingletons$UpdateAvailableDialogKt.downloadSecondContent(row, c, flags);
            case 11: return ComposableSingletons$UpdateAvailableDialogKt.installContent(row, c, flags);
            case 12: return ComposableSingletons$UpdateAvailableDialogKt.laterContent(row, c, flags);
            case 13: return ComposableSingletons$VehicleEnergyCardKt.pickerButtonContent(row, c, flags);
            default: return ComposableSingletons$VehicleEnergyCardKt.statsButtonContent(row, c, flags);
        }
    }
}
