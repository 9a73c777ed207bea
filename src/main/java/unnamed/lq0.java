package unnamed;

/** kotlin.enums.EnumEntries under another name: the EnumEntries2 lists. */
public interface lq0<E extends Enum<E>> extends java.util.List<E> {
}
