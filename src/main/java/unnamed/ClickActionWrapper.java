package unnamed;

import com.eltatec.app.ui.components.VehicleFilterDropdownKt;

/** App lambda 29: the vehicle filter's button opens its menu. */
public final class ClickActionWrapper implements ClickAction {
    private final MutableFloatState2 expanded;

    public ClickActionWrapper(MutableFloatState2 expanded, int index) {
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        return VehicleFilterDropdownKt.expandDropdown(expanded);
    }
}
