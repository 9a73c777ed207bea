package unnamed;

import com.eltatec.app.data.vehicle.FuelKind;
import com.eltatec.app.ui.components.VehicleEnergyCardKt;

/**
 * App lambda (value) of VehicleEnergyCardKt's remembered change handlers, by index: 18 the fuel
 * consumption, 19 the battery capacity, 20 the electric consumption, 21 the read-only kind field,
 * 22 the kind, 23 the tank capacity.
 */
public final class CallbackStub implements ValueCallback, Callback {
    private final int index;

    public CallbackStub(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object value) {
        switch (index) {
            case 18: return VehicleEnergyCardKt.onConsLitersPer100Changed((String) value);
            case 19: return VehicleEnergyCardKt.onBatteryCapacityChanged((String) value);
            case 20: return VehicleEnergyCardKt.onConsKwhPer100Changed((String) value);
            case 21: return VehicleEnergyCardKt.ignoreTextChange((String) value);
            case 22: return VehicleEnergyCardKt.onFuelKindChanged((FuelKind) value);
            default: return VehicleEnergyCardKt.onTankCapacityChanged((String) value);
        }
    }
}
