/*
 * Views an Iterable as an IterableSequence: a lambda whose every iterator call asks Kotlin's lazy
 * sequence for a fresh iterator.
 */
package unnamed;

import java.util.Iterator;

/** kotlin.collections.CollectionsKt.asSequence under another name. */
public final class CollectionSequences {
    private CollectionSequences() {
    }

    @SuppressWarnings("unchecked")
    public static IterableSequence asSequence(Iterable<?> items) {
        kotlin.sequences.Sequence<?> sequence = kotlin.collections.CollectionsKt.asSequence(items);
        return () -> (Iterator<Object>) sequence.iterator();
    }
}
