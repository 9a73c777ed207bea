/*
 * Content of the fuel-kind dropdown box: it keeps the selection callback, the expanded state and
 * the current kind, and on invoke passes them with the box scope and composer to
 * fuelKindDropdownBox.
 */
package unnamed;

import com.eltatec.app.data.vehicle.FuelKind;
import com.eltatec.app.ui.components.VehicleEnergyCardKt;

/** App lambda (ExposedDropdownMenuBoxScope, composer, changed) of VehicleEnergyCardKt: the kind menu box's content. */
public final class FuelKindMenuContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final ValueCallback onSelect;
    private final MutableState2 expanded;
    private final FuelKind kind;

    /**
     * The constructor takes onSelect, expanded and kind in the reverse of the order invoke passes
     * them, so keep both in step when changing either.
     */
    public FuelKindMenuContent(int index, ValueCallback onSelect, MutableState2 expanded, FuelKind kind) {
        this.onSelect = onSelect;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // DropdownScope.of wraps the raw scope in this package's type before the call.
        return VehicleEnergyCardKt.fuelKindDropdownBox(kind, expanded, onSelect, DropdownScope.of(scope), ComposerImpl.of(composer), (Integer) changed);
    }
}
