/*
 * Keeps the pitch, roll, modifier and masks of one ArtificialHorizon call so Compose can run it
 * again when only that scope is invalidated; invoke passes them back with the wrapped composer and
 * the force mask.
 */
package unnamed;

import com.eltatec.app.ui.components.ArtificialHorizonKt;

/** ArtificialHorizon's restart block (composer, force), id 0. */
public final class ArtificialHorizonBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final float pitch;
    private final float roll;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;

    public ArtificialHorizonBlock(float pitch, float roll, Modifier2 modifier, int changed, int defaults, int id) {
        this.pitch = pitch;
        this.roll = roll;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return ArtificialHorizonKt.restart(pitch, roll, modifier, changed, defaults, ComposerImpl.of(composer), (Integer) force);
    }
}
