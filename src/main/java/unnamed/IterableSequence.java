package unnamed;

/** kotlin.sequences.Sequence of a collection's elements (CollectionsKt.asSequence). */
public interface IterableSequence extends Sequence {
}
