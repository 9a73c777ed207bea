/*
 * Handles a Boolean toggle of one of two onboarding opt-ins by passing it, with the shared state
 * holder, to the screen code.
 */
package unnamed;

import com.eltatec.app.ui.screens.OnboardingScreenKt;

/** App lambda (Function1<Boolean>) of OnboardingScreenKt: 28 community opt-in, 29 usage stats opt-in. */
public final class l9 implements uz0 {
    private final w02 state;
    private final int id;

    public l9(w02 state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public Object invoke(Object enabled) {
        // Only 28 picks the community opt-in; any other id, not just 29, updates the usage-stats
        // one.
        return id == 28 ? OnboardingScreenKt.communityChanged(state, (Boolean) enabled)
                : OnboardingScreenKt.shareUsageChanged(state, (Boolean) enabled);
    }
}
