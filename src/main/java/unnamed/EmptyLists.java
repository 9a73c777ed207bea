/*
 * Exposes Kotlin's shared empty read-only list as one constant.
 */
package unnamed;

/** kotlin.collections.EmptyList: emptyList(). */
public final class EmptyLists {
    public static final java.util.List EMPTY = kotlin.collections.CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
