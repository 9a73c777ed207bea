package unnamed;

/** androidx.compose.runtime.internal.ComposableLambdaImpl under another name (see ComposableLambdaHolder). */
public class RestartableComposableLambda extends ComposableLambdaHolder {
    public RestartableComposableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
