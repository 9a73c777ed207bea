/*
 * Holds one Function0-style argument and the changed bits, and on invoke reruns one of three app
 * restart entries chosen by id, passing the current composer and force value.
 */
package unnamed;

import com.eltatec.app.ui.screens.OnboardingScreenKt;
import com.eltatec.app.ui.screens.RestAlertModalKt;

/** App restart blocks (composer, force) over a Function0 argument, by id: 1 EnergyStatsScreen, 6 OnboardingScreen, 8 RestAlertModal. */
public final class ba implements i01 {
    private final sz0 fn;
    private final int changed;
    /**
     * Only 8 and 1 are tested, so every other id, not just 6, falls through to the onboarding
     * update.
     */
    private final int id;

    public ba(sz0 fn, int changed, int id) {
        this.fn = fn;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The order of the checks does not matter, because each id matches at most one branch.
        if (id == 8) return RestAlertModalKt.restartRestAlertModal(fn, changed, ComposerImpl.of(composer), (Integer) force);
        if (id == 1) {
            return com.eltatec.app.ui.screens.EnergyStatsScreenKt.EnergyStatsScreen$lambda$3(fn, changed, ComposerImpl.of(composer), (Integer) force);
        }
        return OnboardingScreenKt.onboardingScreenUpdate(fn, changed, ComposerImpl.of(composer), (Integer) force);
    }
}
