package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$TripAnalysisDialogKt;

/** App lambdas (RowScope button content) by index: 23 the trip analysis' close button, 24 its AI button. */
public final class DialogRowLambdas implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final int index;

    public DialogRowLambdas(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The bodies never read their RowScope.
        RowContentScope row = scope instanceof RowContentScope ? (RowContentScope) scope : null;
        ComposerRuntime c = ComposerImpl.of(composer);
        return index == 23 ? ComposableSingletons$TripAnalysisDialogKt.closeButton(row, c, (Integer) changed)
                : ComposableSingletons$TripAnalysisDialogKt.analyzeButton(row, c, (Integer) changed);
    }
}
