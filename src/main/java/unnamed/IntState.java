package unnamed;

/** runtime IntState under another name: the MutableIntState values. */
public interface IntState {
}
