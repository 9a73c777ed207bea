/*
 * Picks one of thirteen trip-history composable bodies by the index passed to IndexedBody at
 * construction; body calls that one with the given composer and flags.
 */
package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$TripHistoryScreenKt;

/** App lambdas (Composer, changed) by index: 3-15 the trip history's icons and texts. */
public final class ComposableLambdas extends IndexedBody {
    public ComposableLambdas(int index) {
        super(index);
    }

    /**
     * Receives the runtime composer view and the changed flags as an int, and returns whatever the
     * chosen body returns.
     */
    @Override
    Object body(ComposerRuntime c, int flags) {
        // Indexes 3 to 14 each map to one body. Every other index, including 15 and any
        // out-of-range value, falls to the default and calls analyzeTripIcon. An unchecked wrong
        // index therefore selects that body silently.
        switch (index) {
            case 3:
                return ComposableSingletons$TripHistoryScreenKt.backIcon(c, flags);
            case 4:
                return ComposableSingletons$TripHistoryScreenKt.deleteTripIcon(c, flags);
            case 5:
                return ComposableSingletons$TripHistoryScreenKt.deleteSelectedIcon(c, flags);
            case 6:
                return ComposableSingletons$TripHistoryScreenKt.exportTitle(c, flags);
            case 7:
                return ComposableSingletons$TripHistoryScreenKt.exportCsvIcon(c, flags);
            case 8:
                return ComposableSingletons$TripHistoryScreenKt.deleteAllIcon(c, flags);
            case 9:
                return ComposableSingletons$TripHistoryScreenKt.installTitle(c, flags);
            case 10:
                return ComposableSingletons$TripHistoryScreenKt.installBody(c, flags);
            case 11:
                return ComposableSingletons$TripHistoryScreenKt.deleteTripTitle(c, flags);
            case 12:
                return ComposableSingletons$TripHistoryScreenKt.tripErrorTitle(c, flags);
            case 13:
                return ComposableSingletons$TripHistoryScreenKt.tripErrorBody(c, flags);
            case 14:
                return ComposableSingletons$TripHistoryScreenKt.shareIcon(c, flags);
            default:
                return ComposableSingletons$TripHistoryScreenKt.analyzeTripIcon(c, flags);
        }
    }
}
