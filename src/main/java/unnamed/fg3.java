package unnamed;

/** kotlin.Unit under another name: the one Unit2 object. */
public interface fg3 {
    fg3 a = Unit2.INSTANCE;
}
