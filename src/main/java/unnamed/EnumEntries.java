package unnamed;

/** kotlin.enums.EnumEntries under another name: the EnumEntries2 lists. */
public interface EnumEntries<E extends Enum<E>> extends java.util.List<E> {
}
