/*
 * Holds one snapshot int state created with the given initial value and exposes its read and
 * write, so composables reading it see each change.
 */
package unnamed;

/** runtime mutableIntStateOf(value): a snapshot state of an int. */
public final class MutableIntState implements IntState {
    private final androidx.compose.runtime.MutableIntState real;

    public MutableIntState(int value) {
        real = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(value);
    }

    public int getIntValue() {
        return real.getIntValue();
    }

    public void setIntValue(int value) {
        real.setIntValue(value);
    }
}
