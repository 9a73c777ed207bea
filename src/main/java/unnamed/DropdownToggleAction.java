package unnamed;

import com.eltatec.app.ui.components.VehicleFilterDropdownKt;

/** App lambda 0: dismissing the vehicle filter's menu closes it. */
public final class DropdownToggleAction implements ClickAction {
    private final MutableFloatState2 expanded;

    public DropdownToggleAction(MutableFloatState2 expanded, int index) {
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        return VehicleFilterDropdownKt.collapseDropdown(expanded);
    }
}
