/*
 * Captures the pack manager, the selected id and the region state when the dialog is built. On
 * click it hands all three to OfflinePacksScreenKt.onDialogConfirm and returns what that returns.
 */
package unnamed;

import com.eltatec.app.data.OfflinePackManager;
import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's forget confirmation click (index 10). */
public final class ConfirmForgetThunk implements ClickAction {
    private final OfflinePackManager manager;
    private final String selectedId;
    /**
     * Kept as the state object, not a value read at capture time.
     */
    private final MutableFloatState2 selectedRegion;

    public ConfirmForgetThunk(OfflinePackManager manager, String selectedId, MutableFloatState2 selectedRegion, int index) {
        this.manager = manager;
        this.selectedId = selectedId;
        this.selectedRegion = selectedRegion;
    }

    @Override
    public Object invoke() {
        return OfflinePacksScreenKt.onDialogConfirm(manager, selectedId, selectedRegion);
    }
}
