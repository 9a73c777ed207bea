/*
 * Filters a Kotlin sequence lazily by a callback, keeping the elements whose result matches
 * sendWhen, so false keeps the rejected ones.
 */
package unnamed;

import java.util.Iterator;

/** kotlin.sequences.FilteringSequence: the elements whose predicate result equals sendWhen. */
public final class FilteringSequence implements Sequence {
    private final kotlin.sequences.Sequence<Object> filtered;

    @SuppressWarnings("unchecked")
    public FilteringSequence(kotlin.sequences.Sequence<?> source, boolean sendWhen, Callback predicate) {
        // Any result other than Boolean.TRUE, null included, counts as false, and nothing runs
        // until the iterator is walked.
        filtered = kotlin.sequences.SequencesKt.filter((kotlin.sequences.Sequence<Object>) source,
                item -> Boolean.TRUE.equals(predicate.invoke(item)) == sendWhen);
    }

    @Override
    public Iterator<Object> iterator() {
        return filtered.iterator();
    }
}
