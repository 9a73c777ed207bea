package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$OnboardingScreenKt;

/** App lambdas (composable content) by index: 28 the onboarding's permission rows. */
public final class ContentLambdas implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public ContentLambdas(int index) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ComposableSingletons$OnboardingScreenKt.permissions(ComposerImpl.of(composer), (Integer) changed);
    }
}
