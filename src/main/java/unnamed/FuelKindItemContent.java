/*
 * Composable content for one fuel-kind menu item: it keeps that item's kind and, on invoke, draws
 * its label through fuelKindItemText.
 */
package unnamed;

import com.eltatec.app.data.vehicle.FuelKind;
import com.eltatec.app.ui.components.VehicleEnergyCardKt;

/** App lambda (composer, changed) of VehicleEnergyCardKt: a kind menu item's text. */
public final class FuelKindItemContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final FuelKind kind;

    public FuelKindItemContent(FuelKind kind, int index) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null or non-Integer changed fails at the unboxing cast.
        return VehicleEnergyCardKt.fuelKindItemText(kind, ComposerImpl.of(composer), (Integer) changed);
    }
}
