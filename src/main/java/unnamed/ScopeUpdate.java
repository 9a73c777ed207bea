/*
 * The three untyped fields a, b and c hold the arguments of whichever composable the index names.
 * invoke casts them to that composable's types before calling its replay.
 */
package unnamed;

import com.eltatec.app.data.vehicle.VehicleEnergyConfig;
import com.eltatec.app.ui.components.VehicleEnergyCardKt;

/** App restart blocks (composer, force) of VehicleEnergyCardKt, by index: 19 EnergyField, 20 EnergyStateLine. */
public final class ScopeUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Object a;
    private final Object b;
    private final Object c;
    private final int changed;
    private final int index;

    public ScopeUpdate(Object a, Object b, Object c, int changed, int index) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.changed = changed;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposerApi api = ComposerImpl.of(composer);
        // Index 19 reads a and b as Strings and c as a ValueCallback. Any other index treats a as
        // a VehicleEnergyConfig and b and c as Floats, so fields of the wrong types throw
        // ClassCastException.
        if (index == 19) {
            return VehicleEnergyCardKt.energyFieldRecompose((String) a, (String) b, (ValueCallback) c, changed, api, (Integer) force);
        }
        return VehicleEnergyCardKt.energyStateLineRecompose((VehicleEnergyConfig) a, (Float) b, (Float) c, changed, api, (Integer) force);
    }
}
