package unnamed;

import androidx.compose.foundation.layout.RowScope;

import com.eltatec.app.ui.components.ComposableSingletons$SosDialogKt;

/** R8-merged ComposableSingletons lambdas (RowScope button content), by id: 21 the SOS dialog's close button. */
public final class CloseBody implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public CloseBody(int id) {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ComposableSingletons$SosDialogKt.closeButtonContent(new ContentScope.Of((RowScope) scope), (ComposerApi) composer, (Integer) changed);
    }
}
