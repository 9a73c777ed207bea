package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$GpsScreenDialogsKt;

/**
 * App lambdas (RowScope button content) by index: 18 the legend's Close, 19 the nearby POI
 * dialog's Close, 20 the client dialog's Save, 21 its Cancel, 22 its "mark personal".
 */
public final class LambdaFactory3 extends IndexedScopedBody {
    public LambdaFactory3(int index) {
        super(index);
    }

    @Override
    Object body(Object scope, ComposerRuntime c, int n) {
        // The bodies never read their RowScope.
        LayoutScope row = scope instanceof LayoutScope ? (LayoutScope) scope : null;
        switch (index) {
            case 18: return ComposableSingletons$GpsScreenDialogsKt.closeLabel(row, c, n);
            case 19: return ComposableSingletons$GpsScreenDialogsKt.closeLabelSecondary(row, c, n);
            case 20: return ComposableSingletons$GpsScreenDialogsKt.saveClientLabel(row, c, n);
            case 21: return ComposableSingletons$GpsScreenDialogsKt.cancelLabel(row, c, n);
            default: return ComposableSingletons$GpsScreenDialogsKt.markPersonalLabel(row, c, n);
        }
    }
}
