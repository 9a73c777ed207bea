/*
 * Dispatches one composable-content lambda shape over a stored index. The composer is wrapped with
 * ComposerImpl.of and the changed flags are unboxed before the chosen screen body runs.
 */
package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$OnboardingScreenKt;
import com.eltatec.app.ui.screens.ComposableSingletons$OsmReportManageScreenKt;

/** App lambdas (composable content) by index: 28 the onboarding's permission rows, 29 the OSM reports' back icon. */
public final class ContentLambdas implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int index;

    public ContentLambdas(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only 29 is matched. Index 28 and every other index fall to the onboarding body, so an
        // unknown index renders the permissions instead of failing.
        switch (index) {
            case 29:
                return ComposableSingletons$OsmReportManageScreenKt.backIcon(ComposerImpl.of(composer), (Integer) changed);
            default:
                return ComposableSingletons$OnboardingScreenKt.permissions(ComposerImpl.of(composer), (Integer) changed);
        }
    }
}
