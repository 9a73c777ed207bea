package unnamed;

/** kotlin.collections.CollectionsKt.throwIndexOverflow: an index of forEachIndexed past Int.MAX_VALUE. */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
