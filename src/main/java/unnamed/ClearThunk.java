package unnamed;

import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's clicks that clear the selected region: 6 around me's forget, 7 the dialog's cancel, 8 its dismissal. */
public final class ClearThunk implements ClickAction {
    private final MutableFloatState2 selectedRegion;
    private final int index;

    public ClearThunk(MutableFloatState2 selectedRegion, int index) {
        this.selectedRegion = selectedRegion;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 6: return OfflinePacksScreenKt.onAroundMeForget(selectedRegion);
            case 7: return OfflinePacksScreenKt.onDialogCancel(selectedRegion);
            default: return OfflinePacksScreenKt.onDialogDismiss(selectedRegion);
        }
    }
}
