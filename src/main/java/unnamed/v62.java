package unnamed;

import com.eltatec.app.ui.screens.OnboardingScreenKt;

/** App lambda (composable content) of OnboardingScreenKt: 0 a permission row's required badge. */
public final class v62 implements i01 {
    private final boolean required;

    public v62(int id, boolean required) {
        this.required = required;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return OnboardingScreenKt.permissionBadgeContent(required, ComposerImpl.of(composer), (Integer) changed);
    }
}
