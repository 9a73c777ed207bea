package unnamed;

/** Adapter: kotlin.Result.Failure, the failed value of a runCatching written out in Java. */
public class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
