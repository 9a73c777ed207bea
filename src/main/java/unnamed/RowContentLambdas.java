package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$OnboardingScreenKt;

/** App lambdas (RowScope button content) by index: 22 the onboarding's Skip, 23 its Back. */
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
        return index == 22 ? ComposableSingletons$OnboardingScreenKt.skipButton(row, c, (Integer) changed)
                : ComposableSingletons$OnboardingScreenKt.backButton(row, c, (Integer) changed);
    }
}
