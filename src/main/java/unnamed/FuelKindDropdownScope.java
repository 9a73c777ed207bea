/*
 * Restart block for the fuel-kind dropdown: it keeps the kind, the selection callback and the
 * changed mask from the first composition, and each invoke recomposes the dropdown with them
 * through fuelKindDropdownRecompose.
 */
package unnamed;

import com.eltatec.app.data.vehicle.FuelKind;
import com.eltatec.app.ui.components.VehicleEnergyCardKt;

/** App restart block (composer, force) of VehicleEnergyCardKt.FuelKindDropdown. */
public final class FuelKindDropdownScope implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final FuelKind kind;
    private final ValueCallback onSelect;
    private final int changed;

    public FuelKindDropdownScope(FuelKind kind, ValueCallback onSelect, int changed, int index) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed is the mask captured from the original call, while force is the runtime's fresh
        // value, unboxed here.
        return VehicleEnergyCardKt.fuelKindDropdownRecompose(kind, onSelect, changed, ComposerImpl.of(composer), (Integer) force);
    }
}
