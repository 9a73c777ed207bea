/*
 * Keeps the menu's expanded state. When invoked, it ignores its argument, hands that state to
 * VehicleEnergyCardKt.dismissMenu and returns that call's result.
 */
package unnamed;

import com.eltatec.app.ui.components.VehicleEnergyCardKt;

/** App lambda of VehicleEnergyCardKt: the kind menu's onDismissRequest. */
public final class MenuDismissAction implements Callback {
    private final MutableState2 expanded;

    public MenuDismissAction(MutableState2 expanded, int index) {
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object ignored) {
        return VehicleEnergyCardKt.dismissMenu(expanded);
    }
}
