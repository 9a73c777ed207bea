/*
 * Holds the forget dialog's pack manager, selected pack id and region state, and on each invoke
 * hands them with the composer and changed mask to OfflinePacksScreenKt.confirmButtonContent,
 * returning its result.
 */
package unnamed;

import com.eltatec.app.data.OfflinePackManager;
import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's forget dialog confirm button (index 8). */
public final class ForgetLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final OfflinePackManager manager;
    private final String selectedId;
    private final MutableFloatState2 selectedRegion;

    public ForgetLambda(OfflinePackManager manager, String selectedId, MutableFloatState2 selectedRegion, int index) {
        this.manager = manager;
        this.selectedId = selectedId;
        this.selectedRegion = selectedRegion;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // ComposerImpl.of adapts the raw composer, and the (Integer) cast unboxes changed, so a
        // null or non-Integer value throws before the screen code runs.
        return OfflinePacksScreenKt.confirmButtonContent(manager, selectedId, selectedRegion, ComposerImpl.of(composer),
                (Integer) changed);
    }
}
