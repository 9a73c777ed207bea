package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$InfoScreenKt;

/** App lambdas (scope, composer, changed) by index: 0 the info screen's legal text, 1 its dialog's close label. */
public final class LambdaFactoryB implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final int index;

    public LambdaFactoryB(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposerRuntime c = ComposerImpl.of(composer);
        int n = (Integer) changed;
        switch (index) {
            case 0: return ComposableSingletons$InfoScreenKt.invokeLegalContent(ColumnScope.of(scope), c, n);
            default: return ComposableSingletons$InfoScreenKt.invokeCloseButton(new RowScope(scope), c, n);
        }
    }
}
