/*
 * Dispatches a (Composer, changed) lambda to one composable body of the trip statistics, vehicle
 * picker or vehicle submit screens. IndexedBody.invoke converts the Composer and unboxes the
 * flags, then body picks the entry by the index fixed at construction.
 */
package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$TripStatsScreenKt;
import com.eltatec.app.ui.screens.ComposableSingletons$VehiclePickerScreenKt;
import com.eltatec.app.ui.screens.ComposableSingletons$VehicleSubmitScreenKt;

/**
 * App lambdas (Composer, changed) by index: 18-20 the trip statistics' reset dialog, 23-25 the
 * vehicle picker's, 26-29 the vehicle submit form's.
 */
public final class Lambda2Impl extends IndexedBody {
    public Lambda2Impl(int index) {
        super(index);
    }

    @Override
    Object body(ComposerRuntime c, int flags) {
        // Indexes 21 and 22 have no case, so they, like any value outside 18-20 and 23-28, fall to
        // the default and draw the fuel kind label, as index 29 does.
        switch (index) {
            case 18:
                return ComposableSingletons$TripStatsScreenKt.titleLabel(c, flags);
            case 19:
                return ComposableSingletons$TripStatsScreenKt.warningLabel(c, flags);
            case 20:
                return ComposableSingletons$TripStatsScreenKt.resetContent(c, flags);
            case 23:
                return ComposableSingletons$VehiclePickerScreenKt.searchBrandLabel(c, flags);
            case 24:
                return ComposableSingletons$VehiclePickerScreenKt.searchFieldIcon(c, flags);
            case 25:
                return ComposableSingletons$VehiclePickerScreenKt.backIcon(c, flags);
            // Cases 25 and 26 both draw a back icon, but each comes from a different screen's
            // singletons.
            case 26:
                return ComposableSingletons$VehicleSubmitScreenKt.backIcon(c, flags);
            case 27:
                return ComposableSingletons$VehicleSubmitScreenKt.brandLabel(c, flags);
            case 28:
                return ComposableSingletons$VehicleSubmitScreenKt.requiredBrandLabel(c, flags);
            default:
                return ComposableSingletons$VehicleSubmitScreenKt.fuelKindLabel(c, flags);
        }
    }
}
