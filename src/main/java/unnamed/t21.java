package unnamed;

import com.eltatec.app.ui.screens.OnboardingScreenKt;

/** App lambda (Function0) of OnboardingScreenKt: 4 finishes the onboarding (Skip). */
public final class t21 implements sz0 {
    private final sz0 onFinished;

    public t21(sz0 onFinished, int id) {
        this.onFinished = onFinished;
    }

    @Override
    public Object invoke() {
        return OnboardingScreenKt.finishOnboarding(onFinished);
    }
}
