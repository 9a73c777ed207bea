package unnamed;

/** runtime FloatState under another name: the MutableFloatState values. */
public interface FloatState {
}
