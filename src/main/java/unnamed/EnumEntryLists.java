package unnamed;

/** Adapter: kotlin.enums.EnumEntriesKt.enumEntries, the same list as EnumEntries2.of. */
public final class EnumEntryLists {
    private EnumEntryLists() {
    }

    public static <E extends Enum<E>> EnumEntryList<E> of(E[] values) {
        return (EnumEntries2.Entries<E>) EnumEntries2.of(values);
    }
}
