/*
 * Holds the energy card's charge and full-tank callbacks and its config and energy states. When
 * the card's column content composes, it passes them with the column scope, composer and change
 * mask to vehicleEnergyCardContent and returns the result.
 */
package unnamed;

import com.eltatec.app.ui.components.VehicleEnergyCardKt;

/** App lambda (ColumnScope, composer, changed) of VehicleEnergyCardKt: the card's content. */
public final class EnergyCardContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final Callback charge;
    private final Callback fullTank;
    private final State2 configState;
    private final State2 energyState;

    public EnergyCardContent(Callback charge, Callback fullTank, State2 configState, State2 energyState, int index) {
        this.charge = charge;
        this.fullTank = fullTank;
        this.configState = configState;
        this.energyState = energyState;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // changed must be a boxed Integer, and anything else fails the cast.
        return VehicleEnergyCardKt.vehicleEnergyCardContent(charge, fullTank, configState, energyState, ColumnScope.of(scope),
                ComposerImpl.of(composer), (Integer) changed);
    }
}
