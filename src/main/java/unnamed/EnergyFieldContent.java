/*
 * Supplies an energy field's label slot. It stores the label text and, when composed, hands it
 * with the wrapped composer and change mask to energyFieldLabel.
 */
package unnamed;

import com.eltatec.app.ui.components.VehicleEnergyCardKt;

/** App lambda (composer, changed) of VehicleEnergyCardKt: an energy field's label. */
public final class EnergyFieldContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final String label;

    public EnergyFieldContent(String label, int index) {
        this.label = label;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return VehicleEnergyCardKt.energyFieldLabel(label, ComposerImpl.of(composer), (Integer) changed);
    }
}
