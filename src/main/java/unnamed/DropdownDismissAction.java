/*
 * Serves as the kind menu's onExpandedChange. Each requested value, cast to Boolean, goes with the
 * stored expanded state to toggleExpanded, and its result is returned.
 */
package unnamed;

import com.eltatec.app.ui.components.VehicleEnergyCardKt;

/** App lambda (requested) of VehicleEnergyCardKt: the kind menu's onExpandedChange. */
public final class DropdownDismissAction implements ValueCallback, Callback {
    private final MutableState2 expanded;

    public DropdownDismissAction(MutableState2 expanded, int index) {
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object requested) {
        return VehicleEnergyCardKt.toggleExpanded(expanded, (Boolean) requested);
    }
}
