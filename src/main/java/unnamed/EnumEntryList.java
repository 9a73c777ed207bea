package unnamed;

import java.util.List;

/** Adapter: kotlin.enums.EnumEntries, the read-only list of an enum's entries. */
public interface EnumEntryList<E extends Enum<E>> extends List<E> {
}
