package unnamed;

/** App lambda (a click that captures nothing) by index: 16 the language sheet's own clicks, which do nothing. */
public final class IndexedAction implements ClickAction {
    public IndexedAction(int index) {
    }

    @Override
    public Object invoke() {
        return Unit2.INSTANCE;
    }
}
