package unnamed;

/** Adapter: kotlin.Result.Failure (alias of Failure). */
public final class ResultFailure extends Failure {
    public ResultFailure(Throwable exception) {
        super(exception);
    }
}
