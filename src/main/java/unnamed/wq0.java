/*
 * Forwards two state factories: mutableStateOf for a plain value, and collectAsState, which
 * follows a StateFlow during composition. Both return MutableFloatState2.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.flow.StateFlow;

/** R8-merged: runtime SnapshotStateKt (see StateFactory, FloatStateFactory). */
public final class wq0 {
    private wq0() {
    }

    /** mutableStateOf(value). */
    public static MutableFloatState2 K(Object value) {
        return StateFactory.mutableStateOf(value);
    }

    /** StateFlow.collectAsState(). */
    public static MutableFloatState2 k(StateFlow flow, Composer composer, int changed) {
        // Must run during composition, with the caller's composer and changed mask.
        return FloatStateFactory.collectAsState(flow, composer, changed);
    }
}
