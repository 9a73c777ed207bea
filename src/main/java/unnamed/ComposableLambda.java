/*
 * Wraps a composable lambda that is either built from a key, a block and a tracking flag, or taken
 * from a runtime lambda that was already remembered.
 */
package unnamed;

/** androidx.compose.runtime.internal.ComposableLambdaImpl under another name (see ComposableLambdaHolder). */
public class ComposableLambda extends ComposableLambdaHolder {
    public ComposableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }

    ComposableLambda(androidx.compose.runtime.internal.ComposableLambda lambda) {
        super(lambda);
    }
}
