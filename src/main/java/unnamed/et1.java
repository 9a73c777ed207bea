package unnamed;

import com.eltatec.app.ui.screens.OnboardingScreenKt;

/** App lambda (Function0) of OnboardingScreenKt over the page state: 9 back press, 10 back button. */
public final class et1 implements sz0 {
    private final w02 page;
    private final int id;

    public et1(w02 page, int id) {
        this.page = page;
        this.id = id;
    }

    @Override
    public Object invoke() {
        return id == 9 ? OnboardingScreenKt.onBackPressed(page) : OnboardingScreenKt.goToPreviousPage(page);
    }
}
