/*
 * Runs the recent-fills card's column content: invoke adapts the scope and composer and passes
 * them, with the captured list, date format and fuel kind, to the card body.
 */
package unnamed;

import com.eltatec.app.data.vehicle.FuelKind;
import com.eltatec.app.ui.screens.EnergyStatsScreenKt;

import java.text.SimpleDateFormat;
import java.util.List;

/** App lambda (ColumnScope content) by class id: 0 EnergyStatsScreenKt's recent fills card. */
public final class kp0 implements j01 {
    private final List list;
    private final SimpleDateFormat format;
    private final FuelKind fuelKind;

    public kp0(List list, SimpleDateFormat format, FuelKind fuelKind, int classId) {
        this.list = list;
        this.format = format;
        this.fuelKind = fuelKind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The changed argument must be an Integer, and the scope goes through r20.of before the
        // call.
        return EnergyStatsScreenKt.RecentFillsCard$lambda$0(list, format, fuelKind, r20.of(scope), ComposerImpl.of(composer), (Integer) changed);
    }
}
