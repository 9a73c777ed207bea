/*
 * Holds a page scaffold's icon, title, body, bullet list, inner content and masks so the
 * composition can rerun the scaffold. invoke passes them all, with the composer and the force
 * value, to OnboardingScreenKt.pageScaffoldUpdate.
 */
package unnamed;

import com.eltatec.app.ui.screens.OnboardingScreenKt;

import java.util.List;

/** App restart block of OnboardingScreenKt: 2 a page scaffold. */
public final class wx implements i01 {
    private final da1 icon;
    private final String title;
    private final String body;
    private final List bullets;
    private final i01 content;
    private final int changed;
    /**
     * changed and defaults are the first call's masks and stay unchanged for every rerun.
     */
    private final int defaults;

    public wx(da1 icon, String title, String body, List bullets, i01 content, int changed, int defaults, int id) {
        this.icon = icon;
        this.title = title;
        this.body = body;
        this.bullets = bullets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return OnboardingScreenKt.pageScaffoldUpdate(icon, title, body, bullets, content, changed, defaults,
                ComposerImpl.of(composer), (Integer) force);
    }
}
