package unnamed;

/** kotlin.Unit under another name: the one Unit2 object. */
public interface VoidResult {
    VoidResult INSTANCE = Unit2.INSTANCE;
}
