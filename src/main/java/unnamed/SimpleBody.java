package unnamed;

import com.eltatec.app.ui.components.ComposableSingletons$UpdateAvailableDialogKt;

/** App lambda: an unscoped composable body of a ComposableSingletons class chosen by index (21: the update dialog's title). */
public final class SimpleBody implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int index;

    public SimpleBody(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerRuntime c = ComposerImpl.of(composer);
        int flags = (Integer) changed;
        switch (index) {
            default: return ComposableSingletons$UpdateAvailableDialogKt.titleContent(c, flags);
        }
    }
}
