/*
 * Keeps a bullet row's text and changed mask so the composition can rerun the row; invoke passes
 * them, with the composer and the force value, to OnboardingScreenKt.bulletRowUpdate.
 */
package unnamed;

import com.eltatec.app.ui.screens.OnboardingScreenKt;

/** App restart block of OnboardingScreenKt: 4 a bullet row. */
public final class v21 implements i01 {
    private final int changed;
    private final String text;

    public v21(int changed, int id, String text) {
        this.changed = changed;
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return OnboardingScreenKt.bulletRowUpdate(text, changed, ComposerImpl.of(composer), (Integer) force);
    }
}
