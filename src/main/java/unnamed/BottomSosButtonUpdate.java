/*
 * Captures the click action, modifier and masks of one BottomSosButton call so Compose can run the
 * button again on its own when its scope is invalidated.
 */
package unnamed;

import com.eltatec.app.ui.components.SosDialogKt;

/** BottomSosButton's restart block (composer, force), id 0. */
public final class BottomSosButtonUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final ClickAction onClick;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;

    public BottomSosButtonUpdate(ClickAction onClick, Modifier2 modifier, int changed, int defaults, int id) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer arrives as Object and is wrapped by ComposerImpl.of; force must be a boxed
        // Integer or the cast throws.
        return SosDialogKt.restartBottomSosButton(onClick, modifier, changed, defaults, ComposerImpl.of(composer), (Integer) force);
    }
}
