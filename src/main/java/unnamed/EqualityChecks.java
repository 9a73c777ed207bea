/*
 * Applies the same null-aware test as areEqual: two nulls match, and otherwise a.equals(b)
 * decides.
 */
package unnamed;

/** kotlin.jvm.internal.Intrinsics equality. */
public final class EqualityChecks {
    private EqualityChecks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
