/*
 * Restart lambda that re-invokes the vehicle energy chip after recomposition, choosing the restart
 * entry from the index fixed at construction.
 */
package unnamed;

import com.eltatec.app.ui.components.VehicleEnergyChipKt;

/** App restart block (composer, force) of VehicleEnergyChipKt.VehicleEnergyChip at its exits: 5 unusable config, 6 no level, 7 shown. */
public final class ChipRecomposeBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * changed and defaults are the first call's bit masks, replayed unchanged so the restart sees
     * the same argument state.
     */
    private final int changed;
    private final int defaults;
    private final int index;
    private final UiModifier modifier;

    public ChipRecomposeBlock(int changed, int defaults, int index, UiModifier modifier) {
        this.changed = changed;
        this.defaults = defaults;
        this.index = index;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposerApi c = ComposerImpl.of(composer);
        // force arrives boxed; any non-Integer makes the cast throw ClassCastException.
        int n = (Integer) force;
        // Only 5 and 6 are matched, so 7 and any other index fall to restartAfterContent.
        switch (index) {
            case 5:
                return VehicleEnergyChipKt.restartAfterUnusableConfig(modifier, changed, defaults, c, n);
            case 6:
                return VehicleEnergyChipKt.restartAfterEmptyLevels(modifier, changed, defaults, c, n);
            default:
                return VehicleEnergyChipKt.restartAfterContent(modifier, changed, defaults, c, n);
        }
    }
}
