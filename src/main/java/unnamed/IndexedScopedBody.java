package unnamed;

/** App lambda (scope, Composer, changed) that calls the ComposableSingletons entry point its index names. */
public abstract class IndexedScopedBody implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    final int index;

    IndexedScopedBody(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return body(scope, ComposerImpl.of(composer), (Integer) changed);
    }

    abstract Object body(Object scope, ComposerRuntime c, int flags);
}
