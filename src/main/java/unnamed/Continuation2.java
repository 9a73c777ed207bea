package unnamed;

/** kotlinx.coroutines' completion-handler node (JobNode) under the names that CancelHandler gives its members. */
public abstract class Continuation2 extends kotlinx.coroutines.JobNode {
    public abstract boolean isCancellable();

    public abstract void onFailure(Throwable cause);

    @Override
    public boolean getOnCancelling() {
        return isCancellable();
    }

    @Override
    public void invoke(Throwable cause) {
        onFailure(cause);
    }
}
