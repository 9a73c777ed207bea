package unnamed;

import com.eltatec.app.ui.screens.InfoScreenKt;

/** App lambda (ColumnScope, composer, changed): the info screen's copyright card content. */
public final class CopyrightLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final android.content.Context context;

    public CopyrightLambda(int id, android.content.Context context) {
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope must already be a ColumnContentScope, or the cast throws ClassCastException.
        // The composer is wrapped and the flags are unboxed.
        return InfoScreenKt.copyrightCardContent(context, (ColumnContentScope) scope, ComposerImpl.of(composer), (Integer) changed);
    }
}
