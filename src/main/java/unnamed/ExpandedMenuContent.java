/*
 * Builds the kind menu's items. It keeps the selection callback and the expanded state and, when
 * the menu column composes, passes them with the column scope, composer and change mask to
 * fuelKindMenuItems.
 */
package unnamed;

import com.eltatec.app.ui.components.VehicleEnergyCardKt;

/** App lambda (ColumnScope, composer, changed) of VehicleEnergyCardKt: the kind menu's items. */
public final class ExpandedMenuContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final ValueCallback onSelect;
    private final MutableState2 expanded;

    public ExpandedMenuContent(ValueCallback onSelect, MutableState2 expanded, int index) {
        this.onSelect = onSelect;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return VehicleEnergyCardKt.fuelKindMenuItems(onSelect, expanded, ColumnScope.of(scope), ComposerImpl.of(composer), (Integer) changed);
    }
}
