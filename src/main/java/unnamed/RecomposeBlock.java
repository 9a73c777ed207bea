/*
 * Captures the vehicle filter dropdown's selected type, callback, allowed types, modifier and its
 * changed and defaults masks. When the runtime restarts the scope, invoke replays
 * updateVehicleFilterDropdown with those values, the composer wrapped by ComposerImpl.of and the
 * force flag unboxed.
 */
package unnamed;

import com.eltatec.app.ui.components.VehicleFilterDropdownKt;

import java.util.Set;

/** App lambda 4: the vehicle filter's restart block. */
public final class RecomposeBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final String selectedType;
    private final Callback onSelected;
    private final Set allowedTypes;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;

    public RecomposeBlock(String selectedType, Callback onSelected, Set allowedTypes, Modifier2 modifier, int changed, int defaults, int index) {
        this.selectedType = selectedType;
        this.onSelected = onSelected;
        this.allowedTypes = allowedTypes;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force argument must be a boxed Integer; any other type makes the cast throw
        // ClassCastException before the dropdown is reached.
        return VehicleFilterDropdownKt.updateVehicleFilterDropdown(selectedType, onSelected, allowedTypes, modifier, changed, defaults,
                ComposerImpl.of(composer), (Integer) force);
    }
}
