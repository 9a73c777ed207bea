package unnamed;

/** App lambda (Composer, changed) that calls the ComposableSingletons entry point its index names. */
public abstract class IndexedBody implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    final int index;

    IndexedBody(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return body(ComposerImpl.of(composer), (Integer) changed);
    }

    abstract Object body(ComposerRuntime c, int flags);
}
