package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$OnboardingScreenKt;

/** App lambda (AnimatedContent content: scope, page, composer, changed) by index: 0 the onboarding page. */
public final class PagerLambdas implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public PagerLambdas(int index) {
    }

    @Override
    public Object invoke(Object scope, Object page, Object composer, Object changed) {
        // The body never reads its AnimatedContentScope.
        PagerPageScope pager = scope instanceof PagerPageScope ? (PagerPageScope) scope : null;
        return ComposableSingletons$OnboardingScreenKt.pagerPage(pager, (Integer) page, ComposerImpl.of(composer),
                (Integer) changed);
    }
}
