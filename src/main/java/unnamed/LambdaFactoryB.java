/*
 * Dispatches scoped lambdas of the info and offline packs screens by index.
 * IndexedScopedBody.invoke converts the Composer and unboxes the flags; body then adapts the raw
 * scope, through ColumnScope.of for the legal text and a new RowScope wrapper for each button
 * body, before calling the chosen entry.
 */
package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$InfoScreenKt;
import com.eltatec.app.ui.screens.ComposableSingletons$OfflinePacksScreenKt;

/**
 * App lambdas (scope, composer, changed) by index: 0 the info screen's legal text, 1 its dialog's close label; the
 * offline packs' button bodies (RowScope), 15 forget confirm, 16 later, 17 and 18 cancel, 19 forget, 20 download
 * again, 21 download.
 */
public final class LambdaFactoryB extends IndexedScopedBody {
    public LambdaFactoryB(int index) {
        super(index);
    }

    @Override
    Object body(Object scope, ComposerRuntime c, int n) {
        // Indexes 2 to 14 have no case and, with any value past 20, fall to the default download
        // button, so a wrong index draws that button instead of failing.
        switch (index) {
            case 0: return ComposableSingletons$InfoScreenKt.invokeLegalContent(ColumnScope.of(scope), c, n);
            case 1: return ComposableSingletons$InfoScreenKt.invokeCloseButton(new RowScope(scope), c, n);
            case 15: return ComposableSingletons$OfflinePacksScreenKt.invokeOfflineForgetConfirm(new RowScope(scope), c, n);
            case 16: return ComposableSingletons$OfflinePacksScreenKt.invokeUpdateLater(new RowScope(scope), c, n);
            case 17: return ComposableSingletons$OfflinePacksScreenKt.invokeHistoryCancel(new RowScope(scope), c, n);
            case 18: return ComposableSingletons$OfflinePacksScreenKt.invokeHistoryCancelRow(new RowScope(scope), c, n);
            case 19: return ComposableSingletons$OfflinePacksScreenKt.invokeOfflineForget(new RowScope(scope), c, n);
            case 20: return ComposableSingletons$OfflinePacksScreenKt.invokeOfflineRedownload(new RowScope(scope), c, n);
            default: return ComposableSingletons$OfflinePacksScreenKt.invokeOfflineDownload(new RowScope(scope), c, n);
        }
    }
}
