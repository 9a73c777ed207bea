package unnamed;

/** androidx.compose.runtime.State under another name: the MutableFloatState2 values. */
public interface CollectedState extends ValueState {
}
