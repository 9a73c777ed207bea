/*
 * Builds read-only lists of an enum's constants. The of method asks Kotlin's enumEntries for the
 * list and wraps it in Entries, which answers get and size from it and so serves both list types.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

import kotlin.enums.EnumEntriesKt;

/** Adapter: kotlin.enums.EnumEntries, the read-only list of an enum's entries. */
public interface EnumEntries2<E extends Enum<E>> extends List<E>, EnumEntries<E> {

    static <E extends Enum<E>> EnumEntries2<E> of(E[] values) {
        List<E> entries = EnumEntriesKt.enumEntries(values);
        return new Entries<>(entries);
    }

    /** Also the list under its other name, EnumEntryList. */
    final class Entries<E extends Enum<E>> extends AbstractList<E> implements EnumEntries2<E>, EnumEntryList<E>, lq0<E> {
        private final List<E> entries;

        Entries(List<E> entries) {
            this.entries = entries;
        }

        @Override
        public E get(int index) {
            // Because Entries extends AbstractList, writes such as add or set throw
            // UnsupportedOperationException. An index out of range fails in the wrapped list.
            return entries.get(index);
        }

        @Override
        public int size() {
            return entries.size();
        }
    }
}
