package unnamed;

/** kotlin.Unit under another name: the one Unit2 object. */
public interface UnitValue {
    UnitValue INSTANCE = Unit2.INSTANCE;
}
