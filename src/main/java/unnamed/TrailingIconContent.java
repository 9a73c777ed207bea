/*
 * Holds the expanded state. On each invoke it wraps the composer with ComposerImpl.of and passes
 * the state, the wrapped composer and the changed flags to
 * VehicleEnergyCardKt.expandedIconContent.
 */
package unnamed;

import com.eltatec.app.ui.components.VehicleEnergyCardKt;

/** App lambda (composer, changed) of VehicleEnergyCardKt: the kind field's trailing icon. */
public final class TrailingIconContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final MutableState2 expanded;

    public TrailingIconContent(MutableState2 expanded, int index) {
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return VehicleEnergyCardKt.expandedIconContent(expanded, ComposerImpl.of(composer), (Integer) changed);
    }
}
