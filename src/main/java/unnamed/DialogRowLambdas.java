package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$TripAnalysisDialogKt;

/** App lambdas (RowScope button content) by index: 23 the trip analysis' close button, 24 its AI button. */
public final class DialogRowLambdas extends IndexedScopedBody {
    public DialogRowLambdas(int index) {
        super(index);
    }

    @Override
    Object body(Object scope, ComposerRuntime c, int flags) {
        // The bodies never read their RowScope.
        RowContentScope row = scope instanceof RowContentScope ? (RowContentScope) scope : null;
        return index == 23 ? ComposableSingletons$TripAnalysisDialogKt.closeButton(row, c, flags)
                : ComposableSingletons$TripAnalysisDialogKt.analyzeButton(row, c, flags);
    }
}
