package unnamed;

/** androidx.compose.runtime.internal.ComposableLambdaImpl under another name (see ComposableLambdaHolder). */
public class RestartableLambda extends ComposableLambdaHolder {
    public RestartableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
