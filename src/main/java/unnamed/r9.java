package unnamed;

import com.eltatec.app.ui.screens.OnboardingScreenKt;

/** App lambda (RowScope content) of OnboardingScreenKt: 3 the Next button's label and icon. */
public final class r9 implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final w02 page;

    public r9(w02 page, int id) {
        this.page = page;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        // The body never reads its RowScope.
        return OnboardingScreenKt.nextButtonContent(page, rowScope instanceof hp2 ? (hp2) rowScope : null,
                ComposerImpl.of(composer), (Integer) changed);
    }
}
