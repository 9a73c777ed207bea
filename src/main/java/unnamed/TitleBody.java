package unnamed;

import com.eltatec.app.ComposableSingletons$MainActivityKt;

/** R8 lambda group of dialog titles; the index selects the body. */
public final class TitleBody implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int index;

    public TitleBody(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // 16: the resume-trip dialog's title.
        return ComposableSingletons$MainActivityKt.titleContent((Composer2) composer, (Integer) changed);
    }
}
