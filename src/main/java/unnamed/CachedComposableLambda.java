package unnamed;

/** androidx.compose.runtime.internal.ComposableLambdaImpl under another name (see ComposableLambdaHolder). */
public class CachedComposableLambda extends ComposableLambdaHolder {
    public CachedComposableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
