/*
 * Carries a permission row's icon, description, title and required flag so the row's card content
 * can be composed later. invoke passes them, with the composer and changed mask, to
 * OnboardingScreenKt.permissionRowContent.
 */
package unnamed;

import com.eltatec.app.ui.screens.OnboardingScreenKt;

/** App lambda (composable content) of OnboardingScreenKt: a permission row's card content. */
public final class ss0 implements i01 {
    private final da1 icon;
    private final String description;
    private final String title;
    private final boolean required;

    public ss0(da1 icon, String description, String title, boolean required) {
        this.icon = icon;
        this.description = description;
        this.title = title;
        this.required = required;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return OnboardingScreenKt.permissionRowContent(icon, description, title, required, ComposerImpl.of(composer),
                (Integer) changed);
    }
}
