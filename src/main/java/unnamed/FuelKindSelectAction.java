/*
 * Click handler for one fuel-kind menu item: it keeps the callback, the menu's expanded state and
 * the item's kind, and invoke passes them to onFuelKindItemSelected.
 */
package unnamed;

import com.eltatec.app.data.vehicle.FuelKind;
import com.eltatec.app.ui.components.VehicleEnergyCardKt;

/** App lambda of VehicleEnergyCardKt: a kind menu item's onClick. */
public final class FuelKindSelectAction implements Callback {
    private final ValueCallback onSelect;
    private final MutableState2 expanded;
    private final FuelKind kind;

    public FuelKindSelectAction(int index, ValueCallback onSelect, MutableState2 expanded, FuelKind kind) {
        this.onSelect = onSelect;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ignored) {
        // The click argument plays no part; the result is whatever onFuelKindItemSelected returns.
        return VehicleEnergyCardKt.onFuelKindItemSelected(onSelect, kind, expanded);
    }
}
