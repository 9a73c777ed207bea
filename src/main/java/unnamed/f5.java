package unnamed;

import com.eltatec.app.ui.screens.OnboardingScreenKt;

/**
 * App restart blocks (composer, force) that take only $changed, chosen by id: 4 the energy
 * statistics' empty state, 8 the permissions page, 9 the opt-ins page, 10 the welcome page of
 * OnboardingScreenKt.
 */
public final class f5 implements i01 {
    private final int changed;
    private final int id;

    public f5(int changed, int id) {
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposerRuntime c = ComposerImpl.of(composer);
        int f = (Integer) force;
        switch (id) {
            case 8: return OnboardingScreenKt.permissionsPageUpdate(changed, c, f);
            case 9: return OnboardingScreenKt.optInsPageUpdate(changed, c, f);
            case 4: return com.eltatec.app.ui.screens.EnergyStatsScreenKt.EmptyState$lambda$0(changed, c, f);
            default: return OnboardingScreenKt.welcomePageUpdate(changed, c, f);
        }
    }
}
