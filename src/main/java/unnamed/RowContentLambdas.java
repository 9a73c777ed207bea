package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$OnboardingScreenKt;
import com.eltatec.app.ui.screens.ComposableSingletons$OsmReportManageScreenKt;
import com.eltatec.app.ui.screens.ComposableSingletons$RestAlertModalKt;

/** App lambdas (RowScope button content) by index: 22 the onboarding's Skip, 23 its Back, 24-26 the OSM report card's delete, submit and save, 27 the rest alert's OK. */
public final class RowContentLambdas extends IndexedScopedBody {
    public RowContentLambdas(int index) {
        super(index);
    }

    @Override
    Object body(Object scope, ComposerRuntime c, int flags) {
        // The bodies never read their RowScope.
        RowContentScope row = scope instanceof RowContentScope ? (RowContentScope) scope : null;
        switch (index) {
            case 22:
                return ComposableSingletons$OnboardingScreenKt.skipButton(row, c, flags);
            case 24:
                return ComposableSingletons$OsmReportManageScreenKt.deleteButton(row, c, flags);
            case 25:
                return ComposableSingletons$OsmReportManageScreenKt.submitButton(row, c, flags);
            case 26:
                return ComposableSingletons$OsmReportManageScreenKt.saveButton(row, c, flags);
            case 27:
                return ComposableSingletons$RestAlertModalKt.okButton(row, c, flags);
            default:
                return ComposableSingletons$OnboardingScreenKt.backButton(row, c, flags);
        }
    }
}
