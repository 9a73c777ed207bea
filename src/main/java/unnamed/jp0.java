/*
 * Restarts the monthly histogram card with its captured list and changed flags, adapting the
 * composer before the call.
 */
package unnamed;

import com.eltatec.app.ui.screens.EnergyStatsScreenKt;

import java.util.List;

/** App restart blocks by class id: 0 EnergyStatsScreenKt's MonthlyHistogramCard. */
public final class jp0 implements i01 {
    private final int changed;
    private final List list;

    public jp0(int changed, int classId, List list) {
        this.changed = changed;
        this.list = list;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force argument must be an Integer, or the cast throws ClassCastException.
        return EnergyStatsScreenKt.MonthlyHistogramCard$lambda$7(list, changed, ComposerImpl.of(composer), (Integer) force);
    }
}
