package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Objects;

/**
 * androidx.compose.runtime.internal.ComposableLambdaImpl (new ComposableLambdaHolder(key, block,
 * tracked)): a restartable composable lambda of any arity. The runtime calls the app's block with
 * the composer adapter; callers get the runtime's own composer.
 */
public final class ComposableLambdaHolder implements ComposableContent, ScopedComposableContent {
    final ComposableLambda lambda;

    public ComposableLambdaHolder(int key, Object block, boolean tracked) {
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke(ComposerImpl.real(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return lambda.invoke(p1, ComposerImpl.real(composer), (Integer) changed);
    }

    /**
     * The block that the runtime calls: it passes the app's block the composer adapter in place
     * of the runtime's composer (the argument before the last).
     */
    static Object adapt(Object block) {
        return block instanceof Adapted ? block : new Adapted(block);
    }

    static final class Adapted implements kotlin.jvm.functions.Function2<Object, Object, Object>,
            kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
        final Object block;

        Adapted(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return ((kotlin.jvm.functions.Function2) block).invoke(ComposerImpl.of(composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((kotlin.jvm.functions.Function3) block).invoke(p1, ComposerImpl.of(composer), changed);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Adapted && Objects.equals(block, ((Adapted) other).block);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(block);
        }
    }
}
