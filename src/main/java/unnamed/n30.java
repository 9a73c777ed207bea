package unnamed;

import com.eltatec.app.ui.screens.OnboardingScreenKt;

/** App lambda (Function0) of OnboardingScreenKt: 6 goes to the next page or finishes (Next). */
public final class n30 implements sz0 {
    private final sz0 onFinished;
    private final w02 page;

    public n30(int id, sz0 onFinished, w02 page) {
        this.onFinished = onFinished;
        this.page = page;
    }

    @Override
    public Object invoke() {
        return OnboardingScreenKt.advanceOrFinish(onFinished, page);
    }
}
