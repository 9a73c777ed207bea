package unnamed;

/** androidx.compose.runtime.MutableState under another name: the MutableFloatState2 values. */
public interface w02 extends androidx.compose.runtime.MutableState<Object>, p23 {
}
