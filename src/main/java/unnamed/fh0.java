/*
 * Holds the two opt-in states and, when invoked as composable content, draws them through
 * optInsContent with the given composer.
 */
package unnamed;

import com.eltatec.app.ui.screens.OnboardingScreenKt;

/** App lambda (composable content) of OnboardingScreenKt: 2 the opt-in rows. */
public final class fh0 implements i01 {
    private final w02 community;
    private final w02 shareUsage;

    public fh0(w02 community, w02 shareUsage, int id) {
        this.community = community;
        this.shareUsage = shareUsage;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed must be an Integer. It is passed on as the content's changed bits.
        return OnboardingScreenKt.optInsContent(community, shareUsage, ComposerImpl.of(composer), (Integer) changed);
    }
}
