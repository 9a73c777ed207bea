/*
 * Click action that stores a coroutine scope, callback owner, trip database, trip and two result
 * states, then on invoke passes them unchanged to one of two trip screen helpers. The stored kind
 * chooses the helper: zero deletes the trip, anything else edits it. Invoke returns whatever that
 * helper returns.
 */
package unnamed;

import com.eltatec.app.data.Trip;
import com.eltatec.app.data.TripDatabase;
import com.eltatec.app.ui.screens.TripHistoryScreenKt;

public final class TripHistoryTask implements ClickAction {
    /**
     * Zero selects deletion; every other value, such as 1 or -2, selects editing.
     */
    public final int kind;
    public final CoroutineScope2 scope;
    public final MutableFloatState2 callbackOwner;
    public final TripDatabase database;
    public final Trip trip;
    public final MutableFloatState2 onSuccess;
    public final MutableFloatState2 onFailure;

    public TripHistoryTask(int kind, CoroutineScope2 scope, MutableFloatState2 callbackOwner,
                           MutableFloatState2 onSuccess, MutableFloatState2 onFailure, Trip trip, TripDatabase database) {
        this.kind = kind;
        this.scope = scope;
        this.callbackOwner = callbackOwner;
        this.database = database;
        this.trip = trip;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke() {
        // Both branches forward the same arguments; only the helper called differs.
        switch (this.kind) {
            case 0:
                MutableFloatState2 success = this.onSuccess;
                MutableFloatState2 failure = this.onFailure;
                return TripHistoryScreenKt.deleteTripAsync(this.scope, this.callbackOwner, this.database, this.trip, success, failure);
            default:
                success = this.onSuccess;
                failure = this.onFailure;
                return TripHistoryScreenKt.runTripEdit(this.scope, this.callbackOwner, this.database, this.trip, success, failure);
        }
    }
}
