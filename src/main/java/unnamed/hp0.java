/*
 * Restarts one of two composable cards with the list, fuel kind and changed flags it captured;
 * invoke adapts the composer and hands everything to the card body that classId picks.
 */
package unnamed;

import com.eltatec.app.data.vehicle.FuelKind;
import com.eltatec.app.ui.screens.EnergyStatsScreenKt;

import java.util.List;

/** App restart blocks by class id: 0 EnergyStatsScreenKt's SummaryCard, 1 its RecentFillsCard. */
public final class hp0 implements i01 {
    private final List list;
    private final FuelKind fuelKind;
    private final int changed;
    private final int classId;

    public hp0(List list, FuelKind fuelKind, int changed, int classId) {
        this.list = list;
        this.fuelKind = fuelKind;
        this.changed = changed;
        this.classId = classId;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposerRuntime c = ComposerImpl.of(composer);
        // Only 0 selects SummaryCard; any other classId, not just 1, goes to RecentFillsCard, and
        // force must be an Integer or the cast throws.
        return classId == 0 ? EnergyStatsScreenKt.SummaryCard$lambda$4(list, fuelKind, changed, c, (Integer) force)
                : EnergyStatsScreenKt.RecentFillsCard$lambda$1(list, fuelKind, changed, c, (Integer) force);
    }
}
