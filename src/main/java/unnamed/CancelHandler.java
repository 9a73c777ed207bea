/*
 * Continuation2 subclass that reports itself as not cancellable and hands every failure cause to
 * the wrapped callback.
 */
package unnamed;

public final class CancelHandler extends Continuation2 {
    public final Callback handler;

    public CancelHandler(Callback handler) {
        this.handler = handler;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onFailure(Throwable cause) {
        this.handler.invoke(cause);
    }
}
