package unnamed;

/** kotlin.Unit under another name: the one Unit2 object. */
public interface Unit {
    Unit INSTANCE = Unit2.INSTANCE;
}
