/*
 * Continuation that keeps runSuspend's locals across suspensions; on resume it stores the result,
 * sets label's sign bit and calls runSuspend with itself again.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
    public final SuspendFunctions owner;
    public CharSequence input;
    public long offset;
    public SuspendState state;
    public Object data;
    public Object result;
    public int label;

    public SuspendingContinuation(SuspendFunctions owner, BaseContinuation base) {
        super(base);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return SuspendFunctions.runSuspend(owner,  null, 0L, null, this);
    }
}
