/*
 * Flattens a Kotlin sequence lazily: each source element goes through the transformer, and the
 * resulting sequences are iterated one after another.
 */
package unnamed;

import java.util.Iterator;

/** kotlin.sequences.FlatteningSequence (flatMap): each element's sequence, one after the other. */
public final class FlatteningSequence implements Sequence {
    private final kotlin.sequences.Sequence<Object> flat;

    @SuppressWarnings("unchecked")
    public FlatteningSequence(kotlin.sequences.Sequence<?> source, IndexedLambda transformer) {
        // A transformer result that is not a Kotlin Sequence fails the cast only when iteration
        // reaches that element.
        flat = kotlin.sequences.SequencesKt.flatMap((kotlin.sequences.Sequence<Object>) source,
                item -> (kotlin.sequences.Sequence<Object>) transformer.invoke(item));
    }

    @Override
    public Iterator<Object> iterator() {
        return flat.iterator();
    }
}
