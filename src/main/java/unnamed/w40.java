/*
 * Can be built from a key, a block and a tracking flag, or around a lambda the runtime already
 * made, as se1.H does.
 */
package unnamed;

/** androidx.compose.runtime.internal.ComposableLambdaImpl under another name (see ComposableLambdaHolder). */
public class w40 extends ComposableLambdaHolder {
    public w40(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }

    w40(androidx.compose.runtime.internal.ComposableLambda lambda) {
        super(lambda);
    }
}
