/*
 * Keeps a permission row's icon, title, description, required flag and changed mask so the
 * composition can rerun the row. invoke passes them, with the composer and the force value, to
 * OnboardingScreenKt.permissionRowUpdate.
 */
package unnamed;

import com.eltatec.app.ui.screens.OnboardingScreenKt;

/** App restart block of OnboardingScreenKt: a permission row. */
public final class x9 implements i01 {
    private final da1 icon;
    private final String title;
    private final String description;
    private final boolean required;
    /**
     * The first call's mask, reused unchanged on every rerun.
     */
    private final int changed;

    public x9(da1 icon, String title, String description, boolean required, int changed) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.required = required;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return OnboardingScreenKt.permissionRowUpdate(icon, title, description, required, changed, ComposerImpl.of(composer),
                (Integer) force);
    }
}
