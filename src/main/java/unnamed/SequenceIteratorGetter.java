package unnamed;

/** The Sequence::iterator reference that flatMap passes along (its callers only read INSTANCE). */
public final class SequenceIteratorGetter {
    public static final SequenceIteratorGetter INSTANCE = new SequenceIteratorGetter();

    private SequenceIteratorGetter() {
    }
}
