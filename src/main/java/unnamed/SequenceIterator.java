/*
 * Takes the iterator of a Kotlin sequence once, at construction, and forwards hasNext and next to
 * it unchanged.
 */
package unnamed;

import java.util.Iterator;

/** The iterator of a kotlin.sequences.Sequence under another name. */
public final class SequenceIterator implements Iterator<Object> {
    private final Iterator<?> iterator;

    public SequenceIterator(kotlin.sequences.Sequence<?> sequence) {
        iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
