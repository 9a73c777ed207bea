package unnamed;

/** kotlin.Unit, the value that Updater.reconcile applies. */
public final class EmptyValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private EmptyValue() {
    }
}
