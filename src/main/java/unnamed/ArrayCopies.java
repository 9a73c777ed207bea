package unnamed;

/** kotlin.collections.ArraysKt.copyInto as CommonHelpers calls it. */
public final class ArrayCopies {
    private ArrayCopies() {
    }

    /** copyInto$default(src, dst, 0, 0, endIndex): the first endIndex elements to the start of dst. */
    public static Object[] copyRange(int destinationOffset, int endIndex, int mask, Object[] src, Object[] dst) {
        return kotlin.collections.ArraysKt.copyInto(src, dst, 0, 0, endIndex);
    }

    public static Object[] copyRangeTo(int destinationOffset, int startIndex, int endIndex, Object[] src, Object[] dst) {
        return kotlin.collections.ArraysKt.copyInto(src, dst, destinationOffset, startIndex, endIndex);
    }
}
