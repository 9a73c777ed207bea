package unnamed;

/** androidx.compose.runtime.MutableState under another name: the MutableFloatState2 values. */
public interface MutableState2 extends androidx.compose.runtime.MutableState<Object>, State2 {
}
