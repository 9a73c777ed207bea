/*
 * Holds the vehicle filter menu's item inputs from construction. Each time the menu composes its
 * items, it passes them to vehicleEntryItems along with the scope, composer and change mask it
 * receives.
 */
package unnamed;

import com.eltatec.app.ui.components.VehicleFilterDropdownKt;

import java.util.Set;

/** App lambda 7: the vehicle filter menu's items (ColumnScope content). */
public final class DropdownContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final Set allowed;
    private final String selected;
    private final Callback onSelected;
    private final MutableFloatState2 expanded;

    public DropdownContent(Set allowed, String selected, Callback onSelected, MutableFloatState2 expanded, int index) {
        this.allowed = allowed;
        this.selected = selected;
        this.onSelected = onSelected;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The raw scope and composer go through MenuScope.of and ComposerImpl.of, and a changed
        // value that is not an Integer fails the cast.
        return VehicleFilterDropdownKt.vehicleEntryItems(allowed, selected, onSelected, expanded, MenuScope.of(scope),
                ComposerImpl.of(composer), (Integer) changed);
    }
}
