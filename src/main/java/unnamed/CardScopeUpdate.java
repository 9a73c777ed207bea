/*
 * Captures VehicleEnergyCard's modifier, its two callbacks and its change and default bitmasks so
 * the runtime can recompose the card. invoke hands these, with the wrapped composer and the
 * Integer force flag, to VehicleEnergyCardKt.vehicleEnergyCardRecompose.
 */
package unnamed;

import com.eltatec.app.ui.components.VehicleEnergyCardKt;

/** App restart block (composer, force) of VehicleEnergyCardKt.VehicleEnergyCard. */
public final class CardScopeUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Modifier2 modifier;
    private final Callback fullTank;
    private final Callback charge;
    private final int changed;
    /**
     * The default-argument mask of the first call, replayed unchanged on every restart.
     */
    private final int defaults;

    public CardScopeUpdate(Modifier2 modifier, Callback fullTank, Callback charge, int changed, int defaults, int index) {
        this.modifier = modifier;
        this.fullTank = fullTank;
        this.charge = charge;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return VehicleEnergyCardKt.vehicleEnergyCardRecompose(modifier, fullTank, charge, changed, defaults, ComposerImpl.of(composer), (Integer) force);
    }
}
