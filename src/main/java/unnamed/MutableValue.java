package unnamed;

/** androidx.compose.runtime.MutableState under another name: the MutableFloatState2 values. */
public interface MutableValue extends androidx.compose.runtime.MutableState<Object> {
}
