package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$OnboardingScreenKt;
import com.eltatec.app.ui.screens.ComposableSingletons$OsmReportManageScreenKt;
import com.eltatec.app.ui.screens.ComposableSingletons$RestAlertModalKt;

/** App lambdas (RowScope button content) by index: 22 the onboarding's Skip, 23 its Back, 24-26 the OSM report card's delete, submit and save, 27 the rest alert's OK. */
public final class RowContentLambdas implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final int index;

    public RowContentLambdas(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The bodies never read their RowScope.
        RowContentScope row = scope instanceof RowContentScope ? (RowContentScope) scope : null;
        ComposerRuntime c = ComposerImpl.of(composer);
        switch (index) {
            case 22:
                return ComposableSingletons$OnboardingScreenKt.skipButton(row, c, (Integer) changed);
            case 24:
                return ComposableSingletons$OsmReportManageScreenKt.deleteButton(row, c, (Integer) changed);
            case 25:
                return ComposableSingletons$OsmReportManageScreenKt.submitButton(row, c, (Integer) changed);
            case 26:
                return ComposableSingletons$OsmReportManageScreenKt.saveButton(row, c, (Integer) changed);
            case 27:
                return ComposableSingletons$RestAlertModalKt.okButton(row, c, (Integer) changed);
            default:
                return ComposableSingletons$OnboardingScreenKt.backButton(row, c, (Integer) changed);
        }
    }
}
