package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Objects;

/**
 * androidx.compose.runtime.internal.ComposableLambdaImpl (new ComposableLambdaHolder(key, block,
 * tracked)): a restartable composable lambda of any arity, under every function-type name that
 * holds one. The runtime calls the app's block with the composer adapter; callers get the
 * runtime's own composer. The other names of ComposableLambdaImpl (w40, ...) extend it.
 */
public class ComposableLambdaHolder implements ComposableContent, ScopedComposableContent, Function22, Function3,
        Function32, TwoArgFunction, ThreeArgFunction, FourArgFunction, i01, j01, k01, ComposableFunction2,
        ComposableFunction3, Callback2 {
    final ComposableLambda lambda;

    public ComposableLambdaHolder(int key, Object block, boolean tracked) {
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block));
    }

    /** A holder for a lambda that the runtime remembered. */
    ComposableLambdaHolder(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke(ComposerImpl.real(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return lambda.invoke(p1, ComposerImpl.real(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return lambda.invoke(p1, p2, ComposerImpl.real(composer), (Integer) changed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComposableLambdaHolder && ((ComposableLambdaHolder) other).lambda == lambda;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(lambda);
    }

    /**
     * The block that the runtime calls: it passes the app's block the composer adapter in place
     * of the runtime's composer (the argument before the last). One arity each, as the runtime
     * checks the arity of the block it casts.
     */
    static Object adapt(Object block) {
        if (block instanceof Adapted || block instanceof Adapted3 || block instanceof Adapted4) {
            return block;
        }
        if (block instanceof kotlin.jvm.functions.Function4) {
            return new Adapted4(block);
        }
        return block instanceof kotlin.jvm.functions.Function3 ? new Adapted3(block) : new Adapted(block);
    }

    static final class Adapted implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final Object block;

        Adapted(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return ((kotlin.jvm.functions.Function2) block).invoke(ComposerImpl.of(composer), changed);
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

    static final class Adapted3 implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
        final Object block;

        Adapted3(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((kotlin.jvm.functions.Function3) block).invoke(p1, ComposerImpl.of(composer), changed);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Adapted3 && Objects.equals(block, ((Adapted3) other).block);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(block);
        }
    }

    static final class Adapted4 implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
        final Object block;

        Adapted4(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((kotlin.jvm.functions.Function4) block).invoke(p1, p2, ComposerImpl.of(composer), changed);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Adapted4 && Objects.equals(block, ((Adapted4) other).block);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(block);
        }
    }
}
