/*
 * Creates snapshot-backed state holders wrapped as MutableFloatState2, and both entry points share
 * one path.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** runtime SnapshotStateKt.mutableStateOf. */
public final class StateFactory {
    private StateFactory() {
    }

    public static MutableFloatState2 mutableStateOf(Object value) {
        // Under the structural equality policy, assigning a value equal to the current one does
        // not count as a change.
        return MutableFloatState2.of(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static MutableFloatState2 newMutableState(Object value) {
        return mutableStateOf(value);
    }
}
