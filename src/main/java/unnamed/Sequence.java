package unnamed;

/** kotlin.sequences.Sequence under another name. */
public interface Sequence extends kotlin.sequences.Sequence<Object> {
}
