package unnamed;

/** kotlin.Unit under another name: the one Unit2 object. */
public interface UnitResult {
    UnitResult INSTANCE = Unit2.INSTANCE;
}
