package unnamed;

import com.eltatec.app.ui.screens.OnboardingScreenKt;

/** App lambda (Function1) of OnboardingScreenKt: 9 builds the page transition. */
public final class px1 implements uz0 {
    public px1(int id) {
    }

    @Override
    public Object invoke(Object scope) {
        return OnboardingScreenKt.pageTransition(scope instanceof lj ? (lj) scope : null).real();
    }
}
